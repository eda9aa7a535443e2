/*
 * Presents one topic's intro screen and sends taps on its content tiles to the activity for text,
 * video, quiz, links, images or key terms, passing the topic id as the TOPICID extra. onResume
 * loads the topic row, the localized labels and one of five themes from DataBaseHelper and the
 * saved preferences. The OPTION value then decides each tap: "both" asks through a dialog, "s"
 * opens the streaming activities, and other values open the downloaded-content activities, first
 * offering to download the topic zip when its folder is absent. The download runs on a worker
 * thread, feeds a progress dialog through runOnUiThread, unzips into the course-pack folder and
 * then posts bindlit, which opens the tile kept in the view field. onCreate registers the device
 * with GCM, and the lifecycle methods pair keyguard disable and re-enable calls.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.eureka_single_topic_sandd.bean.TopicDetailInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicMasterInfo;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Utils;
import com.google.android.gcm.GCMRegistrar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Topic Intro is having all topic related information.like how many videos,text,quiz etc
 * Also user can download coursepack from here
 */

public class TopicIntro extends BaseActivity implements OnClickListener
{	//Declarations of Components
	/**
	 * Bitmap cache that Loadimage decodes file images through when the screen density is 241 or
	 * higher; onResume builds a new one and onDestroy clears it.
	 */
	BitmapCache cache;
	/**
	 * Cache that SetImageDrawable and SetImageDrawable1 decode drawable resources through, by
	 * resource id; it must exist before loadTheme runs.
	 */
	BitmapCacheForViewPager cacheviewer;
	/**
	 * Theme bitmap handles; loadTheme recycles bitmapmain, when it is non-null, before a new theme
	 * is applied.
	 */
	Bitmap bitmapmain,bitmapbg,bitmaptext,bitmapvideo,bitmaplink,bitmapquiz,bitmapimages,bitmapkeyterm,bitmaphover;
	/**
	 * Holds the server-registration task while it runs; its onPostExecute sets it back to null.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	
	/**
	 * Panel behind the content tiles; each theme gives it its own background.
	 */
	private LinearLayout contentTopic;
	/**
	 * Set to this in onResume and read by onClick and the dialog listeners, so it is in place
	 * before the first tap can arrive.
	 */
	private Context context;
	/**
	 * Gives the 50 ms buzz on each click handled here.
	 */
	private Vibrator vibe;
	/**
	 * Shown and enabled only when the master table names this app; see onResume.
	 */
	private Button btnComingsoon;
	//for database connection
	private DataBaseHelper helper = new DataBaseHelper(this);
	
	/**
	 * Topic row for TopicId and the current language; it may be null, which onResume checks before
	 * filling the texts.
	 */
	private TopicMasterInfo info;
	/**
	 * Arial face for the topic name, the one-liner and the progress texts.
	 */
	private Typeface tf;
	/**
	 * Rounded bold face for the tile labels, dialog texts and dialog buttons.
	 */
	private Typeface ttf;
	private TextView txtTopicName;
	private TextView txtOneLinear;
	/**
	 * Root layout; loadTheme replaces its background.
	 */
	private LinearLayout newMain;
	private String service_url;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newmain1);
		
		checkNotNull("http://10.33.36.51:19201/gcm-demo-server", "http://10.33.36.51:19201/gcm-demo-server");
		// The device id goes into the shared CommonUtilities.DEVICE_ID, where the registration
		// task below reads it.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		CommonUtilities.DEVICE_ID=tm.getDeviceId();
		checkNotNull("YOUR_GCM_SENDER_ID", "YOUR_GCM_SENDER_ID");
		// These GCMRegistrar checks throw when the device or the manifest does not meet GCM's
		// requirements, so setup stops before any registration.
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		// Registered here and unregistered in onDestroy; the two calls must stay paired, since
		// unregisterReceiver throws for a receiver that is not registered.
		registerReceiver(mHandleMessageReceiver,
                new IntentFilter("com.google.android.gcm.demo.app.DISPLAY_MESSAGE"));
		 // GCMRegistrar returns an empty string when this app has no GCM registration yet, which
		 // selects the register branch below.
		 final String regId = GCMRegistrar.getRegistrationId(this); 
		 
		 // The id is stored whether or not it is empty.
		 registrationmId=regId;
			if (regId.equals(""))
			{
				// Automatically registers application on startup.
			    GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			}
			else
			{
				 // Try to register again, but not in the UI thread.
		        final Context context = this;
		        // Only a device that already has a GCM id but is not marked as known to the app
		        // server gets the background task; when it is marked, nothing more happens here.
		        if (!GCMRegistrar.isRegisteredOnServer(context))
		        {
		        	// Device is already registered on GCM, needs to check if it is
		            // registered on our server as well.
		            mRegisterTask = new AsyncTask<Void, Void, Void>()
		            {
	
		                @Override
		                protected Void doInBackground(Void... params) {
		                    // The server call gets both the GCM id and the device id stored above,
		                    // and its boolean result decides whether the GCM registration is kept.
		                    boolean registered = ServerUtilities.register(context, regId,CommonUtilities.DEVICE_ID);
		                    if (!registered)
		                    {
		                        // All attempts to register with the app server failed,
		                        // so unregister the device from GCM.
		                        GCMRegistrar.unregister(context);
		                    }
		                    return null;
		                }
	
		                @Override
		                protected void onPostExecute(Void result) {
		                    // onPostExecute runs on the UI thread, so the field is cleared there
		                    // once the background work has ended.
		                    mRegisterTask = null;
		                }
	
		            };
		            // The three nulls fill the Void varargs; the task needs no input.
		            mRegisterTask.execute(null, null, null);
		        }
			}
		}
	
	
	@Override
	protected void onResume()
	{
		super.onResume();
		//Change font face  to Arial font
		tf = Typeface.createFromAsset(getAssets(),"font/ARIAL.TTF");
		// Both fonts are loaded from assets on every resume; createFromAsset throws if either file
		// is missing under font/.
		ttf=Typeface.createFromAsset(getAssets(),"font/arial rounded mt bold negrito.ttf");
		newMain = (LinearLayout) findViewById(R.id.newmain);
		contentTopic = (LinearLayout) findViewById(R.id.lay_content_topic);
		context=this;
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		
		//set screen density to scale down the images according to different densities
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen density is shared through Const. Below 241 (ldpi, mdpi,
		// hdpi, and 213), the theme decodes resources directly; higher densities use the bitmap
		// caches.
		Const.screenDensity = dm.densityDpi;
		//get File Storage Path Name
		Const.sFilePath = helper.GetPathName("10.33.33");
		// /get topic id
		Const.TopicId =TopicId= helper.getTopic();
		//set size and margin of wrap text
		check=1024;
		margin=(float) 4.5;
		//bind ui id's
		layVideo=(LinearLayout) findViewById(R.id.lay_video);
		layText=(LinearLayout) findViewById(R.id.lay_text);
		layQuiz=(LinearLayout) findViewById(R.id.lay_quiz);
		layLink=(LinearLayout) findViewById(R.id.lay_link);
		layImage=(LinearLayout) findViewById(R.id.lay_image);
		layKeyterm=(LinearLayout) findViewById(R.id.lay_keyterm);
		btnComingsoon = (Button) findViewById(R.id.btn_coomingsoon);
		btnComingsoon.setBackgroundResource(R.drawable.comingsoon);
		imgText=(TextView) findViewById(R.id.img_text);
		imgText.setOnClickListener(this);
		imgVideo=(TextView) findViewById(R.id.img_video);
		imgVideo.setOnClickListener(this);
		imgVideoShow=(ImageView) findViewById(R.id.img_videoshow);
		imgVideoShow.setOnClickListener(this);
		imgQuiz=(TextView) findViewById(R.id.img_quiz);
		imgQuiz.setOnClickListener(this);
		imgLink=(TextView) findViewById(R.id.img_link);
		imgLink.setOnClickListener(this);
		imgImage=(TextView) findViewById(R.id.img_images);
		imgImage.setOnClickListener(this);
		imgKeyterms=(TextView) findViewById(R.id.img_keyterms);
		imgKeyterms.setOnClickListener(this);
		btnClose=(Button) findViewById(R.id.btn_Close);
		btnClose.setOnClickListener(this);
		btnVersion=(Button) findViewById(R.id.btnVersion);
		btnVersion.setOnClickListener(this);
		btnBack=(Button)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		// The back button keeps its layout space but cannot be seen or pressed.
		btnBack.setVisibility(View.INVISIBLE);
		btnBack.setEnabled(false);
		btnTheme=(Button)findViewById(R.id.btn_theme);
		btnTheme.setOnClickListener(this);
		btnFeedback=(Button)findViewById(R.id.btn_feedback);
		btnFeedback.setOnClickListener(this);
		viewVideo=findViewById(R.id.view_video);
		viewVideo.setOnClickListener(this);
		viewText=findViewById(R.id.view_text);
		viewText.setOnClickListener(this);
		viewQuiz=findViewById(R.id.view_quiz);
		viewQuiz.setOnClickListener(this);
		viewLink=findViewById(R.id.view_link);
		viewLink.setOnClickListener(this);
		viewImage=findViewById(R.id.view_image);
		viewImage.setOnClickListener(this);
		viewKeyterm=findViewById(R.id.view_keyterm);
		viewKeyterm.setOnClickListener(this);
		btnComingsoon.setOnClickListener(this);
		
		//Show comming soon icon from database master table.
		if(helper.ShowCommingSoonIcon()!=null && helper.ShowCommingSoonIcon().equalsIgnoreCase(getResources().getString(R.string.app_name)))
		{
			btnComingsoon.setVisibility(View.VISIBLE);
			btnComingsoon.setEnabled(true);
		}else
		{
			btnComingsoon.setVisibility(View.INVISIBLE);
			btnComingsoon.setEnabled(false);
		}
		
		loading=(ProgressBar)findViewById(R.id.prgLoading);
		//Bind text of video,text,quiz etc from Language table.
		imgVideo.setText(helper.GetVariableNameofLanguage("lbl.video", Const.sLanguage).toString());
		imgText.setText(helper.GetVariableNameofLanguage("lbl.text", Const.sLanguage).toString());
		imgQuiz.setText(helper.GetVariableNameofLanguage("lbl.quiz", Const.sLanguage).toString());
		imgLink.setText(helper.GetVariableNameofLanguage("lbl.link", Const.sLanguage).toString());
		imgImage.setText(helper.GetVariableNameofLanguage("lbl.images", Const.sLanguage).toString());
		imgKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm", Const.sLanguage).toString());
		//bind detail information and thumnail image of topic.
		info=new TopicMasterInfo();
		// info ends up as whatever getTopicInfo returns for this topic and language, possibly
		// null.
		info=helper.getTopicInfo(TopicId, Const.sLanguage);
		//topic detail information
		txtTopicName=(TextView)findViewById(R.id.txt_topicname);
		txtSite=(TextView)findViewById(R.id.txtSite);
		txtSite.setOnClickListener(this);
		txtOneLinear=(TextView)findViewById(R.id.txt_onelinear);
		txtTopicName.setTextSize(Const.largeText);
		// On narrow screens (Const.width below 600) style resources are applied; setTextAppearance
		// can replace the size set just above if the style defines one.
		if(Const.width<600)
		{
			txtTopicName.setPadding(0,2,0,0);
			txtTopicName.setTextAppearance(this, R.style.largefont);
			txtOneLinear.setTextAppearance(this,R.style.mediumfont);
		}
		// The one-liner size is then chosen by exact density: 160 gets largeText; 120, 213, 240
		// and 320 get mediamText; any other density keeps the size from the steps above.
		if(getResources().getDisplayMetrics().densityDpi==320){
			txtOneLinear.setTextSize(Const.mediamText);
		}else if(getResources().getDisplayMetrics().densityDpi==160){
			
			txtOneLinear.setTextSize(Const.largeText);
		}else if(getResources().getDisplayMetrics().densityDpi==240){
			
			txtOneLinear.setTextSize(Const.mediamText);
		}else if(getResources().getDisplayMetrics().densityDpi==213){
			
			txtOneLinear.setTextSize(Const.mediamText);
		}else if(getResources().getDisplayMetrics().densityDpi==120){
			
			txtOneLinear.setTextSize(Const.mediamText);
		}
		txtOneLinear.setTypeface(tf);
		txtTopicName.setTypeface(tf);
		imgImage.setTypeface(ttf);
		imgKeyterms.setTypeface(ttf);
		imgLink.setTypeface(ttf);
		imgQuiz.setTypeface(ttf);
		imgText.setTypeface(ttf);
		imgVideo.setTypeface(ttf);
		// At 160 dpi both texts are set to largeText again after the style step, so a style size
		// on a narrow 160 dpi screen does not last.
		if(getResources().getDisplayMetrics().densityDpi==160){
			txtTopicName.setTextSize(Const.largeText);
			txtOneLinear.setTextSize(Const.largeText);
			
		}
		//Set text size to Icon text like test,video,image etc
		if(Const.screenDensity<241){
			
			//For small screen change textsize to fit with its width
			imgImage.setTextSize(Const.mediamText);
			imgKeyterms.setTextSize(Const.mediamText);
			imgLink.setTextSize(Const.mediamText);
			imgQuiz.setTextSize(Const.mediamText);
			imgText.setTextSize(Const.mediamText);
			imgVideo.setTextSize(Const.mediamText);
			
		}else{
			
			//For large screen change textsize to fit with its width
			imgImage.setTextSize(Const.smallText-5);
			// Above 240 dpi the tile labels use smallText minus 5, so a smallText of 20 would give
			// 15; below that threshold they use mediamText.
			imgKeyterms.setTextSize(Const.smallText-5);
			imgLink.setTextSize(Const.smallText-5);
			imgQuiz.setTextSize(Const.smallText-5);
			imgText.setTextSize(Const.smallText-5);
			imgVideo.setTextSize(Const.smallText-5);
		}
		// Narrow screens then apply the verysmallfont style to every tile label, after the size
		// choice above.
		if(Const.width<600){
			
			imgImage.setTextAppearance(this, R.style.verysmallfont);
			imgKeyterms.setTextAppearance(this, R.style.verysmallfont);
			imgLink.setTextAppearance(this, R.style.verysmallfont);
			imgQuiz.setTextAppearance(this, R.style.verysmallfont);
			imgText.setTextAppearance(this, R.style.verysmallfont);
			imgVideo.setTextAppearance(this, R.style.verysmallfont);
		}
		
		// The caches are built before loadTheme, whose SetImageDrawable calls decode through
		// cacheviewer; the tiles and texts loadTheme colours are already bound above.
		cache = new BitmapCache();
		cacheviewer=new BitmapCacheForViewPager();
		// Label printed before the megabyte counts in the download progress text.
		downloadtext=helper.GetVariableNameofLanguage("lbl.download", Const.sLanguage);
		loadTheme();
		// With no topic row, the name, one-liner and thumbnail keep what the layout defines; the
		// thumbnail otherwise comes from helper.fetchSingle(1), decoded by Utils.getImage.
		if(info!=null)
		{
			txtTopicName.setText(info.getTopicName().toString());
			txtOneLinear.setText(info.gettd_topicDetail().toString());
			txtTopicName.setText(info.getTopicName().toString());
			imgVideoShow.setImageBitmap(Utils.getImage(helper.fetchSingle(1)));
		}
		// param is a square of newWidth density pixels on each side.
		LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(convertDensityPixel((int)newWidth), convertDensityPixel((int)newWidth));
		
		// The cast applies before the subtraction, so a newWidth of 60.7 gives 60 minus 10, which
		// is 50.
		LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(convertDensityPixel((int)newWidth-10), convertDensityPixel((int)newWidth-10));
		param1.setMargins(convertDensityPixel(3), 0, convertDensityPixel(3), 0);
		LinearLayout.LayoutParams param2=new LinearLayout.LayoutParams(
	            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// (int)newMargin*4 casts before multiplying, so a newMargin of 4.5 gives 4 times 4, which
		// is 16, for the end margin rather than 18.
		param2.setMargins(convertDensityPixel((int)newMargin), 0, convertDensityPixel((int)newMargin*4), 0);
		
		// Both values are truncated before subtracting: newMargin 4.5 and reducevalue 1.8 give 4
		// minus 1, so 3 on each side.
		param.setMargins(convertDensityPixel((int)newMargin-(int)Const.reducevalue), 0, convertDensityPixel((int)newMargin-(int)Const.reducevalue), 0);
		// The keyguard is left alone on Kindle Fire devices. onPause and onDestroy apply the same
		// check, so enable and disable stay paired.
		if(!ModelName.equalsIgnoreCase("Kindle Fire"))
		{
		 disableKeyguard();
		}
	}
	
	// The keyguard comes back while the screen is in the background; onResume disables it again.
	@Override
	protected void onPause()
	{
		super.onPause();
		if(!ModelName.equalsIgnoreCase("Kindle Fire"))
		{
			enableKeyguard();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The base-class receiver registered here is unregistered in onDestroy.
		registerBaseActivityReceiver();
		// deleteCache runs on every start; System.gc only asks the runtime to collect.
		deleteCache(this);
		System.gc();
	}

	//When button click perform opertionation accordingly.
	@Override
	public void onClick(View v)
	{
		// Every tap vibrates 50 ms and plays the button sound before routing, including taps that
		// end in a dialog.
		vibe.vibrate(50);
		CallButtonSound(context);
		// The header buttons and the site link never read OPTION; all other views go through the
		// content routing below.
		if (v==btnClose || v==btnFeedback || v==btnTheme || v==btnVersion || v==btnComingsoon ||v==txtSite)
		{
			if (v==btnClose)
			{
				// The close confirmation comes from the base class.
				showAlretMessageDialog(this);
			}
			else if(v==btnVersion)
	        {
	        	Intent i_btn_version=new Intent(this, AboutUs.class);
	            startActivity(i_btn_version);
	        }
	        else if(v==btnTheme)
	        {
	        	Intent i_btn_theme = new Intent(this,ThemeActivity.class);
				startActivity(i_btn_theme);
	        }
	        else if(v==btnFeedback)
	        {
	        	Intent i_btn_feedback = new Intent(this,FeedBackActivity.class);
				startActivity(i_btn_feedback);
	        }
			else if(v==txtSite)
			{
				// Opens the site in whatever app handles ACTION_VIEW for a web address.
				Intent browserIntent = new Intent(
			            Intent.ACTION_VIEW, Uri
			                    .parse("http://www.eduvendor.example"));
		        startActivity(browserIntent);
			}
		}
		else
		{
			
			// The saved OPTION preference wins; the database value from GetContentOption(1) is
			// used only when none is saved. Once the option dialog saves "s" or "d", a database
			// "both" is no longer seen, so that dialog stops appearing.
			Const.option= settings.getString("OPTION", helper.GetContentOption(1));
					if(Const.option.equalsIgnoreCase("both"))
			        {
			        	// The dialog stores the user's choice and then goes on through
			        	// LoadActivity or the download prompt.
			        	showContentOptionDialog(this,v);
			        }else if(Const.option.equalsIgnoreCase("s"))
			        {
						// In this streaming branch a tile starts nothing when checkConnection is
						// false; the two quiz views open QuizeList without checking, and the text
						// views leave this screen open where the others finish it.
						if (v == imgText){
							if (checkConnection(this)) {
								Intent i = new Intent(this,S_TextActivity.class);
								i.putExtra("TOPICID", TopicId);
								startActivity(i);
								}
						} else if (v == viewText){
							if (checkConnection(this)) {
								Intent i_t = new Intent(this,S_TextActivity.class);
								i_t.putExtra("TOPICID", TopicId);
								startActivity(i_t);
							}
						} else if (v == imgVideo){
							if (checkConnection(this)) {
								Intent i_v = new Intent(this,S_Video_Activity.class);
								i_v.putExtra("TOPICID", TopicId);
								startActivity(i_v);
								this.finish();
							}
						} else if (v == viewVideo){
							if (checkConnection(this)) {
								Intent i = new Intent(this,S_Video_Activity.class);
								i.putExtra("TOPICID", TopicId);
								startActivity(i);
								this.finish();
							}
						} else if (v == imgQuiz){
							Intent i = new Intent(this,QuizeList.class);
							i.putExtra("TOPICID", TopicId);
							startActivity(i);
							this.finish();
						} else if (v == viewQuiz){
							Intent i_q = new Intent(this,QuizeList.class);
							i_q.putExtra("TOPICID", TopicId);
							startActivity(i_q);
							this.finish();
						} else if (v == imgLink){
							if (checkConnection(this)) {
								Intent i = new Intent(this,S_LinkActivity.class);
								i.putExtra("TOPICID", TopicId);
								startActivity(i);
								this.finish();
							}
						} else if (v == viewLink){
							if (checkConnection(this)) {
								Intent i_l = new Intent(this,S_LinkActivity.class);
								i_l.putExtra("TOPICID", TopicId);
								startActivity(i_l);
								this.finish();
							}
						} else if (v == imgImage){
							if (checkConnection(this)) {
								Intent i = new Intent(this,ImagePagerActivity.class);
								i.putExtra("TOPICID", TopicId);
								startActivity(i);
								this.finish();
							}
						} else if (v == viewImage){
							if (checkConnection(this)) {
								Intent v_i = new Intent(this,ImagePagerActivity.class);
								v_i.putExtra("TOPICID", TopicId);
								startActivity(v_i);
								this.finish();
							}
						} else if (v == imgKeyterms){
							if (checkConnection(this)) {
								Intent i = new Intent(this,S_KeytermsActivity1.class);
								i.putExtra("TOPICID", TopicId);
								startActivity(i);
								this.finish();
							}
						} else if (v == viewKeyterm){
							if (checkConnection(this)) {
								Intent i_k = new Intent(this,S_KeytermsActivity1.class);
								i_k.putExtra("TOPICID", TopicId);
								startActivity(i_k);
								this.finish();
							}
						}else if (v == imgVideoShow){
							if (checkConnection(this)) {
								Intent i2 = new Intent(this,S_Video_Activity.class);
								i2.putExtra("TOPICID", TopicId);
								startActivity(i2);
								this.finish();
							}
						}
			        }else
			        {
			        	// The topic folder is the external storage root, then Const.sFilePath and
			        	// Const.TopicId as set in onResume, with coursepack_name between; for
			        	// sFilePath P, course pack C and topic 7 that is root/P/C/7. Its absence
			        	// alone decides whether the download is offered.
			        	String Contentpath = Environment.getExternalStorageDirectory() + "/" + Const.sFilePath + "/" + Const.coursepack_name + "/" + String.valueOf(Const.TopicId);
		    			File f = new File(Contentpath);
		    			if (!f.exists())
		    			{
		    				// The tapped view is kept so that bindlit can open the same tile after
		    				// the download and unzip succeed.
		    				view=v;
		    				showDownloadMessageDialog(context);
		    			}else
		    				{
		    						// Here Const.option is neither "both" nor "s", so every "s"
		    						// test in this block is false: with or without a connection,
		    						// each tile opens its downloaded-content activity, and only
		    						// the text tiles leave this screen open.
		    						if (v == imgText){
		    							if(checkConnection(this)){
		    								Intent i;
											if(Const.option.equalsIgnoreCase("s")) {
												 i = new Intent(this,S_TextActivity.class);
		    								}else
		    									i = new Intent(this,TextActivity.class);
											i.putExtra("TOPICID", TopicId);
											startActivity(i);
		    								}
		    							else if (Const.option.equalsIgnoreCase("s")) {
		    								showAlertDialog(this);
		    							}else
		    								{
												Intent i;
												if(Const.option.equalsIgnoreCase("s")) {
													 i = new Intent(this,S_TextActivity.class);
			    								}else
			    									i = new Intent(this,TextActivity.class);
												i.putExtra("TOPICID", TopicId);
												startActivity(i);
											}
		    						} else if (v == viewText){
		    							if(checkConnection(this))
		    							{
		    								Intent i_t;
		    								if(Const.option.equalsIgnoreCase("s")) {
		    									i_t = new Intent(this,S_TextActivity.class);
		    								}else
		    									i_t = new Intent(this,TextActivity.class);
		    								i_t.putExtra("TOPICID", TopicId);
		    								startActivity(i_t);
		    								}
		    							else if (Const.option.equalsIgnoreCase("s")) {
		    								showAlertDialog(this);
		    							}
		    							
		    							else{
		    							
		    								Intent i_t;
		    								if(Const.option.equalsIgnoreCase("s")) {
		    									i_t = new Intent(this,S_TextActivity.class);
		    								}else
		    									i_t = new Intent(this,TextActivity.class);
		    								i_t.putExtra("TOPICID", TopicId);
		    								startActivity(i_t);
										}
		    							
		    						} else if (v == imgVideo){
		    							if(checkConnection(this))
		    							{
		    								Intent i_v;
		    								if(Const.option.equalsIgnoreCase("s")) {
		    									i_v = new Intent(this,S_Video_Activity.class);
		    							}else
		    								i_v = new Intent(this,Video_Activity.class);
		    								i_v.putExtra("TOPICID", TopicId);
		    								startActivity(i_v);
		    								this.finish();}
		    									else if (Const.option.equalsIgnoreCase("s")) {
		    										showAlertDialog(this);
		    									}else
		    									{
		    										Intent i_v;
		    										if(Const.option.equalsIgnoreCase("s")) {
		    									i_v = new Intent(this,S_Video_Activity.class);
		    										}else
		    								i_v = new Intent(this,Video_Activity.class);
		    								i_v.putExtra("TOPICID", TopicId);
		    								startActivity(i_v);
		    								this.finish();
		    									}
		    							
		    						} else if (v == viewVideo){
										if(checkConnection(this))
										{
											Intent i2;
											if(Const.option.equalsIgnoreCase("s")) {
												i2 = new Intent(this,S_Video_Activity.class);
											}else
											i2 = new Intent(this,Video_Activity.class);
											i2.putExtra("TOPICID", TopicId);
											startActivity(i2);
											this.finish();
			    						}
		    							else if (Const.option.equalsIgnoreCase("s")) {
		    								showAlertDialog(this);
		    							}else
		    							{
		    								Intent i2;
		    								if(Const.option.equalsIgnoreCase("s")) {
		    									i2 = new Intent(this,S_Video_Activity.class);
		    								}else
		    								i2 = new Intent(this,Video_Activity.class);
		    								i2.putExtra("TOPICID", TopicId);
		    								startActivity(i2);
		    								this.finish();
										}
		    						
		    						} else if (v == imgQuiz){
	    			    				// Quiz views open QuizeList in both arms.
	    			    				if(checkConnection(this))
		    							{
	    			    				Intent i = new Intent(this,QuizeList.class);
	    			    				i.putExtra("TOPICID", TopicId);
	    			    				startActivity(i);
	    			    				this.finish();
										}
		    							else if (Const.option.equalsIgnoreCase("s")) {
		    								showAlertDialog(this);
		    							}else
		    							{
		    								Intent i = new Intent(this,QuizeList.class);
		    			    				i.putExtra("TOPICID", TopicId);
		    			    				startActivity(i);
		    			    				this.finish();
										}
	    			    			} else if (v == viewQuiz){
	    			    				if(checkConnection(this))
		    							{
	    			    					Intent i_q = new Intent(this,QuizeList.class);
	    		    						i_q.putExtra("TOPICID", TopicId);
	    		    						startActivity(i_q);
	    		    						this.finish();
										}
		    							else if (Const.option.equalsIgnoreCase("s")) {
		    								showAlertDialog(this);
		    							}else
		    							{
		    								Intent i_q = new Intent(this,QuizeList.class);
		    	    						i_q.putExtra("TOPICID", TopicId);
		    	    						startActivity(i_q);
		    	    						this.finish();
										}
	    							} else if (v == imgLink){
		    							if(checkConnection(this))
		    							{
		    							Intent i;
		    							if(Const.option.equalsIgnoreCase("s")) {
		    									i = new Intent(this,S_LinkActivity.class);
		    							}else
		    								i = new Intent(this,LinkActivity.class);
											i.putExtra("TOPICID", TopicId);
											startActivity(i);
		    								this.finish();
										}
		    							else if (Const.option.equalsIgnoreCase("s")) {
		    								showAlertDialog(this);
		    							}else
		    							{
		    								Intent i;
			    							if(Const.option.equalsIgnoreCase("s")) {
			    									i = new Intent(this,S_LinkActivity.class);
			    							}else
			    								i = new Intent(this,LinkActivity.class);
												i.putExtra("TOPICID", TopicId);
												startActivity(i);
			    								this.finish();
										}
		    							} else if (v == viewLink){
		    								if(checkConnection(this))
			    							{
			    								Intent i_l;
			    								if(Const.option.equalsIgnoreCase("s")) {
			    									i_l = new Intent(this,S_LinkActivity.class);
			    							}else
			    								i_l = new Intent(this,LinkActivity.class);
												i_l.putExtra("TOPICID", TopicId);
												startActivity(i_l);
			    								this.finish();
											}
			    							else if (Const.option.equalsIgnoreCase("s")) {
			    								showAlertDialog(this);
			    							}else
			    							{
			    								Intent i_l;
			    								if(Const.option.equalsIgnoreCase("s")) {
			    									i_l = new Intent(this,S_LinkActivity.class);
			    							}else
			    								i_l = new Intent(this,LinkActivity.class);
												i_l.putExtra("TOPICID", TopicId);
												startActivity(i_l);
			    								this.finish();
											}
		    							} else if (v == imgImage){
		    								// Image views open SwapImage here; ImagePagerActivity
		    								// is the streaming target only.
		    								if(checkConnection(this))
			    							{
		    									Intent i;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										i = new Intent(this,ImagePagerActivity.class);
		    							}else
		    								i = new Intent(this,SwapImage.class);
												i.putExtra("TOPICID", TopicId);
												startActivity(i);
			    								this.finish();
											}
			    							else if (Const.option.equalsIgnoreCase("s")) {
			    								showAlertDialog(this);
			    							}else
			    							{
			    								Intent i;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										i = new Intent(this,ImagePagerActivity.class);
		    							}else
		    								i = new Intent(this,SwapImage.class);
												i.putExtra("TOPICID", TopicId);
												startActivity(i);
			    								this.finish();
											}
		    							} else if (v == viewImage){
		    								if(checkConnection(this))
			    							{
		    									Intent v_i;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										v_i = new Intent(this,ImagePagerActivity.class);
		    							}else
		    								v_i = new Intent(this,SwapImage.class);
												v_i.putExtra("TOPICID", TopicId);
												startActivity(v_i);
			    								this.finish();
											}
			    							else if (Const.option.equalsIgnoreCase("s")) {
			    								showAlertDialog(this);
			    							}else
			    							{
			    								Intent v_i;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										v_i = new Intent(this,ImagePagerActivity.class);
		    							}else
		    								v_i = new Intent(this,SwapImage.class);
												v_i.putExtra("TOPICID", TopicId);
												startActivity(v_i);
			    								this.finish();
											}
		    							} else if (v == imgKeyterms){
		    								if(checkConnection(this))
			    							{
		    									Intent i;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										i = new Intent(this,S_KeytermsActivity1.class);
		    							}else
		    								i = new Intent(this,KeytermsActivity.class);
												i.putExtra("TOPICID", TopicId);
												startActivity(i);
			    								this.finish();
											}
			    							else if (Const.option.equalsIgnoreCase("s")) {
			    								showAlertDialog(this);
			    							}else
			    							{
			    								Intent i;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										i = new Intent(this,S_KeytermsActivity1.class);
		    							}else
		    								i = new Intent(this,KeytermsActivity.class);
												i.putExtra("TOPICID", TopicId);
												startActivity(i);
			    								this.finish();
											}
		    							} else if (v == viewKeyterm){
		    								if(checkConnection(this))
			    							{
		    									Intent i_k;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										i_k = new Intent(this,S_KeytermsActivity1.class);
		    							}else
		    								i_k = new Intent(this,KeytermsActivity.class);
												i_k.putExtra("TOPICID", TopicId);
												startActivity(i_k);
			    								this.finish();
											}
			    							else if (Const.option.equalsIgnoreCase("s")) {
			    								showAlertDialog(this);
			    							}else
			    							{
			    								Intent i_k;
		    									if(Const.option.equalsIgnoreCase("s")) {
		    										i_k = new Intent(this,S_KeytermsActivity1.class);
		    							}else
		    								i_k = new Intent(this,KeytermsActivity.class);
												i_k.putExtra("TOPICID", TopicId);
												startActivity(i_k);
			    								this.finish();
											}
		    							}
		    						else if (v == imgVideoShow){
		    							// The thumbnail opens Video_Activity, the same target as
		    							// the video tiles.
		    							if(checkConnection(this))
		    							{
		    								Intent i2;
		    								if(Const.option.equalsIgnoreCase("s")) {
		    									i2 = new Intent(this,S_Video_Activity.class);
		    								}else
		    									i2 = new Intent(this,Video_Activity.class);
		    								i2.putExtra("TOPICID", TopicId);
		    								startActivity(i2);
		    								this.finish();
										}
		    							else if (Const.option.equalsIgnoreCase("s")) {
		    								showAlertDialog(this);
		    							}else
		    							{
		    								Intent i2;
		    								if(Const.option.equalsIgnoreCase("s")) {
		    									i2 = new Intent(this,S_Video_Activity.class);
		    								}else
		    									i2 = new Intent(this,Video_Activity.class);
		    								i2.putExtra("TOPICID", TopicId);
		    								startActivity(i2);
		    								this.finish();
										}
		    						}
		    			}
		    			}
		}
	}
	@Override
	protected void onDestroy() 
	{
		// The keyguard lock, both receivers and both bitmap caches are released here, matching what
		// onCreate, onResume and onStart acquired.
		super.onDestroy();
		if(!ModelName.equalsIgnoreCase("Kindle Fire"))
		{		
			enableKeyguard();
		}
		unRegisterBaseActivityReceiver();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(mHandleMessageReceiver);
		cache.clearCache();
		cacheviewer.clearCache();
		System.gc();
	}
	
	private void loadTheme()
	{
		// THEMEID defaults to 0; values 0 to 4 pick a drawable set, and any other value leaves
		// newMain with no background, since it is cleared just below, and leaves all colours as
		// they were.
		int themeID = settings.getInt("THEMEID", 0);
		{
		if(bitmapmain!=null){
			bitmapmain.recycle();
		}
		// Clearing the background first means a new theme never draws over the previous one.
		newMain.setBackgroundDrawable(null);
		// Theme 0 uses black text on the small gray label; themes 1 to 4 use white text on the
		// bigger gray label.
		if(themeID==0){
			
			// Below 241 dpi the main background is set as a plain resource, and at higher
			// densities it is decoded through cacheviewer; the panel and tile backgrounds go
			// through cacheviewer at every density.
			if(Const.screenDensity<241)
			{
				newMain.setBackgroundResource(R.drawable.background);
				txtTopicName.setTextColor(Color.BLACK);
				 txtOneLinear.setTextColor(Color.BLACK);
				 txtTopicName.setBackgroundResource(R.drawable.small_gray_rounded);
				imgImage.setTextColor(Color.BLACK);
				imgKeyterms.setTextColor(Color.BLACK);
				imgLink.setTextColor(Color.BLACK);
				imgQuiz.setTextColor(Color.BLACK);
				imgText.setTextColor(Color.BLACK);
				imgVideo.setTextColor(Color.BLACK);
			}else
			{
				SetImageDrawable(newMain,R.drawable.background,"background",bitmapmain);
				txtTopicName.setTextColor(Color.BLACK);
				 txtOneLinear.setTextColor(Color.BLACK);
				 txtTopicName.setBackgroundResource(R.drawable.small_gray_rounded);
				imgImage.setTextColor(Color.BLACK);
				imgKeyterms.setTextColor(Color.BLACK);
				imgLink.setTextColor(Color.BLACK);
				imgQuiz.setTextColor(Color.BLACK);
				imgText.setTextColor(Color.BLACK);
				imgVideo.setTextColor(Color.BLACK);
			}
				SetImageDrawable(contentTopic,R.drawable.content_list_topic_bg,"content_list_topic_bg",bitmapbg);
				SetImageDrawable(layText,R.drawable.text,"text",bitmaptext);
				SetImageDrawable(layVideo,R.drawable.video,"video",bitmapvideo);
				SetImageDrawable(layLink,R.drawable.link,"link",bitmaplink);
				SetImageDrawable(layQuiz,R.drawable.quiz,"quiz",bitmapquiz);
				SetImageDrawable(layImage,R.drawable.images,"images",bitmapimages);
				SetImageDrawable(layKeyterm,R.drawable.keyterm,"keyterm",bitmapkeyterm);
			}
		else if(themeID==1)
		{
			if(Const.screenDensity<241)
			{
				newMain.setBackgroundResource(R.drawable.brown_background);
				txtTopicName.setTextColor(Color.WHITE);
				 txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}else
			{
				SetImageDrawable1(newMain,R.drawable.brown_background,"brown_background",bitmapmain);
				txtTopicName.setTextColor(Color.WHITE);
				txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}
			
				SetImageDrawable(contentTopic,R.drawable.brown_content_list_topic_bg,"brown_content_list_topic_bg",bitmapbg);
				SetImageDrawable(layText,R.drawable.brown_text,"brown_text",bitmaptext);
				SetImageDrawable(layVideo,R.drawable.brown_video,"brown_video",bitmapvideo);
				SetImageDrawable(layLink,R.drawable.brown_link,"brown_link",bitmaplink);
				SetImageDrawable(layQuiz,R.drawable.brown_quiz,"brown_quiz",bitmapquiz);
				SetImageDrawable(layImage,R.drawable.brown_images,"brown_images",bitmapimages);
				SetImageDrawable(layKeyterm,R.drawable.brown_keyterms,"brown_keyterms",bitmapkeyterm);
		}
		else if(themeID==2)
		{
			if(Const.screenDensity<241)
			{
				newMain.setBackgroundResource(R.drawable.green_background);
				txtTopicName.setTextColor(Color.WHITE);
				 txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}else
			{
				SetImageDrawable1(newMain,R.drawable.green_background,"green_background",bitmapmain);
				txtTopicName.setTextColor(Color.WHITE);
				txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}
				SetImageDrawable1(contentTopic,R.drawable.green_content_list_topic_bg,"green_content_list_topic_bg",bitmapbg);
				SetImageDrawable(layText,R.drawable.green_text,"green_text",bitmaptext);
				SetImageDrawable(layVideo,R.drawable.green_video,"green_video",bitmapvideo);
				SetImageDrawable(layLink,R.drawable.green_link,"green_link",bitmaplink);
				SetImageDrawable(layQuiz,R.drawable.green_quiz,"green_quiz",bitmapquiz);
				SetImageDrawable(layImage,R.drawable.green_images,"green_images",bitmapimages);
				SetImageDrawable(layKeyterm,R.drawable.green_keyterms,"green_keyterms",bitmapkeyterm);
		}
		else if(themeID==3)
		{
			if(Const.screenDensity<241)
			{
				newMain.setBackgroundResource(R.drawable.grey_background);
				txtTopicName.setTextColor(Color.WHITE);
				 txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}else
			{
				SetImageDrawable1(newMain,R.drawable.grey_background,"grey_background",bitmapmain);
				txtTopicName.setTextColor(Color.WHITE);
				txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}
				SetImageDrawable1(contentTopic,R.drawable.grey_content_list_topic_bg,"grey_content_list_topic_bg",bitmapbg);
				SetImageDrawable(layText,R.drawable.grey_text,"grey_text",bitmaptext);
				SetImageDrawable(layVideo,R.drawable.grey_video,"grey_video",bitmapvideo);
				SetImageDrawable(layLink,R.drawable.grey_link,"grey_link",bitmaplink);
				SetImageDrawable(layQuiz,R.drawable.grey_quiz,"grey_quiz",bitmapquiz);
				SetImageDrawable(layImage,R.drawable.grey_images,"grey_images",bitmapimages);
				SetImageDrawable(layKeyterm,R.drawable.grey_keyterms,"grey_keyterms",bitmapkeyterm);
		}
		else if(themeID==4)
		{
			if(Const.screenDensity<241)
			{
				newMain.setBackgroundResource(R.drawable.pink_background);
				txtTopicName.setTextColor(Color.WHITE);
				 txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}
			else
			{
				SetImageDrawable(newMain,R.drawable.pink_background,"pink_background",bitmapmain);
				txtTopicName.setTextColor(Color.WHITE);
				txtOneLinear.setTextColor(Color.WHITE);
				 txtTopicName.setBackgroundResource(R.drawable.big_gray_roundcorners);
				imgImage.setTextColor(Color.WHITE);
				imgKeyterms.setTextColor(Color.WHITE);
				imgLink.setTextColor(Color.WHITE);
				imgQuiz.setTextColor(Color.WHITE);
				imgText.setTextColor(Color.WHITE);
				imgVideo.setTextColor(Color.WHITE);
			}
				SetImageDrawable1(contentTopic,R.drawable.pink_content_list_topic_bg,"pink_content_list_topic_bg",bitmapbg);
				SetImageDrawable(layText,R.drawable.pink_text,"pink_text",bitmaptext);
				SetImageDrawable(layVideo,R.drawable.pink_video,"pink_video",bitmapvideo);
				SetImageDrawable(layLink,R.drawable.pink_link,"pink_link",bitmaplink);
				SetImageDrawable(layQuiz,R.drawable.pink_quiz,"pink_quiz",bitmapquiz);
				SetImageDrawable(layImage,R.drawable.pink_images,"pink_images",bitmapimages);
				SetImageDrawable(layKeyterm,R.drawable.pink_keyterms, "pink_keyterms",bitmapkeyterm);
		}
		}
	}
	
	/**
	 * Builds the path from the external root, Const.sFilePath and the topic row's file path, so
	 * info must be non-null. Low densities decode the file directly, higher ones through cache; a
	 * null bitmap, such as for a missing file, leaves the current image.
	 */
	private void Loadimage() {
		String pathName = Environment.getExternalStorageDirectory() + "/" + Const.sFilePath + "/" + info.gettd_filepath();
		Log.i("PATH",pathName);
		Bitmap bmp;
		if(Const.screenDensity<241)
		{
			 bmp=BitmapFactory.decodeFile(pathName);
		}else
		{
			bmp=cache.getBitmap(pathName,this);
		}
		if(bmp!=null)
		{
			imgVideoShow.setImageBitmap(bmp);
		}
	}
	/**
	 * Decodes the resource through cacheviewer, wraps it in a BitmapDrawable and sets that as the
	 * view's background.
	 */
	private void SetImageDrawable(View v,int drawable,String ImageName,Bitmap bitmap) {
		Bitmap bitmap1=cacheviewer.getBitmap(drawable,this);
		BitmapDrawable background = new BitmapDrawable(bitmap1);
		v.setBackgroundDrawable(background);
	}
	/**
	 * Same steps as SetImageDrawable; loadTheme uses one or the other per call, with the same
	 * effect.
	 */
	private void SetImageDrawable1(View v,int drawable,String ImageName,Bitmap bitmap) {
		Bitmap bitmap1=cacheviewer.getBitmap(drawable,this);
		BitmapDrawable background = new BitmapDrawable(bitmap1);
		v.setBackgroundDrawable(background);
	}
	
	/**
	 * Back ends this activity directly.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	public void showDownloadMessageDialog(Context c)
	{
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The two listed language ids get a separate dialog layout; both layouts must define every
		// view id looked up below.
		if(Const.sLanguage.equalsIgnoreCase("226") || Const.sLanguage.equalsIgnoreCase("201") ){
			
			dialog.setContentView(R.layout.custon_alert_dialog_rl);
		}else{
			
			dialog.setContentView(R.layout.custon_alert_dialog);
		}
		TextView txtCustomAlertEurekaTitle = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaTitle);
		txtCustomAlertEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
		txtCustomAlertEurekaTitle.setTypeface(ttf);
		txtCustomAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaTitle.setTextSize((int)Const.largeText);
		ImageView imgCustomAlertEurekaImage = (ImageView) dialog.findViewById(R.id.img_custon_alert_eurekaImage);
		imgCustomAlertEurekaImage.setBackgroundResource(R.drawable.icone);
		TextView txtCustomAlertEurekaMessage = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaMessage);
		txtCustomAlertEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.downloadmsg", Const.sLanguage));
		txtCustomAlertEurekaMessage.setTypeface(ttf);
		txtCustomAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaMessage.setTextSize((int)Const.mediamText);
		Button btnCustomAlertYes = (Button) dialog.findViewById(R.id.btn_custon_alert_Yes);
		btnCustomAlertYes.setText(helper.GetVariableNameofLanguage("lbl.yes", Const.sLanguage));
		btnCustomAlertYes.setTypeface(ttf);
		btnCustomAlertYes.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertYes.setTextSize((int)Const.mediamText);
		btnCustomAlertYes.setBackgroundResource(R.drawable.theme_apply_button);
		// Yes builds content_url/android/sFilePath/coursepack_name/TopicId.zip and saves it at the
		// external root as TopicId.zip, so 7.zip for topic 7, which unzip then expands into the
		// folder named 7.
		btnCustomAlertYes.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				if (checkConnection(TopicIntro.this)){
			    final String url = Const.content_url + "/android/" + Const.sFilePath + "/" + Const.coursepack_name + "/" + String.valueOf(Const.TopicId) + ".zip";
			    		// showProgress must run on the UI thread before the worker starts, because
			    		// downloadFile uses the pb, cur_val and dialog it creates and relies on it
			    		// resetting downloadCancelled.
			    		showProgress();
			    		new Thread(new Runnable(){
						public void run() {
							downloadFile(
									url,
			    		             	Environment.getExternalStorageDirectory()+"/"+String.valueOf(Const.TopicId) + ".zip",String.valueOf(Const.TopicId));
							}
							}).start();
				}
		    	else
		    	{	
		    		showAlertDialog(TopicIntro.this);
		    	}
		    	// dialog here is this method's local prompt, which shadows the field that
		    	// showProgress fills, so only the prompt closes and the progress dialog stays up.
		    	dialog.cancel();
			}});
		Button btnCustomAlertNo = (Button) dialog.findViewById(R.id.btn_custon_alert_No);
		btnCustomAlertNo.setText(helper.GetVariableNameofLanguage("lbl.no", Const.sLanguage));
		btnCustomAlertNo.setTypeface(ttf);
		btnCustomAlertNo.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertNo.setTextSize((int)Const.mediamText);
		btnCustomAlertNo.setBackgroundResource(R.drawable.theme_apply_button);
		btnCustomAlertNo.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				vibe.vibrate(50);
				CallButtonSound(context);
				// No only closes the prompt; the tapped view stays stored, but nothing opens.
				dialog.cancel();
			}});
		dialog.show();
	}
	
	/**
	 * Runs on the worker thread: Contentpath is the zip URL, storepath the local zip file and
	 * sdcardpath the topic folder name. A content_url of three characters or fewer skips the
	 * download and reports the error.
	 */
	void downloadFile(String Contentpath, String storepath,String sdcardpath) {
		if (Const.content_url.length()>3) {
			try {
				// Recorded first so the cancel handlers in showProgress know which partial file to
				// delete.
				storepathofContent = storepath;

				URL url = new URL(Contentpath);
				// Kept in a field so the UI thread's cancel handlers can disconnect it; a
				// disconnect during a blocked read can end in the IOException branch below.
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.connect();
				// this will be used to write the downloaded data into the file
				// we created
				File file = new File(storepath);
				FileOutputStream fileOutput = new FileOutputStream(file);
				// this will be used in reading the data from the internet
				InputStream inputStream = urlConnection.getInputStream();

				// Sizes are whole megabytes by integer division, so a 5,500,000-byte body gives 5.
				// The maximum is set on the UI thread because pb belongs to the dialog.
				totalSize = urlConnection.getContentLength() / (1024 * 1024);
				runOnUiThread(new Runnable() {
					public void run() {
						pb.setMax(totalSize);
					}
				});

				// The body is copied in 1 KB chunks.
				byte[] buffer = new byte[1024];
				int bufferLength = 0; // used to store a temporary size of the
										// buffer

				downloadedSize = 0;

				// read returns -1 at the end of the stream. The loop stops on any value not
				// greater than 0, or once the user has cancelled.
				while (!downloadCancelled && (bufferLength = inputStream.read(buffer)) > 0) {

					fileOutput.write(buffer, 0, bufferLength);
					downloadedSize += bufferLength;

					// One UI update is posted per chunk; with 3,200,000 bytes read of a 5 MB
					// total, the bar shows 3 and the text reads 3MB / 5MB (60%).
					runOnUiThread(new Runnable() {
						public void run() {
							pb.setProgress(downloadedSize / (1024 * 1024));
							float per = ((float) (downloadedSize / (1024 * 1024))
									/ totalSize * 100);
							cur_val.setText(downloadtext+" "+downloadedSize / (1024 * 1024) + "MB / "
									+ totalSize + "MB (" + (int) per + "%)");
						}
					});
				}
				// Both streams are closed before the cancel check and the unzip, so the zip on
				// disk is complete when it is expanded.
				fileOutput.close();
				inputStream.close();
				// A cancel that came before the connection opened did not stop the read above.
				if (downloadCancelled) {
					deletefile(storepath);
					return;
				}
				// An unzip failure shows the error and goes on to the IOException branch below,
				// which removes the zip and the partly filled topic folder.
				try {
					unzip(storepath, sdcardpath);
				} catch (ZipException e) {
					e.printStackTrace();
					showError("Unable to connect to Eduvendor server.");
					throw e;
				} catch (IOException e) {
					e.printStackTrace();
					showError("Unable to connect to Eduvendor server.");
					throw e;
				}
				// On success the progress dialog closes and bindlit runs one second later on
				// handlerforList's thread, opening the tile stored in view.
				dialog.dismiss();
				handlerforList.postDelayed(bindlit, 1000);
				
				runOnUiThread(new Runnable() {
					public void run() {
					}
				});
			} catch (final MalformedURLException e) {
				// A bad URL, like any exception other than IOException, removes only the zip; an
				// IOException, which includes unzip failures and disconnects, also removes the
				// topic folder.
				e.printStackTrace();
				dialog.cancel();
				deletefile(storepath);
			} catch (final IOException e) {
				e.printStackTrace();
				dialog.cancel();
				deletefile(storepath);
				deleteDir(new File(Environment.getExternalStorageDirectory()+"/"+Const.sFilePath+"/"+Const.coursepack_name+"/"+sdcardpath));
			}
			catch(Exception e)
			{
				dialog.cancel();
				deletefile(storepath);
			}
		} else {
			showError("Unable to connect to Eduvendor server.");
			dialog.cancel();
		}
	}
	
	/**
	 * Toasts must be shown on the UI thread, so the message is posted there; this lets
	 * downloadFile report failures from the worker thread.
	 */
	void showError(final String err) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(TopicIntro.this, err, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	/**
	 * The delete result is ignored, so a file that is already gone is not an error.
	 */
	private void deletefile(String file) {
		File f = new File(file);
		f.delete();
	}
	
	/**
	 * Expands zipFile into the topic folder under the external root, sFilePath and
	 * coursepack_name, creating that folder first, then deletes the zip. Failures throw to
	 * downloadFile, which cleans up.
	 */
	public void unzip(String zipFile, String sdpath) throws ZipException, IOException 
	{ 
		int BUFFER = 2048;
		File file = new File(zipFile);

		// A file that is not a valid zip throws ZipException here, before any folder is made.
		ZipFile zip = new ZipFile(file);
		String newPath = Environment.getExternalStorageDirectory().toString()+"/"+Const.sFilePath + "/"+ Const.coursepack_name+"/"+sdpath;

		File f1 = new File(newPath);
		if (!f1.isDirectory()) 
		{
			f1.mkdirs();
		}
		Enumeration zipFileEntries = zip.entries();

    // Process each entry
    while (zipFileEntries.hasMoreElements())
    {
        // grab a zip file entry 
        ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
        // The zip format separates name parts with "/", so the name is split on it to find the
        // entry's folder part.
        String currentEntry = entry.getName();
        String[] str = currentEntry.split("/");
        String newpath1 = "";
        // Joins every element except the last, each followed by "/". "a/b/c.png" gives "a/b/",
        // and a bare "c.png" gives "".
        for (int i = 0; i < str.length -1; i++) {
       	 newpath1 += str[i] + "/";
		}
        // f2 is the entry's parent folder and f the entry itself, both under newPath.
        File f2 = new File(newPath+"/"+newpath1);
        File f = new File(newPath + "/" + currentEntry);
        // An entry whose folder or own path resolves outside the topic folder is skipped;
        // "../x.png", for example, resolves into newPath's parent. Entries inside are written.
        if (!isInsideFolder(f1, f2) || !isInsideFolder(f1, f)) {
        	continue;
        }
		// Parent folders are made here because an archive may list a file without a separate entry
		// for its folder.
		if (!f2.exists() && !f2.isDirectory()) {
			f2.mkdirs();
				}
				
			// A folder entry (its name ends in "/") is made as a folder; every other entry is
			// written as a file.
			if (entry.isDirectory()) {
				// mkdir is enough because the parents were created just above.
				f.mkdir();
			} else {
				BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry));
				int currentByte;
				byte data[] = new byte[BUFFER];
				// write the current file to an output stream

				FileOutputStream fos = new FileOutputStream(f);
				BufferedOutputStream dest = new BufferedOutputStream(fos,
						BUFFER);

				// read and write until last byte is encountered
				while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, currentByte);
				}
				dest.flush();
				dest.close();
				is.close();
			}
		}
		// The archive is closed before its file is deleted.
		zip.close();
		// The downloaded archive is deleted only after every entry has been processed. If an
		// exception is thrown earlier, downloadFile deletes it.
		File f = new File(zipFile);
		if (f.exists()) {
			f.delete();
		}
	}
	
	/**
	 * Canonical paths resolve "." and ".." parts, so the test compares real locations. The
	 * separator in the prefix matters: with base /s/P/C/7, /s/P/C/7/a is inside but /s/P/C/70 is
	 * not. getCanonicalPath can throw IOException, which reaches downloadFile's IOException
	 * branch.
	 */
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}
	
	/**
	 * Called on the UI thread before each download; it resets downloadCancelled and replaces the
	 * dialog, pb and cur_val fields that the worker thread then updates.
	 */
	void showProgress() {
		downloadCancelled = false;
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside touches are ignored, but the back key can still cancel the dialog, which runs
		// the OnCancelListener below just as the Cancel button does.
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
		pb.setProgressDrawable(getResources().getDrawable(
				R.drawable.green_progress));
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		btnCancel.setText(helper.GetVariableNameofLanguage("lbl.cancle", Const.sLanguage));
		btnCancel.setTypeface(ttf);
		text.setTypeface(tf);
		cur_val.setTypeface(tf);
		btnCancel.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				vibe.vibrate(50);
				CallButtonSound(TopicIntro.this);
				// cancel() also leads to the OnCancelListener below, which sets downloadCancelled;
				// the delete and disconnect here repeat what that listener does.
				dialog.cancel();
				deletefile(storepathofContent);
				// the download thread may not have opened the connection yet
				if (urlConnection != null)
					urlConnection.disconnect();
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				// The volatile flag is read by the worker's copy loop, which stops at its next
				// check and deletes the zip.
				downloadCancelled = true;
				deletefile(storepathofContent);
				if (urlConnection != null)
					urlConnection.disconnect();
			}
		});
	}
	
	
	private Drawable d;
	private String path;
	private ImageView imgVideoShow;
	private TextView txtSite;
	
	/**
	 * Shows the loading spinner, loads the image at path into d in the background and puts d on
	 * imgVideoShow once done; the returned list is always empty.
	 */
	private class AsyncLoadThumbnailImage extends AsyncTask<String, Integer, ArrayList<TopicDetailInfo>>
	{
		@Override
		protected void onPreExecute()
			{
				loading.setVisibility(View.VISIBLE);
				super.onPreExecute();
			}
		protected ArrayList<TopicDetailInfo> doInBackground(String... param) 
		{
			ArrayList<TopicDetailInfo> topicDetaillist1=new ArrayList<TopicDetailInfo>();
			// An empty path skips the fetch, so d keeps its previous value; if that is null,
			// setImageDrawable clears the image.
			if(!path.equalsIgnoreCase(""))
			{
				try
				{
					URL url=new URL(path);
					InputStream content=(InputStream) url.getContent();
					// A failure in the two lines above is only logged, leaving d unchanged.
					d=Drawable.createFromStream(content,"src");
				}
				catch (MalformedURLException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			return topicDetaillist1;
		}
		protected void onPostExecute(ArrayList<TopicDetailInfo> result) 
		{
			loading.setVisibility(View.GONE);
			imgVideoShow.setImageDrawable(d);
			super.onPostExecute(result);
		}
	}

	/**
	 *Declarations of control Id's 
	 */
	ProgressDialog progress;
	private Button btnBack;
	private Button btnTheme;
	ProgressDialog progress1;
	private LinearLayout layVideo;
    private LinearLayout layText;
    private LinearLayout layQuiz;
    private LinearLayout layLink;
    private LinearLayout layImage;
    private LinearLayout layKeyterm;
    /**View control Id's for moving effect to sprinkte screen*/
    private View viewVideo;
    private View viewText;
    private View viewQuiz;
    private View viewLink;
    private View viewImage;
    private View viewKeyterm;
    private TextView imgVideo;
    private TextView imgText;
    private TextView imgQuiz;
    private TextView imgLink;
    private TextView imgImage;
    private TextView imgKeyterms;
    /**
     * Download progress bar, created in showProgress and updated only through runOnUiThread.
     */
    ProgressBar pb;
    /**
     * Progress dialog from showProgress; the local dialogs in showDownloadMessageDialog and
     * showContentOptionDialog shadow it.
     */
    Dialog dialog;
    /**
     * Written by the download thread and read by the cancel handlers, which may see null before
     * the connection opens.
     */
    HttpURLConnection urlConnection;
    // Set by the progress dialog's cancel listener; the download thread checks it.
    volatile boolean downloadCancelled;
    TextView cur_val;
    /**
     * Bytes read so far; totalSize holds whole megabytes.
     */
    int downloadedSize = 0;
    int totalSize = 0;
    private String downloadtext;
    private ProgressBar loading;
    private Button btnClose;
    private Button btnVersion;
	private Button btnFeedback;
	private int TopicId;
	/**
	 * Tile tapped before the download prompt; bindlit passes it to LoadActivity after a successful
	 * download.
	 */
	private View view;
	/**
	 * Created with the activity on the main thread, so runnables posted to it run there.
	 */
	private Handler handlerforList = new Handler();
	
	/**
	 * Name given to the keyguard lock.
	 */
	public static final String TAG = "reguard";
	
	private String storepathofContent = "";
	
	  /**
	   * GCM registration id read in onCreate, possibly empty.
	   */
	  String registrationmId;
	    /**
	     * Null means no lock is held; disableKeyguard creates it and enableKeyguard drops it.
	     */
	    private KeyguardManager.KeyguardLock mKeyguardLock = null;
	    
	    /**
	     * Throws NullPointerException carrying the error_config string, formatted with name, when
	     * reference is null.
	     */
	    private void checkNotNull(Object reference, String name) {
		    if (reference == null) {
		      throw new NullPointerException(
		          getString(R.string.error_config, name));
		    }
		  }
		
	    // Opens the chosen content once the download has finished.
		Runnable bindlit=new Runnable() {
			// view is whichever tile was stored before the download prompt.
			public void run() {
				LoadActivity(view);
			}
		};
	
	 /**
	  * Offers streaming or download for the tapped view v. Either choice is saved as OPTION, so
	  * later taps skip this dialog; streaming goes straight to LoadActivity, while download first
	  * checks the topic folder as onClick does and prompts when it is missing.
	  */
	 public void showContentOptionDialog(final Context c,final View v)
		{
		 
			// This local dialog shadows the progress-dialog field.
			final Dialog dialog = new Dialog(c);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialog);
			TextView txtEurekaTitle = (TextView) dialog.findViewById(R.id.txt_eurekaTitle);
			txtEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
			txtEurekaTitle.setTypeface(ttf);
			txtEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
			txtEurekaTitle.setTextSize((int)Const.largeText);
			ImageView imgEurekaImage = (ImageView) dialog.findViewById(R.id.img_eurekaImage);
			imgEurekaImage.setBackgroundResource(R.drawable.icone);
			TextView txtEurekaMessage = (TextView) dialog.findViewById(R.id.txt_eurekaMessage);
			txtEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.selecturoption", Const.sLanguage));
			txtEurekaMessage.setTypeface(ttf);
			txtEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
			txtEurekaMessage.setTextSize((int)Const.mediamText);
			Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
			btnYes.setText(helper.GetVariableNameofLanguage("lbl.streming", Const.sLanguage));
			btnYes.setTypeface(ttf);
			btnYes.setTextColor(Color.parseColor("#000000"));
			btnYes.setTextSize((int)Const.mediamText);
			btnYes.setBackgroundResource(R.drawable.theme_apply_button);
			btnYes.setOnClickListener(new OnClickListener() 
			{
		    	 	@Override
		    	 	public void onClick(View arg0)
		    	 	{
		    	 		
		    	 		vibe.vibrate(50);
		    			CallButtonSound(c);
		    	 		// Const.option is set before LoadActivity so that its "s" tests pick the
		    	 		// streaming targets.
		    	 		Const.option="s";
		    	 		SharedPreferences.Editor edt = settings.edit();
		    			edt.putString("OPTION", Const.option);
		    			edt.commit();
		    	 		dialog.cancel();
		    	 		LoadActivity(v);
		    		}
				  });
			Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
			btnNo.setText(helper.GetVariableNameofLanguage("lbl.download", Const.sLanguage));
			btnNo.setTypeface(ttf);
			btnNo.setTextColor(Color.parseColor("#000000"));
			btnNo.setTextSize((int)Const.mediamText);
			btnNo.setBackgroundResource(R.drawable.theme_apply_button);
			btnNo.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{
					vibe.vibrate(50);
					CallButtonSound(c);
					Const.option="d";
		    	 		SharedPreferences.Editor edt = settings.edit();
		    			edt.putString("OPTION", Const.option);
		    			edt.commit();
		    			dialog.cancel();
					String Contentpath = Environment.getExternalStorageDirectory() + "/" + Const.sFilePath + "/" + Const.coursepack_name + "/" + String.valueOf(Const.TopicId);
	    			File f = new File(Contentpath);
	    			if (!f.exists())
	    			{
	    				view=v;
	    				showDownloadMessageDialog(context);
	    			}else{
	    				LoadActivity(v);
	    			}
				}
			});
			Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
			// The rate button is hidden, leaving only the two choices.
			btnRate.setVisibility(View.GONE);
			dialog.show();
		}
	
	 /**
	  * Repeats onClick's routing for a stored or chosen view, reading Const.option at call time.
	  * With "s" and a connection it opens the streaming target; with "s" and none it shows
	  * showAlertDialog; with any other option it opens the downloaded-content target with or
	  * without a connection. Text tiles leave this screen open; the others finish it.
	  */
	 private void LoadActivity(View v)
	 {
		 if (v == imgText){
				if(checkConnection(this))
				{
				Intent i;
				if(Const.option.equalsIgnoreCase("s")) {
					 i = new Intent(this,S_TextActivity.class);
				}else
					i = new Intent(this,TextActivity.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}else
					{
					Intent i;
					if(Const.option.equalsIgnoreCase("s")) {
						 i = new Intent(this,S_TextActivity.class);
					}else
						i = new Intent(this,TextActivity.class);
						i.putExtra("TOPICID", TopicId);
						startActivity(i);
				}
			} else if (v == viewText){
				if(checkConnection(this))
				{
					Intent i_t;
					if(Const.option.equalsIgnoreCase("s")) {
						i_t = new Intent(this,S_TextActivity.class);
					}else
						i_t = new Intent(this,TextActivity.class);
					i_t.putExtra("TOPICID", TopicId);
					startActivity(i_t);
					}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}
				
				else{
				
					Intent i_t;
					if(Const.option.equalsIgnoreCase("s")) {
						i_t = new Intent(this,S_TextActivity.class);
					}else
						i_t = new Intent(this,TextActivity.class);
					i_t.putExtra("TOPICID", TopicId);
					startActivity(i_t);
				}
				
			} else if (v == imgVideo){
				if(checkConnection(this))
				{
					Intent i_v;
					if(Const.option.equalsIgnoreCase("s")) {
						i_v = new Intent(this,S_Video_Activity.class);
				}else
					i_v = new Intent(this,Video_Activity.class);
					i_v.putExtra("TOPICID", TopicId);
					startActivity(i_v);
					this.finish();}
						else if (Const.option.equalsIgnoreCase("s")) {
							showAlertDialog(this);
						}else
						{
							Intent i_v;
							if(Const.option.equalsIgnoreCase("s")) {
						 i_v = new Intent(this,S_Video_Activity.class);
							}else
					i_v = new Intent(this,Video_Activity.class);
					i_v.putExtra("TOPICID", TopicId);
					startActivity(i_v);
					this.finish();
						}
				
			} else if (v == viewVideo){
				if(checkConnection(this))
				{
					Intent i2;
					if(Const.option.equalsIgnoreCase("s")) {
						i2 = new Intent(this,S_Video_Activity.class);
					}else
					i2 = new Intent(this,Video_Activity.class);
					i2.putExtra("TOPICID", TopicId);
					startActivity(i2);
					this.finish();
					}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}else
				{
					Intent i2;
					if(Const.option.equalsIgnoreCase("s")) {
						i2 = new Intent(this,S_Video_Activity.class);
					}else
					i2 = new Intent(this,Video_Activity.class);
					i2.putExtra("TOPICID", TopicId);
					startActivity(i2);
					this.finish();
			}
			
         	} else if (v == imgQuiz){
         		// Unlike onClick's streaming branch, quiz views here check the connection, so "s"
         		// without one shows the alert.
         		if(checkConnection(this))
				{
         			Intent i = new Intent(this,QuizeList.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					this.finish();
					}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}else
				{
	    			Intent i = new Intent(this,QuizeList.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					this.finish();
			}
			} else if (v == viewQuiz){
				if(checkConnection(this))
				{
	    			Intent i_q = new Intent(this,QuizeList.class);
					i_q.putExtra("TOPICID", TopicId);
					startActivity(i_q);
					this.finish();
			}
			else if (Const.option.equalsIgnoreCase("s")) {
				showAlertDialog(this);
			}else
			{
				Intent i_q = new Intent(this,QuizeList.class);
				i_q.putExtra("TOPICID", TopicId);
				startActivity(i_q);
				this.finish();
			}
			} else if (v == imgLink){
			  if(checkConnection(this))
				{
				Intent i;
				if(Const.option.equalsIgnoreCase("s")) {
						i = new Intent(this,S_LinkActivity.class);
				}else
					i = new Intent(this,LinkActivity.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					this.finish();
			}
			else if (Const.option.equalsIgnoreCase("s")) {
				showAlertDialog(this);
			}else
			{
				Intent i;
					if(Const.option.equalsIgnoreCase("s")) {
							i = new Intent(this,S_LinkActivity.class);
					}else
						i = new Intent(this,LinkActivity.class);
						i.putExtra("TOPICID", TopicId);
						startActivity(i);
						this.finish();
			}
			} else if (v == viewLink){
					if(checkConnection(this))
				{
					Intent i_l;
					if(Const.option.equalsIgnoreCase("s")) {
							i_l = new Intent(this,S_LinkActivity.class);
					}else
						i_l = new Intent(this,LinkActivity.class);
					i_l.putExtra("TOPICID", TopicId);
					startActivity(i_l);
					this.finish();
				}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}else
				{
					Intent i_l;
					if(Const.option.equalsIgnoreCase("s")) {
							i_l = new Intent(this,S_LinkActivity.class);
					}else
						i_l = new Intent(this,LinkActivity.class);
					i_l.putExtra("TOPICID", TopicId);
					startActivity(i_l);
					this.finish();
				}
			} else if (v == imgImage){
					if(checkConnection(this))
				{
						Intent i;
						if(Const.option.equalsIgnoreCase("s")) {
								i = new Intent(this,ImagePagerActivity.class);
						}else
							i = new Intent(this,SwapImage.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					this.finish();
				}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}else
				{
					Intent i;
						if(Const.option.equalsIgnoreCase("s")) {
								i = new Intent(this,ImagePagerActivity.class);
						}else
							i = new Intent(this,SwapImage.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					this.finish();
				}
			} else if (v == viewImage){
					if(checkConnection(this))
				{
						Intent v_i;
						if(Const.option.equalsIgnoreCase("s")) {
								v_i = new Intent(this,ImagePagerActivity.class);
						}else
							v_i = new Intent(this,SwapImage.class);
					v_i.putExtra("TOPICID", TopicId);
					startActivity(v_i);
					this.finish();
				}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}else
				{
					Intent v_i;
						if(Const.option.equalsIgnoreCase("s")) {
								v_i = new Intent(this,ImagePagerActivity.class);
						}else
							v_i = new Intent(this,SwapImage.class);
					v_i.putExtra("TOPICID", TopicId);
					startActivity(v_i);
					this.finish();
				}
			} else if (v == imgKeyterms){
					if(checkConnection(this))
				{
						Intent i;
						if(Const.option.equalsIgnoreCase("s")) {
								i = new Intent(this,S_KeytermsActivity1.class);
						}else
							i = new Intent(this,KeytermsActivity.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					this.finish();
				}
				else if (Const.option.equalsIgnoreCase("s")) {
					showAlertDialog(this);
				}else
				{
					Intent i;
						if(Const.option.equalsIgnoreCase("s")) {
								i = new Intent(this,S_KeytermsActivity1.class);
						}else
							i = new Intent(this,KeytermsActivity.class);
					i.putExtra("TOPICID", TopicId);
					startActivity(i);
					this.finish();
				}
			} else if (v == viewKeyterm){
					// viewKeyterm and imgVideoShow test the connection first, so without one they
					// show the alert whatever the option, while imgKeyterms and the video tiles
					// open their download targets offline.
					if(!checkConnection(this))
				{
					showAlertDialog(this);
				  }
					else if (Const.option.equalsIgnoreCase("s")) 
				  {
						Intent i_k;
						if(Const.option.equalsIgnoreCase("s")) {
								i_k = new Intent(this,S_KeytermsActivity1.class);
						}else
							i_k = new Intent(this,KeytermsActivity.class);
					i_k.putExtra("TOPICID", TopicId);
					startActivity(i_k);
					this.finish();
	    				
				  }else
					
				  {
						Intent i_k;
						if(Const.option.equalsIgnoreCase("s")) {
								i_k = new Intent(this,S_KeytermsActivity1.class);
						}else
							i_k = new Intent(this,KeytermsActivity.class);
					i_k.putExtra("TOPICID", TopicId);
					startActivity(i_k);
					this.finish();
				  }
			}
			else if (v == btnClose){
				// btnClose is also accepted here and shows the close confirmation.
				showAlretMessageDialog(this);
			}
			else if (v == imgVideoShow){
					if(!checkConnection(this))
				{
					showAlertDialog(this);	
			}
			else if (Const.option.equalsIgnoreCase("s")) 
			{
						Intent i2;
						if(Const.option.equalsIgnoreCase("s")) {
								i2 = new Intent(this,S_Video_Activity.class);
						}else
							i2 = new Intent(this,Video_Activity.class);
				i2.putExtra("TOPICID", TopicId);
				startActivity(i2);
				this.finish();
			}else
			{
						Intent i2;
						if(Const.option.equalsIgnoreCase("s")) {
								i2 = new Intent(this,S_Video_Activity.class);
						}else
							i2 = new Intent(this,Video_Activity.class);
				i2.putExtra("TOPICID", TopicId);
				startActivity(i2);
				this.finish();
			}
		}
	 } 
	 /**
	  * Receives the DISPLAY_MESSAGE broadcast registered in onCreate and reads its "message" extra
	  * without keeping it.
	  */
	 private final BroadcastReceiver mHandleMessageReceiver =
 		new BroadcastReceiver() {
	        @Override
	        public void onReceive(Context context, Intent intent)
	        {
		        	intent.getExtras().getString("message");
	           }
	    };

	    
	    /**
	     * A lock object is created when none is held. The keyguard stays off while this activity
	     * is in the foreground.
	     */
	    private void disableKeyguard() {
	       // An existing lock is reused, so repeated resumes do not stack locks.
	       if (mKeyguardLock == null) {
	           KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE); 
	           mKeyguardLock = mKeyguardManager.newKeyguardLock(TAG);
	       }
	       mKeyguardLock.disableKeyguard();
	    }   
	    /**
	     * Re-enables and drops the lock; after that a second call, such as onDestroy after
	     * onPause, does nothing, and the next disableKeyguard creates a fresh lock.
	     */
	    private void enableKeyguard() {
	 	   if (mKeyguardLock != null){  
	 	        mKeyguardLock.reenableKeyguard();
	 	        mKeyguardLock = null;
	 	    } 
	    }   
}
