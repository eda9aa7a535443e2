/*
 * Drives the feedback screen, opened from the hub in the setup step, and checks what each path
 * leaves behind: the toast shown, the rows read back from the app's SQLite feedback table, and the
 * request line the server behind the rule writes to its feedback log. A connected submit saves a
 * row and sends it. An offline submit keeps only the row. A stopped server keeps the row and shows
 * an error. Validation failures or Cancel save nothing. Further tests cover text kept across a
 * rotation and the intents the side buttons start.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.FeedBackActivity;
import com.dm.eureka_single_topic_sandd.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
	@Rule
	public StandIn standIn = new StandIn();
	private static final String IMEI = "356938035643809"; // AppHost's phone
	private Activity form;

	/**
	 * Each test starts from the form a user reaches through the hub's feedback button, and the
	 * instanceof check fails the setup if that button opens any other screen.
	 */
	@Before
	public void up() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		hub.findViewById(R.id.btn_feedback).performClick();
		form = AppHost.next();
		assertTrue(form instanceof FeedBackActivity);
	}

	@Test
	public void filledFormReachesTheServerAndTheFeedbackTable() throws Exception {
		// containsAll only checks that every label appears somewhere on the screen, not their
		// order or that nothing else is shown.
		assertTrue(AppHost.texts(form.getWindow().getDecorView()).containsAll(Arrays.asList("Feedback", "Name",
				"E-mail address", "Country", "Occupation", "Comment", "Submit", "Cancel")));
		fill("Asha", "asha@mail.example", "India", "Nurse", "Clear videos");
		AppHost.snap(form, "feedback");
		form.findViewById(R.id.btn_submit).performClick();
		// isFinishing is already true right after the click, while the thank-you toast is only
		// awaited below, so the send completes after the form has closed.
		assertTrue(form.isFinishing());
		// The log file is resolved here but read only after the thank-you toast has appeared.
		File log = standIn.record("feedback.log");
		AppHost.waitFor(() -> "Thank you for your feedback.".equals(toast()), 5000);
		List<String> row = rows().get(0);
		// The timestamp has no fixed value, so it is matched against a yyyy/MM/dd HH:mm:ss shape,
		// with the value itself as the failure message, and then reused as the expected value in
		// the full-row comparison.
		assertTrue(row.get(1), row.get(1).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// Nine columns in table order: the device id, the timestamp, two fixed values, then the
		// five form fields as typed.
		assertEquals(Arrays.asList(IMEI, row.get(1), "35", "1001286", "Asha", "asha@mail.example", "India", "Nurse",
				"Clear videos"), row);
		// Rebuilds the single line the server logs for the request: the method name, then
		// tab-separated arg0 to arg8, each the matching column of the saved row, e.g. arg0 is the
		// device id and arg4 the typed name; the trailing newline and whole-file equality show one
		// request was sent.
		StringBuilder sent = new StringBuilder("method=InsertFeedbackData");
		for (int i = 0; i < 9; i++)
			sent.append("\targ" + i + "=" + row.get(i));
		assertEquals(sent + "\n", Files.readString(log.toPath()));
	}

	@Test
	public void emptyOrInvalidEmailAndCancelSaveNothing() throws Exception {
		// An empty e-mail gets its own message, checked before the address format.
		fill("Asha", "", "", "", "");
		form.findViewById(R.id.btn_submit).performClick();
		assertEquals("Please enter your e-mail address.", toast());
		// A malformed address gives a different message, clears only the e-mail field and keeps
		// the form open.
		fill("Asha", "asha@mail", "", "", "");
		form.findViewById(R.id.btn_submit).performClick();
		assertEquals("Please enter a valid e-mail address.", toast());
		assertEquals("", ((EditText) form.findViewById(R.id.edt_email)).getText().toString());
		assertEquals("Asha", ((EditText) form.findViewById(R.id.edt_name)).getText().toString());
		assertFalse(form.isFinishing());
		// A valid address is typed before Cancel, so the test shows that Cancel discards even
		// input that would pass validation.
		fill("Asha", "asha@mail.example", "", "", "");
		form.findViewById(R.id.btn_cancel).performClick();
		assertEquals("Feedback discarded.", toast());
		assertTrue(form.isFinishing());
		// Flushes posted work so that any save queued by Cancel would already have reached the
		// table.
		AppHost.idle();
		assertTrue(rows().isEmpty());
		assertFalse(standIn.record("feedback.log").exists());
	}

	@Test
	public void offlineSubmitIsKeptOnTheDeviceOnly() throws Exception {
		AppHost.setOnline(false);
		// Blank fields, the name included, pass validation; only the e-mail is required.
		fill("", "asha@mail.example", "", "", "");
		form.findViewById(R.id.btn_submit).performClick();
		// No waitFor is needed because the offline message comes without any network round trip.
		assertEquals("No network connection.", toast());
		assertTrue(form.isFinishing());
		// Columns 4 to 8 are the form fields; blank ones are stored as the text "null", since a
		// SQL NULL would come back from getString as a Java null and fail this comparison.
		assertEquals(Arrays.asList("null", "asha@mail.example", "null", "null", "null"), rows().get(0).subList(4, 9));
		assertFalse(standIn.record("feedback.log").exists());
	}

	@Test
	public void serverFailureShowsTheErrorButKeepsTheRow() throws Exception {
		// With the server stopped the send fails, yet the saved row is not removed, so the table
		// still holds exactly one.
		standIn.server.stop();
		fill("Asha", "asha@mail.example", "", "", "");
		form.findViewById(R.id.btn_submit).performClick();
		AppHost.waitFor(() -> "Your feedback could not be sent.".equals(toast()), 5000);
		assertEquals(1, rows().size());
	}

	@Test
	public void typedFormSurvivesARotation() {
		// A controller is built from the form's intent because recreate, which destroys the
		// activity and rebuilds it from its saved instance state, needs one.
		ActivityController<FeedBackActivity> shown = Robolectric.buildActivity(FeedBackActivity.class, form.getIntent()).setup();
		((EditText) shown.get().findViewById(R.id.edt_comments)).setText("Clear videos");
		shown.recreate();
		// shown.get() after recreate is the new instance, so the text can only come from restored
		// state.
		assertEquals("Clear videos", ((EditText) shown.get().findViewById(R.id.edt_comments)).getText().toString());
	}

	@Test
	public void sideButtonsStartTheirIntents() {
		// started() consumes the next queued intent, so each click is followed by exactly one
		// read, in the same order.
		form.findViewById(R.id.btnMail).performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail button wraps its ACTION_SEND intent in a chooser, so the send intent is read
		// from the chooser's EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/search"));
		form.findViewById(R.id.btnRate).performClick();
		assertEquals("market://details?id=com.dm.aids", started().getDataString());
		form.findViewById(R.id.btnFacebook).performClick();
		assertEquals("https://www.facebook.com/pages/Example-Studio/100000000000000", started().getDataString());
		form.findViewById(R.id.btnTwitter).performClick();
		assertEquals("http://twitter.com/#%21/ExampleStudio", started().getDataString());
		assertFalse(form.isFinishing());
	}

	/**
	 * Sets all five fields on every call, so nothing from an earlier call carries over; an empty
	 * string blanks a field.
	 */
	private void fill(String name, String email, String country, String occupation, String comment) {
		((EditText) form.findViewById(R.id.edt_name)).setText(name);
		((EditText) form.findViewById(R.id.edt_email)).setText(email);
		((EditText) form.findViewById(R.id.edt_country)).setText(country);
		((EditText) form.findViewById(R.id.edt_occupation)).setText(occupation);
		((EditText) form.findViewById(R.id.edt_comments)).setText(comment);
	}

	private static String toast() {
		// Runs posted main-thread work first so a toast queued by a click has been shown before it
		// is read.
		AppHost.idle();
		// Null when no toast has been shown; otherwise the text of the custom layout's toast_text
		// view. An earlier toast stays the latest until another replaces it.
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
	}

	private static Intent started() {
		// Pops the oldest activity intent the application started and has not yet been read, or
		// null when none is queued.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static List<List<String>> rows() {
		// The feedback table may be empty, but the file must already exist, because a read-only
		// open does not create it.
		File db = RuntimeEnvironment.getApplication().getDatabasePath("Eureka_hdd_Android_1001286.ab");
		List<List<String>> out = new ArrayList<List<String>>();
		// Try-with-resources closes the cursor before the database.
		try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = d.rawQuery("SELECT * FROM feedback", null)) {
			while (c.moveToNext()) {
				List<String> row = new ArrayList<String>();
				// Every column is read as a string, so numbers come back as their text form and
				// SQL NULL as null.
				for (int i = 0; i < c.getColumnCount(); i++)
					row.add(c.getString(i));
				out.add(row);
			}
		}
		return out;
	}
}
