/*
 * Shows one topic's text page in a WebView and its video in a VideoView, with header buttons that
 * open the topic's other content screens. On the first onResume, Init finds the views and wires
 * the buttons, then changeLang reads the topic's content rows from DataBaseHelper, shows a button
 * for each content ID found and calls Loadwebview and LoadVideo; Init has to run first because
 * those use header and vd. When the page or video file is missing from external storage, a confirm
 * dialog starts a background thread that downloads it, the page as a zip that unzip expands. The
 * fields dialog, pb, cur_val, urlConnection, downloadedSize, totalSize and downloadCancelled link
 * that thread to the UI thread. onPause sets flag_for_lock so that the next onResume only resumes
 * playback and does not rebuild the screen.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;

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
 * Acts as the header spinner's selection listener; the spinner lists video sizes, and picking one
 * switches the video file.
 */
public class TextActivity extends BaseActivity implements OnItemSelectedListener{
	private WebView myWebView;
	private Button btnPlay;
	private VideoView vd;
	private MediaController mc;
	/**
	 * Path of the text page, relative to Const.sFilePath on external storage; changeLang takes it
	 * from the content row with ID 021, and Loadwebview reads it.
	 */
	private String filePath;
	/**
	 * Relative path of the current video. changeLang sets it from the 011 row, then LoadVideo or
	 * onItemSelected may overwrite it; it forms both the download URL and the local file path.
	 */
	private String filePath1;
	/**
	 * Absolute path of the video file; the play button checks whether it exists, and the VideoView
	 * plays it.
	 */
	private String movieurl;
	private Vibrator vibe;
	private Context context;
	private Header header;
	private int topicid;
	private LinearLayout llwebview;
	/**
	 * Stays true until the play button is tapped; once false, every onResume restarts the video.
	 */
	private boolean flag_for_play = true;
	private String mSerifFontFamily = "ARIAL";
	private Typeface tf,ttf;
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	private String[] folder = new String[5];
	private String[] folder1 = new String[5];
	private DataBaseHelper helper = new DataBaseHelper(this);
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	/**
	 * Progress dialog of the running download, replaced by each showProgress call; the download
	 * threads dismiss or cancel whatever this holds when they finish.
	 */
	Dialog dialog;
	ProgressBar pb;
	TextView cur_val;
	/**
	 * Connection of the current download, kept so the cancel handlers can disconnect it from the
	 * UI thread.
	 */
	HttpURLConnection urlConnection;
	// Set by the progress dialogs' cancel listeners; the download threads check it.
	volatile boolean downloadCancelled;
	/**
	 * Set false when the version button pauses the video and stores its position in
	 * Const.progress; onResume or LoadVideo then seeks back to that position and sets it true
	 * again.
	 */
	private boolean flag = true;
	private String downloadtext;
	/**
	 * Bytes received so far. The download thread writes it, and the runnables it posts to the UI
	 * thread read it.
	 */
	int downloadedSize = 0;
	/**
	 * Expected size used as the progress bar maximum: kilobytes in downloadFile, megabytes in
	 * downloadFile_video.
	 */
	int totalSize = 0;
	/**
	 * Created while the activity is constructed on the main thread, so runnables that the download
	 * threads post here run on the main thread.
	 */
	private Handler handlerforList = new Handler();
	/**
	 * File being written by the current download, so the cancel handlers can delete the partial
	 * file.
	 */
	private String storepathofContent = "";
	/**
	 * Video paths for the topic, in the same order as videoFileSize, so a spinner position picks
	 * both a size label and a path.
	 */
	private ArrayList<String> videoFilePath;
	private ArrayList<String> videoFileSize;
	/**
	 * Index into videoFilePath of the selected video; used as the spinner selection when no
	 * position was saved.
	 */
	private int video_position;
	private boolean flag_for_pause= false;
	/**
	 * True between onPause and the next onResume.
	 */
	private boolean flag_for_lock = false;
	public static final String TAG = "reguard";
	private TextView txtVideoBack;
	
	
	/**
	 * Posted one second after a successful zip download so that the now-present page loads on the
	 * main thread.
	 */
	Runnable bindlit = new Runnable() 
	{
		public void run() 
		{
			Loadwebview();
		}
		
	};
	/**
	 * Posted after a successful video download; plays movieurl with a fresh MediaController.
	 */
	Runnable bindlit_video = new Runnable() 
	{
		public void run() 
		{
			mc = new MediaController(TextActivity.this);
			vd.setMediaController(mc);
			vd.setVideoPath(movieurl);
			vd.start();
		}
		
	};
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textactivity);
		// A saved position of -1 means none, so addListenerOnSpinnerItemSelection falls back to
		// the matched index in video_position.
		Const.progress = 0;
		Const.video_position = settings.getInt("VIDEO_POSITION", -1);
	
		
	}
	@Override
	protected void onStart() {
		super.onStart();  
		deleteCache(this);
		System.gc();
	
	}
	
	@Override
	protected void onDestroy(){
		
		super.onDestroy();
		
		// Re-enables the keyguard on every device model except that one. The receiver registered
		// in Init is then unregistered.
		if(!ModelName.equalsIgnoreCase("Kindle Fire"))
			enableKeyguard();
	
			unRegisterBaseActivityReceiver();
			
	
		System.gc();
		deleteCache(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// flag_for_lock is set by onPause, so only the first resume builds the screen. A resume
		// after a pause just clears the flag and leaves the views as they are.
		if(!flag_for_lock){
		// Only setContentView depends on this language test; Init and the rest of the block run
		// for every language.
		if(!(Const.sLanguage.equalsIgnoreCase("226") || Const.sLanguage.equalsIgnoreCase("201")))
			setContentView(R.layout.textactivity);
			Init();
			
			ArrayList<LanguageInfo> langlist=new ArrayList<LanguageInfo>();
			// The language button shows only when the topic has languages other than the current
			// one; Init has already made the same check.
			langlist=helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
			if(langlist!=null && langlist.size()>0)
				header.btnLanguage.setVisibility(View.VISIBLE);
				else
				header.btnLanguage.setVisibility(View.GONE);

			loadTheme();
			changeLang();
			// Obtained after changeLang, and all the click handlers call vibrate on it.
			vibe = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
		}
		else
		{
			flag_for_lock = false;
		}
		// After the user has started playback, a resume continues it. If the version button stored
		// a position, the video seeks there first and flag goes back to true.
		if(!flag_for_play)
		{
			
			if(flag)
			{
				vd.start();
			}else
			{	vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
				vd.start();
				flag = true;
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
			// Makes the next onResume skip Init and changeLang, so the views and their listeners
			// survive a pause.
			flag_for_lock = true;
		vd.pause();
	}
	
	public void changeLang()
	{
		// Clears the previous rows and hides every header button first, so only buttons for
		// content of the current language reappear.
		objContent.clear();
		SetButtonVisibility();
		// When Const.lngButton is false, all buttons stay hidden and neither the page nor the
		// video loads.
		if(Const.lngButton)
		{
			objContent = helper.getObjectContent(Const.sLanguage,topicid);
			if(objContent!=null && objContent.size()>0)
			{
				for(int i=0;i<objContent.size();i++)
				{
					// The 021 row is the only source of filePath, which Loadwebview later uses.
					if(objContent.get(i).ContentID.equalsIgnoreCase("021"))
					{
						header.btnText.setVisibility(View.VISIBLE);
						filePath = objContent.get(i).newFilePath;
						folder = filePath.split("_");
						folder = folder[1].split("_");
						header.btnText.setImageResource(R.drawable.texticon);
					}
					// The 011 row gives filePath1 a first value, which LoadVideo may then replace.
					if(objContent.get(i).ContentID.equalsIgnoreCase("011"))
					{
						header.btnVideo.setVisibility(View.VISIBLE);
						filePath1 = objContent.get(i).newFilePath;
						folder1= filePath1.split("_");
						folder1 = folder1[1].split("_");
						header.btnVideo.setImageResource(R.drawable.videoicon);
					}
					if(objContent.get(i).ContentID.equalsIgnoreCase("031"))
					{
						header.btnLink.setVisibility(View.VISIBLE);
						header.btnLink.setImageResource(R.drawable.linkicon);
					}
					if(objContent.get(i).ContentID.equalsIgnoreCase("051"))
					{
						header.btnSimulation.setVisibility(View.VISIBLE);
						header.btnSimulation.setImageResource(R.drawable.icone);
					}
					if(objContent.get(i).ContentID.equals("061"))
					{
						header.btnImage.setVisibility(View.VISIBLE);
						header.btnImage.setImageResource(R.drawable.image);
					}
					if(objContent.get(i).ContentID.equals("151"))
					{
						header.btnUnity3D.setVisibility(View.VISIBLE);
						header.btnUnity3D.setImageResource(R.drawable.unity3d);
					}
					if(objContent.get(i).ContentID.equals("091"))
					{
						header.btnKeyterms.setVisibility(View.VISIBLE);
						header.btnKeyterms.setImageResource(R.drawable.keyterms);
					}
					if(objContent.get(i).ContentID.equals("191"))
					{
						header.btnGlossary.setVisibility(View.VISIBLE);
						header.btnGlossary.setImageResource(R.drawable.icone);
					}
					if(objContent.get(i).ContentID.equals("041"))
					{
						header.btnQuize.setVisibility(View.VISIBLE);
						header.btnQuize.setImageResource(R.drawable.que_icon);
					}
					if(objContent.get(i).ContentID.equals("161"))
					{
						header.btnPreRec.setVisibility(View.VISIBLE);
						header.btnPreRec.setImageResource(R.drawable.icone);
					}
					
				}
			}
			// Both loaders run after the loop, so they see the paths it just set.
			Loadwebview();
			LoadVideo();
			
			System.gc();
			
		}
		
	}
	public void SetButtonVisibility()
	{
		
		// changeLang shows these ten buttons again, one per matching content row.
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
		
		// Theme IDs 0 to 4 pick a header color, and an unset preference counts as 0. Any other
		// value leaves the header's current background.
		int themeID = settings.getInt("THEMEID", 0);

		if (themeID == 0){
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
		}
		else if (themeID == 1){
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
		}
		else if (themeID == 2){
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
		}
		else if (themeID == 3){
			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
		}
		else if (themeID == 4){
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
		}
	}
	@Override
	public void onBackPressed()
	{
		// Sets the shared resume flag and opens TopicIntro with the topic under the key "TopicID",
		// then finishes this screen.
		Const.flag_for_resume = true;
		Intent i	= new Intent(TextActivity.this,TopicIntro.class);
		i.putExtra("TopicID",topicid);
		startActivity(i);
		finish();
	}
	
	
	private void Init()
	{	
		// Paired with unRegisterBaseActivityReceiver in onDestroy. Init runs only on a resume that
		// rebuilds the screen.
		registerBaseActivityReceiver();
		System.gc();
		context = this;
		myWebView = (WebView) findViewById(R.id.webview);
		btnPlay = (Button)findViewById(R.id.btn_play);
		txtVideoBack = (TextView) findViewById(R.id.txt_video_back);
		vd = (VideoView)findViewById(R.id.surface_view);
		// Topic ID from the launching intent, 0 when the extra is missing; every database query
		// here is keyed by it.
		topicid = getIntent().getIntExtra("TOPICID", 0);
		header = (Header) findViewById(R.id.headerTop);
		llwebview = (LinearLayout) findViewById(R.id.llWebview);
		llwebview.setPadding(convertDensityPixel((int)newMargin), 0,convertDensityPixel((int)newMargin),0);
		header.btnText.setBackgroundResource(R.drawable.roundcorners_header);
		
		// Hidden here; LoadVideo shows the spinner again only when the topic has a list of video
		// sizes.
		header.spinner.setVisibility(View.GONE);
		
		ArrayList<LanguageInfo> langlist=helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
		if(langlist!=null && langlist.size()>0)
			header.btnLanguage.setVisibility(View.VISIBLE);
		else
			header.btnLanguage.setVisibility(View.GONE);
		
		btnPlay.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Hides the play button and its label and marks playback as started. It then
				// either offers the download or plays the local file.
				vibe.vibrate(50);
				CallButtonSound(context);
				btnPlay.setVisibility(View.GONE);
				txtVideoBack.setVisibility(View.GONE);
				flag_for_play = false;
				// When the file is missing, the download dialog appears; after a successful
				// download, bindlit_video starts the playback that this tap asked for.
				File f = new File(movieurl);
				if(!f.exists()){
					showDownloadMessageDialog_video(TextActivity.this);
				}
				else{
					mc = new MediaController(TextActivity.this);
					vd.setMediaController(mc);
					vd.setVideoPath(movieurl);
					
					vd.start();
				}

			}
		});
		header.btnVersion.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Vibrator vibe = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
				vibe.vibrate(50);
				vibe.vibrate(50);
				CallButtonSound(context);
				vd.pause();
				// Saves the playback position before opening AboutUs, so onResume can seek back to
				// it.
				flag = false;
				Const.progress = vd.getCurrentPosition();
				startActivity(new Intent(TextActivity.this,AboutUs.class));
			}
		});
		header.btnVideo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				
				 // Playback stops before Video_Activity opens, so two players never run at once.
				 vd.clearFocus();
				 vd.stopPlayback();
				
				Intent i = new Intent(TextActivity.this,Video_Activity.class);
				i.putExtra("TOPICID", topicid);
				// CLEAR_TOP with finish() removes this screen from the back stack; the other
				// content buttons do the same.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}

		});
		
		header.btnClose.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(TextActivity.this);
			}

		});

		header.btnLink.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(TextActivity.this,LinkActivity.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}

		});
		header.btnKeyterms.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(TextActivity.this,KeytermsActivity.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}

		});
		header.btnImage.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(TextActivity.this,SwapImage.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}

		});
		header.btnQuize.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(TextActivity.this,QuizeList.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}

		});
		header.btnGlossary.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// Unlike the other content buttons, this one does not finish this screen, so Back
				// returns here.
				startActivity(new Intent(TextActivity.this,BaseActivity.class));
			}

		});
		header.btnBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// Same as onBackPressed, but the intent also carries CLEAR_TOP and the EXIT extra.
				Const.flag_for_resume = true;
				Intent i	= new Intent(TextActivity.this,TopicIntro.class);
				i.putExtra("TopicID",topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}

		});
	}
	private void Loadwebview()
	{

		// The WebView gets a file URL under /sdcard, while the existence check uses the storage
		// directory that Environment reports. Both end in Const.sFilePath/filePath.
		String path = "file:///sdcard/"+Const.sFilePath+"/"+filePath;
		
		String path1 = Environment.getExternalStorageDirectory()+"/"+Const.sFilePath+"/"+filePath;
		File f = new File(path1);
		// A missing page opens the confirm dialog that downloads and unzips the topic archive.
		if(!f.exists()){
			showDownloadMessageDialog(TextActivity.this);
		}
		else{
		myWebView.loadUrl(path);
		// Applies the font family held in mSerifFontFamily, ARIAL here.
		myWebView.getSettings().setStandardFontFamily(mSerifFontFamily);
		myWebView.setScrollContainer(true);}
	
	}
	private void LoadVideo()
	{
		// Loads the videos of content type 011. With several files, the spinner lets the user
		// choose one; otherwise the single path from getfilepath is used.
		String c = "011";
		videoFilePath = new ArrayList<String>();
		videoFilePath = helper.getVideoPathList(Const.sLanguage,c,topicid);
		if(videoFilePath!=null && videoFilePath.size()>0)
		{
			for(int j=0; j < videoFilePath.size(); j++){
				// Finds the list index of the default path from getfilepath. If several entries
				// match, the last wins; if none match, filePath1 and video_position keep their
				// earlier values.
				if(videoFilePath.get(j).equalsIgnoreCase(helper.getfilepath(Const.sLanguage,c,topicid)))
				{
					filePath1 = videoFilePath.get(j);
					video_position = j;
				}
			}
			// The size list fills the spinner only when it is non-empty; movieurl for this case is
			// set in onItemSelected.
			videoFileSize = new ArrayList<String>();
				videoFileSize = helper.getVideoSizeList(Const.sLanguage,c,topicid);
				if(videoFileSize!=null && videoFileSize.size()>0)
				{
					addListenerOnSpinnerItemSelection();
				}
		}
		else{
			// With no list, movieurl is built directly, for example sFilePath "c" and filePath1
			// "v/a.mp4" give <storage>/c/v/a.mp4.
			filePath1 = helper.getfilepath(Const.sLanguage,c,topicid);
		    movieurl = Environment.getExternalStorageDirectory()+"/"+Const.sFilePath+"/"+filePath1;
				if(movieurl!=null){
				// When flag_for_pause is set, the video URI is loaded without starting playback.
				// Otherwise, a stored position from the version button is restored.
				if(flag_for_pause ){
					flag_for_pause = false;
					if(Const.video_position < 0){
						header.spinner.setSelection(video_position);}
					else{
						header.spinner.setSelection(Const.video_position);}
					mc = new MediaController(this);
					vd.setMediaController(mc);
					vd.setVideoURI(Uri.parse(movieurl));
				}
				else if(!flag)
				{	vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
					flag = true;
				}
				
			}
		}
	
	}
	public void addListenerOnSpinnerItemSelection() {
 		// The spinner labels are the size strings, so a chosen position indexes videoFilePath only
 		// if both lists have the same length and order.
 		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,videoFileSize);
 		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		header.spinner.setVisibility(View.VISIBLE);
 		header.spinner.setAdapter(spinnerArrayAdapter);
		header.spinner.setOnItemSelectedListener(this);
		// A position saved in preferences takes priority over the index matched in LoadVideo.
		if(Const.video_position < 0){
			header.spinner.setSelection(video_position);}
		else{
			header.spinner.setSelection(Const.video_position);	}
 	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		// Stops any playback and shows the play button again, so the newly chosen video only
		// starts on a tap.
		vibe = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
		vibe.vibrate(50);
		txtVideoBack.setVisibility(View.VISIBLE);
		btnPlay.setVisibility(View.VISIBLE);
		CallButtonSound(TextActivity.this);
		vd.stopPlayback();
		video_position = position;
		// The position is saved both in Const and in preferences, so onCreate restores it on the
		// next launch; commit writes synchronously.
		Const.video_position = position;
		filePath1 = videoFilePath.get(position);
		SharedPreferences.Editor edt = settings.edit();
		edt.putInt("VIDEO_POSITION", position);
		edt.commit();
		// The new path is built the same way as in LoadVideo, from Const.sFilePath and the chosen
		// entry of videoFilePath.
		movieurl = Environment.getExternalStorageDirectory()+"/"+Const.sFilePath+"/"+filePath1;
		if(movieurl!=null){
		if(flag_for_pause ){
			flag_for_pause = false;
			if(Const.video_position < 0){
				header.spinner.setSelection(video_position);}
			else{
			header.spinner.setSelection(Const.video_position);}
			mc = new MediaController(this);
			vd.setMediaController(mc);
			vd.setVideoURI(Uri.parse(movieurl));
		}
		else if(!flag)
		{	vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
			flag = true;
		}
	}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	private void disableKeyguard() {
		// The lock object is created once, on first use, with TAG as its name.
		if (mKeyguardLock == null) {
			KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			mKeyguardLock = mKeyguardManager.newKeyguardLock(TAG);
		}
		mKeyguardLock.disableKeyguard();
	}

	private void enableKeyguard() {
		// Releases the lock and nulls it, so a repeated call, for example from onDestroy, does
		// nothing.
		if (mKeyguardLock != null) {
			mKeyguardLock.reenableKeyguard();
			mKeyguardLock = null;
		}
	}
	public void showDownloadMessageDialog(Context c)
	{
		// This local confirm dialog hides the dialog field, so the cancel() calls below close only
		// the confirmation, not the progress dialog.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Languages 226 and 201 use the _rl layout variant. Both layouts must provide the same
		// view IDs.
		if((Const.sLanguage.equalsIgnoreCase("226") || Const.sLanguage.equalsIgnoreCase("201")))
			dialog.setContentView(R.layout.custon_alert_dialog_rl);
		else
			dialog.setContentView(R.layout.custon_alert_dialog);
		
		TextView txtCustomAlertEurekaTitle = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaTitle);
		// All visible text comes from GetVariableNameofLanguage, keyed by a label name and
		// Const.sLanguage.
		txtCustomAlertEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app",Const.sLanguage));
		txtCustomAlertEurekaTitle.setTypeface(ttf);
		txtCustomAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaTitle.setTextSize((int)Const.largeText);
		
		ImageView imgCustomAlertEurekaImage = (ImageView) dialog.findViewById(R.id.img_custon_alert_eurekaImage);
		imgCustomAlertEurekaImage.setBackgroundResource(R.drawable.icone);
		TextView txtCustomAlertEurekaMessage = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaMessage);
		txtCustomAlertEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.downloadmsg",Const.sLanguage));
		txtCustomAlertEurekaMessage.setTypeface(ttf);
		txtCustomAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaMessage.setTextSize((int)Const.mediamText);
		Button btnCustomAlertYes = (Button) dialog.findViewById(R.id.btn_custon_alert_Yes) ;
		btnCustomAlertYes.setText(helper.GetVariableNameofLanguage("lbl.yes",Const.sLanguage));
		btnCustomAlertYes.setTypeface(ttf);
		btnCustomAlertYes.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertYes.setTextSize((int)Const.mediamText);
		btnCustomAlertYes.setBackgroundResource(R.drawable.theme_apply_button);
		btnCustomAlertYes.setOnClickListener(new OnClickListener() {
			
            @Override
            public void onClick(View v) {
            	vibe.vibrate(50);
            	CallButtonSound(context);
            	if(checkConnection(TextActivity.this))
				{
		            	final String url = Const.content_url+"/android/"+Const.sFilePath+"/"+Const.coursepack_name+"/"+Const.TopicId+".zip";
		            	// The progress dialog is created on the UI thread before the thread
		            	// starts, so pb and cur_val exist when the download posts updates.
		            	showProgress();
		            	new Thread(new Runnable(){
		            		public void run() {
		            			// The archive goes to the storage root as <TopicId>.zip, and unzip
		            			// expands it into a folder named after the same TopicId.
		            			downloadFile(url, Environment.getExternalStorageDirectory()+"/"+Const.TopicId+".zip",String.valueOf(Const.TopicId));
		            		}
		            	}).start();
				}else
				{
					showAlertDialog(TextActivity.this);
				}
            	dialog.cancel();
            }
        });
		
		
		Button btnCustomAlertNo = (Button) dialog.findViewById(R.id.btn_custon_alert_No);
		btnCustomAlertNo.setText(helper.GetVariableNameofLanguage("lbl.no",Const.sLanguage));
		btnCustomAlertNo.setTypeface(ttf);
		btnCustomAlertNo.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertNo.setTextSize((int)Const.mediamText);
		btnCustomAlertNo.setBackgroundResource(R.drawable.theme_apply_button);
		
		btnCustomAlertNo.setOnClickListener(new OnClickListener() {
			
            @Override
            public void onClick(View v) {
            	vibe.vibrate(50);
            	CallButtonSound(context);
            	dialog.cancel();
            }
        });
		
		dialog.show();
	}
	void downloadFile(String Contentpath, String storepath,String sdcardpath)
	{
		// Runs on a background thread. A content_url of three characters or fewer skips the
		// download and only shows an error.
		if(Const.content_url.length()>3)
		{
			
			try{
				// Recorded before connecting so that a cancel during the transfer deletes this
				// file.
				storepathofContent = storepath;
	        URL url = new URL(Contentpath);
	        urlConnection = (HttpURLConnection) url.openConnection();
	        urlConnection.connect();
	        File file = new File(storepath);
	        FileOutputStream fileOutput = new FileOutputStream(file);
	        InputStream inputStream = urlConnection.getInputStream();
	         // For example, a content length of 5,242,880 bytes gives totalSize 5120. An unknown
	         // length of -1 gives 0.
	         totalSize = urlConnection.getContentLength()/1024;
	        runOnUiThread(new Runnable() {
                public void run() {
                	pb.setMax(totalSize);
                }
            });
	        // Reads 1 KB at a time, and posts one progress update to the UI thread per chunk.
	        byte[] buffer = new byte[1024];
	        int bufferLength = 0;
	        downloadedSize = 0;
	        
	        // The loop ends when read returns 0 or -1, or once the user has cancelled. Each chunk
	        // posts its own UI update, and those updates read the shared downloadedSize, so the UI
	        // can show a later value than the chunk that posted it.
	        while ( !downloadCancelled && (bufferLength = inputStream.read(buffer)) > 0 ) 
	        {
	            fileOutput.write(buffer, 0, bufferLength);
	            downloadedSize += bufferLength;
	            runOnUiThread(new Runnable() {
	                public void run() {
	                	// Halfway through that 5120 KB archive, downloadedSize is 2,621,440, so
	                	// the bar shows 2560 and the text shows 50%.
	                	pb.setProgress(downloadedSize/1024);
	                    float per = ((float)(downloadedSize/1024)/totalSize) * 100;
	                    cur_val.setText(downloadtext+" " + downloadedSize/1024 + "KB / " +totalSize +"KB ("+(int)per + "%)" );
	                }
	            });
	        }
	        // Both streams close before the archive is read back by unzip.
	        fileOutput.close();
	        inputStream.close();
	        // A cancel that came before the connection opened did not stop the read above.
	        if(downloadCancelled)
	        {
	        	deletefile(storepath);
	        	return;
	        }
			// An unzip failure shows the error and goes on to the IOException branch below,
			// which deletes the archive.
			try {
				unzip(storepath,sdcardpath);
			} catch (ZipException e) {
				e.printStackTrace();
				showError("Unable to connect to Examplesoft server.");
				throw e;
			} catch (IOException e) {
				e.printStackTrace();
				showError("Unable to connect to Examplesoft server.");
				throw e;
			}
			
			// dismiss rather than cancel, so the cancel listener does not run and the downloaded
			// data is kept.
			dialog.dismiss();
			// The one-second delay runs Loadwebview on the main thread after extraction has
			// finished.
			handlerforList.postDelayed(bindlit, 1000);
			
		     runOnUiThread(new Runnable() {
	                public void run() {
	                }
	            });
			}catch (MalformedURLException e) { 
				e.printStackTrace();
				// cancel also runs the OnCancelListener from showProgress, which sets
				// downloadCancelled and deletes storepathofContent, the same file as storepath.
				dialog.cancel();
				deletefile(storepath);
				
			} 
			catch (IOException e) { 
				e.printStackTrace(); 
				dialog.cancel();
				deletefile(storepath);
				
			}
			catch (Exception e) { 
				dialog.cancel();
				deletefile(storepath);
				
			}
			
		}else
		{
			// In this case no progress dialog from showProgress was opened, so this cancels
			// whichever dialog the field already holds.
			showError("Unable to connect to Examplesoft server.");
			dialog.cancel();
		}
	}
	
	public void unzip(String zipFile,String sdpath) throws ZipException, IOException 
	{
		 // Extracts in 2 KB chunks into <storage>/sFilePath/coursepack_name/<sdpath>, creating
		 // that folder if needed, and deletes the archive when done.
		 int BUFFER = 2048;
	     File file = new File(zipFile);

	     ZipFile zip = new ZipFile(file);
	     String newPath = Environment.getExternalStorageDirectory().toString()+"/"+Const.sFilePath+"/"+Const.coursepack_name+"/"+sdpath;
	    
	     File f1 = new File(newPath);
	     if(!f1.isDirectory()) {
	         f1.mkdirs();
	     }
	     Enumeration<? extends ZipEntry> zipFileEntries = zip.entries();
	     while (zipFileEntries.hasMoreElements())
	       {
	           // grab a zip file entry
	        ZipEntry entry = zipFileEntries.nextElement();
	         String currentEntry = entry.getName();
	         // Entries whose canonical path leaves the target folder, such as "../x.html", are
	         // skipped, so nothing is written outside it.
	         if(!isInsideDirectory(f1, new File(newPath+"/"+currentEntry)))
	         {
	        	 continue;
	         }
	         // Builds the parent folder of the entry by joining every name segment except the
	         // last, each followed by "/", so "a/b/c.html" yields "a/b/".
	         String[] str = currentEntry.split("/");
	         String newpath1 = "";
	         for(int i = 0;i<str.length-1;i++)
	         {
	        	 newpath1 += str[i] + "/";
	         }
	         // Parent folders are created first, because FileOutputStream fails when the parent
	         // folder is missing.
	         File f2 = new File(newPath+"/"+newpath1);
	         if(!f2.exists()) 
	         {
	        	 if(!f2.isDirectory())
	        		 f2.mkdirs();
	         }
	         File f = new File(newPath+"/"+currentEntry);
	         // folder entries (names ending in "/") are made as directories
	         if(entry.isDirectory())
	         {
	        	 // Directory entries only create the folder; no data is copied for them.
	        	 f.mkdir();
	        }
	         else
	         {
	           
	         BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry));
	         int currentByte;
	         // establish buffer for writing file
	         byte data[] = new byte[BUFFER];

	         // write the current file to disk
	         FileOutputStream fos = new FileOutputStream(f);
	         BufferedOutputStream dest = new BufferedOutputStream(fos,
	        BUFFER);

	         // read and write until last byte is encountered
	         while ((currentByte = is.read(data, 0, BUFFER)) != -1)
	   {
	            dest.write(data, 0, currentByte);
	          }
	         dest.flush();
	         dest.close();
	         is.close();
	        
	         }
	}
	     // The archive is deleted only after every entry has been written. An exception on the way
	     // leaves it for the caller's catch to delete.
	     zip.close();
	   File f = new File(zipFile);
	    
	     if(f.exists())
	     {
	    	 f.delete();
	     }
	}
	private static boolean isInsideDirectory(File base, File target) throws IOException
	{
		// Canonical paths resolve "..", ".", and symbolic links before the two paths are compared.
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The separator check stops a sibling such as /s/course2 from counting as inside
		// /s/course.
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}
	void showError(final String err) {
	    // Posts the Toast to the UI thread, so the download thread may call this.
	    runOnUiThread(new Runnable() {
	        public void run() {
	           Toast.makeText(TextActivity.this, err, Toast.LENGTH_LONG).show();
	        }
	    });
	}
	private void deletefile(String file)
	{
		// Does nothing when the file is absent, so it can be called after a failure at any stage.
		File f = new File(file);
		if(f.exists())
		 f.delete();
	}
	void showProgress()
	{
		// Cleared before each download; otherwise an earlier cancel would end the new transfer at
		// once.
		downloadCancelled = false;
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only touches outside are ignored. Back still cancels the dialog, which goes through the
		// OnCancelListener below.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.myprogressdialog);
		dialog.setTitle(helper.GetVariableNameofLanguage("lbl.app",Const.sLanguage));
		
		TextView text = (TextView) dialog.findViewById(R.id.tv1);
		
					text.setText(helper.GetVariableNameofLanguage("lbl.downloadpath",Const.sLanguage));
		
		
		cur_val = (TextView) dialog.findViewById(R.id.cur_pg_tv);
		

			cur_val.setText(helper.GetVariableNameofLanguage("lbl.downloading",Const.sLanguage));
			downloadtext = helper.GetVariableNameofLanguage("lbl.downloading",Const.sLanguage);
			dialog.show();
			
		// pb and cur_val are taken from this dialog, so every showProgress call redirects the
		// download thread's updates to the new views.
		pb = (ProgressBar)dialog.findViewById(R.id.progress_bar);
		pb.setProgress(0);
		pb.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
		
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		
			btnCancel.setText(helper.GetVariableNameofLanguage("lbl.cancle",Const.sLanguage));
			btnCancel.setTypeface(ttf);

		text.setTypeface(tf);
		cur_val.setTypeface(tf);
		
		// Cancelling the dialog also fires its cancel listener, which sets downloadCancelled so
		// the read loop ends at its next check.
		btnCancel.setOnClickListener(new OnClickListener() {
			
            @Override
            public void onClick(View v) {
            	
            	vibe.vibrate(50);
            	CallButtonSound(TextActivity.this);
            	dialog.cancel();
            	deletefile(storepathofContent);
            	if(urlConnection != null)
            		urlConnection.disconnect();
            }
        });
		// Runs for the Cancel button and for Back alike. It stops the loop, deletes the partial
		// file and disconnects.
		dialog.setOnCancelListener(new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				downloadCancelled = true;
				deletefile(storepathofContent);
				if(urlConnection != null)
					urlConnection.disconnect();
			}
		});
	}
	public void showDownloadMessageDialog_video(Context c)
	{
		// Same confirm dialog as for the page, but Yes downloads the single video file into place
		// without unzipping.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if((Const.sLanguage.equalsIgnoreCase("226") || Const.sLanguage.equalsIgnoreCase("201")))
			dialog.setContentView(R.layout.custon_alert_dialog_rl);
		else
			dialog.setContentView(R.layout.custon_alert_dialog);
		
		TextView txtCustomAlertEurekaTitle = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaTitle);
		txtCustomAlertEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app",Const.sLanguage));
		txtCustomAlertEurekaTitle.setTypeface(ttf);
		txtCustomAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaTitle.setTextSize((int)Const.largeText);
		
		ImageView imgCustomAlertEurekaImage = (ImageView) dialog.findViewById(R.id.img_custon_alert_eurekaImage);
		imgCustomAlertEurekaImage.setBackgroundResource(R.drawable.icone);
		TextView txtCustomAlertEurekaMessage = (TextView) dialog.findViewById(R.id.txt_custon_alert_eurekaMessage);
		txtCustomAlertEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.downloadmsg",Const.sLanguage));
		txtCustomAlertEurekaMessage.setTypeface(ttf);
		txtCustomAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaMessage.setTextSize((int)Const.mediamText);
		Button btnCustomAlertYes = (Button) dialog.findViewById(R.id.btn_custon_alert_Yes) ;
		btnCustomAlertYes.setText(helper.GetVariableNameofLanguage("lbl.yes",Const.sLanguage));
		btnCustomAlertYes.setTypeface(ttf);
		btnCustomAlertYes.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertYes.setTextSize((int)Const.mediamText);
		btnCustomAlertYes.setBackgroundResource(R.drawable.theme_apply_button);
		btnCustomAlertYes.setOnClickListener(new OnClickListener() {
			
            @Override
            public void onClick(View v) {
            	vibe.vibrate(50);
            	CallButtonSound(context);
            	if(checkConnection(TextActivity.this))
				{
		            	final String url = Const.content_url+"/android/"+Const.sFilePath+"/"+filePath1;
		            	showProgress_video();
		            	new Thread(new Runnable(){
		            		public void run() {
		            			// The file is stored at the same relative path under external
		            			// storage, which is the path the play button checks through
		            			// movieurl.
		            			downloadFile_video(url, Environment.getExternalStorageDirectory()+"/"+Const.sFilePath+"/"+filePath1,String.valueOf(Const.TopicId));
		            		}
		            	}).start();
				}else
				{
					showAlertDialog(TextActivity.this);
				}
            	// Closes only the confirmation; the progress dialog lives in the field.
            	dialog.dismiss();
            }
        });
		
		
		Button btnCustomAlertNo = (Button) dialog.findViewById(R.id.btn_custon_alert_No);
		btnCustomAlertNo.setText(helper.GetVariableNameofLanguage("lbl.no",Const.sLanguage));
		btnCustomAlertNo.setTypeface(ttf);
		btnCustomAlertNo.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertNo.setTextSize((int)Const.mediamText);
		btnCustomAlertNo.setBackgroundResource(R.drawable.theme_apply_button);
		
		btnCustomAlertNo.setOnClickListener(new OnClickListener() {
			
            @Override
            public void onClick(View v) {
            	
            	vibe.vibrate(50);
            	CallButtonSound(context);
            	dialog.cancel();
            }
        });
		
		dialog.show();
	}
	/**
	 * Runs on a background thread and, unlike downloadFile, makes no content_url check. If the
	 * parent folder is missing, FileOutputStream throws, and the catch deletes the file.
	 */
	void downloadFile_video(String Contentpath, String storepath,String sdcardpath)
	{
		
			try{
				storepathofContent = storepath;
	        URL url = new URL(Contentpath);
	        urlConnection = (HttpURLConnection) url.openConnection();
	        urlConnection.connect();
	        File file = new File(storepath);
	        FileOutputStream fileOutput = new FileOutputStream(file);
	        InputStream inputStream = urlConnection.getInputStream();
	         // Counts in megabytes, for example 52,428,800 bytes gives 50. Files under 1 MB, and
	         // an unknown length of -1, give 0.
	         totalSize = urlConnection.getContentLength()/(1024*1024);
	        runOnUiThread(new Runnable() {
                public void run() {
                	pb.setMax(totalSize);
                }
            });
	        byte[] buffer = new byte[1024];
	        int bufferLength = 0;
	        downloadedSize = 0;
	        
	        while ( !downloadCancelled && (bufferLength = inputStream.read(buffer)) > 0 ) 
	        {
	            fileOutput.write(buffer, 0, bufferLength);
	            downloadedSize += bufferLength;
	            runOnUiThread(new Runnable() {
	                public void run() {
	                	// Progress moves only at whole megabytes, because the division by
	                	// 1024*1024 truncates.
	                	pb.setProgress(downloadedSize/(1024*1024));
	                    float per = ((float)(downloadedSize/(1024*1024))/totalSize) * 100;
	                    cur_val.setText(downloadtext+" " + downloadedSize/(1024*1024) + "MB / " +totalSize +"MB ("+(int)per + "%)" );
	                }
	            });
	        }
	        // The finished file is not extracted; it plays as it is.
	        fileOutput.close();
	        // A cancel that came before the connection opened did not stop the read above.
	        if(downloadCancelled)
	        {
	        	deletefile_video(storepath);
	        	return;
	        }
			dialog.dismiss();
			// After one second, the main thread plays movieurl, the file just written.
			handlerforList.postDelayed(bindlit_video, 1000);
			
		    runOnUiThread(new Runnable() {
	                public void run() {
	                }
	            });
			}catch (MalformedURLException e) { 
				e.printStackTrace();
				// This cancel also runs the listener from showProgress_video, which deletes
				// storepathofContent.
				dialog.cancel();
				deletefile_video(storepath);
				
			} 
			catch (IOException e) { 
				e.printStackTrace(); 
				dialog.cancel();
				deletefile_video(storepath);
				
			}
			catch (Exception e) { 
				dialog.cancel();
				deletefile_video(storepath);
				
			}
		
	}
	void showError_video(final String err) {
	    // Same as showError; posts the Toast to the UI thread.
	    runOnUiThread(new Runnable() {
	        public void run() {
	           Toast.makeText(TextActivity.this, err, Toast.LENGTH_LONG).show();
	        }
	    });
	}
	/**
	 * Same as deletefile; a missing file is ignored.
	 */
	private void deletefile_video(String file)
	{
		File f = new File(file);
		if(f.exists())
		 f.delete();
	}
	void showProgress_video()
	{
		// Same setup as showProgress, but its handlers delete through deletefile_video.
		downloadCancelled = false;
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.myprogressdialog);
		dialog.setTitle(helper.GetVariableNameofLanguage("lbl.app",Const.sLanguage));
		
		TextView text = (TextView) dialog.findViewById(R.id.tv1);
		
					text.setText(helper.GetVariableNameofLanguage("lbl.downloadpath",Const.sLanguage));

		
		
		cur_val = (TextView) dialog.findViewById(R.id.cur_pg_tv);
		

			cur_val.setText(helper.GetVariableNameofLanguage("lbl.downloading",Const.sLanguage));
			downloadtext = helper.GetVariableNameofLanguage("lbl.downloading",Const.sLanguage);
			dialog.show();
			
		pb = (ProgressBar)dialog.findViewById(R.id.progress_bar);
		pb.setProgress(0);
		pb.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
		
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		
			btnCancel.setText(helper.GetVariableNameofLanguage("lbl.cancle",Const.sLanguage));
			btnCancel.setTypeface(ttf);

		text.setTypeface(tf);
		cur_val.setTypeface(tf);
		btnCancel.setOnClickListener(new OnClickListener() {
			
            @Override
            public void onClick(View v) {
            	
            	vibe.vibrate(50);
            	CallButtonSound(TextActivity.this);
            	dialog.cancel();
            	deletefile_video(storepathofContent);
            	if(urlConnection != null)
            		urlConnection.disconnect();
            }
        });
		dialog.setOnCancelListener(new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				// Sets the flag checked by downloadFile_video's read loop, then removes the
				// partial video.
				dialog.cancel();
				downloadCancelled = true;
				deletefile_video(storepathofContent);
				if(urlConnection != null)
					urlConnection.disconnect();
			}
		});
	}
}
