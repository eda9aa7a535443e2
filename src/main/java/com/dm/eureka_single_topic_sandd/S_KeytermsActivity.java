/*
 * Shows the key terms of one topic in the current language. Each row holds a term, its HTML
 * definition and an image that opens S_Keyterm_Image_Account on a built URL. onCreate first calls
 * Init, which sizes views from Const.width, reads the topic id and wires the header buttons. It
 * then shows the language button only when other languages exist, applies the theme, and calls
 * changeLangauge, which hides every header button, re-shows those whose content ID appears for the
 * topic, and reloads keytermlist before rows are inflated from it. A true SIMULATION preference is
 * cleared and sends the user on to TopicIntro.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.bean.KeytermInfo;
import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;
import com.fedorvlasov.lazylist.ImageLoader;

import java.util.ArrayList;

/**
 * This Activity is used for fetching KeyTerms from DataBase and also used to
 * show the result in screen.
 * 
 */
public class S_KeytermsActivity extends BaseActivity {

	/**
	 * One helper serves every query here: languages, labels, content IDs and key terms, each
	 * filtered by Const.sLanguage and topicid.
	 */
	private DataBaseHelper helper = new DataBaseHelper(this);
	private Typeface tf, ttf;
	private Header header;
	private TextView txtKeyterms;
	/**
	 * Read from the TOPICID extra in Init and passed on to every screen this one opens.
	 */
	private int topicid;
	private Context context;
	private LinearLayout laySubKeyterms, laykeytermlist;
	private LayoutInflater mInflater;
	LinearLayout.LayoutParams param;
	BitmapCache cache;
	private Vibrator vibe;
	private MediaPlayer mp;
	/**
	 * Replaced on each changeLangauge call; only the ContentID values are read, to choose which
	 * header buttons to show.
	 */
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	private RelativeLayout rlHeader;

	// List declaration related to the keyterms record
	ArrayList<KeytermInfo> keytermlist1, keytermlist;
	// List declaration related to the prerequesites record
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;

	String pathName;
	public ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/**
		 * Keyterms Activity Initialization
		 * */

		super.onCreate(savedInstanceState);
		// Every language, "226" and "201" included, gets the same layout.
		setContentView(R.layout.keytermactivity);
		// Init must run first: it sets topicid, header, the layouts, param and Const.reducevalue,
		// which the later steps and GetKeytermList read.
		Init();

		ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
		langlist = helper.getLanguagesWithoutDefault(Const.sLanguage, topicid);
		// The language button is shown only if at least one language other than Const.sLanguage
		// comes back; a null result hides it too.
		if (langlist != null && langlist.size() > 0) {
			header.btnLanguage.setVisibility(View.VISIBLE);
		} else
			header.btnLanguage.setVisibility(View.GONE);

		loadTheme();
		// get keyterm text as per language
		txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm",
				Const.sLanguage));

		// Fills keytermlist, which the row loop below depends on.
		changeLangauge();

		// Clears the container before adding one row per key term; a null or empty list leaves it
		// empty.
		laykeytermlist.removeAllViews();

		if (keytermlist != null && keytermlist.size() > 0) {
			imageLoader = new ImageLoader(this);
			for (int j = 0; j < keytermlist.size(); j++) {
				laykeytermlist.addView(GetKeytermList(keytermlist.get(j)));
			}
		}

		boolean issimulation = settings.getBoolean("SIMULATION", false);

		// A set flag is reset to false and committed before leaving, so the redirect to TopicIntro
		// fires once per set flag. finish() then closes this screen.
		if (issimulation == true) {
			// Sets that simulation is completed
			SharedPreferences.Editor editor = settings.edit();

			editor.putBoolean("SIMULATION", false);

			editor.commit();

			// for redirection of user after simulation completed
			Intent i = new Intent(S_KeytermsActivity.this, TopicIntro.class);
			i.putExtra("TopicID", topicid);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("EXIT", true);
			startActivity(i);
			finish();
		}
		// vibe is assigned last, yet every listener set in Init and GetKeytermList calls
		// vibe.vibrate. It must be assigned before any click can arrive, or the first tap throws a
		// NullPointerException.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	protected void onStart() {
		/**
		 * Call System.gc() and deleteCache()
		 * */
		super.onStart();
		// Runs on every start, including returns from the image screen.
		System.gc();
		deleteCache(this);
	}

	/**
	 * Undoes Init: the receiver registered there is unregistered, and the bitmap cache created
	 * there is cleared.
	 */
	@Override
	protected void onDestroy() {
		/**
		 * Unregister observers, clear cache, call System.gc() and
		 * deleteCache()
		 * */
		super.onDestroy();
		// Unregister receiver
		unRegisterBaseActivityReceiver();
		// Clear image cache
		cache.clearCache();
		System.gc();
		deleteCache(this);
	}

	/**
	 * Re-reads everything that depends on Const.sLanguage and topicid. The header is reset first
	 * so that buttons from an earlier language or topic do not stay visible. The existing rows are
	 * not rebuilt here.
	 */
	public void changeLangauge() {

		txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm",
				Const.sLanguage));
		objContent.clear();
		// Called to set visibility of the Header components to Gone as required
		// by the structure
		SetButtonVisibility();

		objContent = helper.getObjectContent(Const.sLanguage, topicid);

		// Each row with a matching ContentID shows one button. For example, rows "011" and "041"
		// make only the video and quiz buttons visible, and other codes are ignored. A null
		// ContentID would throw here.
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

			// btnUnity3D, hidden by SetButtonVisibility, has no case here and so stays hidden.
			if (objContent.get(i).ContentID.equalsIgnoreCase("051")) {
				header.btnSimulation.setVisibility(View.VISIBLE);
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

		keytermlist = new ArrayList<KeytermInfo>();
		keytermlist = helper.getKeytermList(Const.sLanguage, topicid);

	}

	@Override
	protected void onResume() {
		/** Call to super class onResume() */
		super.onResume();
	}

	/**
	 * Hides all ten header content buttons; changeLangauge relies on this reset before it re-shows
	 * any.
	 */
	public void SetButtonVisibility() {
		/** Method to set visibility of Header components to gone */

		// Text
		header.btnText.setVisibility(View.GONE);
		// Video
		header.btnVideo.setVisibility(View.GONE);
		// Link
		header.btnLink.setVisibility(View.GONE);
		// Simulation
		header.btnSimulation.setVisibility(View.GONE);
		// Image
		header.btnImage.setVisibility(View.GONE);
		// Unity3D
		header.btnUnity3D.setVisibility(View.GONE);
		// Keyterms
		header.btnKeyterms.setVisibility(View.GONE);
		// Glossary
		header.btnGlossary.setVisibility(View.GONE);
		// Quiz
		header.btnQuize.setVisibility(View.GONE);
		// Pre-requisite
		header.btnPreRec.setVisibility(View.GONE);
	}

	// function to load theme
	private void loadTheme() {
		/** Method to set the selected theme from the dropdown */

		// Read user selected them from shared preferences
		int themeID = settings.getInt("THEMEID", 0);

		// If theme ID is 0, setBackground as GRAY theme color
		if (themeID == 0) {
			// themeID comes from THEMEID with a default of 0. Values outside 0 to 4 match no
			// branch and keep the layout's own colors.
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#C5C5C5"));
			// Only theme 0 uses black title text; every other theme uses white.
			txtKeyterms.setTextColor(Color.BLACK);
		}
		// If theme ID is 1, setBackground as BROWN theme color
		else if (themeID == 1) {
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#8e7c5e"));
			txtKeyterms.setTextColor(Color.WHITE);
		}
		// If theme ID is 2, setBackground as GREEN theme color
		else if (themeID == 2) {
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#62966a"));
			txtKeyterms.setTextColor(Color.WHITE);
		}
		// If theme ID is 3, setBackground as BLUE theme color
		else if (themeID == 3) {
			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#277da6"));
			txtKeyterms.setTextColor(Color.WHITE);
		}
		// If theme ID is 4, setBackground as VIOLET theme color
		else if (themeID == 4) {
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#9a6ba0"));
			txtKeyterms.setTextColor(Color.WHITE);
		}

	}

	/**
	 * Builds one row for info using mInflater, tf, param, newMargin and Const.reducevalue from
	 * Init, so it must not be called before Init.
	 */
	private View GetKeytermList(final KeytermInfo info) {
		/** List of KeyTerms */
		View view = null;

		// The row is inflated for every language, "226" and "201" included.
		view = mInflater.inflate(R.layout.subkeyterms, null, false);

		TextView txtHeader = (TextView) view.findViewById(R.id.txt_header);
		TextView txtDefination = (TextView) view
				.findViewById(R.id.txt_defination);
		RelativeLayout llInerLay = (RelativeLayout) view
				.findViewById(R.id.llInerLay);
		LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.llImage);
		// The image is sized to param, a square of Const.width / 7 on wide screens or Const.width
		// / 8 otherwise; for example, 1280 gives 182 and 800 gives 100.
		ImageView imgKeyterm = (ImageView) view.findViewById(R.id.imgKeyterms);

		// sets the typeface of header text
		txtHeader.setTypeface(tf);
		// sets the typeface of defination text
		txtDefination.setTypeface(tf);
		// sets the text style of header
		txtHeader.setTextAppearance(context, R.style.bold_font);
		// sets parramete for imagwe
		imgKeyterm.setLayoutParams(param);
		// sets the margins
		imgKeyterm.setPadding(convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin - 4),
				convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin - 4));
		// The (int) casts truncate newMargin before any subtraction. With newMargin 4.5, these
		// calls get 4, and the image above got 4 on its sides and 0 above and below.
		llInerLay.setPadding(0, convertDensityPixel((int) newMargin), 0,
				convertDensityPixel((int) newMargin));
		// The gap between header and definition shrinks by Const.reducevalue, which Init sets to 7
		// on wide screens and 2 otherwise.
		txtHeader.setPadding(
				convertDensityPixel((int) newMargin),
				0,
				convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin - (int) Const.reducevalue));
		txtDefination.setPadding(
				convertDensityPixel((int) newMargin + 3),
				convertDensityPixel((int) newMargin - (int) Const.reducevalue),
				convertDensityPixel((int) newMargin + 3), 0);

		// Screens narrower than 600 replace the bold_font appearance set above with smaller
		// styles.
		if (Const.width < 600) {
			txtHeader.setTextAppearance(this, R.style.mediumbold);
			txtDefination.setTextAppearance(this, R.style.smallfont);
		}

		txtHeader = (TextView) view.findViewById(R.id.txt_header);
		// Term and definition are stored as HTML and rendered as styled text.
		txtHeader.setText(Html.fromHtml(info.getwm_word_text()));
		txtDefination.setText(Html.fromHtml(info.getwdm_word_definition_tex()));

		imgKeyterm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(S_KeytermsActivity.this,
						S_Keyterm_Image_Account.class);
				String pathName = "";
				// With no content URL, the image screen gets an empty path, and
				// S_Keyterm_Image_Account then skips the download.
				if (info.getwc_content_url() != null) {
					// The URL joins GetRedirectUrl's result, "/android/", Const.sFilePath and the
					// stored file name. For example, a file name "k1.png" ends it with
					// "/android/", sFilePath and "/k1.png".
					pathName = GetRedirectUrl("http://appcontent.example")
							+ "/android/"
							+ Const.sFilePath + "/" + info.getwc_content_url();
				}
				i.putExtra("Keyterms", pathName);
				startActivity(i);
			}
		});
		return view;
	}

	@Override
	public void onBackPressed() {

		/** finish current activity and send control to TopicIntro **/
		Const.flag_for_resume = true;
		// Unlike the header back button, this path sets no CLEAR_TOP flag or EXIT extra; both
		// paths set Const.flag_for_resume first.
		Intent i = new Intent(S_KeytermsActivity.this, TopicIntro.class);
		i.putExtra("TopicID", topicid);
		startActivity(i);
		finish();
	}

	/** Method to initialise all the required objects of the components used **/

	private void Init() {
		// Created here and cleared in onDestroy.
		cache = new BitmapCache();
		// Paired with the unregister call in onDestroy.
		registerBaseActivityReceiver();

		mInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tf = Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
		ttf = Typeface.createFromAsset(getAssets(),
				"font/arial rounded mt bold negrito.ttf");

		header = (Header) findViewById(R.id.headerTop);
		laySubKeyterms = (LinearLayout) findViewById(R.id.lay_sub_ket);
		laykeytermlist = (LinearLayout) findViewById(R.id.lay_sub_list);

		// check starts at 1024 as the reference width, and margin starts at 4.5 before it is
		// raised or lowered by the distance from that width.
		check = 1024;
		margin = (float) 4.5;
		// Wider than 1024: check1 is the excess width and newMargin becomes 4.5 plus check1 / 30,
		// so the margin grows with the screen. For example, width 1280 gives check1 256.
		if (Const.width > check) {
			check1 = Const.width - check;
			check = check1 / 100;
			newMargin = check1 / 30;
			newMargin = margin + newMargin;
			newWidth = check * 2;
			Const.reducevalue = 7;
			param = new LinearLayout.LayoutParams(Const.width / 7, Const.width / 7);
			param.setMargins(5, 5, 5, 5);

		} else {
			// At 1024 or narrower: check1 is the shortfall, check is check1 / 100, and newMargin
			// becomes 4.5 minus check * 0.2. For example, width 800 gives check1 224.
			check1 = check - Const.width;
			check = check1 / 100;
			newMargin = check1 / 100;
			newMargin = (float) (check * .2);
			newWidth = check * 2;
			newMargin = margin - newMargin;
			Const.reducevalue = 2;
			newWidth = 32 - newWidth;
			param = new LinearLayout.LayoutParams(Const.width / 8, Const.width / 8);
			param.setMargins(3, 3, 3, 3);
		}

		txtKeyterms = (TextView) findViewById(R.id.txt_keyterms);

		// The cast drops newMargin's fraction, so 4.5 pads by 4 pixels.
		txtKeyterms.setPadding((int) newMargin, 0, 0, 0);

		// get topicid
		topicid = this.getIntent().getIntExtra("TOPICID", 0);

		context = this;

		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);

		txtKeyterms.setTypeface(ttf);
		// Const.largeText is truncated to int; screens narrower than 600 then swap in the
		// largefont style.
		txtKeyterms.setTextSize((int) Const.largeText);

		if (Const.width < 600) {
			txtKeyterms.setTextAppearance(this, R.style.largefont);
		}

		// Alpha 60 on the 0 to 255 scale leaves the header background mostly transparent.
		rlHeader.getBackground().setAlpha(60);
		// hide the spinner
		header.spinner.setVisibility(View.GONE);
		// Marks the key terms button as the current screen.
		header.btnKeyterms.setBackgroundResource(R.drawable.roundcorners_header);

		// listener for the Btnversion
		header.btnVersion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// AboutUs opens on top, and this screen is not finished.
				Intent i = new Intent(S_KeytermsActivity.this, AboutUs.class);
				startActivity(i);
			}
		});

		// listener for the Btnclose
		header.btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(S_KeytermsActivity.this);

			}
		});

		// listener for the Video button
		header.btnVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// Each content button checks connectivity first. When offline, it shows a dialog
				// and stays. When online, it opens its screen with the topic id, CLEAR_TOP and
				// EXIT, then finishes this one.
				if (!checkConnection(S_KeytermsActivity.this)) {
					showAlertDialog(S_KeytermsActivity.this);
					return;
				} else {
					Intent i = new Intent(S_KeytermsActivity.this,
							S_Video_Activity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}

			}
		});

		// listener for the Link button
		header.btnLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_KeytermsActivity.this)) {
					showAlertDialog(S_KeytermsActivity.this);
				} else {
					Intent i = new Intent(S_KeytermsActivity.this,
							S_LinkActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}
			}
		});

		// listener for the Text button
		header.btnText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_KeytermsActivity.this)) {
					showAlertDialog(S_KeytermsActivity.this);
				} else {
					Intent i = new Intent(S_KeytermsActivity.this,
							S_TextActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}
			}
		});

		// listener for the Quize button
		header.btnQuize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_KeytermsActivity.this)) {
					showAlertDialog(S_KeytermsActivity.this);
				} else {
					Intent i = new Intent(S_KeytermsActivity.this,
							QuizeList.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}

			}
		});

		// listener for the KeyTerm button
		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is already the key terms screen, so the button gives only vibration and
				// sound.
				vibe.vibrate(50);
				CallButtonSound(context);
			}
		});

		// listener for the Image button
		header.btnImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_KeytermsActivity.this)) {
					showAlertDialog(S_KeytermsActivity.this);
				} else {
					Intent i = new Intent(S_KeytermsActivity.this,
							S_SwapImage.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}
			}
		});

		// listener for the Back button
		header.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Const.flag_for_resume = true;
				// Used to return to the TopicIntro Screen
				Intent i = new Intent(S_KeytermsActivity.this, TopicIntro.class);
				i.putExtra("TopicID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});

	}

}
