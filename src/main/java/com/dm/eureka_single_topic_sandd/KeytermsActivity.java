/*
 * Shows the key terms of one topic as rows, each with a word, a definition and an optional image,
 * and links the header buttons to the topic's other content screens. On every resume, onResume
 * rebuilds the layout through Init, loadTheme and changeLangauge, then checks that each term's
 * image file exists on external storage. If any file is missing, it offers a download.
 * downloadFile then runs on a worker thread and reports progress through the dialog, pb and
 * cur_val fields set by showProgress, and bindlit rebuilds the list once it is done. The keyguard
 * is disabled while the screen is resumed and re-enabled on pause and destroy, unless ModelName is
 * "Kindle Fire".
 */
package com.dm.eureka_single_topic_sandd;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.eureka_single_topic_sandd.bean.KeytermInfo;
import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class KeytermsActivity extends BaseActivity
{
	private LinearLayout laySubKeyterms;
	private LinearLayout laykeytermlist;
	private TextView txtKeyterms;
	private Header header;
	private int topicid;
	private Typeface tf, ttf;
	private LayoutInflater mInflater;
	/**
	 * Built with the activity as its context during field initialisation, so it is ready before
	 * any lifecycle method runs.
	 */
	private DataBaseHelper helper = new DataBaseHelper(this);
	/**
	 * Content rows for the current language and topic, refilled by changeLangauge. Their ContentID
	 * values decide which header buttons are shown.
	 */
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	HttpURLConnection urlConnection;
	/**
	 * Bytes written so far for the file being downloaded. It is written by the download thread and
	 * read by the progress runnables posted to the UI thread.
	 */
	int downloadedSize = 0;
	/**
	 * Size of the file being downloaded, in whole kilobytes.
	 */
	int totalSize = 0;
	/**
	 * Created during field initialisation on the thread that builds the activity, so runnables
	 * posted to it, such as bindlit, run on that thread.
	 */
	private Handler handlerforList = new Handler();
	private String storepathofContent = "";
	String pathName;
	Dialog dialog;
	ProgressBar pb;
	TextView cur_val;
	private Vibrator vibe;
	private Context context;
	private MediaPlayer mp;
	/**
	 * Key terms of the current topic and language, reloaded by changeLangauge. The existence
	 * check, downloadFile, deletefile and bindlit all walk it.
	 */
	ArrayList<KeytermInfo> keytermlist;
	private String downloadtext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		System.gc();
		deleteCache(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Keyguard handling is skipped when ModelName equals "Kindle Fire" in any letter case,
		// matching the checks in onResume and onPause.
		if (!ModelName.equalsIgnoreCase("Kindle Fire"))
		{
			enableKeyguard();
		}
		unRegisterBaseActivityReceiver();
		cache.clearCache();
		System.gc();
		deleteCache(this);
	}

	/**
	 * Must run after Init, which assigns header and txtKeyterms. It hides every content button,
	 * then shows only those whose ContentID appears in the database rows. For example, rows "011"
	 * and "091" leave just the video and key-terms buttons visible.
	 */
	public void changeLangauge()
	{
		txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm", Const.sLanguage));

		objContent.clear();

		SetButtonVisibility();
		ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();

		// The language button is shown only when the topic has at least one language other than
		// the current one.
		langlist = helper.getLanguagesWithoutDefault(Const.sLanguage, topicid);

		if ((langlist != null) && (langlist.size() > 0))
		{
			header.btnLanguage.setVisibility(View.VISIBLE);
		}
		else
		{
			header.btnLanguage.setVisibility(View.GONE);
		}

		objContent = helper.getObjectContent(Const.sLanguage, topicid);

		for (int i = 0; i < objContent.size(); i++)
		{
			if (objContent.get(i).ContentID.equalsIgnoreCase("021"))
			{
				header.btnText.setVisibility(View.VISIBLE);
				header.btnText.setImageResource(R.drawable.texticon);
			}
			if (objContent.get(i).ContentID.equalsIgnoreCase("011"))
			{
				header.btnVideo.setVisibility(View.VISIBLE);
				header.btnVideo.setImageResource(R.drawable.videoicon);
			}
			if (objContent.get(i).ContentID.equalsIgnoreCase("031"))
			{
				header.btnLink.setVisibility(View.VISIBLE);
				header.btnLink.setImageResource(R.drawable.linkicon);
			}
			if (objContent.get(i).ContentID.equalsIgnoreCase("051"))
			{
				header.btnSimulation.setVisibility(View.VISIBLE);
			}
			if (objContent.get(i).ContentID.equals("061"))
			{
				header.btnImage.setVisibility(View.VISIBLE);
				header.btnImage.setImageResource(R.drawable.image);
			}
			if (objContent.get(i).ContentID.equals("091"))
			{
				header.btnKeyterms.setVisibility(View.VISIBLE);
				header.btnKeyterms.setImageResource(R.drawable.keyterms);
			}
			if (objContent.get(i).ContentID.equals("191"))
			{
				header.btnGlossary.setVisibility(View.VISIBLE);
				header.btnGlossary.setImageResource(R.drawable.icone);
			}
			if (objContent.get(i).ContentID.equals("041"))
			{
				header.btnQuize.setVisibility(View.VISIBLE);
				header.btnQuize.setImageResource(R.drawable.que_icon);
			}
			if (objContent.get(i).ContentID.equals("161"))
			{
				header.btnPreRec.setVisibility(View.VISIBLE);
				header.btnPreRec.setImageResource(R.drawable.icone);
			}
		}

		keytermlist = new ArrayList<KeytermInfo>();
		// Replaces the list wholesale; onResume tests it for null before using it.
		keytermlist = helper.getKeytermList(Const.sLanguage, topicid);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The layout is set again on each resume, so Init must look up every view and create a new
		// bitmap cache each time.
		setContentView(R.layout.keytermactivity);

		downloadtext = helper.GetVariableNameofLanguage("lbl.download", Const.sLanguage);

		Init();
		// Runs after Init because it colours header and laySubKeyterms, which Init assigns.
		loadTheme();

		txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm", Const.sLanguage));

		changeLangauge();

		if (!ModelName.equalsIgnoreCase("Kindle Fire"))
		{
			disableKeyguard();
		}
		laykeytermlist.removeAllViews();

		if (keytermlist != null && keytermlist.size() > 0)
		{
			// Files live at external storage + "/" + Const.sFilePath + "/" + content url. The
			// first missing file sets flag to false and ends the scan, so no rows are added on
			// this pass.
			for (int i = 0; i < keytermlist.size(); i++)
			{
				String path = Environment.getExternalStorageDirectory() + "/" + Const.sFilePath
						+ "/" + keytermlist.get(i).getwc_content_url();

				File f = new File(path);
				if (!f.exists())
				{
					flag = false;
					break;
				}
			}
			if (flag == false)
			{
				// onPause sets flag_for_pause to true, so the download prompt appears only on a
				// resume of this instance that has not followed a pause.
				if (!flag_for_pause)
				{
					flag_for_pause = false;
					showDownloadMessageDialog(KeytermsActivity.this);
				}
			}
			else
			{
				for (int j = 0; j < keytermlist.size(); j++)
				{
					laykeytermlist.addView(GetKeytermList(keytermlist.get(j)));
				}
			}
		}
		// When SIMULATION is set, it is cleared and committed before leaving for TopicIntro, so
		// the jump happens once.
		boolean issimulation = settings.getBoolean("SIMULATION", false);
		if (issimulation)
		{
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("SIMULATION", false);
			editor.commit();
			Intent i = new Intent(KeytermsActivity.this, TopicIntro.class);
			i.putExtra("TopicID", topicid);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("EXIT", true);
			startActivity(i);
			finish();
		}
		// Assigned last; the click handlers that call vibe.vibrate can only run after onResume
		// returns.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Hides all ten header content buttons. changeLangauge has no ContentID case that shows
	 * btnUnity3D again.
	 */
	public void SetButtonVisibility()
	{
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

	private void loadTheme()
	{
		// THEMEID values 0 to 4 each pick a header colour, a background colour and a title colour.
		// Any other value leaves the layout's own colours.
		int theme = settings.getInt("THEMEID", 0);
		if (theme == 0)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#C5C5C5"));
			txtKeyterms.setTextColor(Color.parseColor("#000000"));
		}
		else if (theme == 1)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#8e7c5e"));
			txtKeyterms.setTextColor(Color.parseColor("#ffffff"));

		}
		else if (theme == 2)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#62966a"));
			txtKeyterms.setTextColor(Color.parseColor("#ffffff"));

		}
		else if (theme == 3)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#277da6"));
			txtKeyterms.setTextColor(Color.parseColor("#ffffff"));

		}
		else if (theme == 4)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#9a6ba0"));
			txtKeyterms.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// Keeps later resumes of this instance from showing the download prompt again.
		flag_for_pause = true;
		// The keyguard comes back while the screen is in the background; onResume disables it
		// again.
		if (!ModelName.equalsIgnoreCase("Kindle Fire"))
		{
			enableKeyguard();
		}
	}

	/**
	 * Image size and margins for each row, set by Init from the screen width.
	 */
	RelativeLayout.LayoutParams param;

	/**
	 * Inflates one row. It applies fonts and padding derived from newMargin and Const.reducevalue,
	 * sets the HTML word and definition, and loads the image through cache. The image is hidden
	 * when the term has no url or the cache returns no bitmap.
	 */
	private View GetKeytermList(final KeytermInfo info)
	{
		View view = mInflater.inflate(R.layout.subkeyterms, null, false);
		TextView txtHeader = (TextView) view.findViewById(R.id.txt_header);
		TextView txtDefination = (TextView) view.findViewById(R.id.txt_defination);
		RelativeLayout llInerLay = (RelativeLayout) view.findViewById(R.id.llInerLay);
		ImageView imgKeyterm = (ImageView) view.findViewById(R.id.imgKeyterms);

		txtHeader.setTypeface(tf);
		txtDefination.setTypeface(tf);

		txtHeader.setTextAppearance(context, R.style.bold_font);

		imgKeyterm.setLayoutParams(param);

		// Padding is newMargin truncated to int on the sides and 4 less on top and bottom, passed
		// through convertDensityPixel. With newMargin 4.5, that gives 4 horizontally and 0
		// vertically.
		imgKeyterm.setPadding(convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin - 4),
				convertDensityPixel((int) newMargin),
				convertDensityPixel((int) newMargin - 4));

		llInerLay
				.setPadding(0, convertDensityPixel((int) newMargin), 0, convertDensityPixel((int) newMargin));
		txtHeader
				.setPadding(convertDensityPixel((int) newMargin), 0, convertDensityPixel((int) newMargin), convertDensityPixel((int) newMargin
						- (int) Const.reducevalue));
		txtDefination.setPadding(convertDensityPixel((int) newMargin + 3),
				convertDensityPixel((int) newMargin - (int) Const.reducevalue),
				convertDensityPixel((int) newMargin + 3),
				0);

		// Screens narrower than 600 get the medium and small styles, replacing the bold_font
		// appearance set above.
		if (Const.width < 600)
		{
			txtHeader.setTextAppearance(KeytermsActivity.this, R.style.mediumbold);
			txtDefination.setTextAppearance(KeytermsActivity.this, R.style.smallfont);
		}
		txtHeader.setText(Html.fromHtml(info.getwm_word_text()));
		txtDefination.setText(Html.fromHtml(info.getwdm_word_definition_tex()));

		if (info.getwc_content_url() != null)
		{
			String[] sImgpart2 = info.getwc_content_url().split("_");
			File SDCardRoot = Environment.getExternalStorageDirectory();

			String pathName = SDCardRoot + "/" + Const.sFilePath + "/"
					+ info.getwc_content_url();

			// A null bitmap, for example when the file is absent, hides the image instead of
			// showing an empty frame.
			Bitmap bmp = cache.getBitmap(pathName, this);
			if (bmp != null)
			{
				imgKeyterm.setImageBitmap(bmp);
				imgKeyterm.setVisibility(View.VISIBLE);
			}
			else
			{
				imgKeyterm.setVisibility(View.GONE);
			}
		}
		else
		{
			imgKeyterm.setVisibility(View.GONE);
		}
		// The click opens Keyterm_Image_Account with the full file path, or an empty string when
		// the term has no url.
		imgKeyterm.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(KeytermsActivity.this, Keyterm_Image_Account.class);
				String pathName = "";
				if (info.getwc_content_url() != null)
				{
					String[] sImgpart2 = info.getwc_content_url().split("_");
					File SDCardRoot = Environment.getExternalStorageDirectory();
					pathName = SDCardRoot + "/" + Const.sFilePath + "/"
							+ info.getwc_content_url();

				}
				i.putExtra("Keyterms", pathName);
				startActivity(i);

			}
		});

		return view;
	}

	@Override
	public void onBackPressed()
	{
		// Const.flag_for_resume is set before returning to TopicIntro, the same as the header back
		// button. Note that TopicIntro gets the id under "TopicID", while this screen reads
		// "TOPICID".
		Const.flag_for_resume = true;

		Intent i = new Intent(KeytermsActivity.this, TopicIntro.class);
		i.putExtra("TopicID", topicid);
		startActivity(i);
		finish();
	}

	BitmapCache cache;

	/**
	 * Looks up the views of the freshly set layout, registers the base receiver and sizes row
	 * spacing from Const.width. It also reads topicid from the "TOPICID" extra, defaulting to 0,
	 * and wires every header button.
	 */
	private void Init()
	{
		cache = new BitmapCache();
		registerBaseActivityReceiver();
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tf = Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
		ttf = Typeface.createFromAsset(getAssets(), "font/arial rounded mt bold negrito.ttf");
		header = ((Header) findViewById(R.id.headerTop));
		laySubKeyterms = (LinearLayout) findViewById(R.id.lay_sub_ket);
		laykeytermlist = (LinearLayout) findViewById(R.id.lay_sub_list);
		check = 1024;
		margin = 4.5f;
		// Above 1024 wide, newMargin is 4.5 + (width − 1024) / 30 and the image side is width / 7,
		// for example 182 at width 1280. Otherwise newMargin is 4.5 − 0.2 × ((1024 − width) / 100)
		// and the side is width / 8, for example 100 at width 800.
		if (Const.width > check)
		{

			check1 = Const.width - check;
			check = check1 / 100;
			newMargin = check1 / 30;
			newMargin = margin + newMargin;
			newWidth = check * 2;
			// Const.reducevalue is static and shared; GetKeytermList subtracts it from the header
			// and definition padding.
			Const.reducevalue = 7;

			param = new RelativeLayout.LayoutParams(Const.width / 7, Const.width / 7);
			param.setMargins(5, 5, 5, 5);
		}
		else
		{
			check1 = check - Const.width;
			check = check1 / 100;
			newMargin = check1 / 100;
			newMargin = (float) (check * 0.2);

			newWidth = check * 2;
			newMargin = margin - newMargin;
			Const.reducevalue = 2;
			newWidth = 32 - newWidth;

			param = new RelativeLayout.LayoutParams(Const.width / 8, Const.width / 8);
			param.setMargins(3, 3, 3, 3);
		}

		txtKeyterms = (TextView) findViewById(R.id.txt_keyterms);
		txtKeyterms.setPadding((int) newMargin, 0, 0, 0);
		topicid = getIntent().getIntExtra("TOPICID", 0);
		context = this;
		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);
		txtKeyterms.setTypeface(ttf);
		txtKeyterms.setTextSize((int) Const.largeText);
		if (Const.width < 600)
		{
			txtKeyterms.setTextAppearance(KeytermsActivity.this, R.style.largefont);
		}
		// Sets the header background to alpha 60 out of 255.
		rlHeader.getBackground().setAlpha(60);
		header.spinner.setVisibility(View.GONE);
		// Marks the key-terms button as the current screen.
		header.btnKeyterms.setBackgroundResource(R.drawable.roundcorners_header);

		// function for about us
		header.btnVersion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(KeytermsActivity.this, AboutUs.class);

				startActivity(i);
			}
		});

		// Closing asks for confirmation through showAlretMessageDialog instead of leaving at once.
		header.btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(KeytermsActivity.this);

			}
		});

		// Launches Video activity using intent
		header.btnVideo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);

				Intent i = new Intent(KeytermsActivity.this, Video_Activity.class);
				i.putExtra("TOPICID", topicid);
				// Every content button starts its screen with CLEAR_TOP and EXIT, then finishes
				// this one, so only one content screen stays on the stack.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();

			}
		});

		// Launches link activity using intent
		header.btnLink.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(KeytermsActivity.this, LinkActivity.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		// Launches text activity using intent
		header.btnText.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(KeytermsActivity.this, TextActivity.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		// Launches quiz activity using intent
		header.btnQuize.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(KeytermsActivity.this, QuizeList.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		// already on the keyterms screen, only gives feedback
		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);

			}
		});
		// Opens SwapImage for this topic, in the same way as the other content buttons.
		header.btnImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(KeytermsActivity.this, SwapImage.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		// back button press
		header.btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);

				// Matches onBackPressed, but also clears the stack above TopicIntro.
				Const.flag_for_resume = true;

				Intent i = new Intent(KeytermsActivity.this, TopicIntro.class);
				i.putExtra("TopicID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
	}

	private RelativeLayout rlHeader;
	/**
	 * Null whenever the keyguard is not held disabled by this screen.
	 */
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	public final static String TAG = "reguard";

	/**
	 * Creates the keyguard lock when there is none; enableKeyguard, on pause and on destroy,
	 * clears it.
	 */
	private void disableKeyguard()
	{
		if (mKeyguardLock == null)
		{
			KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			mKeyguardLock = mKeyguardManager.newKeyguardLock(TAG);
		}
		mKeyguardLock.disableKeyguard();
	}

	/**
	 * Clearing the reference makes the next disableKeyguard create a new lock; a second call in a
	 * row does nothing.
	 */
	private void enableKeyguard()
	{
		if (mKeyguardLock != null)
		{
			mKeyguardLock.reenableKeyguard();
			mKeyguardLock = null;
		}
	}

	/**
	 * Becomes false when a term's image file is missing and stays false until bindlit has rebuilt
	 * the list.
	 */
	private boolean flag = true;
	private boolean flag_for_pause = false;

	/**
	 * Asks whether to download the missing images. Yes starts the download only when
	 * checkConnection reports a connection, and otherwise shows the connection alert. Either way
	 * this confirmation closes.
	 */
	public void showDownloadMessageDialog(Context c)
	{
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Language codes "226" and "201" use the custon_alert_dialog_rl layout; all others use
		// custon_alert_dialog.
		if (Const.sLanguage.equalsIgnoreCase("226") || Const.sLanguage.equalsIgnoreCase("201"))
		{
			dialog.setContentView(R.layout.custon_alert_dialog_rl);

		}
		else
		{
			dialog.setContentView(R.layout.custon_alert_dialog);

		}
		TextView txtCustomAlertEurekaTitle = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaTitle);
		txtCustomAlertEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
		txtCustomAlertEurekaTitle.setTypeface(ttf);
		txtCustomAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaTitle.setTextSize((int) Const.largeText);

		ImageView imgCustomAlertEurekaImage = (ImageView) dialog.findViewById(R.id.img_custon_alert_eurekaImage);
		imgCustomAlertEurekaImage.setBackgroundResource(R.drawable.icone);

		TextView txtCustomAlertEurekaMessage = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaMessage);
		txtCustomAlertEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.downloadmsg", Const.sLanguage));
		txtCustomAlertEurekaMessage.setTypeface(ttf);
		txtCustomAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaMessage.setTextSize((int) Const.mediamText);

		Button btnCustomAlertYes = (Button) dialog.findViewById(R.id.btn_custon_alert_Yes);
		btnCustomAlertYes.setText(helper.GetVariableNameofLanguage("lbl.yes", Const.sLanguage));
		btnCustomAlertYes.setTypeface(ttf);
		btnCustomAlertYes.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertYes.setTextSize((int) Const.mediamText);
		btnCustomAlertYes.setBackgroundResource(R.drawable.theme_apply_button);

		btnCustomAlertYes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				boolean isvailable = checkConnection(KeytermsActivity.this);
				if (isvailable)
				{
					// showProgress runs on the UI thread before the worker starts, so dialog, pb
					// and cur_val are assigned before downloadFile reads them.
					showProgress();
					// The download does network and file work, so it runs off the main thread.
					Thread thread = new Thread(new Runnable() {

						public void run()
						{
							downloadFile("", "", String.valueOf(Const.TopicId));
						}
					});
					thread.start();
				}
				else
				{
					showAlertDialog(KeytermsActivity.this);
				}
				dialog.dismiss();

			}
		});
		Button btnCustomAlertNo = (Button) dialog.findViewById(R.id.btn_custon_alert_No);
		btnCustomAlertNo.setText(helper.GetVariableNameofLanguage("lbl.no", Const.sLanguage));
		btnCustomAlertNo.setTypeface(ttf);
		btnCustomAlertNo.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertNo.setTextSize((int) Const.mediamText);
		btnCustomAlertNo.setBackgroundResource(R.drawable.theme_apply_button);

		btnCustomAlertNo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				dialog.cancel();

			}
		});
		dialog.show();
	}

	/**
	 * Runs on the worker thread. For each term without a local file, it streams base + "/android/"
	 * + Const.sFilePath + "/" + url into external storage + "/" + Const.sFilePath + "/" + url. Any
	 * failure cancels the progress dialog and removes the term files. A Const.content_url of three
	 * characters or fewer is treated as having no server.
	 */
	void downloadFile(String Contentpath, String storepath, String sdcardpath)
	{
		if (Const.content_url.length() > 3)
		{
			FileOutputStream fileOutput = null;
			InputStream inputStream = null;
			try
			{
				for (int i = 0; i < keytermlist.size(); i++)
				{
					String urlString = Const.content_url + "/android/" + Const.sFilePath + "/" + keytermlist.get(i).getwc_content_url();

					String filePath = Environment.getExternalStorageDirectory() + "/" + Const.sFilePath + "/" + keytermlist.get(i).getwc_content_url();

					File f = new File(filePath);

					// Files already present are left as they are and not fetched again.
					if (f.exists())
					{

					}
					else
					{
						URL url = new URL(urlString);
						urlConnection = (HttpURLConnection) url.openConnection();
						urlConnection.connect();
						File file = new File(filePath);
						fileOutput = new FileOutputStream(file);
						inputStream = urlConnection.getInputStream();
						// Whole kilobytes by integer division: a length of 2048000 bytes gives
						// 2000, and an unknown length of -1 gives 0.
						totalSize = urlConnection.getContentLength() / 1024;

						runOnUiThread(new Runnable() {

							public void run()
							{
								pb.setMax(totalSize);
							}

						});

						byte[] buffer = new byte[1024];
						int bufferLength = 0;
						downloadedSize = 0;
						// read returns -1 at end of stream, which ends the loop. Each chunk posts
						// a UI update that reads the shared downloadedSize, so the shown value may
						// already include later chunks.
						while ((bufferLength = inputStream.read(buffer)) > 0)
						{
							fileOutput.write(buffer, 0, bufferLength);
							downloadedSize += bufferLength;
							runOnUiThread(new Runnable() {

								public void run()
								{
									pb.setProgress((downloadedSize / 1024));
									// For example, 512000 of 2048000 bytes shows 500KB / 2000KB
									// (25%).
									float per = ((float) (downloadedSize / 1024) / totalSize) * 100;
									cur_val.setText(downloadtext + " "
											+ (downloadedSize / 1024)
											+ "KB / " + totalSize + "KB ("
											+ (int) per + "%)");
								}

							});
						}
						// Each completed file is closed here before the next starts. The finally
						// block closes whatever the stream fields still reference when an
						// exception cuts a file short.
						urlConnection.disconnect();
						fileOutput.close();
						inputStream.close();
					}
				}

				// Once every file is stored, the dialog is dismissed and one list rebuild is queued,
				// delayed by one second.
				dialog.dismiss();
				handlerforList.postDelayed(bindlit, 1000);
				runOnUiThread(new Runnable()
				{

					public void run()
					{

					}

				});
			}
			catch (MalformedURLException e)
			{
				e.printStackTrace();
				// Cancelling fires the dialog's cancel listener, which also deletes the files and
				// disconnects.
				dialog.cancel();
				deletefile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				// A cancel has closed the dialog already and needs no message.
				if (dialog.isShowing())
				{
					showError("Unable to connect to Examplesoft server.");
				}
				dialog.cancel();
				deletefile();
			}
			catch (Exception e)
			{
				// Other failures cancel and delete without a message.
				dialog.cancel();
				deletefile();
			}
			finally
			{
				// Close failures are only printed, so they cannot hide the original outcome.
				try
				{
					if (fileOutput != null)
						fileOutput.close();
					if (inputStream != null)
						inputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				if (urlConnection != null)
				{
					urlConnection.disconnect();
				}
			}
		}
		else
		{
			showError("Unable to connect to Examplesoft server.");
			// Here dialog is the progress dialog from showProgress, since the download was started
			// from the Yes button.
			dialog.cancel();
		}
	}

	/**
	 * Runs on the handler's thread, after a one-second delay. It rebuilds every row from
	 * keytermlist and sets flag to true.
	 */
	Runnable bindlit = new Runnable() {

		@Override
		public void run()
		{
			laykeytermlist.removeAllViews();
			for (int j = 0; j < keytermlist.size(); j++)
			{
				laykeytermlist.addView(GetKeytermList(keytermlist.get(j)));
			}
			flag = true;
		}
	};

	/**
	 * Posts the toast to the UI thread, so it can be called from the download thread.
	 */
	void showError(final String err)
	{
		runOnUiThread(new Runnable() {
			public void run()
			{
				Toast.makeText(KeytermsActivity.this, err, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Deletes the image of every term that has one on storage, including files that existed before
	 * the download. The next existence check therefore finds them missing.
	 */
	private void deletefile()
	{
		if (keytermlist != null)
		{
			for (int i = 0; i < keytermlist.size(); i++)
			{
				String Contentpath = Environment.getExternalStorageDirectory() + "/" + Const.sFilePath + "/" + keytermlist.get(i).getwc_content_url();
				File f = new File(Contentpath);

				if (f.exists())
				{
					f.delete();
				}
			}
		}
	}

	/**
	 * Assigns the dialog, cur_val and pb fields that downloadFile updates. It must run on the UI
	 * thread before the download thread starts.
	 */
	void showProgress()
	{
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside do not close the dialog, but the back key can still cancel it and so
		// trigger the cancel listener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.myprogressdialog);
		dialog.setTitle(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
		TextView text = (TextView) dialog.findViewById(R.id.tv1);
		text.setText(helper.GetVariableNameofLanguage("lbl.downloadpath", Const.sLanguage));
		cur_val = (TextView) dialog.findViewById(R.id.cur_pg_tv);
		cur_val.setText(helper.GetVariableNameofLanguage("lbl.downloading", Const.sLanguage));
		dialog.show();
		pb = (ProgressBar) dialog.findViewById(R.id.progress_bar);
		pb.setProgress(0);
		pb.setProgressDrawable(this.getResources().getDrawable(R.drawable.green_progress));

		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		btnCancel.setText(helper.GetVariableNameofLanguage("lbl.cancle", Const.sLanguage));
		btnCancel.setTypeface(ttf);
		text.setTypeface(tf);
		cur_val.setTypeface(tf);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
				CallButtonSound(KeytermsActivity.this);
				// cancel fires the cancel listener below, which deletes the files and disconnects.
				// The calls after it repeat that work.
				dialog.cancel();
				deletefile();
				if (urlConnection != null)
				{
					urlConnection.disconnect();
				}
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogInterface)
			{
				// Disconnects the shared urlConnection the download thread is reading. The
				// IOException branch in downloadFile then sees a dialog that is no longer showing
				// and shows no toast.
				deletefile();
				// no connection exists yet if cancelled before the first request
				if (urlConnection != null)
				{
					urlConnection.disconnect();
				}
			}

		});

	}

}
