/*
 * Drives the app under Robolectric from the hub, reached through the accepted terms, into download
 * mode. The path is a tile, the Download choice and Yes on the prompt, then a real-time wait while
 * the download runs, then the screen opened after unzipping. Most tests use the standIn rule's
 * port; others start their own HttpServer serving one pack from zip(), or hold the request in a
 * slow server or proxy selector to test cancelling. The helpers read Robolectric's latest dialog
 * and next started activity, so each step idles the main looper first.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.DataBaseHelper;
import com.dm.eureka_single_topic_sandd.KeytermsActivity;
import com.dm.eureka_single_topic_sandd.Keyterm_Image_Account;
import com.dm.eureka_single_topic_sandd.LinkActivity;
import com.dm.eureka_single_topic_sandd.R;
import com.dm.eureka_single_topic_sandd.SwapImage;
import com.dm.eureka_single_topic_sandd.TextActivity;
import com.dm.eureka_single_topic_sandd.TopicIntro;
import com.dm.eureka_single_topic_sandd.Video_Activity;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Download mode: the course pack fetched from the hub and unzipped, and the screens that read it from storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.DeviceWebView.class)
public class DownloadTest {

	/**
	 * JUnit rule whose port() each test hands to AppHost.hub, which rewrites the app's server rows
	 * to that port.
	 */
	@Rule
	public StandIn standIn = new StandIn();
	private static final String DIR = "EurekaContent/hdd_aids/1001286/";

	static File stored(String name) {
		return new File(Environment.getExternalStorageDirectory(), DIR + name);
	}

	/**
	 * Idles the main looper so that work posted by the click runs, then returns the newest dialog.
	 * That is the same dialog when the click opened none.
	 */
	static Dialog tap(Dialog d, int id) {
		d.findViewById(id).performClick();
		AppHost.idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Taps a hub tile and chooses Download; returns the download prompt. */
	static Dialog choose(Activity hub, int tile) {
		hub.findViewById(tile).performClick();
		AppHost.idle();
		// On the tile's dialog btnNo is the Download choice; the dialog it opens is the download
		// prompt.
		return tap(ShadowDialog.getLatestDialog(), R.id.btnNo);
	}

	/** Says Yes to a download prompt and lets the download and the step after it finish; returns the progress label. */
	static String yes(Dialog prompt) throws Exception {
		Dialog progress = tap(prompt, R.id.btn_custon_alert_Yes);
		// The download runs on another thread, so this waits in real time while idling the looper,
		// and fails after 10 s.
		AppHost.waitFor(() -> !progress.isShowing(), 10000);
		// Advancing the clock a second also runs delayed work posted after the download.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Read after the dialog has closed, so it is the final label, for example "Downloading 1KB
		// / 1KB (100%)".
		return ((TextView) progress.findViewById(R.id.cur_pg_tv)).getText().toString();
	}

	/** From the hub: a tile, Download, Yes; returns the screen the app opens after unzipping. */
	static Activity pack(Activity hub, int tile) throws Exception {
		yes(choose(hub, tile));
		return AppHost.next();
	}

	static Activity header(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return AppHost.next();
	}

	static String page(Activity a, int id) {
		// DeviceWebView keeps this address when the screen later calls loadUrl(null).
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	static String read(String name) throws IOException {
		return new String(Files.readAllBytes(stored(name).toPath()));
	}

	/** A course pack of the given names and texts, as a zip tool writes it (no folder entries). */
	static byte[] zip(String... namesAndTexts) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			// Arguments come in name and text pairs: zip("a", "x", "b", "y") writes two entries,
			// and an odd count throws.
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				out.putNextEntry(new ZipEntry(namesAndTexts[i]));
				out.write(namesAndTexts[i + 1].getBytes());
			}
		}
		return bytes.toByteArray();
	}

	/** A content server of the test's own: every .zip is this pack, anything else is not found. */
	static HttpServer serving(byte[] pack) throws IOException {
		// Port 0 lets the system pick a free port; tests read it back through
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			boolean zip = ex.getRequestURI().getPath().endsWith(".zip");
			// A length of -1 sends no body; for a zip, the pack's length is sent as a fixed length
			// before the pack is written.
			ex.sendResponseHeaders(zip ? 200 : 404, zip ? pack.length : -1);
			if (zip)
				ex.getResponseBody().write(pack);
			ex.close();
		});
		server.start();
		return server;
	}

	static boolean shows(ImageView v, String name) {
		// Compares the shown bitmap's pixels with the stored file, freshly decoded. The drawable
		// must be a BitmapDrawable or the cast throws.
		return ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(stored(name).getPath()));
	}

	@Test
	public void textTileDownloadsThePackAndShowsThePageAndItsVideo() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		Activity text = pack(hub, R.id.img_text);
		assertTrue(text instanceof TextActivity);
		// The pack is downloaded to this zip in the storage root, and the zip is gone once
		// unzipping ends.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "1001286.zip").exists());
		// Every file of the pack is stored with the topic id as a prefix.
		for (String f : Arrays.asList("text.html", "links.html", "video240.mp4", "video360.mp4", "image1.png", "image2.png", "kt1.png", "kt2.png"))
			assertTrue(f, stored("1001286_" + f).isFile());
		// The page is loaded from a fixed /sdcard address, not from the storage path that stored()
		// returns.
		assertEquals("file:///sdcard/" + DIR + "1001286_text.html", page(text, R.id.webview));
		text.findViewById(R.id.btn_play).performClick();
		// 240p comes first in the size list, and that is the file that plays.
		assertEquals(stored("1001286_video240.mp4").getPath(), shadowOf((VideoView) text.findViewById(R.id.surface_view)).getVideoPath());
		AppHost.snap(text, "download-text");
	}

	@Test
	public void videoPlaysTheStoredFileAndTheSpinnerSwitchesQuality() throws Exception {
		Activity video = pack(AppHost.hub(standIn.port()), R.id.img_video);
		assertTrue(video instanceof Video_Activity);
		VideoView view = video.findViewById(R.id.videoView1);
		assertEquals(stored("1001286_video240.mp4").getPath(), shadowOf(view).getVideoURIString());
		((Spinner) video.findViewById(R.id.spinner)).setSelection(1);
		AppHost.idle();
		assertEquals(stored("1001286_video360.mp4").getPath(), shadowOf(view).getVideoURIString());
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0).getInt("VIDEO_POSITION", -1));
		AppHost.snap(video, "download-video");
	}

	@Test
	public void imagesPageThroughTheStoredBitmapsAndATapBringsBackTheHeader() throws Exception {
		Activity images = pack(AppHost.hub(standIn.port()), R.id.img_images);
		assertTrue(images instanceof SwapImage);
		ViewPager pager = images.findViewById(R.id.Swap_PreviewPager);
		assertEquals(2, pager.getAdapter().getCount());
		ImageView first = pager.getChildAt(0).findViewById(R.id.image);
		assertTrue(shows(first, "1001286_image1.png"));
		pager.setCurrentItem(1);
		AppHost.idle();
		assertTrue(shows((ImageView) pager.getChildAt(1).findViewById(R.id.image), "1001286_image2.png"));
		AppHost.snap(images, "download-images");
		View top = images.findViewById(R.id.relativeLayout1);
		// By 11 s of looper time, the header has hidden itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals(View.GONE, top.getVisibility());
		// A click on the image shows the header again within a second.
		first.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, top.getVisibility());
	}

	@Test
	public void linksShowTheStoredPage() throws Exception {
		Activity links = pack(AppHost.hub(standIn.port()), R.id.img_link);
		assertTrue(links instanceof LinkActivity);
		assertEquals("file:///sdcard/" + DIR + "1001286_links.html", page(links, R.id.linksview));
		AppHost.snap(links, "download-links");
	}

	@Test
	public void secureAndFileLinksInTheStoredPageOpen() throws Exception {
		WebView web = pack(AppHost.hub(standIn.port()), R.id.img_link).findViewById(R.id.linksview);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// False for both means the WebView loads https and file links itself instead of the app
		// taking them over.
		for (String url : Arrays.asList("https://www.example.org/hiv-basics", "file:///sdcard/" + DIR + "1001286_text.html"))
			assertFalse(url, client.shouldOverrideUrlLoading(web, url));
	}

	@Test
	public void keytermsListTermsWithStoredImagesAndOpenOne() throws Exception {
		Activity terms = pack(AppHost.hub(standIn.port()), R.id.img_keyterms);
		assertTrue(terms instanceof KeytermsActivity);
		assertTrue(AppHost.texts(terms.getWindow().getDecorView()).containsAll(Arrays.asList("Antibody",
				"A protein the body makes to fight germs.", "Virus", "A tiny germ that grows inside living cells.")));
		ViewGroup rows = terms.findViewById(R.id.lay_sub_list);
		// Row 1 is the second term, whose image is kt2.
		assertTrue(shows((ImageView) rows.getChildAt(1).findViewById(R.id.imgKeyterms), "1001286_kt2.png"));
		AppHost.snap(terms, "download-keyterms");
		// The first row's image opens the large view of kt1, and its close button finishes that
		// screen.
		rows.getChildAt(0).findViewById(R.id.imgKeyterms).performClick();
		Activity big = AppHost.next();
		assertTrue(big instanceof Keyterm_Image_Account);
		assertTrue(shows((ImageView) big.findViewById(R.id.imgKeyterm), "1001286_kt1.png"));
		AppHost.snap(big, "download-keyterm-image");
		big.findViewById(R.id.imgClose).performClick();
		assertTrue(big.isFinishing());
	}

	@Test
	public void headerMovesBetweenTheStoredScreensAndBackToTheHub() throws Exception {
		Activity screen = pack(AppHost.hub(standIn.port()), R.id.img_text);
		// Buttons and screen classes pair by index. With every file present, each tap opens its
		// screen with no dialog showing, and the loop ends back on the text screen.
		int[] buttons = { R.id.btn_video, R.id.btn_image, R.id.btn_link, R.id.btn_keyterms, R.id.btn_text };
		Class<?>[] screens = { Video_Activity.class, SwapImage.class, LinkActivity.class, KeytermsActivity.class, TextActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(View.VISIBLE, screen.findViewById(buttons[i]).getVisibility());
			screen = header(screen, buttons[i]);
			assertEquals(screens[i], screen.getClass());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		// btn_back leads to the hub.
		assertTrue(header(screen, R.id.btn_back) instanceof TopicIntro);
	}

	@Test
	public void missingMediaFilesAreOfferedAndFetchedOneByOne() throws Exception {
		Activity text = pack(AppHost.hub(standIn.port()), R.id.img_text);
		// Each deleted file belongs to a different screen, so each screen offers its own one-file
		// fetch.
		for (String f : Arrays.asList("video240.mp4", "image2.png", "kt1.png"))
			assertTrue(stored("1001286_" + f).delete());
		text.findViewById(R.id.btn_play).performClick();
		// Yes fetches only the video, which then plays.
		yes(ShadowDialog.getLatestDialog());
		assertTrue(stored("1001286_video240.mp4").isFile());
		assertEquals(stored("1001286_video240.mp4").getPath(), shadowOf((VideoView) text.findViewById(R.id.surface_view)).getVideoPath());

		Activity images = header(text, R.id.btn_image);
		yes(ShadowDialog.getLatestDialog());
		ViewPager pager = images.findViewById(R.id.Swap_PreviewPager);
		pager.setCurrentItem(1);
		AppHost.idle();
		assertTrue(shows((ImageView) pager.getChildAt(1).findViewById(R.id.image), "1001286_image2.png"));

		Activity terms = header(images, R.id.btn_keyterms);
		yes(ShadowDialog.getLatestDialog());
		ViewGroup rows = terms.findViewById(R.id.lay_sub_list);
		assertTrue(shows((ImageView) rows.getChildAt(0).findViewById(R.id.imgKeyterms), "1001286_kt1.png"));

		// Deleted again so that the video screen, not the text screen, offers the fetch.
		assertTrue(stored("1001286_video240.mp4").delete());
		Activity video = header(terms, R.id.btn_video);
		// A one-file fetch ends at 100%, with the downloaded and total sizes equal.
		assertEquals("Downloading 1KB / 1KB (100%)", yes(ShadowDialog.getLatestDialog()));
		assertEquals(stored("1001286_video240.mp4").getPath(), shadowOf((VideoView) video.findViewById(R.id.videoView1)).getVideoURIString());
		assertTrue(stored("1001286_video240.mp4").isFile());
	}

	@Test
	public void aMissingLinksPageFetchesThePackAgain() throws Exception {
		Activity text = pack(AppHost.hub(standIn.port()), R.id.img_text);
		// A missing links page is fetched by downloading the whole pack again.
		assertTrue(stored("1001286_links.html").delete());
		Activity links = header(text, R.id.btn_link);
		// The back-reference \1 needs both sizes equal: "Downloading 12KB / 12KB (100%)" matches,
		// while "Downloading 11KB / 12KB (100%)" does not.
		assertTrue(yes(ShadowDialog.getLatestDialog()).matches("Downloading (\\d+)KB / \\1KB \\(100%\\)"));
		assertTrue(stored("1001286_links.html").isFile());
		assertEquals("file:///sdcard/" + DIR + "1001286_links.html", page(links, R.id.linksview));
	}

	@Test
	public void noOnThePromptOrYesOfflineDownloadsNothing() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		Dialog prompt = choose(hub, R.id.img_text);
		// No closes the prompt without downloading anything.
		tap(prompt, R.id.btn_custon_alert_No);
		assertFalse(prompt.isShowing());
		hub.findViewById(R.id.img_text).performClick();
		AppHost.idle();
		prompt = ShadowDialog.getLatestDialog();
		assertTrue(AppHost.texts(prompt.getWindow().getDecorView()).contains("This content is not on your device. Download it now?"));
		// The network drops only after the prompt is shown, so the check happens on Yes.
		AppHost.setOnline(false);
		Dialog alert = tap(prompt, R.id.btn_custon_alert_Yes);
		assertTrue(AppHost.texts(alert.getWindow().getDecorView()).contains("No network connection."));
		// Two seconds of looper time let any delayed work run before the test checks that nothing
		// was written.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// stored("") is the topic folder itself.
		assertFalse(stored("").exists());
		assertEquals(null, AppHost.next());
	}

	/** Home on the images and key-terms screens gives the lock screen back; coming back takes it away again. */
	@Test
	public void imagesAndKeytermsGiveTheKeyguardBackInTheBackground() throws Exception {
		yes(choose(AppHost.hub(standIn.port()), R.id.img_images));
		// While a screen is shown this lock reports disabled, and after stop it reports enabled.
		KeyguardManager.KeyguardLock lock = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class).newKeyguardLock("test");
		for (Class<? extends Activity> cls : Arrays.asList(SwapImage.class, KeytermsActivity.class)) {
			// The first pass gets SwapImage from the download; the second gets the
			// KeytermsActivity started by the click at the end of the first pass.
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Built by hand instead of through AppHost.next, so the test can drive pause, stop,
			// restart and resume.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, started).setup();
			assertFalse(shadowOf(lock).isEnabled());
			screen.pause().stop();
			assertTrue(shadowOf(lock).isEnabled());
			screen.restart().resume();
			assertFalse(shadowOf(lock).isEnabled());
			screen.get().findViewById(R.id.btn_keyterms).performClick(); // on to the key terms (there, it does nothing)
		}
	}

	@Test
	public void theTextVideoGoesOnWhereItWasAfterAbout() throws Exception {
		yes(choose(AppHost.hub(standIn.port()), R.id.img_text));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// A controller is kept so the test can stop and restart this screen around the about
		// screen.
		ActivityController<TextActivity> text = Robolectric.buildActivity(TextActivity.class, started).setup();
		text.get().findViewById(R.id.btn_play).performClick();
		VideoView video = text.get().findViewById(R.id.surface_view);
		// 700 ms in; after the about screen and back, the video must start again from here.
		video.seekTo(700);
		text.get().findViewById(R.id.btnVersion).performClick();
		text.pause().stop();
		// Runs the screen that btnVersion started and closes it with imgClose.
		AppHost.next().findViewById(R.id.imgClose).performClick();
		text.restart().resume();
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		assertEquals(700, video.getCurrentPosition());
	}

	/** Folders are made for a file two folders down, and a file without an extension stays a file: from the hub, the links and the text screen. */
	@Test
	public void nestedAndExtensionlessEntriesOfThePackAreUnzippedAsFiles() throws Exception {
		// The third entry sits two folders down, with no extension and no folder entries, so
		// unzipping must create notes and more itself.
		HttpServer server = serving(zip("1001286_text.html", "<p>text</p>", "1001286_links.html", "<p>links</p>", "notes/more/README", "read me"));
		try {
			Activity text = pack(AppHost.hub(server.getAddress().getPort()), R.id.img_text);
			assertEquals("read me", read("notes/more/README"));
			// && runs deleteDir only if the delete succeeded, and both must succeed.
			assertTrue(stored("1001286_links.html").delete() && BaseActivity.deleteDir(stored("notes")));
			Activity links = header(text, R.id.btn_link);
			// The missing links page brings the whole pack again, which must rebuild the nested
			// file.
			yes(ShadowDialog.getLatestDialog());
			assertEquals("read me", read("notes/more/README"));
			assertTrue(stored("1001286_text.html").delete() && BaseActivity.deleteDir(stored("notes")));
			header(links, R.id.btn_text);
			// The missing text page does the same from the text screen.
			yes(ShadowDialog.getLatestDialog());
			assertEquals("read me", read("notes/more/README"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aCorruptPackShowsTheErrorAndLeavesNoTopicFolder() throws Exception {
		byte[] bytes = zip("1001286_text.html", "<p>text</p>");
		// A zip local header is 30 bytes and is followed by the name, whose length is at offset
		// 26, and the extra field, whose length is at offset 28; & 0xff reads the signed bytes as
		// unsigned. A 17-character name with no extra field gives 47. 0xff sets the final-block
		// bit and the reserved block type 11.
		bytes[30 + (bytes[26] & 0xff) + (bytes[28] & 0xff)] = (byte) 0xff; // the entry's data starts with an invalid deflate block
		HttpServer server = serving(bytes);
		try {
			yes(choose(AppHost.hub(server.getAddress().getPort()), R.id.img_text));
			// The error toast is the only outcome: nothing remains on storage and no screen opens.
			assertEquals("Unable to connect to Eduvendor server.", ShadowToast.getTextOfLatestToast());
			assertFalse(stored("").exists());
			assertFalse(new File(Environment.getExternalStorageDirectory(), "1001286.zip").exists());
			assertNull(AppHost.next());
		} finally {
			server.stop(0);
		}
	}

	/** No content server in the server list: the links, text, video and images downloads end with the error, not a crash. */
	@Test
	public void downloadsWithNoContentServerShowTheError() throws Exception {
		pack(AppHost.hub(standIn.port()), R.id.img_text);
		for (String name : Arrays.asList("links.html", "text.html", "video240.mp4", "image2.png"))
			assertTrue(stored("1001286_" + name).delete());
		// Without content rows, the app has no address to fetch from.
		new DataBaseHelper(RuntimeEnvironment.getApplication()).deleteserverdata("content");
		// The terms were accepted in hub(), so ending the intro now opens the hub directly.
		Activity hub = AppHost.endIntro(AppHost.launch());
		hub.findViewById(R.id.img_link).performClick();
		Activity screen = AppHost.next();
		yes(ShadowDialog.getLatestDialog());
		assertEquals("Unable to connect to Northwind server.", ShadowToast.getTextOfLatestToast());
		screen = header(screen, R.id.btn_text);
		yes(ShadowDialog.getLatestDialog());
		assertEquals("Unable to connect to Examplesoft server.", ShadowToast.getTextOfLatestToast());
		for (int button : new int[] { R.id.btn_video, R.id.btn_image }) {
			// Reset so the assertion fails if this download shows no toast, instead of reading the
			// previous toast.
			ShadowToast.reset();
			screen = header(screen, button);
			yes(ShadowDialog.getLatestDialog());
			assertEquals("Unable to connect to Contoso server.", ShadowToast.getTextOfLatestToast());
		}
	}

	/** Cancel while a slow proxy lookup still holds the download before its connection opens. */
	@Test
	public void cancelBeforeTheConnectionOpensStopsThePackDownload() throws Exception {
		// asked shows that the download has reached proxy selection; release lets it go on.
		CountDownLatch asked = new CountDownLatch(1), release = new CountDownLatch(1);
		ProxySelector system = ProxySelector.getDefault();
		// HttpURLConnection asks the default selector before opening a socket, so blocking here
		// holds the download before any connection exists. Only .zip addresses are held.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				if (uri.getPath() != null && uri.getPath().endsWith(".zip")) {
					asked.countDown();
					try {
						release.await(10, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
					}
				}
				// No proxy, so once released the download connects directly.
				return Collections.singletonList(Proxy.NO_PROXY);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		try {
			Dialog progress = tap(choose(AppHost.hub(standIn.port()), R.id.img_text), R.id.btn_custon_alert_Yes);
			assertTrue(asked.await(10, TimeUnit.SECONDS));
			// Cancels while the download is held, then releases it, so the download thread goes on
			// and must notice the cancel itself.
			tap(progress, R.id.btnCancel);
			release.countDown();
			// A real-time pause for the background thread, then looper time for the work it posts.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertFalse(stored("").exists());
			assertNull(AppHost.next());
		} finally {
			// Releases again in case an assertion failed earlier, and restores the selector so
			// later tests connect normally.
			release.countDown();
			ProxySelector.setDefault(system);
		}
	}

	/** Cancel while the server has not answered yet (the host's HttpURLConnection ends a body read as plain EOF on disconnect, a device's throws). */
	@Test
	public void cancelStopsThePackDownloadAndRemovesThePart() throws Exception {
		CountDownLatch release = new CountDownLatch(1);
		HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		slow.createContext("/", ex -> {
			try {
				if (ex.getRequestURI().getPath().endsWith(".zip"))
					release.await(10, TimeUnit.SECONDS);
				ex.sendResponseHeaders(404, -1);
			} catch (InterruptedException e) {
			}
			ex.close();
		});
		// The default executor handles exchanges on one thread, so a held pack request would block
		// every other request; a pool serves them side by side.
		slow.setExecutor(Executors.newCachedThreadPool());
		slow.start();
		try {
			Activity hub = AppHost.hub(slow.getAddress().getPort());
			Dialog progress = tap(choose(hub, R.id.img_text), R.id.btn_custon_alert_Yes);
			File zip = new File(Environment.getExternalStorageDirectory(), "1001286.zip");
			// The app creates this zip before the held server answers, so once it exists the
			// download is waiting on the response.
			AppHost.waitFor(zip::exists, 10000);
			tap(progress, R.id.btnCancel);
			assertFalse(progress.isShowing());
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			// Cancel removes the partial zip, and no topic folder or screen follows.
			assertFalse(zip.exists());
			assertFalse(stored("").exists());
			assertEquals(null, AppHost.next());
		} finally {
			// Lets the held handler finish before the server stops.
			release.countDown();
			slow.stop(0);
		}
	}
}
