/*
 * Shows a localized feedback form, sends each valid entry to a remote service in the background,
 * and also records it in the local database. onCreate binds the views and applies fonts. It sets
 * labels looked up by key for Const.sLanguage, then sizes from Const, and finally the saved theme
 * colours. onClick handles every button. Submit checks the email and fills empty optional fields
 * with the text "null". It starts AsyncSendFeedbackInfoClass when a connection exists, stores the
 * entry through helper and closes the screen. The other buttons discard, share, rate or open web
 * pages. The task's onPostExecute reports the service's answer as a toast.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.eureka_single_topic_sandd.service.FeedbackClass;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout llmain;
	private Context context;
	private Vibrator vibrator;

	private TextView txtComment, txtCountry, txtEmail, txtName, txtoccupation,
			textFeed;
	private Button btnFaceBook, btnTwitter, btnRate, btnMail;

	private EditText edt_name, edt_email, edt_country, edt_occupation,
			edt_comments;
	private Button btn_submit, btn_cancel;

	/**
	 * Values of the last submission, filled in onClick. Each empty optional field is held as the
	 * four-letter text "null", not a Java null, so the service and the local table always get a
	 * value. topicId is set once in onCreate.
	 */
	private String deviceID, version, Date, topicId, name, email, Country,
			occupassion, comment;
	/**
	 * Of these, check holds the screen-width threshold used for button padding, and margin is
	 * assigned in onCreate.
	 */
	public float newMargin = 0, newWidth = 0, imgwidth = 0, margin, check,
			check1;

	/**
	 * Source of every label and toast text, looked up by an "lbl." key plus the current language.
	 * It is also where each valid submission is stored locally.
	 */
	private DataBaseHelper helper = new DataBaseHelper(this);
	ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);

		// Keeps the soft keyboard closed when the screen opens, even though edt_name takes focus
		// further down.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		context = this;
		// Width threshold in pixels, as reported by Display, above which the buttons get the
		// larger padding chosen at the end of onCreate.
		check = 1024;
		margin = 3.9f;

		Display display = getWindowManager().getDefaultDisplay();
		// Const.width and Const.height are shared static fields. This screen overwrites them each
		// time it is created, so later readers see the current display size.
		Const.width = display.getWidth(); // deprecated
		Const.height = display.getHeight(); // deprecated

		llmain = (LinearLayout) findViewById(R.id.llmain);
		// FILL_PARENT in both directions lets the themed background set by loadTheme cover the
		// whole window.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		llmain.setLayoutParams(layoutParams);

		txtComment = (TextView) findViewById(R.id.txt_comment);
		txtCountry = (TextView) findViewById(R.id.txt_country);
		txtEmail = (TextView) findViewById(R.id.txt_email);
		txtName = (TextView) findViewById(R.id.txt_name);
		txtoccupation = (TextView) findViewById(R.id.txt_occupation);
		textFeed = (TextView) findViewById(R.id.text_feed);

		btnFaceBook = (Button) findViewById(R.id.btnFacebook);
		btnFaceBook.setOnClickListener(this);
		btnTwitter = (Button) findViewById(R.id.btnTwitter);
		btnTwitter.setOnClickListener(this);
		btnRate = (Button) findViewById(R.id.btnRate);
		btnRate.setOnClickListener(this);
		btnMail = (Button) findViewById(R.id.btnMail);
		btnMail.setOnClickListener(this);

		edt_name = (EditText) findViewById(R.id.edt_name);
		edt_email = (EditText) findViewById(R.id.edt_email);
		edt_country = (EditText) findViewById(R.id.edt_country);
		edt_occupation = (EditText) findViewById(R.id.edt_occupation);
		edt_comments = (EditText) findViewById(R.id.edt_comments);

		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);

		// tf is used for the field labels and inputs, and ttf for the title and the two form
		// buttons.
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
		Typeface ttf = Typeface.createFromAsset(getAssets(),
				"font/arial rounded mt bold negrito.ttf");

		vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);

		txtCountry.setTypeface(tf);
		txtEmail.setTypeface(tf);
		txtName.setTypeface(tf);
		txtoccupation.setTypeface(tf);
		txtComment.setTypeface(tf);
		edt_comments.setTypeface(tf);
		edt_country.setTypeface(tf);
		edt_email.setTypeface(tf);
		edt_name.setTypeface(tf);
		edt_occupation.setTypeface(tf);
		edt_name.requestFocus();

		btn_cancel.setTypeface(ttf);
		btn_submit.setTypeface(ttf);
		textFeed.setTypeface(ttf);

		// Each text comes from the database lookup for its key and Const.sLanguage, so changing
		// Const.sLanguage before this screen opens changes every label.
		textFeed.setText(helper.GetVariableNameofLanguage("lbl.feedback",
				Const.sLanguage).toString());
		txtCountry.setText(helper.GetVariableNameofLanguage("lbl.country",
				Const.sLanguage).toString());
		txtEmail.setText(helper.GetVariableNameofLanguage("lbl.emailaddress",
				Const.sLanguage).toString());
		txtName.setText(helper.GetVariableNameofLanguage("lbl.name",
				Const.sLanguage).toString());
		txtoccupation.setText(helper.GetVariableNameofLanguage(
				"lbl.occupation", Const.sLanguage).toString());
		txtComment.setText(helper.GetVariableNameofLanguage("lbl.comment",
				Const.sLanguage).toString());
		btn_submit.setText(helper
				.GetVariableNameofLanguage("lbl.submit", Const.sLanguage)
				.toString());
		btn_cancel.setText(helper
				.GetVariableNameofLanguage("lbl.cancle", Const.sLanguage)
				.toString());

		// The casts drop any fraction of the Const sizes, so 14.8 becomes 14. setTextSize(float)
		// reads the value as scaled pixels.
		txtComment.setTextSize((int) Const.mediamText);
		txtCountry.setTextSize((int) Const.mediamText);
		txtEmail.setTextSize((int) Const.mediamText);
		txtName.setTextSize((int) Const.mediamText);
		txtoccupation.setTextSize((int) Const.mediamText);
		textFeed.setTextSize((int) Const.largeText);
		edt_occupation.setTextSize((int) Const.mediamText);
		edt_comments.setTextSize((int) Const.mediamText);
		edt_country.setTextSize((int) Const.mediamText);
		edt_email.setTextSize((int) Const.mediamText);
		edt_name.setTextSize((int) Const.mediamText);
		btn_cancel.setTextSize((int) Const.mediamText);
		btn_submit.setTextSize((int) Const.mediamText);

		// Screens narrower than 600 px also get a style. setTextAppearance applies whatever size
		// and colour the style defines, replacing the values set just above. loadTheme runs after
		// this, so its colours still win.
		if (Const.width < 600) {
			txtComment.setTextAppearance(this, R.style.mediumfont);
			txtCountry.setTextAppearance(this, R.style.mediumfont);
			txtEmail.setTextAppearance(this, R.style.mediumfont);
			txtName.setTextAppearance(this, R.style.mediumfont);
			txtoccupation.setTextAppearance(this, R.style.mediumfont);
			textFeed.setTextAppearance(this, R.style.largefont);
			edt_comments.setTextAppearance(this, R.style.mediumfont);
			edt_country.setTextAppearance(this, R.style.mediumfont);
			edt_email.setTextAppearance(this, R.style.mediumfont);
			edt_name.setTextAppearance(this, R.style.mediumfont);
			edt_occupation.setTextAppearance(this, R.style.mediumfont);
			btn_cancel.setTextAppearance(this, R.style.mediumfont);
			btn_submit.setTextAppearance(this, R.style.mediumfont);
		}

		// A topic id of 0 means no topic, and the literal text "null" is then sent and stored in
		// its place.
		if (Const.TopicId != 0) {
			topicId = String.valueOf(Const.TopicId);
		} else {
			topicId = "null";
		}

		// A width of 1280 is above 1024 and gives 10 px padding on every side; a width of 800
		// gives 5 px.
		if (Const.width > check) {
			btn_submit.setPadding(10, 10, 10, 10);
			btn_cancel.setPadding(10, 10, 10, 10);
		} else {
			btn_submit.setPadding(5, 5, 5, 5);
			btn_cancel.setPadding(5, 5, 5, 5);
		}
		loadTheme();
	}

	@Override
	public void onClick(View v) {
		// Every click vibrates for 50 ms and plays the button sound before the clicked view is
		// identified.
		vibrator.vibrate(50);
		CallButtonSound(context);
		// Loaded on each click because any branch that shows a toast styles its text with it.
		Typeface ttf = Typeface.createFromAsset(getAssets(),
				"font/arial rounded mt bold negrito.ttf");
		if (v == btn_submit) {

			// Email is the only required field. equalsIgnoreCase("") is a plain emptiness test, so
			// a field holding only spaces counts as filled.
			if (!edt_email.getText().toString().equalsIgnoreCase("")) {

				if (EmailValidation(edt_email.getText().toString())) {

					// Device details are read only after the email has passed validation.
					TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
					deviceID = telephonyManager.getDeviceId();
					// Build.VERSION.SDK is the API level as a string, sent as the version value.
					version = Build.VERSION.SDK;
					Date = getTodaysDate();

					// Same rule for name, country, occupation and comment: empty input becomes the
					// text "null", and anything else is kept exactly as typed, spaces included.
					if (edt_name.getText().toString().equalsIgnoreCase("")) {
						name = "null";
					} else {
						name = edt_name.getText().toString();
					}

					if (edt_country.getText().toString().equalsIgnoreCase("")) {
						Country = "null";
					} else {
						Country = edt_country.getText().toString();
					}

					if (edt_occupation.getText().toString()
							.equalsIgnoreCase("")) {
						occupassion = "null";
					} else {
						occupassion = edt_occupation.getText().toString();
					}

					if (edt_comments.getText().toString().equalsIgnoreCase("")) {
						comment = "null";
					} else {
						comment = edt_comments.getText().toString();
					}
					email = edt_email.getText().toString();

					// Without a connection only a toast is shown and nothing is sent, but the
					// entry is still saved locally below.
					if (checkConnection(this)) {

						AsyncSendFeedbackInfoClass async = new AsyncSendFeedbackInfoClass();
						// The argument order is the contract with doInBackground, which reads
						// param[0] to param[8] by position. Reordering here would silently swap
						// fields.
						async.execute(deviceID, Date, version, topicId, name,
								email, Country, occupassion, comment);

					} else {
						LayoutInflater inflater = getLayoutInflater();

						View layout = inflater.inflate(R.layout.toastlayout,
								(ViewGroup) findViewById(R.id.toast_main_layout));
						TextView text = (TextView) layout
								.findViewById(R.id.toast_text);
						text.setText(helper.GetVariableNameofLanguage(
								"lbl.netcon", Const.sLanguage).toString());
						text.setTextSize((int) Const.smallText);
						text.setTypeface(ttf);

						Toast toast = new Toast(getApplicationContext());
						toast.setGravity(Gravity.BOTTOM, 0, 0);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.setView(layout);
						toast.show();
					}

					// This runs whether or not the send was started, so each valid submission is
					// stored locally exactly once. The form is then cleared and the screen
					// finished while the task may still be running. Its result toast comes later
					// and is built on the application context.
					helper.InsertFeedback(deviceID, Date, version, topicId,
							name, email, Country, occupassion, comment);
					clear();
					finish();
				} else {
					// For an invalid address only the email field is emptied. The other fields
					// keep their text and the screen stays open.
					edt_email.setText("");
					LayoutInflater inflater = getLayoutInflater();

					View layout = inflater.inflate(R.layout.toastlayout,
							(ViewGroup) findViewById(R.id.toast_main_layout));
					TextView text = (TextView) layout
							.findViewById(R.id.toast_text);
					text.setText(helper.GetVariableNameofLanguage(
							"lbl.invalidemail", Const.sLanguage).toString());
					text.setTextSize((int) Const.smallText);
					text.setTypeface(ttf);

					Toast toast = new Toast(getApplicationContext());
					toast.setGravity(Gravity.BOTTOM, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
				}

			} else {

				// Reached when the email is empty, shown with the "all fields" message.
				LayoutInflater inflater = getLayoutInflater();

				View layout = inflater.inflate(R.layout.toastlayout,
						(ViewGroup) findViewById(R.id.toast_main_layout));
				TextView text = (TextView) layout.findViewById(R.id.toast_text);
				text.setText(helper.GetVariableNameofLanguage("lbl.allfield",
						Const.sLanguage).toString());
				text.setTextSize((int) Const.smallText);
				text.setTypeface(ttf);

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.BOTTOM, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
			}
		} else if (v == btn_cancel) {
			// Cancel saves nothing. It shows the discard message and closes the screen.
			LayoutInflater inflater = getLayoutInflater();

			View layout = inflater.inflate(R.layout.toastlayout,
					(ViewGroup) findViewById(R.id.toast_main_layout));
			TextView text = (TextView) layout.findViewById(R.id.toast_text);
			text.setText(helper.GetVariableNameofLanguage("lbl.discard",
					Const.sLanguage).toString());
			text.setTextSize((int) Const.smallText);
			text.setTypeface(ttf);

			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
			finish();

		} else if (v == btnFaceBook) {

			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/pages/Example-Studio/100000000000000"));
			startActivity(browserIntent);

		} else if (v == btnMail) {

			// The recipient is left empty, so the address is chosen in whichever mail client the
			// user picks. The body carries the store link built below.
			String to = "";
			Uri url = Uri
					.parse("https://play.google.com/store/search?q=eureka.in&c=apps");
			String subject = "Eureka.in";
			String message = "Check out Eureka.in App \n " + url;

			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
			email.putExtra(Intent.EXTRA_SUBJECT, subject);
			email.putExtra(Intent.EXTRA_TEXT, message);

			// need this to prompts email client only
			email.setType("message/rfc822");

			startActivity(Intent.createChooser(email, "Choose an Email client :"));

		} else if (v == btnRate) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens the store listing for this app, using the package name kept in
			// Const.package_name.
			intent.setData(Uri.parse("market://details?id="
					+ Const.package_name));
			startActivity(intent);

		} else if (v == btnTwitter) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://twitter.com/#%21/ExampleStudio"));
			startActivity(browserIntent);

		}
	}

	/**
	 * Timestamp sent with each feedback, on the 24-hour clock: 14:05:09 is written as 14:05:09.
	 */
	private String getTodaysDate() {
		// Date first, then time on the 24-hour clock, so 9:05:03 PM appears as 21:05:03.
		final String DATE_FORMAT_NOW = "yyyy/MM/dd HH:mm:ss";
		return DateFormat.format(DATE_FORMAT_NOW, System.currentTimeMillis()).toString();
	}

	/**
	 * Empties every input before the screen is finished after a submission.
	 */
	private void clear() {
		edt_country.setText("");
		edt_email.setText("");
		edt_comments.setText("");
		edt_occupation.setText("");
		edt_name.setText("");
	}

	private void loadTheme() {
		// The default is 0 when no theme has been saved. Only IDs 0 to 4 are handled, and any
		// other value leaves the layout's own drawables and colours. Theme 0 uses black text with
		// rounded_black inputs. Themes 1 to 4 all use white text with roundcorners inputs, and
		// differ only in the screen and button drawables.
		int themeID = settings.getInt("THEMEID", 0);

		if (themeID == 0) {
			llmain.setBackgroundResource(R.drawable.sign_acct);
			btn_submit.setBackgroundResource(R.drawable.button_small);
			btn_cancel.setBackgroundResource(R.drawable.button_small);
			btn_submit.setTextColor(Color.BLACK);
			btn_cancel.setTextColor(Color.BLACK);
			textFeed.setTextColor(Color.BLACK);
			txtName.setTextColor(Color.BLACK);
			txtComment.setTextColor(Color.BLACK);
			txtCountry.setTextColor(Color.BLACK);
			txtoccupation.setTextColor(Color.BLACK);
			txtEmail.setTextColor(Color.BLACK);
			edt_comments.setBackgroundResource(R.drawable.rounded_black);
			edt_country.setBackgroundResource(R.drawable.rounded_black);
			edt_email.setBackgroundResource(R.drawable.rounded_black);
			edt_name.setBackgroundResource(R.drawable.rounded_black);
			edt_occupation.setBackgroundResource(R.drawable.rounded_black);
			edt_comments.setTextColor(Color.BLACK);
			edt_country.setTextColor(Color.BLACK);
			edt_email.setTextColor(Color.BLACK);
			edt_name.setTextColor(Color.BLACK);
			edt_occupation.setTextColor(Color.BLACK);

		} else if (themeID == 1) {
			llmain.setBackgroundResource(R.drawable.brown_sign_acct);
			btn_submit.setBackgroundResource(R.drawable.brown_small_button);
			btn_cancel.setBackgroundResource(R.drawable.brown_small_button);
			btn_submit.setTextColor(Color.WHITE);
			btn_cancel.setTextColor(Color.WHITE);
			textFeed.setTextColor(Color.WHITE);
			txtName.setTextColor(Color.WHITE);
			txtComment.setTextColor(Color.WHITE);
			txtCountry.setTextColor(Color.WHITE);
			txtoccupation.setTextColor(Color.WHITE);
			txtEmail.setTextColor(Color.WHITE);
			edt_comments.setBackgroundResource(R.drawable.roundcorners);
			edt_country.setBackgroundResource(R.drawable.roundcorners);
			edt_email.setBackgroundResource(R.drawable.roundcorners);
			edt_name.setBackgroundResource(R.drawable.roundcorners);
			edt_occupation.setBackgroundResource(R.drawable.roundcorners);
			edt_comments.setTextColor(Color.WHITE);
			edt_country.setTextColor(Color.WHITE);
			edt_email.setTextColor(Color.WHITE);
			edt_name.setTextColor(Color.WHITE);
			edt_occupation.setTextColor(Color.WHITE);

		} else if (themeID == 2) {
			llmain.setBackgroundResource(R.drawable.green_sign_acct);
			btn_submit.setBackgroundResource(R.drawable.green_small_button);
			btn_cancel.setBackgroundResource(R.drawable.green_small_button);
			btn_submit.setTextColor(Color.WHITE);
			btn_cancel.setTextColor(Color.WHITE);
			textFeed.setTextColor(Color.WHITE);
			txtName.setTextColor(Color.WHITE);
			txtComment.setTextColor(Color.WHITE);
			txtCountry.setTextColor(Color.WHITE);
			txtoccupation.setTextColor(Color.WHITE);
			txtEmail.setTextColor(Color.WHITE);
			edt_comments.setBackgroundResource(R.drawable.roundcorners);
			edt_country.setBackgroundResource(R.drawable.roundcorners);
			edt_email.setBackgroundResource(R.drawable.roundcorners);
			edt_name.setBackgroundResource(R.drawable.roundcorners);
			edt_occupation.setBackgroundResource(R.drawable.roundcorners);
			edt_comments.setTextColor(Color.WHITE);
			edt_country.setTextColor(Color.WHITE);
			edt_email.setTextColor(Color.WHITE);
			edt_name.setTextColor(Color.WHITE);
			edt_occupation.setTextColor(Color.WHITE);
		} else if (themeID == 3) {
			llmain.setBackgroundResource(R.drawable.grey_sign_acct);
			btn_submit.setBackgroundResource(R.drawable.grey_small_button);
			btn_cancel.setBackgroundResource(R.drawable.grey_small_button);
			btn_submit.setTextColor(Color.WHITE);
			btn_cancel.setTextColor(Color.WHITE);
			textFeed.setTextColor(Color.WHITE);
			txtName.setTextColor(Color.WHITE);
			txtComment.setTextColor(Color.WHITE);
			txtCountry.setTextColor(Color.WHITE);
			txtoccupation.setTextColor(Color.WHITE);
			txtEmail.setTextColor(Color.WHITE);
			edt_comments.setBackgroundResource(R.drawable.roundcorners);
			edt_country.setBackgroundResource(R.drawable.roundcorners);
			edt_email.setBackgroundResource(R.drawable.roundcorners);
			edt_name.setBackgroundResource(R.drawable.roundcorners);
			edt_occupation.setBackgroundResource(R.drawable.roundcorners);
			edt_comments.setTextColor(Color.WHITE);
			edt_country.setTextColor(Color.WHITE);
			edt_email.setTextColor(Color.WHITE);
			edt_name.setTextColor(Color.WHITE);
			edt_occupation.setTextColor(Color.WHITE);
		} else if (themeID == 4) {
			llmain.setBackgroundResource(R.drawable.pink_sign_acct);
			btn_submit.setBackgroundResource(R.drawable.pink_small_button);
			btn_cancel.setBackgroundResource(R.drawable.pink_small_button);
			btn_submit.setTextColor(Color.WHITE);
			btn_cancel.setTextColor(Color.WHITE);
			textFeed.setTextColor(Color.WHITE);
			txtName.setTextColor(Color.WHITE);
			txtComment.setTextColor(Color.WHITE);
			txtCountry.setTextColor(Color.WHITE);
			txtoccupation.setTextColor(Color.WHITE);
			txtEmail.setTextColor(Color.WHITE);
			edt_comments.setBackgroundResource(R.drawable.roundcorners);
			edt_country.setBackgroundResource(R.drawable.roundcorners);
			edt_email.setBackgroundResource(R.drawable.roundcorners);
			edt_name.setBackgroundResource(R.drawable.roundcorners);
			edt_occupation.setBackgroundResource(R.drawable.roundcorners);
			edt_comments.setTextColor(Color.WHITE);
			edt_country.setTextColor(Color.WHITE);
			edt_email.setTextColor(Color.WHITE);
			edt_name.setTextColor(Color.WHITE);
			edt_occupation.setTextColor(Color.WHITE);
		}
	}

	public boolean EmailValidation(String Email) {
		Pattern emailPattern = Pattern
				.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
						+ "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
		Matcher emailMatcher = emailPattern.matcher(Email);
		// matches() requires the entire string to fit the pattern, so a trailing space or any
		// extra character after the last label fails.
		return emailMatcher.matches();
	}

	/**
	 * Sends one feedback entry off the UI thread. It takes the nine strings in onClick's order and
	 * yields the count the service call returns.
	 */
	private class AsyncSendFeedbackInfoClass extends
			AsyncTask<String, Integer, Integer> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(String... param) {
			String deviceID = param[0];
			String Date = param[1];
			String version = param[2];
			String topicId = param[3];
			String name = param[4];
			String email = param[5];
			String Country = param[6];
			String occupassion = param[7];
			String comment = param[8];

			FeedbackClass feedbackclass = new FeedbackClass();
			int count = 0;
			// Passes the entry with the endpoint from GetRedirectUrl_Service and returns the
			// service's count unchanged to onPostExecute.
			count = feedbackclass.InsertFeedbackData(deviceID, Date, version,
					topicId, name, email, Country, occupassion, comment,
					GetRedirectUrl_Service());

			return count;
		}

		@Override
		protected void onPostExecute(Integer result) {

			// Reached through the outer context field, since this runs inside the nested task
			// class after the screen may already be finishing.
			Typeface ttf = Typeface.createFromAsset(context.getAssets(),
					"font/arial rounded mt bold negrito.ttf");

			if (result == 1) {

				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.toastlayout,
						(ViewGroup) findViewById(R.id.toast_main_layout));
				TextView text = (TextView) layout.findViewById(R.id.toast_text);
				text.setText(helper.GetVariableNameofLanguage("lbl.feedbackinfo", Const.sLanguage).toString());
				text.setTextSize((int) Const.smallText);
				text.setTypeface(ttf);

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.BOTTOM, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();

			} else {

				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.toastlayout,
						(ViewGroup) findViewById(R.id.toast_main_layout));
				TextView text = (TextView) layout.findViewById(R.id.toast_text);
				text.setText(helper.GetVariableNameofLanguage(
						"lbl.feedbackerror", Const.sLanguage).toString());
				text.setTextSize((int) Const.smallText);
				text.setTypeface(ttf);

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.BOTTOM, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();

			}

			super.onPostExecute(result);
		}

	}

}
