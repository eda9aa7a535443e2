/*
 * Runs a timed multiple-choice quiz for one topic: questions come from the database helper, each
 * list row shows one question with up to four option buttons, and Submit scores the answers,
 * stores the attempt locally and, when a connection is available, sends it in the background. The
 * first onResume builds everything by calling Init for views, listeners and the timer, loadTheme
 * for colours and changeLang for labels, header buttons and the question list. Answer state lives
 * in ansArray and isselected, both indexed by list position and sized to questionList; the adapter
 * reads them on every bind and the option listeners write them. A Runnable on the main-thread
 * Handler ticks the elapsed-time label once a second and is removed on pause, on submit and before
 * each restart. Header buttons leave for other screens of the same topic, picking alternate
 * activities when Const.option is "s".
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.service.QuizValidator;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity whose layout and views are built in onResume rather than onCreate, so every view field
 * stays null until the first onResume has run Init.
 */
public class QuizeList extends BaseActivity {

	private Button btnSubmit, btnReset;
	private TextView txtRight, txtTime, txtTimeName, txtQuestionName;
	private ListView listQuestion;
	private Header header;
	private Typeface ttf, tf;
	private LinearLayout llButtons, laySubQuiz, layFooterQuiz, rlQuiz;
	/**
	 * Timer tick created in Init; it posts itself again every 1000 ms, so it must be removed
	 * before it is posted anew, or two chains would each add a second per tick.
	 */
	Runnable run;
	/**
	 * Two marks per question: on submit these become the right-answer count times 2 and the
	 * question count times 2.
	 */
	int getMarks, totalMarks;
	public String topicName;
	public BitmapCache cache;
	/**
	 * Theme captured once in Init; new list rows take their option drawables from this copy, while
	 * loadTheme and the option listeners read THEMEID from settings again.
	 */
	int themeID;
	public Bitmap bitmap;
	public BitmapCacheForViewPager cacheviewer;
	private int topicid;
	private TextView txtQuiz;
	private RelativeLayout rlHeader;
	/**
	 * Clock time and date taken in Init when the quiz screen is first built; submit formats them
	 * into the attempt's date-time string, and Reset does not take them again.
	 */
	private int cHours, cMinutes, cSecond, mYear, mMonth1, mDay;
	public Cursor cursor;
	private String dateTime, deviceID, version;
	private String urlda;
	/**
	 * Per-question flags for options A to D, indexed as [position][0..3]; at most one is true in a
	 * row because each option listener clears the other three. Its first dimension must equal
	 * questionList.size() before the adapter binds, or getView indexes past its end.
	 */
	private boolean[][] isselected;
	/**
	 * Number of questions whose stored choice equals correctAns, counted again from zero on each
	 * submit.
	 */
	private int noRorW = 0;
	/**
	 * flag is 1 after submit and 0 otherwise and decides whether rows show the tick or cross
	 * image. ansArray holds each question's chosen option as 1 to 4, with 0 for unanswered, which
	 * never equals a correctAns of 1 to 4.
	 */
	private int flag = 0, ansArray[];
	public ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	public String dataPath;
	/**
	 * Questions for the topic in the current language, replaced by changeLang; the adapter, the
	 * scoring loop and both answer arrays all index it by list position.
	 */
	private ArrayList<VariableBean> questionList = new ArrayList<VariableBean>();

	/**
	 * Sized to the question list and filled with false in onResume.
	 */
	private boolean[] deck;
	private ArrayList<VariableBean> questionList1 = new ArrayList<VariableBean>();

	/**
	 * Created with the activity on the main thread, so the timer Runnable posted to it updates
	 * txtTime on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * True between Submit and Reset; rows then show the answer and reason with options disabled,
	 * and onResume does not restart the clock.
	 */
	private boolean flag_for_submit = false;
	private Vibrator vibe;
	private Context context;
	private boolean boolflag = false;

	private DataBaseHelper helper;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Only the superclass runs here; layout, views and data are set up in the first onResume.
		super.onCreate(savedInstanceState);


	}

	@Override
	protected void onResume() {
		super.onResume();
		// boolflag becomes true in onPause, so only the first onResume builds the screen. Later
		// resumes skip all of this, which keeps the chosen answers and the score as they were, and
		// only restart the timer that onPause stopped, unless the quiz was submitted.
		if (!boolflag) {
			// Every language, 226 and 201 included, gets the same layout.
			setContentView(R.layout.listquizeactivity);
			handler.removeCallbacks(run);
			Init();
			// Languages for this topic other than the current one; the language button is shown
			// only when at least one exists, and a null result hides it as well.
			ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
			langlist = helper.getLanguagesWithoutDefault(Const.sLanguage,
					topicid);
			if (langlist != null && langlist.size() > 0) {
				header.btnLanguage.setVisibility(View.VISIBLE);
			} else {
				header.btnLanguage.setVisibility(View.GONE);
			}
			// The quiz caption is taken from the language table under the key lbl.quiz.
			txtQuiz.setText(helper.GetVariableNameofLanguage("lbl.quiz",
					Const.sLanguage));
			// A fresh quiz starts unsubmitted, so only Submit is visible.
			btnReset.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.VISIBLE);

			// The clock starts one second from now; run reposts itself after each tick.
			handler.postDelayed(run, 1000);
			// flag 0 hides the tick and cross images, and the counters below put the clock back to
			// 00:00:00.
			flag = 0;
			mHours1 = "00";
			mMinutes1 = "00";
			mSecond1 = "00";
			mHours = 0;
			mMinutes = 0;
			mSecond = 0;
			// questionList still holds the list from before changeLang at this point, which is
			// empty on the first pass. The label is set again below once the real list is loaded.
			txtRight.setText("0/" + questionList.size());
			txtTime.setText(mHours1 + ":" + mMinutes1 + ":" + mSecond1);
			header.btnQuize.setBackgroundResource(R.drawable.roundcorners_header);
			flag_for_submit = false;
			// These arrays and this adapter are sized to the list as it stands before changeLang;
			// all of them are rebuilt once the real list is loaded.
			isselected = new boolean[questionList.size()][4];
			listQuestion.setAdapter(new adpter(this));
			ansArray = new int[questionList.size()];

			// loadTheme also sets its own adapter, still over the earlier list.
			loadTheme();

			// Loads labels, header buttons and the new questionList; everything sized from
			// questionList has to follow this call.
			changeLang(topicid);

			txtRight.setText("0/" + questionList.size());
			// deck, isselected and ansArray are recreated with the new question count, and a new
			// adapter is set so rows bind against these arrays rather than the earlier ones.
			deck = new boolean[questionList.size()];
			isselected = new boolean[questionList.size()][4];
			for (int i = 0; i < questionList.size(); i++) {
				deck[i] = false;
			}
			listQuestion.setAdapter(new adpter(this));
			ansArray = new int[questionList.size()];
			for (int i = 0; i < questionList.size() / 5; i++) {
				ansArray[i] = 0;
			}
			// A SIMULATION preference left true is cleared and the quiz is replaced by TopicIntro
			// for the same topic with CLEAR_TOP and the EXIT extra; commit writes the change
			// before the next activity starts.
			boolean issimulation = settings.getBoolean("SIMULATION", false);
			if (issimulation == true) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("SIMULATION", false);
				editor.commit();
				Intent intent = new Intent(this, TopicIntro.class);
				intent.putExtra("TopicID", topicid);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("EXIT", true);
				startActivity(intent);
				finish();
			}
		} else if (!flag_for_submit) {
			// On later resumes the clock restarts only while the quiz is still open, so a
			// submitted quiz keeps its final time.
			handler.postDelayed(run, 1000);
		}
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Once this flag is set, onResume no longer reinitialises the quiz. The timer Runnable is
		// removed here, so the clock stops while the quiz is away; onResume posts it again.
		boolflag = true;
		handler.removeCallbacks(run);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, before onResume, and calls deleteCache with this activity.
		System.gc();
		deleteCache(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerBaseActivityReceiver in Init, which runs on the first onResume only.
		unRegisterBaseActivityReceiver();
		System.gc();
		deleteCache(this);
	}

	private void setnoRorW() {
		// Zeroing here makes each submit count from scratch, including a submit that follows
		// Reset.
		noRorW = 0;
	}

	public void downloadTwitterStream() {
		// The local Handler is given to HttpConnection; a message with what 0 clears urlda, and
		// what 1 prints the Exception carried in msg.obj and clears urlda too.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:

					urlda = null;
					break;

				case 1:

					Exception e = (Exception) msg.obj;
					e.printStackTrace();
					urlda = null;
					break;
				}
			}
		};

		// A GET is issued only while urlda holds a value.
		if (urlda != null) {
			HttpConnection connection = new HttpConnection(handler);
			connection.get(urlda);
		}
	}

	private void changeLang(int topicid) {
		// Button and label texts come from the language table for Const.sLanguage; the time and
		// result captions get " - " and " : " appended.
		btnSubmit.setText(helper.GetVariableNameofLanguage("lbl.submit",
				Const.sLanguage));
		btnReset.setText(helper.GetVariableNameofLanguage("lbl.reset",
				Const.sLanguage));
		txtTimeName.setText(helper.GetVariableNameofLanguage("lbl.time",
				Const.sLanguage) + " - ");
		txtQuestionName.setText(helper.GetVariableNameofLanguage("lbl.result",
				Const.sLanguage) + " : ");
		// TopicIcon with the previous language runs only when Const.lngButton is set.
		if (Const.lngButton) {
			helper.TopicIcon(topicid, Const.sPrevLanguage);
		}
		// topicName is later used by the submit handler.
		topicName = helper.getTopicName(Const.sLanguage, topicid);

		objContent.clear();
		// All header content buttons are hidden first, so only codes found in this topic's content
		// list turn their buttons back on; a null or empty list leaves them all hidden.
		SetButtonVisibility();

		objContent = helper.getObjectContent(Const.sLanguage, topicid);
		if (objContent != null && objContent.size() > 0) {
			// Each matching ContentID shows one header button and sets its icon; a repeated ID
			// just repeats the same calls, and IDs not listed here are ignored.
			for (int i = 0; i < objContent.size(); i++) {
				if (objContent.get(i).ContentID.equalsIgnoreCase("021")) {
					header.btnText.setVisibility(View.VISIBLE);
					header.btnText.setImageResource(R.drawable.texticon);
				}

				if (objContent.get(i).ContentID.equalsIgnoreCase("011")) {
					header.btnVideo.setVisibility(View.VISIBLE);
					header.btnVideo.setImageResource(R.drawable.videoicon);
				}

				if (objContent.get(i).ContentID.equalsIgnoreCase("031")) {
					header.btnLink.setVisibility(View.VISIBLE);
					header.btnLink.setImageResource(R.drawable.linkicon);
				}
				if (objContent.get(i).ContentID.equalsIgnoreCase("051")) {
					header.btnSimulation.setVisibility(View.VISIBLE);
					header.btnSimulation.setImageResource(R.drawable.icone);
				}

				if (objContent.get(i).ContentID.equals("061")) {
					header.btnImage.setVisibility(View.VISIBLE);
					header.btnImage.setImageResource(R.drawable.image);
				}

				if (objContent.get(i).ContentID.equals("091")) {
					header.btnKeyterms.setVisibility(View.VISIBLE);
					header.btnKeyterms.setImageResource(R.drawable.keyterms);

				}
				if (objContent.get(i).ContentID.equals("191")) {
					header.btnGlossary.setVisibility(View.VISIBLE);
					header.btnGlossary.setImageResource(R.drawable.icone);
				}
				if (objContent.get(i).ContentID.equals("041")) {
					header.btnQuize.setVisibility(View.VISIBLE);
					header.btnQuize.setImageResource(R.drawable.que_icon);
				}

				if (objContent.get(i).ContentID.equals("161")) {
					header.btnPreRec.setVisibility(View.VISIBLE);
					header.btnPreRec.setImageResource(R.drawable.icone);
				}

			}
		}

		// The adapter's methods read this field directly, so they see the new list from here on;
		// the caller then recreates the answer arrays to its size.
		questionList = helper.getQuizList(topicid, Const.sLanguage);
	}

	/**
	 * Method Name:SetButtonVisibility Description: This method is used to set
	 * Button Visibility
	 * 
	 */
	public void SetButtonVisibility() {
		// Hides all ten header content buttons; changeLang shows only the ones the topic has, and
		// btnUnity3D is not shown again there.
		header.btnText.setVisibility(View.GONE);
		header.btnVideo.setVisibility(View.GONE);
		header.btnLink.setVisibility(View.GONE);
		header.btnSimulation.setVisibility(View.GONE);
		header.btnImage.setVisibility(View.GONE);
		header.btnUnity3D.setVisibility(View.GONE);
		header.btnKeyterms.setVisibility(View.GONE);
		header.btnGlossary.setVisibility(View.GONE);
		header.btnQuize.setVisibility(View.GONE);
		header.btnPreRec.setVisibility(View.GONE);

	}

	private void loadTheme() {
		// Reads THEMEID from settings again instead of the themeID field; values 0 to 4 set
		// header, sub-bar and footer colours and the Submit and Reset backgrounds, and any other
		// value leaves the layout's own colours.
		int themeID = settings.getInt("THEMEID", 0);
		// A new adapter is set before the question list is loaded, so it has nothing to show until
		// changeLang and the later adapter.
		listQuestion.setAdapter(new adpter(this));
		listQuestion.setBackgroundColor(Color.parseColor("#ffffff"));
		// Theme 0 pairs its button drawable with black text, while themes 1 to 4 use white text on
		// theirs.
		if (themeID == 0) {
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
			laySubQuiz.setBackgroundColor(Color.parseColor("#C5C5C5"));
			layFooterQuiz.setBackgroundColor(Color.parseColor("#5b5b5b"));

			SetImageDrawable(btnSubmit, R.drawable.button_small,
					"button_small", bitmap);
			SetImageDrawable(btnReset, R.drawable.button_small,
					"button_small", bitmap);
			txtQuiz.setTextColor(Color.BLACK);
			btnSubmit.setTextColor(Color.BLACK);
			btnReset.setTextColor(Color.BLACK);

		} else if (themeID == 1) {
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
			laySubQuiz.setBackgroundColor(Color.parseColor("#8e7c5e"));
			layFooterQuiz.setBackgroundColor(Color.parseColor("#7a694a"));
			SetImageDrawable(btnSubmit, R.drawable.brown_small_button,
					"brown_small_button", bitmap);
			SetImageDrawable(btnReset, R.drawable.brown_small_button,
					"brown_small_button", bitmap);
			txtQuiz.setTextColor(Color.WHITE);
			btnSubmit.setTextColor(Color.WHITE);
			btnReset.setTextColor(Color.WHITE);

		} else if (themeID == 2) {
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
			laySubQuiz.setBackgroundColor(Color.parseColor("#62966a"));
			layFooterQuiz.setBackgroundColor(Color.parseColor("#4a7c51"));
			SetImageDrawable(btnSubmit, R.drawable.green_small_button,
					"green_small_button", bitmap);
			SetImageDrawable(btnReset, R.drawable.green_small_button,
					"green_small_button", bitmap);
			txtQuiz.setTextColor(Color.WHITE);
			btnSubmit.setTextColor(Color.WHITE);
			btnReset.setTextColor(Color.WHITE);
		} else if (themeID == 3) {
			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
			laySubQuiz.setBackgroundColor(Color.parseColor("#277da6"));
			layFooterQuiz.setBackgroundColor(Color.parseColor("#2161a6"));
			SetImageDrawable(btnSubmit, R.drawable.grey_small_button,
					"grey_small_button", bitmap);
			SetImageDrawable(btnReset, R.drawable.grey_small_button,
					"grey_small_button", bitmap);
			txtQuiz.setTextColor(Color.WHITE);
			btnSubmit.setTextColor(Color.WHITE);
			btnReset.setTextColor(Color.WHITE);
		} else if (themeID == 4) {
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
			laySubQuiz.setBackgroundColor(Color.parseColor("#9a6ba0"));
			layFooterQuiz.setBackgroundColor(Color.parseColor("#815389"));
			SetImageDrawable(btnSubmit, R.drawable.pink_small_button,
					"pink_small_button", bitmap);
			SetImageDrawable(btnReset, R.drawable.pink_small_button,
					"pink_small_button", bitmap);
			txtQuiz.setTextColor(Color.WHITE);
			btnSubmit.setTextColor(Color.WHITE);
			btnReset.setTextColor(Color.WHITE);
		}

	}

	// Low-density screens use the resource directly, others a cached bitmap.
	private void SetImageDrawable(View v, int drawable, String ImageName,
			Bitmap bitmap) {
		// The old background is cleared first, so either branch below replaces it.
		v.setBackgroundDrawable(null);
		// A density of 240 or below takes the resource branch; higher densities take the bitmap
		// cacheviewer returns for the same resource id, wrapped in a BitmapDrawable.
		if (Const.screenDensity < 241) {
			v.setBackgroundResource(drawable);
		} else {
			Bitmap bitmap1 = cacheviewer.getBitmap(drawable, this);
			BitmapDrawable res = new BitmapDrawable(bitmap1);
			v.setBackgroundDrawable(res);
		}
	}

	@Override
	public void onBackPressed() {

		// Sets Const.flag_for_resume as the header back button does, then returns to TopicIntro
		// with the topic under "TopicID" and finishes; no CLEAR_TOP flag or EXIT extra is added
		// here.
		Const.flag_for_resume = true;
		Intent i = new Intent(QuizeList.this, TopicIntro.class);
		i.putExtra("TopicID", topicid);
		startActivity(i);
		finish();

	}

	/**
	 * Binds views, fonts and services, derives margins and button sizes from Const.width, records
	 * the start time and installs every click listener and the timer Runnable. It must run after
	 * setContentView, since all lookups use findViewById, and before loadTheme and changeLang,
	 * which use the views and the helper set here.
	 */
	private void Init() {
		cache = new BitmapCache();
		cacheviewer = new BitmapCacheForViewPager();
		registerBaseActivityReceiver();
		// tf is used for row text in the adapter, and ttf for the caption, buttons and counters.
		tf = Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
		ttf = Typeface.createFromAsset(getAssets(),
				"font/arial rounded mt bold negrito.ttf");

		// Rows created by the adapter take their option drawables from this value.
		themeID = settings.getInt("THEMEID", 0);
		context = this;
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// The database helper is created here; changeLang, the adapter and the submit handler all
		// go through it.
		helper = new DataBaseHelper(this);
		dataPath = helper.GetPathName("10.33.34.63");
		laySubQuiz = (LinearLayout) findViewById(R.id.lay_subquiz);
		layFooterQuiz = (LinearLayout) findViewById(R.id.lay_footer_quiz);
		header = (Header) findViewById(R.id.headerTop);
		// check starts at 1024 and margin at 4.5 on every call; both branches below overwrite
		// check with a step derived from the width.
		check = 1024;
		margin = (float) 4.5;
		listQuestion = (ListView) findViewById(R.id.list_quize);

		if (Const.width > check) {
			// Wider than 1024: check1 is the excess, check is check1 / 100, the margin grows by
			// check1 / 30, and the option size becomes twice check plus 50, with reducevalue 20
			// taken off it in the adapter.
			check1 = Const.width - check;
			check = check1 / 100;
			newMargin = check1 / 30;
			newMargin = margin + newMargin;
			newWidth = (float) (check * 2.0);
			Const.reducevalue = 20;
			newWidth = newWidth + 50;
		} else {
			// Narrower than 1024: check1 is the shortfall. For example, a width of 800 gives
			// check1 = 224. The margin becomes 4.5 minus check * 0.2, the button size is 32 minus
			// twice check, and reducevalue is 10. The margin from check1 / 100 is replaced on
			// the next line.
			check1 = (check - Const.width);
			check = check1 / 100;
			newMargin = check1 / 100;
			newMargin = (float) (check * 0.2);
			newWidth = (float) (check * 2.0);
			newMargin = margin - newMargin;
			Const.reducevalue = 10;
			newWidth = 32 - newWidth;

		}

		// The topic arrives under the key "TOPICID"; without it topicid is 0, which the submit
		// handler maps to subject 0.
		topicid = getIntent().getIntExtra("TOPICID", 0);

		txtQuiz = (TextView) findViewById(R.id.txtQuize);
		// The size set here is replaced by Const.largeText a few lines below, and on narrow
		// screens by the largefont style.
		txtQuiz.setTextSize(convertDensityPixel((int) Const.largeText));
		// The caption is indented by the derived margin plus 4 pixels.
		txtQuiz.setPadding((int) newMargin + 4, 0, 0, 0);

		txtTimeName = (TextView) findViewById(R.id.txt_timeName);

		txtQuestionName = (TextView) findViewById(R.id.txt_questionName);
		btnReset = (Button) findViewById(R.id.btn_reset);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		txtRight = (TextView) findViewById(R.id.txt_right);
		txtTime = (TextView) findViewById(R.id.txt_time);
		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);
		llButtons = (LinearLayout) findViewById(R.id.llButtons);
		btnReset.setVisibility(View.GONE);

		txtQuiz.setTypeface(ttf);
		txtQuiz.setTextSize(Const.largeText);
		// An alpha of 60 out of 255 leaves the header background mostly transparent.
		rlHeader.getBackground().setAlpha(60);
		txtRight.setTypeface(ttf);
		txtTime.setTypeface(ttf);
		txtQuestionName.setTypeface(ttf);
		txtTimeName.setTypeface(ttf);
		btnSubmit.setTypeface(ttf);
		btnReset.setTypeface(ttf);
		Date d = new Date();

		// Start time of this quiz attempt, used as its timestamp when it is submitted.
		cHours = d.getHours();
		cMinutes = d.getMinutes();
		cSecond = d.getSeconds();

		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar months start at 0, which the submit handler corrects by adding 1.
		mMonth1 = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// The button bar's right padding and the time label's left padding use newMargin converted
		// by convertDensityPixel.
		llButtons.setPadding(0, 0, convertDensityPixel((int) newMargin), 0);
		// ///////// LAYOUT PARAMS
		LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutparam.setMargins(convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin));
		txtTimeName.setPadding(convertDensityPixel((int) newMargin), 0, 0, 0);

		// Same 240 cut-off as SetImageDrawable: lower densities get medium text plus 2, others
		// small text, with the two buttons one point smaller.
		if (Const.screenDensity < 241) {
			btnSubmit.setTextSize(Const.mediamText + 2);
			btnReset.setTextSize(Const.mediamText + 2);
			txtTimeName.setTextSize(Const.mediamText + 2);
			txtTime.setTextSize(Const.mediamText + 2);
			txtQuestionName.setTextSize(Const.mediamText + 2);
			txtRight.setTextSize(Const.mediamText + 2);
		} else {
			btnSubmit.setTextSize(Const.smallText - 1);
			btnReset.setTextSize(Const.smallText - 1);
			txtTimeName.setTextSize(Const.smallText);
			txtTime.setTextSize(Const.smallText);
			txtQuestionName.setTextSize(Const.smallText);
			txtRight.setTextSize(Const.smallText);
		}

		// Under 600 pixels wide the styles are applied after the sizes above, so any text size a
		// style defines replaces them.
		if (Const.width < 600) {
			btnSubmit.setTextAppearance(this, R.style.smallfont);
			btnReset.setTextAppearance(this, R.style.smallfont);
			txtTimeName.setTextAppearance(this, R.style.smallfont);
			txtTime.setTextAppearance(this, R.style.smallfont);
			txtQuestionName.setTextAppearance(this, R.style.smallfont);
			txtRight.setTextAppearance(this, R.style.smallfont);
			txtQuiz.setTextAppearance(this, R.style.largefont);

		}

		// The shared header's spinner is not used on this screen.
		header.spinner.setVisibility(View.GONE);
		header.btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Every header listener gives a 50 ms vibration and the button sound before
				// acting; Close then passes this activity to showAlretMessageDialog instead of
				// finishing directly.
				vibe.vibrate(50);
				CallButtonSound(context);

				showAlretMessageDialog(QuizeList.this);

			}
		});

		header.btnVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// About opens without finishing this screen; onPause stops the clock meanwhile and
				// onResume restarts it if the quiz is still open.
				vibe.vibrate(50);
				CallButtonSound(context);
				startActivity(new Intent(QuizeList.this, AboutUs.class));

			}
		});

		rlQuiz = (LinearLayout) findViewById(R.id.llQuize);
		// Tapping the quiz area only gives the vibration and sound.
		rlQuiz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);

			}
		});

		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i;
				// Option "s" picks the S_ keyterms screen; unlike the other content buttons this
				// one adds no CLEAR_TOP flag or EXIT extra.
				if (Const.option.equalsIgnoreCase("s")) {
					i = new Intent(QuizeList.this, S_KeytermsActivity1.class);
				} else {
					i = new Intent(QuizeList.this, KeytermsActivity.class);
				}
				i.putExtra("TOPICID", topicid);
				startActivity(i);
				finish();

			}
		});

		// Text, video, link and image buttons share one pattern: choose the activity by
		// Const.option, pass the topic under "TOPICID" with CLEAR_TOP and EXIT, then finish so the
		// quiz is not kept.
		header.btnText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i;
				if (Const.option.equalsIgnoreCase("s")) {
					i = new Intent(QuizeList.this, S_TextActivity.class);
				} else {
					i = new Intent(QuizeList.this, TextActivity.class);
				}
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});

		header.btnVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i;
				if (Const.option.equalsIgnoreCase("s")) {
					i = new Intent(QuizeList.this, S_Video_Activity.class);
				} else {
					i = new Intent(QuizeList.this, Video_Activity.class);
				}
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});

		header.btnLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i;
				if (Const.option.equalsIgnoreCase("s")) {
					i = new Intent(QuizeList.this, S_LinkActivity.class);
				} else {
					i = new Intent(QuizeList.this, LinkActivity.class);
				}
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});

		header.btnImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i;
				if (Const.option.equalsIgnoreCase("s")) {
					// For option "s" the image screen is ImagePagerActivity, otherwise SwapImage.
					i = new Intent(QuizeList.this, ImagePagerActivity.class);
				} else {
					i = new Intent(QuizeList.this, SwapImage.class);
				}
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});

		// Same destination as onBackPressed, but with CLEAR_TOP and the EXIT extra.
		header.btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vibe.vibrate(50);
				CallButtonSound(context);
				Const.flag_for_resume = true;
				Intent i = new Intent(QuizeList.this, TopicIntro.class);
				i.putExtra("TopicID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});

		// Adds one second per tick and carries into minutes and hours; for example from 00:59:59
		// the seconds reach 60 and carry, the minutes then reach 60 and carry, and the label shows
		// 01:00:00. It counts only ticks that run, so time while paused or after removal is not
		// added.
		run = new Runnable() {
			@Override
			public void run() {
				mSecond += 1;
				if (mSecond == 60) {
					mMinutes += 1;
					mSecond = 0;
				}
				if (mMinutes == 60) {
					mHours += 1;
					mMinutes = 0;
				}

				// Values below 10 get a leading zero, so 7 shows as "07"; hours from 100 upward
				// print three digits.
				if (mHours < 10) {
					mHours1 = "0" + String.valueOf(mHours);
				} else {
					mHours1 = String.valueOf(mHours);
				}
				if (mMinutes < 10) {
					mMinutes1 = "0" + String.valueOf(mMinutes);
				} else {
					mMinutes1 = String.valueOf(mMinutes);
				}
				if (mSecond < 10) {
					mSecond1 = "0" + String.valueOf(mSecond);
				} else {

					mSecond1 = String.valueOf(mSecond);
				}
				txtTime.setText(mHours1 + ":" + mMinutes1 + ":" + mSecond1);
				// Posting itself again keeps the clock going until removeCallbacks is called.
				handler.postDelayed(this, 1000);
			}
		};
		// Scores the answers, stops the clock, shows results in the list, stores the attempt in
		// quiz_assessment and, when online, sends the same values in the background. Submit is
		// hidden and Reset shown, so a quiz is scored once before Reset is pressed.
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);

				btnReset.setVisibility(View.VISIBLE);
				btnSubmit.setVisibility(View.GONE);
				setnoRorW();
				// The clock stops before the elapsed-time label is read below, so the stored and
				// sent time is final.
				handler.removeCallbacks(run);
				flag = 1;
				// Compares each stored choice with correctAns by position; ansArray has the length
				// of questionList, so indices line up, and an unanswered 0 counts as wrong.
				for (int i = 0; i < ansArray.length; i++) {
					if (ansArray[i] == questionList.get(i).correctAns) {

						noRorW++;

					}
				}

				txtRight.setText(String.valueOf(noRorW) + "/"
						+ String.valueOf(questionList.size()));
				flag_for_submit = true;
				// A new adapter rebinds every row with flag and flag_for_submit set, bringing up
				// ticks, crosses, answers and reasons.
				listQuestion.setAdapter(new adpter(QuizeList.this));

				// For example 9 questions with 7 right give totalMarks 18 and getMarks 14.
				totalMarks = questionList.size() * 2;
				getMarks = noRorW * 2;
				// The date-time uses the start time from Init, with the month plus 1 and no zero
				// padding, so a quiz begun on the fifth of March at 9:05:07 gives "year-3-5
				// 9:5:7".
				dateTime = String.valueOf(mYear) + "-" + (mMonth1 + 1) + "-"
						+ String.valueOf(mDay) + " " + String.valueOf(cHours)
						+ ":" + String.valueOf(cMinutes) + ":"
						+ String.valueOf(cSecond);

				topicName.replace(" ", "_");
				// This equals 100 * right / total, using integer division. For example, 7 of 9
				// gives 1400 / 18 = 77. An empty question list scores 0, as an unanswered quiz does.
				int percentage = questionList.size() == 0 ? 0
						: (noRorW * 200) / (questionList.size() * 2);
				// The attempt counter in Const is raised before it is stored, so if it starts at 0
				// the first submit records 1.
				++Const.noOFattemps;
				// Subject is the first digit of topicid when it is 1 to 5; topicid 305 gives 3,
				// while 0, 612 or a negative id give 0.
				int subjectID = 0;
				if (String.valueOf(topicid).startsWith("1")) {
					subjectID = 1;
				} else if (String.valueOf(topicid).startsWith("2")) {
					subjectID = 2;
				} else if (String.valueOf(topicid).startsWith("3")) {
					subjectID = 3;
				} else if (String.valueOf(topicid).startsWith("4")) {
					subjectID = 4;
				} else if (String.valueOf(topicid).startsWith("5")) {
					subjectID = 5;
				}
				try {

					// The row stores student 1, worst and best score 0 and chapter 0; ids, counts
					// and percentage go in as numbers, and the date-time, elapsed time and
					// language as quoted text.
					String Query = " INSERT INTO quiz_assessment(student_id ,"
							+ "topic_id, last_attempt_date_time, time_taken,"
							+ " total_questions, total_marks, marks_got, no_of_attempts,"
							+ " worst_score, best_score, subject_id, chapter_id, lang_id, percentage)"
							+ " VALUES " + "(1," + topicid + ",'" + dateTime
							+ "'," + "'" + txtTime.getText().toString() + "',"
							+ questionList.size() + "," + totalMarks + ","
							+ getMarks + "," + Const.noOFattemps + ",0,0,"
							+ subjectID + ",0,'" + Const.sLanguage + "',"
							+ percentage + ")";
					helper.execute(Query);
					System.out
							.println("/////////Query For Asisment/////" + Query);
				} catch (Exception e) {
					// A failed insert is only printed, and the handler still goes on to the
					// upload.
					e.printStackTrace();
				} finally {
					cursor = null;
				}

				try {
					// The upload runs only when checkConnection reports a connection; the array
					// order must match the indices read in doInBackground.
					if (checkConnection(QuizeList.this)) {
						TelephonyManager tm = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
						deviceID = tm.getDeviceId();
						version = android.os.Build.VERSION.SDK;
						AsyncSendQuizInfoClass asdc = new AsyncSendQuizInfoClass();
						asdc.execute(new String[] { String.valueOf(1),
								String.valueOf(topicid), dateTime,
								txtTime.getText().toString(),
								String.valueOf(questionList.size()),
								String.valueOf(totalMarks),
								String.valueOf(getMarks),
								String.valueOf(Const.noOFattemps),
								String.valueOf(0), String.valueOf(0),
								String.valueOf(subjectID), String.valueOf(0),
								String.valueOf(Const.sLanguage),
								String.valueOf(percentage),
								String.valueOf(deviceID),
								String.valueOf(version) });
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});

		// Reset starts a fresh attempt on the same questions: the clock restarts from 00:00:00,
		// both answer arrays are replaced by empty ones and a new adapter rebinds every row
		// unsubmitted. The attempt counter and the start time from Init stay as they are.
		btnReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				vibe.vibrate(50);
				CallButtonSound(context);

				btnReset.setVisibility(View.GONE);
				btnSubmit.setVisibility(View.VISIBLE);
				// Removing before posting keeps a single timer chain even if one is still queued.
				handler.removeCallbacks(run);
				handler.postDelayed(run, 1000);
				flag = 0;
				mHours1 = "00";
				mMinutes1 = "00";
				mSecond1 = "00";
				mHours = 0;
				mMinutes = 0;
				mSecond = 0;
				txtRight.setText("0" + "/" + questionList.size());
				txtTime.setText(mHours1 + ":" + mMinutes1 + ":" + mSecond1);
				flag_for_submit = false;
				isselected = new boolean[questionList.size()][4];
				listQuestion.setAdapter(new adpter(QuizeList.this));
				ansArray = new int[questionList.size()];

			}
		});

	}

	/**
	 * Background task that turns its 16 string parameters back into numbers where needed and
	 * passes them, with the service URL from GetRedirectUrl_Service, to QuizValidator.checkQuary;
	 * onPostExecute receives the returned string and does nothing more with it.
	 */
	private class AsyncSendQuizInfoClass extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... param) {

			// Indices follow the array built in the submit handler: 0 student, 1 topic, 2
			// date-time, 3 elapsed time, 4 question count, 5 total marks, 6 marks, 7 attempts, 8
			// worst, 9 best, 10 subject, 11 chapter, 12 language, 13 percentage, 14 device, 15
			// version.
			String studentId = param[0];
			String topicid = param[1];
			String dateTime = param[2];
			String txtTime = param[3];
			String Total = param[4];
			String totalMarks = param[5];
			String getMarks = param[6];
			String noOFattemps = param[7];
			String worstScore = param[8];
			String bestScore = param[9];
			String subjectID = param[10];
			String chapterId = param[11];
			String sLanguage = param[12];
			String percentage = param[13];
			String sentDeviceId = param[14];
			String sentVersion = param[15];

			// The device ID and SDK string given to checkQuary are read again here, on the worker
			// thread, from TelephonyManager and Build.
			TelephonyManager tm = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
			String deviceID = tm.getDeviceId();
			String version = android.os.Build.VERSION.SDK;
			QuizValidator qv = new QuizValidator();
			// Every field passed through parseInt must be a plain integer string, or
			// NumberFormatException is thrown on the worker thread.
			return qv.checkQuary(Integer.parseInt(studentId),
					Integer.parseInt(topicid), dateTime, txtTime,
					Integer.parseInt(Total), Integer.parseInt(totalMarks),
					Integer.parseInt(getMarks), Integer.parseInt(noOFattemps),
					Integer.parseInt(worstScore), Integer.parseInt(bestScore),
					Integer.parseInt(subjectID), Integer.parseInt(chapterId),
					sLanguage, Integer.parseInt(percentage), deviceID, version,
					GetRedirectUrl_Service());
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}

	}

	/**
	 * Elapsed-time counters ticked by run, and the two-digit strings the label shows; onResume and
	 * Reset put them back to 0 and "00".
	 */
	private int mHours = 0, mMinutes = 0, mSecond = 0;
	private String mHours1 = null, mMinutes1 = null, mSecond1 = null;

	/**
	 * List adapter over questionList that builds one question row per position and reads the
	 * answer state from ansArray, isselected, flag and flag_for_submit in the activity. It holds
	 * no data of its own, so changes show only when rows rebind, which the code forces by setting
	 * a new adapter.
	 */
	class adpter extends BaseAdapter {

		/**
		 * The argument is not stored; inflation, resources and the helper all come from the
		 * enclosing activity.
		 */
		public adpter(Context contxt) {
		}

		@Override
		public int getCount() {
			// Read live from questionList, so the count follows changeLang; isselected and
			// ansArray have to be resized to match before the next bind.
			return questionList.size();

		}

		@Override
		public Object getItem(int position) {
			return questionList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			View v = convertView;

			// New rows are inflated and styled once here; reused rows keep that styling, and only
			// content and state are bound further down.
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater vi = getLayoutInflater();
				// The row layout is inflated for every language, 226 and 201 included.
				v = vi.inflate(R.layout.test, null);

				holder.layQueQuiz = (LinearLayout) v
						.findViewById(R.id.lay_question_quiz);

				holder.txtQuestion = (TextView) v
						.findViewById(R.id.txt_question);
				holder.radA = (Button) v.findViewById(R.id.btn_ansA);
				holder.radB = (Button) v.findViewById(R.id.btn_ansB);
				holder.radC = (Button) v.findViewById(R.id.btn_ansC);
				holder.radD = (Button) v.findViewById(R.id.btn_ansD);

				holder.txtA = (TextView) v.findViewById(R.id.txt_ansA);
				holder.txtReason = (TextView) v.findViewById(R.id.txt_reason);
				holder.txtB = (TextView) v.findViewById(R.id.txt_ansB);
				holder.txtC = (TextView) v.findViewById(R.id.txt_ansC);
				holder.txtD = (TextView) v.findViewById(R.id.txt_ansD);
				holder.txtCorrectAns = (TextView) v
						.findViewById(R.id.txt_CorrectAnswer);
				holder.txtOptionA = (TextView) v.findViewById(R.id.txt_opnA);
				holder.txtOptionB = (TextView) v.findViewById(R.id.txt_opnB);
				holder.txtOptionC = (TextView) v.findViewById(R.id.txt_opnC);
				holder.txtOptionD = (TextView) v.findViewById(R.id.txt_opnD);
				holder.txtD = (TextView) v.findViewById(R.id.txt_ansD);

				holder.txtQuestion.setTypeface(tf);
				holder.txtOptionA.setTypeface(tf);
				holder.txtOptionB.setTypeface(tf);
				holder.txtOptionC.setTypeface(tf);
				holder.txtOptionD.setTypeface(tf);
				holder.txtCorrectAns.setTypeface(tf);
				holder.txtReason.setTypeface(tf);
				holder.txtA.setTypeface(tf);
				holder.txtB.setTypeface(tf);
				holder.txtC.setTypeface(tf);
				holder.txtD.setTypeface(tf);

				// Sizes follow the exact density bucket: TV gives a medium question with small
				// options, high is medium throughout, xhigh and low are small throughout, and
				// medium is large with the answer and reason 2 larger; any other density keeps the
				// layout's sizes.
				if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_TV) {
					holder.txtQuestion.setTextSize(Const.mediamText);
					holder.txtOptionA.setTextSize(Const.smallText);
					holder.txtOptionB.setTextSize(Const.smallText);
					holder.txtOptionC.setTextSize(Const.smallText);
					holder.txtOptionD.setTextSize(Const.smallText);
					holder.txtCorrectAns.setTextSize(Const.smallText);
					holder.txtReason.setTextSize(Const.smallText);
					holder.txtA.setTextSize(Const.smallText);
					holder.txtB.setTextSize(Const.smallText);
					holder.txtC.setTextSize(Const.smallText);
					holder.txtD.setTextSize(Const.smallText);
				} else if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH) {
					holder.txtQuestion.setTextSize(Const.smallText);
					holder.txtOptionA.setTextSize(Const.smallText);
					holder.txtOptionB.setTextSize(Const.smallText);
					holder.txtOptionC.setTextSize(Const.smallText);
					holder.txtOptionD.setTextSize(Const.smallText);
					holder.txtCorrectAns.setTextSize(Const.smallText);
					holder.txtReason.setTextSize(Const.smallText);
					holder.txtA.setTextSize(Const.smallText);
					holder.txtB.setTextSize(Const.smallText);
					holder.txtC.setTextSize(Const.smallText);
					holder.txtD.setTextSize(Const.smallText);
				} else if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_LOW) {
					holder.txtQuestion.setTextSize(Const.smallText);
					holder.txtOptionA.setTextSize(Const.smallText);
					holder.txtOptionB.setTextSize(Const.smallText);
					holder.txtOptionC.setTextSize(Const.smallText);
					holder.txtOptionD.setTextSize(Const.smallText);
					holder.txtCorrectAns.setTextSize(Const.smallText);
					holder.txtReason.setTextSize(Const.smallText);
					holder.txtA.setTextSize(Const.smallText);
					holder.txtB.setTextSize(Const.smallText);
					holder.txtC.setTextSize(Const.smallText);
					holder.txtD.setTextSize(Const.smallText);
				} else if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
					holder.txtQuestion.setTextSize(Const.largeText);
					holder.txtOptionA.setTextSize(Const.largeText);
					holder.txtOptionB.setTextSize(Const.largeText);
					holder.txtOptionC.setTextSize(Const.largeText);
					holder.txtOptionD.setTextSize(Const.largeText);
					holder.txtCorrectAns.setTextSize(Const.largeText + 2);
					holder.txtReason.setTextSize(Const.largeText + 2);
					holder.txtA.setTextSize(Const.largeText);
					holder.txtB.setTextSize(Const.largeText);
					holder.txtC.setTextSize(Const.largeText);
					holder.txtD.setTextSize(Const.largeText);
				} else if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH) {
					holder.txtQuestion.setTextSize(Const.mediamText);
					holder.txtOptionA.setTextSize(Const.mediamText);
					holder.txtOptionB.setTextSize(Const.mediamText);
					holder.txtOptionC.setTextSize(Const.mediamText);
					holder.txtOptionD.setTextSize(Const.mediamText);
					holder.txtCorrectAns.setTextSize(Const.mediamText);
					holder.txtReason.setTextSize(Const.mediamText);
					holder.txtA.setTextSize(Const.mediamText);
					holder.txtB.setTextSize(Const.mediamText);
					holder.txtC.setTextSize(Const.mediamText);
					holder.txtD.setTextSize(Const.mediamText);
				}

				// Option letters come from the language table with ")" appended, so a label value
				// L shows as "L)".
				holder.txtOptionA
						.setText(helper.GetVariableNameofLanguage("lbl.a",
								Const.sLanguage) + ")");
				holder.txtOptionB
						.setText(helper.GetVariableNameofLanguage("lbl.b",
								Const.sLanguage) + ")");
				holder.txtOptionC
						.setText(helper.GetVariableNameofLanguage("lbl.c",
								Const.sLanguage) + ")");
				holder.txtOptionD
						.setText(helper.GetVariableNameofLanguage("lbl.d",
								Const.sLanguage) + ")");

				// Under 600 pixels wide these styles are applied after the density sizes, so a
				// size in a style replaces them.
				if (Const.width < 600) {
					holder.txtQuestion.setTextAppearance(QuizeList.this,
							R.style.mediumfont);
					holder.txtCorrectAns.setTextAppearance(QuizeList.this,
							R.style.smallfont);
					holder.txtReason.setTextAppearance(QuizeList.this,
							R.style.smallfont);
					holder.txtA.setTextAppearance(QuizeList.this,
							R.style.smallfont);
					holder.txtB.setTextAppearance(QuizeList.this,
							R.style.smallfont);
					holder.txtC.setTextAppearance(QuizeList.this,
							R.style.smallfont);
					holder.txtD.setTextAppearance(QuizeList.this,
							R.style.smallfont);
				}
				// The tick or cross image starts hidden and is shown only after submit.
				holder.image = (ImageView) v.findViewById(R.id.image_rORw);
				LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				holder.image.setLayoutParams(layoutparam);
				holder.image.setPadding(0, 3, 0, 0);

				holder.image.setVisibility(View.GONE);
				// ///////// LAYOUT PARAMS

				LinearLayout.LayoutParams layoutparam1 = new LinearLayout.LayoutParams(
						convertDensityPixel((int) newWidth
								- (int) Const.reducevalue),
						convertDensityPixel((int) newWidth
								- (int) Const.reducevalue));

				if (Const.width < 600) {
					layoutparam1 = new LinearLayout.LayoutParams(
							convertDensityPixel((int) newWidth),
							convertDensityPixel((int) newWidth));
				}

				LinearLayout.LayoutParams layoutparam2 = new LinearLayout.LayoutParams(
						convertDensityPixel((int) newWidth
								- (int) Const.reducevalue),
						convertDensityPixel((int) newWidth
								- (int) Const.reducevalue));

				if (Const.width < 600) {
					layoutparam2 = new LinearLayout.LayoutParams(
							convertDensityPixel((int) newWidth),
							convertDensityPixel((int) newWidth));
				}
				// Letter labels take the same square size with a left margin of newMargin and 2 on
				// top, and this margin is not passed through convertDensityPixel.
				layoutparam2.setMargins((int) newMargin, 2, 0, 0);
				holder.radA.setLayoutParams(layoutparam1);
				holder.radB.setLayoutParams(layoutparam1);
				holder.radC.setLayoutParams(layoutparam1);
				holder.radD.setLayoutParams(layoutparam1);

				holder.txtOptionA.setLayoutParams(layoutparam2);
				holder.txtOptionB.setLayoutParams(layoutparam2);
				holder.txtOptionC.setLayoutParams(layoutparam2);
				holder.txtOptionD.setLayoutParams(layoutparam2);

				holder.txtQuestion.setPadding(
						convertDensityPixel((int) newMargin / 2),
						convertDensityPixel((int) newMargin / 2), 0, 0);
				holder.txtOptionA.setPadding(0,
						convertDensityPixel((int) newMargin / 2), 0, 0);
				holder.txtOptionB.setPadding(0,
						convertDensityPixel((int) newMargin / 2), 0, 0);
				holder.txtOptionC.setPadding(0,
						convertDensityPixel((int) newMargin / 2), 0, 0);
				holder.txtOptionD.setPadding(0,
						convertDensityPixel((int) newMargin / 2), 0, 0);

				LinearLayout.LayoutParams layoutparam3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Answer and reason boxes span the row width with newMargin on three sides and
				// none below, and the same value as padding inside.
				layoutparam3.setMargins(convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin), 0);
				holder.txtReason.setLayoutParams(layoutparam3);
				holder.txtCorrectAns.setLayoutParams(layoutparam3);
				holder.txtReason.setPadding(
						convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin));
				holder.txtCorrectAns.setPadding(
						convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin),
						convertDensityPixel((int) newMargin));

				holder.layQueQuiz.setBackgroundColor(Color.parseColor("#ffffff"));
				holder.txtReason.setBackgroundResource(R.drawable.hederback_normal);
				holder.txtCorrectAns.setBackgroundResource(R.drawable.hederback_normal);

				// Option drawables follow the themeID field from Init: theme 0 sets plain
				// resources and the others go through SetImageDrawable, and the reason box gets 5
				// more left padding in themes 0, 2, 3 and 4.
				if (themeID == 0) {
					holder.radA.setBackgroundResource(R.drawable.radio_button);
					holder.radB.setBackgroundResource(R.drawable.radio_button);
					holder.radC.setBackgroundResource(R.drawable.radio_button);
					holder.radD.setBackgroundResource(R.drawable.radio_button);

					holder.txtReason.setPadding(
							convertDensityPixel((int) newMargin + 5),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));
					holder.txtCorrectAns.setPadding(
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));

				} else if (themeID == 1) {
					holder.radA.setBackgroundResource(R.drawable.brown_radio_button);
					holder.radB.setBackgroundResource(R.drawable.brown_radio_button);
					holder.radC.setBackgroundResource(R.drawable.brown_radio_button);
					holder.radD.setBackgroundResource(R.drawable.brown_radio_button);

					SetImageDrawable(holder.radA, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);
					SetImageDrawable(holder.radB, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);
					SetImageDrawable(holder.radC, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);
					SetImageDrawable(holder.radD, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);

					holder.txtReason.setPadding(
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));
					holder.txtCorrectAns.setPadding(
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));

				} else if (themeID == 2) {

					SetImageDrawable(holder.radA, R.drawable.green_radio_button,
							"green_radio_button", bitmap);
					SetImageDrawable(holder.radB, R.drawable.green_radio_button,
							"green_radio_button", bitmap);
					SetImageDrawable(holder.radC, R.drawable.green_radio_button,
							"green_radio_button", bitmap);
					SetImageDrawable(holder.radD, R.drawable.green_radio_button,
							"green_radio_button", bitmap);

					holder.txtReason.setPadding(
							convertDensityPixel((int) newMargin + 5),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));
					holder.txtCorrectAns.setPadding(
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));

				} else if (themeID == 3) {
					SetImageDrawable(holder.radA, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);
					SetImageDrawable(holder.radB, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);
					SetImageDrawable(holder.radC, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);
					SetImageDrawable(holder.radD, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);

					holder.txtReason.setPadding(
							convertDensityPixel((int) newMargin + 5),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));
					holder.txtCorrectAns.setPadding(
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));

				} else if (themeID == 4) {
					SetImageDrawable(holder.radA, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);
					SetImageDrawable(holder.radB, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);
					SetImageDrawable(holder.radC, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);
					SetImageDrawable(holder.radD, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);

					holder.txtReason.setPadding(
							convertDensityPixel((int) newMargin + 5),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));
					holder.txtCorrectAns.setPadding(
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin),
							convertDensityPixel((int) newMargin));

				}

				// Storing the holder on the row lets a recycled convertView skip every lookup
				// above.
				v.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// pos is final, so the click handlers below can use it. They write to the
			// question the row shows at bind time, and every bind replaces the listeners, so
			// recycled rows do not write to old positions.

			// a reason of "0" is kept invisible after submitting
			if (flag_for_submit) {
				holder.txtReason.setVisibility(View.VISIBLE);
				holder.txtCorrectAns.setVisibility(View.VISIBLE);
				holder.radA.setEnabled(false);
				holder.radB.setEnabled(false);
				holder.radC.setEnabled(false);
				holder.radD.setEnabled(false);
				if (questionList.get(pos).reason.equalsIgnoreCase("0")) {
					holder.txtReason.setVisibility(View.INVISIBLE);
				} else {
					holder.txtReason.setVisibility(View.VISIBLE);
				}
			} else {
				// Before submit the answer and reason are removed from the layout and the options
				// enabled; both branches set every one of these properties, since a reused row may
				// come from either state.
				holder.txtReason.setVisibility(View.GONE);
				holder.txtCorrectAns.setVisibility(View.GONE);
				holder.radA.setEnabled(true);
				holder.radB.setEnabled(true);
				holder.radC.setEnabled(true);
				holder.radD.setEnabled(true);
			}

			// Text holding the escaped form <img src = \' is first passed to
			// RemoveSpecialCharacter with the backslash-quote pair and a plain quote, then parsed
			// as HTML with imgGetter resolving each image. The question is prefixed with its
			// number, so position 0 shows " 1 ) ".
			if (questionList.get(pos).question.contains("<img src = \\'")) {
				String result = RemoveSpecialCharacter(" "
						+ String.valueOf(pos + 1) + " ) "
						+ questionList.get(pos).question, "\\'", "'");
				Spanned spanned = Html.fromHtml(result, imgGetter, null);
				holder.txtQuestion.setText(spanned);
			} else {

				Spanned spanned = Html.fromHtml(" " + String.valueOf(pos + 1)
						+ " ) " + questionList.get(pos).question, imgGetter,
						null);

				holder.txtQuestion.setText(spanned);
			}

			// Options A and B are always shown and go through the same escaped-image check as the
			// question.
			if (questionList.get(pos).ansA.contains("<img src = \\'")) {

				String result = RemoveSpecialCharacter(
						questionList.get(pos).ansA, "\\'", "'");
				Spanned spanned = Html.fromHtml(result, imgGetter, null);
				holder.txtA.setText(spanned);
			} else {

				holder.txtA.setText(Html.fromHtml(questionList.get(pos).ansA,
						imgGetter, null));
			}

			if (questionList.get(pos).ansB.contains("<img src = \\'")) {
				String result = RemoveSpecialCharacter(
						questionList.get(pos).ansB, "\\'", "'");
				Spanned spanned = Html.fromHtml(result, imgGetter, null);
				holder.txtB.setText(spanned);
			} else {

				holder.txtB.setText(Html.fromHtml(questionList.get(pos).ansB,
						imgGetter, null));

			}
			// An empty ansC or ansD hides that option's button, text and letter, so a row shows
			// two, three or four options; the else branches show them again for reused rows.
			if (questionList.get(pos).ansC.equals("")) {
				holder.radC.setVisibility(View.GONE);
				holder.txtC.setVisibility(View.GONE);
				holder.txtOptionC.setVisibility(View.GONE);
			} else {
				holder.radC.setVisibility(View.VISIBLE);
				holder.txtC.setVisibility(View.VISIBLE);
				holder.txtOptionC.setVisibility(View.VISIBLE);
				if (questionList.get(pos).ansC.contains("<img src = \\'")) {
					String result = RemoveSpecialCharacter(
							questionList.get(pos).ansC, "\\'", "'");

					Spanned spanned = Html.fromHtml(result, imgGetter, null);
					holder.txtC.setText(spanned);
				} else {

					holder.txtC.setText(Html.fromHtml(
							questionList.get(pos).ansC, imgGetter, null));

				}
			}
			if (questionList.get(pos).ansD.equals("")) {
				holder.radD.setVisibility(View.GONE);
				holder.txtD.setVisibility(View.GONE);
				holder.txtOptionD.setVisibility(View.GONE);
			} else {
				holder.radD.setVisibility(View.VISIBLE);
				holder.txtD.setVisibility(View.VISIBLE);
				holder.txtOptionD.setVisibility(View.VISIBLE);
				if (questionList.get(pos).ansD.contains("<img src = \\'")) {
					String result = RemoveSpecialCharacter(
							questionList.get(pos).ansD, "\\'", "'");

					Spanned spanned = Html.fromHtml(result, imgGetter, null);
					holder.txtD.setText(spanned);
				} else {

					holder.txtD.setText(Html.fromHtml(
							questionList.get(pos).ansD, imgGetter, null));

				}
			}

			// correctAns 1 to 4 picks the localized label for A to D; the same value is what
			// scoring compares with ansArray.
			if (questionList.get(pos).correctAns == 1) {
				holder.txtCorrectAns
						.setText(helper.GetVariableNameofLanguage("lbl.cansa",
								Const.sLanguage));
			} else if (questionList.get(pos).correctAns == 2) {
				holder.txtCorrectAns
						.setText(helper.GetVariableNameofLanguage("lbl.cansb",
								Const.sLanguage));
			} else if (questionList.get(pos).correctAns == 3) {
				holder.txtCorrectAns
						.setText(helper.GetVariableNameofLanguage("lbl.cansc",
								Const.sLanguage));
			} else if (questionList.get(pos).correctAns == 4) {
				holder.txtCorrectAns
						.setText(helper.GetVariableNameofLanguage("lbl.cansd",
								Const.sLanguage));
			}

			// The reason is parsed the same way; its visibility was already set by the submit
			// state above.
			if (questionList.get(pos).reason.contains("<img src = \\'")) {
				String result = RemoveSpecialCharacter(
						questionList.get(pos).reason, "\\'", "'");
				Spanned spanned = Html.fromHtml(result, imgGetter, null);
				holder.txtReason.setText(spanned);
			} else {

				holder.txtReason.setText(Html.fromHtml(
						questionList.get(pos).reason, imgGetter, null));

			}

			// /////////// IMAGE TICK CROSS
			if (flag == 1) {
				holder.image.setVisibility(View.VISIBLE);
				if (questionList.get(pos).correctAns == ansArray[pos]) {
					holder.image.setBackgroundResource(R.drawable.correct);
				} else {
					holder.image.setBackgroundResource(R.drawable.wrongsmall);
				}

				if (ansArray[pos] == 1) {
					SetImageDrawable(holder.radA, R.drawable.radio_button_sel,
							"radio_button_sel", bitmap);
				}
				if (ansArray[pos] == 2) {
					SetImageDrawable(holder.radB, R.drawable.radio_button_sel,
							"radio_button_sel", bitmap);
				}
				if (ansArray[pos] == 3) {
					SetImageDrawable(holder.radC, R.drawable.radio_button_sel,
							"radio_button_sel", bitmap);
				}
				if (ansArray[pos] == 4) {
					SetImageDrawable(holder.radD, R.drawable.radio_button_sel,
							"radio_button_sel", bitmap);
				}

			}

			// ///////////IMAGE TICK CROSS///////////////

			if (isselected[pos][0]) {
				if (themeID == 0) {
					holder.radA.setBackgroundResource(R.drawable.radio_button_sel);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radA, R.drawable.brown_radio_button_sel,
							"brown_radio_button_sel", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radA, R.drawable.green_radio_button_sel,
							"green_radio_button_sel", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radA, R.drawable.grey_radio_button_sel,
							"grey_radio_button_sel", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radA, R.drawable.pink_radio_button_sel,
							"pink_radio_button_sel", bitmap);
				}
			} else {
				if (themeID == 0) {
					SetImageDrawable(holder.radA, R.drawable.radio_button,
							"radio_button", bitmap);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radA, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radA, R.drawable.green_radio_button,
							"green_radio_button", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radA, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radA, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);
				}
			}
			if (isselected[pos][1]) {
				if (themeID == 0) {
					SetImageDrawable(holder.radB, R.drawable.radio_button_sel,
							"radio_button_sel", bitmap);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radB, R.drawable.brown_radio_button_sel,
							"brown_radio_button_sel", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radB, R.drawable.green_radio_button_sel,
							"green_radio_button_sel", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radB, R.drawable.grey_radio_button_sel,
							"grey_radio_button_sel", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radB, R.drawable.pink_radio_button_sel,
							"pink_radio_button_sel", bitmap);
				}
			} else {
				if (themeID == 0) {
					SetImageDrawable(holder.radB, R.drawable.radio_button,
							"radio_button", bitmap);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radB, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radB, R.drawable.green_radio_button,
							"green_radio_button", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radB, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radB, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);
				}
			}
			if (isselected[pos][2]) {
				if (themeID == 0) {
					SetImageDrawable(holder.radC, R.drawable.radio_button_sel,
							"radio_button_sel", bitmap);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radC, R.drawable.brown_radio_button_sel,
							"brown_radio_button_sel", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radC, R.drawable.green_radio_button_sel,
							"green_radio_button_sel", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radC, R.drawable.grey_radio_button_sel,
							"grey_radio_button_sel", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radC, R.drawable.pink_radio_button_sel,
							"pink_radio_button_sel", bitmap);
				}
			} else {
				if (themeID == 0) {
					SetImageDrawable(holder.radC, R.drawable.radio_button,
							"radio_button", bitmap);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radC, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radC, R.drawable.green_radio_button,
							"green_radio_button", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radC, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radC, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);
				}
			}
			if (isselected[pos][3]) {
				if (themeID == 0) {
					SetImageDrawable(holder.radD, R.drawable.radio_button_sel,
							"radio_button", bitmap);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radD, R.drawable.brown_radio_button_sel,
							"brown_radio_button_sel", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radD, R.drawable.green_radio_button_sel,
							"green_radio_button_sel", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radD, R.drawable.grey_radio_button_sel,
							"grey_radio_button_sel", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radD, R.drawable.pink_radio_button_sel,
							"pink_radio_button_sel", bitmap);
				}
			} else {
				if (themeID == 0) {
					SetImageDrawable(holder.radD, R.drawable.radio_button,
							"radio_button", bitmap);
				} else if (themeID == 1) {
					SetImageDrawable(holder.radD, R.drawable.brown_radio_button,
							"brown_radio_button", bitmap);
				} else if (themeID == 2) {
					SetImageDrawable(holder.radD, R.drawable.green_radio_button,
							"green_radio_button", bitmap);
				} else if (themeID == 3) {
					SetImageDrawable(holder.radD, R.drawable.grey_radio_button,
							"grey_radio_button", bitmap);
				} else if (themeID == 4) {
					SetImageDrawable(holder.radD, R.drawable.pink_radio_button,
							"pink_radio_button", bitmap);
				}
			}
			// Before submit, or after Reset, the image is hidden again in reused rows.
			if (flag == 0) {
				holder.image.setVisibility(View.GONE);
			}
			// holder1 is a final copy the listeners use to repaint this row's buttons directly,
			// without rebinding the list.
			final ViewHolder holder1 = holder;
			// Choosing A stores 1 in ansArray and makes it the only selected flag for this
			// question, then repaints all four buttons; THEMEID is read from settings at click
			// time.
			holder.radA.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);

					ansArray[pos] = 1;
					isselected[pos][0] = true;
					isselected[pos][1] = false;
					isselected[pos][2] = false;
					isselected[pos][3] = false;

					int themeID = settings.getInt("THEMEID", 0);
					if (themeID == 0) {
						SetImageDrawable(holder1.radA,
								R.drawable.radio_button_sel, "radio_button_sel",
								bitmap);
						SetImageDrawable(holder1.radB, R.drawable.radio_button,
								"radio_button_sel", bitmap);
						SetImageDrawable(holder1.radC, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radD, R.drawable.radio_button,
								"radio_button", bitmap);
					} else if (themeID == 1) {
						SetImageDrawable(holder1.radA,
								R.drawable.brown_radio_button_sel,
								"brown_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
					} else if (themeID == 2) {
						SetImageDrawable(holder1.radA,
								R.drawable.green_radio_button_sel,
								"green_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
					} else if (themeID == 3) {
						SetImageDrawable(holder1.radA,
								R.drawable.grey_radio_button_sel,
								"grey_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
					} else if (themeID == 4) {
						SetImageDrawable(holder1.radA,
								R.drawable.pink_radio_button_sel,
								"pink_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
					}

				}
			});

			// Choosing B stores 2 and clears the other three flags; the repaint matches the A
			// listener with B selected.
			holder.radB.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);

					ansArray[pos] = 2;

					isselected[pos][0] = false;
					isselected[pos][1] = true;
					isselected[pos][2] = false;
					isselected[pos][3] = false;

					int themeID = settings.getInt("THEMEID", 0);
					if (themeID == 0) {
						SetImageDrawable(holder1.radA, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.radio_button_sel, "radio_button_sel",
								bitmap);
						SetImageDrawable(holder1.radC, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radD, R.drawable.radio_button,
								"radio_button", bitmap);
					} else if (themeID == 1) {
						SetImageDrawable(holder1.radA,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.brown_radio_button_sel,
								"brown_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
					} else if (themeID == 2) {
						SetImageDrawable(holder1.radA,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.green_radio_button_sel,
								"green_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
					} else if (themeID == 3) {
						SetImageDrawable(holder1.radA,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.grey_radio_button_sel,
								"grey_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
					} else if (themeID == 4) {
						SetImageDrawable(holder1.radA,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.pink_radio_button_sel,
								"pink_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
					}

				}
			});

			// Choosing C stores 3 with only the third flag set; a hidden option C cannot be
			// clicked, so two-option questions never get 3.
			holder.radC.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					ansArray[pos] = 3;

					isselected[pos][0] = false;
					isselected[pos][1] = false;
					isselected[pos][2] = true;
					isselected[pos][3] = false;

					int themeID = settings.getInt("THEMEID", 0);
					if (themeID == 0) {
						SetImageDrawable(holder1.radA, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radB, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.radio_button_sel, "radio_button_sel",
								bitmap);
						SetImageDrawable(holder1.radD, R.drawable.radio_button,
								"radio_button", bitmap);
					} else if (themeID == 1) {
						SetImageDrawable(holder1.radA,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.brown_radio_button_sel,
								"brown_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
					} else if (themeID == 2) {
						SetImageDrawable(holder1.radA,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.green_radio_button_sel,
								"green_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
					} else if (themeID == 3) {
						SetImageDrawable(holder1.radA,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.grey_radio_button_sel,
								"grey_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
					} else if (themeID == 4) {
						SetImageDrawable(holder1.radA,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.pink_radio_button_sel,
								"pink_radio_button_sel", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
					}

				}
			});

			// Choosing D stores 4 with only the fourth flag set, and repaints the row the same
			// way.
			holder.radD.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					ansArray[pos] = 4;

					isselected[pos][0] = false;
					isselected[pos][1] = false;
					isselected[pos][2] = false;
					isselected[pos][3] = true;

					int themeID = settings.getInt("THEMEID", 0);
					if (themeID == 0) {
						SetImageDrawable(holder1.radA, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radB, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radC, R.drawable.radio_button,
								"radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.radio_button_sel, "radio_button_sel",
								bitmap);
					} else if (themeID == 1) {
						SetImageDrawable(holder1.radA,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.brown_radio_button,
								"brown_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.brown_radio_button_sel,
								"brown_radio_button_sel", bitmap);
					} else if (themeID == 2) {
						SetImageDrawable(holder1.radA,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.green_radio_button,
								"green_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.green_radio_button_sel,
								"green_radio_button_sel", bitmap);
					} else if (themeID == 3) {
						SetImageDrawable(holder1.radA,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.grey_radio_button,
								"grey_radio_button", bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.grey_radio_button_sel,
								"grey_radio_button_sel", bitmap);
					} else if (themeID == 4) {
						SetImageDrawable(holder1.radA,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radB,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radC,
								R.drawable.pink_radio_button, "pink_radio_button",
								bitmap);
						SetImageDrawable(holder1.radD,
								R.drawable.pink_radio_button_sel,
								"pink_radio_button_sel", bitmap);
					}

				}
			});

			return v;
		}

		/**
		 * Views of one row, found once when the row is inflated and kept as its tag.
		 */
		class ViewHolder {
			TextView txtQuestion, txtA, txtB, txtC, txtD, txtselected,
					txtCorrectAns, txtReason;
			ImageView image;
			Button radA, radB, radC, radD;
			TextView txtOptionA, txtOptionB, txtOptionC, txtOptionD;
			LinearLayout layQueQuiz;
		}

	}

	/**
	 * Resolves an img source as a path in the app's assets: opens it, decodes a Drawable and sets
	 * its bounds to its own size so it takes its natural size in the text. A missing asset or
	 * undecodable data yields null.
	 */
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			InputStream is;
			try {
				is = getAssets().open(source);
				drawable = Drawable.createFromStream(is, null);
				is.close();
				if (drawable == null) {
					return null;
				}
			} catch (IOException e) {
				return null;
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};

}
