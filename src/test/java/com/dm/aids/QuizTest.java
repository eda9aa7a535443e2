/*
 * Drives the quiz screen under Robolectric: fromHub taps a hub tile, accepts the dialog it shows
 * and returns the started activity, which becomes quiz, and the row, tap and text helpers then
 * find and click views in its ListView. Time moves only when seconds idles the main looper, which
 * is how clock strings such as 00:00:03 arise. Results are checked on screen, in quiz_assessment
 * rows read straight from the app's SQLite file, and in quiz.log, where the StandIn server writes
 * one line per SOAP call.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.DataBaseHelper;
import com.dm.eureka_single_topic_sandd.QuizeList;
import com.dm.eureka_single_topic_sandd.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J13: the quiz, reached from the hub's Quiz tile (streaming chosen), answered, submitted and reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTest {
	@Rule
	public StandIn standIn = new StandIn();
	private Activity quiz;

	/** Taps a hub tile and picks streaming in the dialog the first tap shows. */
	private static Activity fromHub(Activity hub, int tile) {
		hub.findViewById(tile).performClick();
		// Idling first runs what the tap queued on the main looper, so the choice dialog is up
		// before the latest dialog is looked up.
		AppHost.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		return AppHost.next();
	}

	private void openQuiz() throws Exception {
		quiz = fromHub(AppHost.hub(standIn.port()), R.id.view_quiz);
		assertTrue(quiz instanceof QuizeList);
	}

	@Test
	public void answeredQuizIsScoredMarkedSavedAndSent() throws Exception {
		openQuiz();
		// The third question offers only two choices, so its C button and D text are GONE rather
		// than left blank.
		assertEquals(View.GONE, row(2).findViewById(R.id.btn_ansC).getVisibility());
		assertEquals(View.GONE, row(2).findViewById(R.id.txt_ansD).getVisibility());
		// The second question's text embeds a picture as an ImageSpan; getSpans takes the spans
		// overlapping characters 0 to 99.
		ImageSpan[] picture = ((Spanned) ((TextView) row(1).findViewById(R.id.txt_question)).getText()).getSpans(0, 99, ImageSpan.class);
		assertEquals(24, picture[0].getDrawable().getIntrinsicWidth()); // assets/quiz_ribbon.png
		AppHost.snap(quiz, "quiz-1-before");
		tap(0, R.id.btn_ansB); // right
		tap(1, R.id.btn_ansA); // wrong
		tap(2, R.id.btn_ansB); // right
		seconds(3);
		tap(R.id.btn_submit);
		AppHost.snap(quiz, "quiz-2-after");
		assertEquals("2/3", text(R.id.txt_right));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.btn_reset).getVisibility());
		assertEquals(List.of(R.drawable.correct, R.drawable.wrongsmall, R.drawable.correct), marks());
		assertEquals("Correct answer: B", text(row(1), R.id.txt_CorrectAnswer));
		assertTrue(text(row(1), R.id.txt_reason).startsWith("Condoms"));
		assertEquals(View.INVISIBLE, row(2).findViewById(R.id.txt_reason).getVisibility());
		assertFalse(row(0).findViewById(R.id.btn_ansA).isEnabled());
		// The saved row reads 3 questions, 6 marks in all and 4 got, 66 percent: two right at two
		// marks each, and 4 of 6 is 66.7, so the percentage is cut to a whole number rather than
		// rounded; the time is the three idled seconds.
		assertEquals(List.of("1001286|00:00:03|3|6|4|102|66"), attempts());
		File log = standIn.record("quiz.log");
		AppHost.waitFor(() -> log.length() > 0, 5000);
		String call = Files.readString(log.toPath());
		// The line is split on tabs and checked as a set, so argument order and unlisted arguments
		// such as arg2 are left open; the listed values repeat the saved row.
		assertTrue(call, List.of(call.trim().split("\t")).containsAll(List.of("method=checkQuary", "arg0=1", "arg1=1001286",
				"arg3=00:00:03", "arg4=102", "arg5=3", "arg6=6", "arg7=4", "arg13=66")));
	}

	@Test
	public void textHeaderOpensTheQuiz() throws Exception { // the other way in: a content screen's header
		Activity text = fromHub(AppHost.hub(standIn.port()), R.id.view_text);
		text.findViewById(R.id.btn_quize).performClick();
		quiz = AppHost.next();
		assertTrue(quiz instanceof QuizeList);
		assertEquals("0/3", text(R.id.txt_right));
		assertEquals("3 ) HIV spreads by shaking hands.", text(row(2), R.id.txt_question));
	}

	@Test
	public void aTopicWithoutQuestionsOffersNoQuiz() throws Exception {
		AppHost.install(true);
		// Every question is deleted before the hub starts, so the topic has no quiz and the text
		// screen hides its quiz button entirely.
		AppHost.pointAt(standIn.port()).execute("delete from topicquiz");
		Activity text = fromHub(AppHost.hub(standIn.port()), R.id.view_text);
		assertEquals(View.GONE, text.findViewById(R.id.btn_quize).getVisibility());
	}

	@Test
	public void resetClearsAnswersAndClockAndAnUnansweredQuizScoresNothing() throws Exception {
		openQuiz();
		tap(0, R.id.btn_ansB);
		seconds(2);
		tap(R.id.btn_submit);
		seconds(2);
		assertEquals("00:00:02", text(R.id.txt_time)); // stopped at Submit
		tap(R.id.btn_reset);
		assertEquals("0/3", text(R.id.txt_right));
		assertEquals("00:00:00", text(R.id.txt_time));
		assertEquals(View.GONE, row(0).findViewById(R.id.image_rORw).getVisibility());
		assertEquals(R.drawable.radio_button, res(row(0).findViewById(R.id.btn_ansB)));
		seconds(1);
		tap(R.id.btn_submit);
		assertEquals("0/3", text(R.id.txt_right));
		assertEquals(List.of(R.drawable.wrongsmall, R.drawable.wrongsmall, R.drawable.wrongsmall), marks());
		// Rows come back in rowid order: the first attempt, one right, gives 2 of 6 marks and 33
		// percent from 33.3; the empty one gives 0.
		assertEquals(List.of("1001286|00:00:02|3|6|2|102|33", "1001286|00:00:01|3|6|0|102|0"), attempts());
	}

	@Test
	public void offlineSubmitIsSavedButNotSent() throws Exception {
		openQuiz();
		AppHost.setOnline(false);
		tap(0, R.id.btn_ansB);
		tap(R.id.btn_submit);
		assertEquals("1/3", text(R.id.txt_right));
		assertEquals(List.of("1001286|00:00:00|3|6|2|102|33"), attempts());
		// The sleep and idle give any background send time to run, so the missing log shows that
		// no call was made, not merely none yet.
		Thread.sleep(500);
		AppHost.idle();
		assertFalse(standIn.record("quiz.log").exists());
	}

	@Test
	public void aTopicWithoutQuestionsSubmitsAsNothingRight() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		// Questions are deleted after the hub is up, so its quiz tile still opens the quiz, which
		// then holds no rows.
		new DataBaseHelper(hub).execute("DELETE FROM topicquiz");
		quiz = fromHub(hub, R.id.view_quiz);
		tap(R.id.btn_submit);
		assertEquals("0/0", text(R.id.txt_right));
		assertEquals(List.of("1001286|00:00:00|0|0|0|102|0"), attempts());
	}

	@Test
	public void theClockStopsWhileTheQuizIsAwayAndRunsOnWhenItIsBack() throws Exception {
		Activity hub = AppHost.hub(standIn.port());
		hub.findViewById(R.id.view_quiz).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		// Building the activity from the started intent hands the test its ActivityController, so
		// it can drive pause, stop, restart and resume itself.
		ActivityController<QuizeList> away = Robolectric.buildActivity(QuizeList.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		quiz = away.get();
		seconds(2);
		away.pause().stop(); // the user switched to another app
		seconds(3);
		assertEquals("00:00:02", text(R.id.txt_time));
		away.restart().resume();
		seconds(1);
		// Stopped time is skipped: two seconds before the pause plus one after resume make three,
		// not six.
		assertEquals("00:00:03", text(R.id.txt_time));
	}

	/** Question i's row, scrolled into view as a user would. */
	private View row(int i) {
		ListView list = quiz.findViewById(R.id.list_quize);
		list.setSelection(i);
		AppHost.idle();
		// A ListView has child views only for rows on screen and reuses them, so the child index
		// is the position minus the first visible position, and a row view read earlier may since
		// show another question.
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	private void tap(int row, int id) {
		row(row).findViewById(id).performClick();
		AppHost.idle();
	}

	private void tap(int id) {
		quiz.findViewById(id).performClick();
		AppHost.idle();
	}

	private static void seconds(int n) {
		// Advances the main looper's clock by n seconds, running everything due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
	}

	private String text(int id) {
		return text(quiz.getWindow().getDecorView(), id);
	}

	private static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	private static int res(View v) {
		// The resource id the drawable was created from, so marks and backgrounds compare with
		// R.drawable ids.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private List<Integer> marks() {
		List<Integer> out = new ArrayList<Integer>();
		for (int i = 0; i < 3; i++) {
			View mark = row(i).findViewById(R.id.image_rORw);
			assertEquals(View.VISIBLE, mark.getVisibility());
			out.add(res(mark));
		}
		return out;
	}

	/** The rows in quiz_assessment: topic|time taken|questions|total marks|marks got|language|percentage. */
	private static List<String> attempts() {
		File db = RuntimeEnvironment.getApplication().getDatabasePath("Eureka_hdd_Android_1001286.ab");
		List<String> out = new ArrayList<String>();
		try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = d.rawQuery("SELECT topic_id||'|'||time_taken||'|'||total_questions||'|'||total_marks||'|'||marks_got"
						+ "||'|'||lang_id||'|'||percentage FROM quiz_assessment ORDER BY rowid", null)) {
			while (c.moveToNext())
				out.add(c.getString(0));
		}
		return out;
	}
}
