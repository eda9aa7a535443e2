/*
 * Each test starts a StandInServer over the topic's content, opens the hub against its port, taps
 * a tile and accepts Streaming, then checks that the screen reached asks that server for its
 * files. URLs are compared with base, built from the server's port, the topic folder and the
 * 1001286_ file prefix. Nothing really plays, so tests fire the video's prepared listener and push
 * WebView history by hand, while images arrive asynchronously and are awaited with
 * AppHost.waitFor. Pictures are matched by colour with assertServed rather than byte for byte.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.ImagePagerActivity;
import com.dm.eureka_single_topic_sandd.R;
import com.dm.eureka_single_topic_sandd.S_KeytermsActivity1;
import com.dm.eureka_single_topic_sandd.S_LinkActivity;
import com.dm.eureka_single_topic_sandd.S_TextActivity;
import com.dm.eureka_single_topic_sandd.S_Video_Activity;
import com.dm.eureka_single_topic_sandd.TopicIntro;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

/** Streaming mode: each hub tile after choosing Streaming, its screen reading from the stand-in content server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.DeviceWebView.class)
public class StreamingTest {
	/**
	 * The topic's folder under the content root; serve and assertServed both resolve files beneath
	 * it.
	 */
	private static final String TOPIC = "android/EurekaContent/hdd_aids/1001286/";


	static {
		// Android's URLConnection.getContent() hands back the stream whatever the type; the desktop JVM
		// makes an image producer of image/*, which S_Keyterm_Image_Account's cast to InputStream refuses.
		try {
			// A JVM accepts this factory only once and throws an Error on a second call, so the
			// empty catch lets the block pass when the factory is already set.
			URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
				@Override
				public Object getContent(URLConnection c) throws IOException {
					return c.getInputStream();
				}
			});
		} catch (Error alreadySet) {
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * One server per test, started by serve and stopped in down, so each test must call serve
	 * first.
	 */
	private StandInServer server;
	private String base;

	@After
	public void down() {
		server.stop();
	}

	/** The stand-in content server; with names given, a copy of the topic's files without those. */
	private void serve(String... missing) throws Exception {
		File content = AppHost.CONTENT;
		// Only the topic folder is copied, so a test that names missing files serves nothing else
		// from the content root.
		if (missing.length > 0) {
			content = tmp.newFolder("content");
			File dir = new File(content, TOPIC);
			dir.mkdirs();
			for (File f : new File(AppHost.CONTENT, TOPIC).listFiles())
				if (!Arrays.asList(missing).contains(f.getName()))
					Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		}
		server = StandInServer.start(0, content, tmp.newFolder("data"));
		// Adding a suffix such as text.html to base gives the URL of the topic's file
		// 1001286_text.html on this server.
		base = "http://127.0.0.1:" + server.getPort() + "/" + TOPIC + "1001286_";
	}


	/** Taps a hub tile and picks Streaming in the dialog that asks; the choice is kept. */
	private static void chooseStreaming(Activity hub, int tile) {
		hub.findViewById(tile).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		// The choice is kept as OPTION = s in MyPrefsFile, which later taps rely on to skip the
		// dialog.
		assertEquals("s", prefs().getString("OPTION", null));
	}

	private Activity stream(int tile) throws Exception {
		chooseStreaming(AppHost.hub(server.getPort()), tile);
		return AppHost.next();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
	}

	private static Bitmap bitmap(ImageView v) {
		// Null while the view shows no bitmap yet, which keeps the waitFor conditions polling.
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
	}

	/** The picture is the server's file (each is one colour; the image loader keeps 16 bits a pixel). */
	private static void assertServed(String name, Bitmap got) throws IOException {
		byte[] png = Files.readAllBytes(new File(AppHost.CONTENT, TOPIC + "1001286_" + name).toPath());
		// Each image is a single colour, so one pixel from each is enough; the summed red, green
		// and blue differences must stay under 24 of a possible 765, which tolerates the precision
		// the loader drops.
		int a = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(32, 24);
		int b = got.getPixel(got.getWidth() / 2, got.getHeight() / 2);
		assertTrue(name, Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
				+ Math.abs(Color.blue(a) - Color.blue(b)) < 24);
	}

	/** The image of the pager's page at that position (pages lie side by side from the left). */
	private static ImageView page(ViewPager pager, int position) {
		View[] pages = new View[pager.getChildCount()];
		for (int i = 0; i < pages.length; i++)
			pages[i] = pager.getChildAt(i);
		// The child order need not match page positions, so sorting by left edge recovers
		// positions 0, 1 and so on.
		Arrays.sort(pages, (x, y) -> x.getLeft() - y.getLeft());
		return pages[position].findViewById(R.id.image);
	}

	private static ImageView termImage(ViewGroup list, int row) {
		return list.getChildAt(row).findViewById(R.id.imgKeyterms);
	}

	@Test
	public void textShowsTheServedPageAndPlaysItsVideo() throws Exception {
		serve();
		Activity text = stream(R.id.img_text);
		assertTrue(text instanceof S_TextActivity);
		assertEquals(base + "text.html", shadowOf((WebView) text.findViewById(R.id.webview)).getLastLoadedUrl());
		VideoView video = text.findViewById(R.id.surface_view);
		assertEquals(base + "video240.mp4", shadowOf(video).getVideoURIString());
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// Nothing is really streamed here, so calling the prepared listener by hand plays the
		// moment the video is ready; the wait dialog closes then.
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		assertFalse(wait.isShowing());
		text.findViewById(R.id.btn_play).performClick();
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		assertEquals(View.GONE, text.findViewById(R.id.btn_play).getVisibility());
		AppHost.snap(text, "streaming-text");
	}

	@Test
	public void videoWaitsUntilPreparedAndTheQualitySpinnerSwitchesStreams() throws Exception {
		serve();
		Activity a = stream(R.id.img_video);
		assertTrue(a instanceof S_Video_Activity);
		VideoView video = a.findViewById(R.id.videoView1);
		assertEquals(base + "video240.mp4", shadowOf(video).getVideoURIString());
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(AppHost.texts(wait.getWindow().getDecorView()).contains("Please wait..."));
		// Ready is again signalled by hand; this screen then starts playback itself, with no play
		// button.
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		assertFalse(wait.isShowing());
		assertTrue(video.isPlaying());
		AppHost.snap(a, "streaming-video");
		Spinner quality = a.findViewById(R.id.spinner);
		assertEquals("360p", quality.getItemAtPosition(1));
		quality.setSelection(1);
		AppHost.idle();
		assertEquals(base + "video360.mp4", shadowOf(video).getVideoURIString());
		// The chosen position 1 is saved as VIDEO_POSITION, which the next test shows is read back
		// when a video screen opens.
		assertEquals(1, prefs().getInt("VIDEO_POSITION", -1));
	}

	@Test
	public void aSavedQualityThisTopicLacksFallsBackToItsOwnVideo() throws Exception {
		serve();
		prefs().edit().putInt("VIDEO_POSITION", 2).commit(); // chosen in a topic with a third quality
		Activity a = stream(R.id.img_video);
		AppHost.idle();
		// A saved position past this topic's qualities falls back to position 0 and the 240p
		// stream.
		assertEquals(0, ((Spinner) a.findViewById(R.id.spinner)).getSelectedItemPosition());
		assertEquals(base + "video240.mp4", shadowOf((VideoView) a.findViewById(R.id.videoView1)).getVideoURIString());
	}

	@Test
	public void imagesShowEachServedImageAndATapBringsBackTheHiddenHeader() throws Exception {
		serve();
		Activity a = stream(R.id.img_images);
		assertTrue(a instanceof ImagePagerActivity);
		ViewPager pager = a.findViewById(R.id.Swap_PreviewPager);
		// Images arrive asynchronously, so the test waits up to ten seconds for both pages to hold
		// bitmaps.
		AppHost.waitFor(() -> pager.getChildCount() == 2 && bitmap(page(pager, 0)) != null && bitmap(page(pager, 1)) != null, 10000);
		assertServed("image1.png", bitmap(page(pager, 0)));
		assertServed("image2.png", bitmap(page(pager, 1)));
		AppHost.snap(a, "streaming-images");
		View header = a.findViewById(R.id.relativeLayout1);
		// Ten idle seconds let the header's hide run; the tap below is a down and an up 50 ms
		// apart at one point.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.GONE, header.getVisibility());
		long t = SystemClock.uptimeMillis();
		page(pager, 0).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		page(pager, 0).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, header.getVisibility());
		assertTrue(a.findViewById(R.id.btn_text).isEnabled());
	}

	@Test
	public void linksPageFollowsAnHttpLinkAndItsBackTextReturns() throws Exception {
		serve();
		Activity a = stream(R.id.img_link);
		assertTrue(a instanceof S_LinkActivity);
		WebView page = a.findViewById(R.id.linksview);
		ShadowWebView web = shadowOf(page);
		assertEquals(base + "links.html", web.getLastLoadedUrl());
		// The shadow loads nothing, so the page's own URL is pushed to history to act as the
		// loaded page that back returns to.
		web.pushEntryToHistory(base + "links.html"); // the page has loaded
		String link = "http://www.example.org/hiv-basics";
		// Besides answering false, the client writes the link into txturl and shows the back
		// button.
		assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(page, link)); // the WebView follows it
		web.pushEntryToHistory(link);
		TextView url = a.findViewById(R.id.txturl);
		View back = a.findViewById(R.id.btnLinkBack);
		assertEquals(link, url.getText().toString());
		assertEquals(View.VISIBLE, back.getVisibility());
		AppHost.idle();
		AppHost.snap(a, "streaming-links");
		back.performClick();
		// Back goes to the pushed history entry and hides the URL text and button again.
		assertEquals(base + "links.html", page.getUrl());
		assertEquals(View.GONE, url.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
		String secure = "https://www.example.org/hiv-basics";
		assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(page, secure)); // followed as well
		assertEquals(secure, url.getText().toString());
		assertEquals(View.VISIBLE, back.getVisibility());
	}

	@Test
	public void keyTermsShowEachTermWithItsServedImageWhichOpensFullScreen() throws Exception {
		serve();
		Activity a = stream(R.id.img_keyterms);
		assertTrue(a instanceof S_KeytermsActivity1);
		ViewGroup list = a.findViewById(R.id.lay_sub_list);
		// The first row's progress view turning GONE is the sign that loading has finished.
		AppHost.waitFor(() -> list.getChildAt(0).findViewById(R.id.prgLoading).getVisibility() == View.GONE, 10000);
		// texts yields each term followed by its definition, in row order.
		assertEquals(Arrays.asList("Antibody", "A protein the body makes to fight germs.", "Virus",
				"A tiny germ that grows inside living cells."), AppHost.texts(list));
		assertServed("kt1.png", bitmap(termImage(list, 0)));
		assertServed("kt2.png", bitmap(termImage(list, 1)));
		AppHost.snap(a, "streaming-keyterms");
		termImage(list, 1).performClick();
		Activity full = AppHost.next();
		// The full-screen activity gets the image's URL in the Keyterms extra and loads it again
		// itself.
		assertEquals(base + "kt2.png", full.getIntent().getStringExtra("Keyterms"));
		ImageView image = full.findViewById(R.id.imgKeyterm);
		AppHost.waitFor(() -> image.getDrawable() != null, 10000);
		assertServed("kt2.png", bitmap(image));
		AppHost.snap(full, "streaming-keyterm-image");
		full.onBackPressed();
		// Back does not close the full-screen image; only its close button finishes the activity.
		assertFalse(full.isFinishing());
		full.findViewById(R.id.imgClose).performClick();
		assertTrue(full.isFinishing());
	}

	@Test
	public void headerMovesBetweenTheStreamingScreensAndBackToTheHub() throws Exception {
		serve();
		Activity a = stream(R.id.img_text);
		// Each button's target sits at the same index in both arrays; the loop moves from screen
		// to screen, so each button is found on the screen the previous one opened.
		int[] buttons = { R.id.btn_video, R.id.btn_link, R.id.btn_image, R.id.btn_keyterms, R.id.btn_text, R.id.btn_back };
		List<Class<?>> screens = Arrays.asList(S_Video_Activity.class, S_LinkActivity.class, ImagePagerActivity.class,
				S_KeytermsActivity1.class, S_TextActivity.class, TopicIntro.class);
		for (int i = 0; i < buttons.length; i++) {
			View button = a.findViewById(buttons[i]);
			assertEquals(View.VISIBLE, button.getVisibility());
			button.performClick();
			// Each header button finishes the current screen as it opens the next.
			assertTrue(a.isFinishing());
			a = AppHost.next();
			assertEquals(screens.get(i), a.getClass());
			// Every streaming screen carries topic 1001286 in its TOPICID extra; the hub, reached
			// last, is not checked.
			if (i < buttons.length - 1)
				assertEquals(1001286, a.getIntent().getIntExtra("TOPICID", 0));
		}
	}

	@Test
	public void offlineTheConnectionChecksAlertOrIgnoreTheTap() throws Exception {
		serve();
		Activity hub = AppHost.hub(server.getPort());
		// The device goes offline after the hub is up, so only the streaming check, not the hub's
		// start, meets no network.
		AppHost.setOnline(false);
		chooseStreaming(hub, R.id.img_video);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertTrue(AppHost.texts(alert.getWindow().getDecorView()).contains("No network connection."));
		assertNull(AppHost.next());
		alert.onBackPressed();
		hub.findViewById(R.id.img_text).performClick(); // Streaming is now the kept choice: offline, nothing happens
		// The latest dialog is still the dismissed alert, so its not showing means the tap opened
		// no new one.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(AppHost.next());
		AppHost.setOnline(true);
		hub.findViewById(R.id.img_video).performClick();
		Activity video = AppHost.next();
		AppHost.setOnline(false);
		// From a streaming screen, a header tap while offline opens nothing and shows a dialog
		// whose OK finishes the screen.
		video.findViewById(R.id.btn_text).performClick();
		assertNull(AppHost.next());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_Ok).performClick();
		AppHost.idle();
		assertTrue(video.isFinishing());
	}

	@Test
	public void filesMissingOnTheServerShowTheDeleteIconOrNoImage() throws Exception {
		// Serves a copy without the second page image and the second key-term image.
		serve("1001286_image2.png", "1001286_kt2.png");
		Activity a = stream(R.id.img_images);
		ViewPager pager = a.findViewById(R.id.Swap_PreviewPager);
		AppHost.waitFor(() -> bitmap(page(pager, 0)) != null && "Input/Output error".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertServed("image1.png", bitmap(page(pager, 0)));
		// The page whose image failed shows the platform's ic_delete drawable, while the toast
		// reports the read error.
		assertEquals(android.R.drawable.ic_delete, shadowOf(page(pager, 1).getDrawable()).getCreatedFromResId());
		a.findViewById(R.id.btn_keyterms).performClick();
		ViewGroup list = AppHost.next().findViewById(R.id.lay_sub_list);
		AppHost.waitFor(() -> list.getChildAt(0).findViewById(R.id.prgLoading).getVisibility() == View.GONE, 10000);
		assertServed("kt1.png", bitmap(termImage(list, 0)));
		// A key term whose image is missing keeps its row, but its image view is INVISIBLE.
		assertEquals(View.INVISIBLE, termImage(list, 1).getVisibility());
	}
}
