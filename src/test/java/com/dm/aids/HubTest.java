/*
 * Follows the launcher path through the intro, the first-run terms screen, the topic hub and the
 * screens it opens, checking the preferences, database rows, started intents, dialogs and
 * drawables each step leaves. Most tests build the app through AppHost pointed at the rule's
 * server port. hubWithController keeps a controller for the hub so that open and back can send it
 * to the background and return it, as when a screen over it closes. Helpers read preferences and
 * the topic database, compare drawables pixel by pixel with resources, and save dialog
 * screenshots.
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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.AboutUs;
import com.dm.eureka_single_topic_sandd.FeedBackActivity;
import com.dm.eureka_single_topic_sandd.IntroOfDM;
import com.dm.eureka_single_topic_sandd.LicenceActivity;
import com.dm.eureka_single_topic_sandd.QuizeList;
import com.dm.eureka_single_topic_sandd.R;
import com.dm.eureka_single_topic_sandd.ThemeActivity;
import com.dm.eureka_single_topic_sandd.TopicIntro;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Terms, topic hub, theme, About, exit dialog and the no-connection alert, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubTest {
	/**
	 * Supplies the port of the server the app is pointed at.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void firstRunTermsAddQuizAndKeytermRowsAndAcceptOpensTheHubFromThenOn() throws Exception {
		// firstRunTerms returns only after the first-run wait dialog has closed, so the first-run
		// pass has already written its rows.
		LicenceActivity terms = firstRunTerms();
		AppHost.snap(terms, "terms");
		// The first-run pass adds topicdetail rows for the topic with td_ctm_id "041" and "091" in
		// language "102"; the order by keeps the list comparison independent of insert order.
		assertEquals(Arrays.asList("041", "091"), rows("select td_ctm_id from topicdetail where td_tm_id=1001286"
				+ " and td_lang_id='102' and td_ctm_id in ('041','091') order by td_ctm_id"));
		terms.findViewById(R.id.btn_iagree).performClick();
		// Accepting stores LICENSE as 1; getInt defaults to 0, so an absent key fails this check.
		assertEquals(1, prefs().getInt("LICENSE", 0));
		assertTrue(terms.isFinishing());
		assertTrue(AppHost.next() instanceof TopicIntro);
		// A fresh launch past the intro now skips the terms and opens the hub directly.
		assertTrue(AppHost.endIntro(AppHost.launch()) instanceof TopicIntro);
	}

	@Test
	public void termsClosedBeforeTheirFirstRunPassEndsLeaveItToRunAgain() throws Exception {
		// Every AsyncTask submitted from here on goes to a no-op executor and is discarded.
		ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the app is killed before the pass gets to run
		AppHost.install(true);
		AppHost.pointAt(standIn.port());
		// Because the pass never ran, the launch still lands on the terms and LoadTopic stays
		// unset.
		assertTrue(AppHost.endIntro(AppHost.launch()) instanceof LicenceActivity);
		assertFalse(prefs().getBoolean("LoadTopic", false));
	}

	@Test
	public void declineClosesTheAppAndTheVersionButtonOpensAbout() throws Exception {
		LicenceActivity terms = firstRunTerms();
		// AppHost.next consumes the About start, so the later assertNull sees only what decline
		// starts.
		terms.findViewById(R.id.btnVersion).performClick();
		assertTrue(AppHost.next() instanceof AboutUs);
		terms.findViewById(R.id.btn_notiagree).performClick();
		assertTrue(terms.isFinishing());
		// Decline starts no other screen and writes no LICENSE key.
		assertNull(AppHost.next());
		assertFalse(prefs().contains("LICENSE"));
	}

	@Test
	public void hubShowsTheTopicAndItsButtonsOpenThemeFeedbackAboutAndTheSite() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		AppHost.snap(hub, "hub");
		assertEquals("HIV and AIDS", text(hub, R.id.txt_topicname));
		assertEquals("How HIV affects the body and how to prevent it.", text(hub, R.id.txt_onelinear));
		// The thumbnail is checked by its bitmap width only.
		Bitmap thumb = bitmap(((ImageView) hub.findViewById(R.id.img_videoshow)).getDrawable());
		assertEquals(16, thumb.getWidth());
		assertEquals(Arrays.asList("Video", "Text", "Quiz", "Links", "Images", "Key Terms"),
				Arrays.asList(text(hub, R.id.img_video), text(hub, R.id.img_text), text(hub, R.id.img_quiz),
						text(hub, R.id.img_link), text(hub, R.id.img_images), text(hub, R.id.img_keyterms)));
		// Each AppHost.next consumes the screen the previous click started, so every button is
		// checked against its own screen.
		hub.findViewById(R.id.btn_theme).performClick();
		assertTrue(AppHost.next() instanceof ThemeActivity);
		hub.findViewById(R.id.btn_feedback).performClick();
		assertTrue(AppHost.next() instanceof FeedBackActivity);
		hub.findViewById(R.id.btnVersion).performClick();
		assertTrue(AppHost.next() instanceof AboutUs);
		hub.findViewById(R.id.txtSite).performClick();
		Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.eduvendor.example", site.getDataString());
	}

	@Test
	public void eachAppliedThemeRepaintsTheHubAndTheContentHeader() throws Exception {
		// Parallel arrays indexed by theme id 0 to 4: the picker thumbnail to click, the preview
		// it shows, and the hub background and text tile it applies.
		int[] thumbs = { R.id.imageview1, R.id.imageview2, R.id.imageview3, R.id.imageview4, R.id.imageview5 };
		int[] previews = { R.drawable.blue1, R.drawable.brown1, R.drawable.green1, R.drawable.grey1, R.drawable.pink1 };
		int[] backgrounds = { R.drawable.background, R.drawable.brown_background, R.drawable.green_background,
				R.drawable.grey_background, R.drawable.pink_background };
		int[] tiles = { R.drawable.text, R.drawable.brown_text, R.drawable.green_text, R.drawable.grey_text, R.drawable.pink_text };
		ActivityController<TopicIntro> hub = hubWithController();
		// The preview shown when the picker opens is the last applied theme, theme 0 before
		// anything is saved.
		int saved = 0;
		// Visits every theme once. It starts away from theme 0 so the first apply changes
		// something, and ends on theme 1 so the final screenshot and the quiz header use it. For
		// example, the first pass opens with previews[0], clicks imageview3 to show previews[2],
		// stores THEMEID 2 and expects the green drawables on the hub.
		for (int t : new int[] { 2, 3, 4, 0, 1 }) {
			Activity theme = open(hub, R.id.btn_theme);
			assertTrue(sameImage(theme.findViewById(R.id.imageview6).getBackground(), previews[saved]));
			theme.findViewById(thumbs[t]).performClick();
			assertTrue(sameImage(theme.findViewById(R.id.imageview6).getBackground(), previews[t]));
			// The picker screenshot is taken once, with theme 1 previewed.
			if (t == 1)
				AppHost.snap(theme, "theme");
			theme.findViewById(R.id.btn_apply).performClick();
			assertTrue(theme.isFinishing());
			// The default of -1 keeps an absent key apart from theme 0.
			assertEquals(t, prefs().getInt("THEMEID", -1));
			// The hub is restarted and resumed before its drawables are compared, as when the
			// picker closes on a device.
			back(hub);
			assertTrue(sameImage(hub.get().findViewById(R.id.newmain).getBackground(), backgrounds[t]));
			assertTrue(sameImage(hub.get().findViewById(R.id.lay_text).getBackground(), tiles[t]));
			saved = t;
		}
		AppHost.snap(hub.get(), "hub-brown");
		// The quiz is opened from the hub left on theme 1, so its header colour is the one that
		// theme applies.
		Activity quiz = streamingQuiz(hub.get());
		View header = quiz.findViewById(R.id.rlHeader);
		// The cast requires the header background to be a plain ColorDrawable.
		assertEquals(0xff7a694a, ((ColorDrawable) header.getBackground()).getColor());
	}

	@Test
	public void themeApplyWithoutChoiceOrBackChangesNothing() throws Exception {
		ActivityController<TopicIntro> hub = hubWithController();
		Activity theme = open(hub, R.id.btn_theme);
		// Apply with no thumbnail clicked still closes the picker.
		theme.findViewById(R.id.btn_apply).performClick();
		assertTrue(theme.isFinishing());
		back(hub);
		theme = open(hub, R.id.btn_theme);
		// A thumbnail is clicked but back is pressed instead of Apply, so the choice must not be
		// stored.
		theme.findViewById(R.id.imageview3).performClick();
		theme.onBackPressed();
		assertTrue(theme.isFinishing());
		back(hub);
		// Neither path writes THEMEID, and the hub keeps the default background.
		assertFalse(prefs().contains("THEMEID"));
		assertTrue(sameImage(hub.get().findViewById(R.id.newmain).getBackground(), R.drawable.background));
	}

	@Test
	public void theLockScreenComesBackWhileTheHubIsInTheBackground() throws Exception {
		ActivityController<TopicIntro> hub = hubWithController();
		// Wraps a lock from KeyguardManager in its shadow so the test can read its enabled state.
		ShadowKeyguardManager.ShadowKeyguardLock lock = shadowOf(
				RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class).newKeyguardLock("test"));
		// While the hub is in front the lock is disabled; stopping the hub enables it, and
		// bringing the hub back disables it again.
		assertFalse(lock.isEnabled());
		hub.pause().stop();
		assertTrue(lock.isEnabled());
		back(hub);
		assertFalse(lock.isEnabled());
	}

	@Test
	public void aboutShowsItsTextsTheVersionToastTheSiteAndCloses() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		hub.findViewById(R.id.btnVersion).performClick();
		Activity about = AppHost.next();
		AppHost.snap(about, "about");
		assertEquals(Arrays.asList("Version 1.0", "A health education app", "All rights reserved.", "www.learningapp.example"),
				AppHost.texts(about.findViewById(R.id.relativeLayout2)));
		about.findViewById(R.id.txtVersion).performClick();
		// Runs posted work so the toast is shown before it is read.
		AppHost.idle();
		assertEquals("You are using the full version.",
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
		about.findViewById(R.id.txtSite).performClick();
		Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.learningapp.example", site.getDataString());
		// Close finishes About alone, leaving the hub under it.
		about.findViewById(R.id.imgClose).performClick();
		assertTrue(about.isFinishing());
		assertFalse(hub.isFinishing());
	}

	@Test
	public void exitDialogNoKeepsTheAppRateOpensTheStoreYesClosesTheContentScreen() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		hub.findViewById(R.id.btn_Close).performClick();
		// The latest dialog is the one the Close button just showed.
		Dialog exit = ShadowDialog.getLatestDialog();
		snapDialog(exit, "exit-dialog");
		// Title, message and the three buttons, in view order.
		assertEquals(Arrays.asList("Lessons", "Do you want to exit?", "Yes", "No", "Rate"),
				AppHost.texts(exit.getWindow().getDecorView()));
		exit.findViewById(R.id.btnNo).performClick();
		AppHost.idle();
		assertFalse(exit.isShowing());
		assertFalse(hub.isFinishing());

		// A second Close shows a new dialog; Rate opens the store page and, once posted work has
		// run, also finishes the hub.
		hub.findViewById(R.id.btn_Close).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRate).performClick();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.dm.aids", store.getDataString());
		AppHost.idle();
		assertTrue(hub.isFinishing());

		// A new launch is needed because the hub has finished; the quiz screen's own exit dialog
		// then closes it on Yes.
		Activity quiz = streamingQuiz(AppHost.endIntro(AppHost.launch()));
		quiz.findViewById(R.id.btnExit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		AppHost.idle();
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void offlineStartShowsTheAlertAndOkClosesTheApp() throws Exception {
		// false installs the app on a device with no connection, so the intro shows the alert
		// instead of moving on.
		AppHost.install(false);
		AppHost.pointAt(standIn.port());
		Activity intro = AppHost.launch();
		assertTrue(intro instanceof IntroOfDM);
		Dialog alert = ShadowDialog.getLatestDialog();
		snapDialog(alert, "no-connection");
		assertEquals(Arrays.asList("Lessons", "No network connection.", "OK"), AppHost.texts(alert.getWindow().getDecorView()));
		alert.findViewById(R.id.btn_Ok).performClick();
		AppHost.idle();
		assertTrue(intro.isFinishing());
	}

	// --- the user's path and what it leaves behind

	private LicenceActivity firstRunTerms() throws Exception {
		// Installs, points at the rule's server and passes the intro; with no stored LICENSE the
		// next screen is the terms.
		AppHost.install(true);
		AppHost.pointAt(standIn.port());
		LicenceActivity terms = (LicenceActivity) AppHost.endIntro(AppHost.launch());
		// Taken right after launch, the latest dialog is the wait shown while the first-run pass
		// runs; the terms are returned once it closes, within 10 seconds.
		Dialog wait = ShadowDialog.getLatestDialog();
		AppHost.waitFor(() -> !wait.isShowing(), 10000);
		return terms;
	}

	/** The hub as a user who accepted the terms before reaches it, kept with its controller so it can come back when a screen over it closes. */
	private ActivityController<TopicIntro> hubWithController() throws Exception {
		AppHost.install(true);
		AppHost.pointAt(standIn.port());
		// commit writes LICENSE synchronously before the launch reads it, so the intro goes to the
		// hub instead of the terms.
		prefs().edit().putInt("LICENSE", 1).commit();
		Activity intro = AppHost.launch();
		// Calling the intro video's completion listener by hand ends the intro as if the video had
		// played to its end.
		shadowOf((VideoView) intro.findViewById(R.id.videoView1)).getOnCompletionListener().onCompletion(null);
		AppHost.idle();
		// The hub is built from the intent the intro started, so this helper owns its controller
		// and can drive its lifecycle.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(TopicIntro.class, started).setup();
	}

	/** Taps a hub button and runs the screen it opens, the hub going to the background as on a device. */
	private static Activity open(ActivityController<TopicIntro> hub, int button) {
		hub.get().findViewById(button).performClick();
		// The hub is paused and stopped before the new screen runs, the order a device uses when a
		// screen covers it.
		hub.pause().stop();
		return AppHost.next();
	}

	/** The screen over the hub closed: the system brings the hub back. */
	private static void back(ActivityController<TopicIntro> hub) {
		hub.restart().resume();
		// Runs work posted during restart and resume before the caller checks the hub.
		AppHost.idle();
	}

	/** The Quiz tile, with Streaming chosen in the content dialog as a first-time user does. */
	private static Activity streamingQuiz(Activity hub) {
		hub.findViewById(R.id.view_quiz).performClick();
		// Yes in the content dialog is the Streaming choice.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		Activity quiz = AppHost.next();
		assertTrue(quiz instanceof QuizeList);
		return quiz;
	}

	private static SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE; the name must match the file the app keeps its settings
		// in.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
	}

	private static List<String> rows(String sql) {
		// The same database file the first-run pass fills.
		String path = RuntimeEnvironment.getApplication().getDatabasePath("Eureka_hdd_Android_1001286.ab").getPath();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		List<String> out = new ArrayList<String>();
		// Collects only the first column of each result row; the finally closes the database even
		// if the query throws.
		try (Cursor c = db.rawQuery(sql, null)) {
			while (c.moveToNext())
				out.add(c.getString(0));
		} finally {
			db.close();
		}
		return out;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Bitmap bitmap(Drawable d) {
		// Throws ClassCastException unless the drawable is a BitmapDrawable, so only bitmap-backed
		// drawables can be compared here.
		return ((BitmapDrawable) d).getBitmap();
	}

	private static boolean sameImage(Drawable shown, int drawable) {
		// sameAs is true only when size, pixel config and every pixel match the decoded resource.
		return bitmap(shown).sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
	}

	private static void snapDialog(Dialog d, String name) throws Exception {
		// Idles first so the dialog is laid out and its decor view has a size.
		AppHost.idle();
		View root = d.getWindow().getDecorView();
		// createBitmap throws if the view has zero width or height.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// Writes target/screens/<name>.png, creating the folder if needed and replacing an earlier
		// file of that name; PNG ignores the quality value of 100.
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
