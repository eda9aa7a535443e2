/*
 * Shows one topic's text page in a WebView above a streamed video, inside a header bar of content
 * buttons. Each full resume runs Init to bind views and click handlers. changeLang then reads the
 * topic's content rows from DataBaseHelper, shows a header button for each content type found, and
 * loads the page and video from URLs built on Const.content_url. When several video files exist, a
 * spinner of sizes lets the user pick one; onItemSelected saves that choice in preferences and
 * prepares it, and the play button starts it. The fields flag, flag_for_play and flag_for_lock,
 * together with Const.progress, carry paused playback across visits to other screens.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;

import java.util.ArrayList;

public class S_TextActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener {
	
	private WebView myWebView;
	private Context context;
	private Button btnPlay;
	/**
	 * Read from the TOPICID extra in Init, defaulting to 0. It keys every database lookup here and
	 * is passed on to each screen this one opens.
	 */
	private int topicid;
	/**
	 * filePath first holds the text page's path from the 021 content row. LoadVideo or
	 * onItemSelected then overwrite it with a video path. filePath1 keeps the 011 row's path.
	 */
	private String filePath, filePath1;
	private String[] folder = new String[5];
	private String[] folder1 = new String[5];
	private DataBaseHelper helper = new DataBaseHelper(this);
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	private Header header;
	private MediaController mc;
	private VideoView vd;
	/**
	 * False while a position saved in Const.progress still has to be restored. The version button
	 * sets it false, and it goes back to true once the seek is applied in onResume or onPrepared.
	 */
	private boolean flag = true;
	/**
	 * Stays true until the user presses the play button; onResume only restarts the video once it
	 * is false.
	 */
	private boolean flag_for_play = true;
	private String mSerifFontFamily = "ARIAL";
	private boolean flag_for_stream = true;
	private ArrayList<String> videoFilePath;
	private ArrayList<String> videoFileSize;
	private Handler handle = new Handler();
    ProgressDialog progressDialog1;
    /**
     * Index in videoFilePath of the file matching the database's default video path, used as the
     * spinner selection when no position was saved.
     */
    private int video_position;
    private LinearLayout llwebview;
    private TextView txtVideoBack;
    private Vibrator vibe;
    private boolean flag_for_pause = false;
    private boolean flag_for_lock=false;
    private String webviewurl;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textactivity);
		// Zeroing the shared Const.progress means a later seek starts from the beginning unless
		// the version button stores a new position.
		Const.progress = 0;
		// Gives -1 when no video size was ever chosen; the spinner code treats any negative value
		// as no saved choice.
		Const.video_position = settings.getInt("VIDEO_POSITION", -1);
	}

	

	@Override
	protected void onStart() {
		
		super.onStart();
		// Deletes this activity's cache each time it becomes visible; onDestroy does the same.
		deleteCache(this);
		System.gc();
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Wipes the WebView's cache, history, form data and SSL choices, then drops the receiver
		// that Init registered.
		myWebView.clearCache(true);
		myWebView.clearHistory();
		myWebView.clearFormData();
		myWebView.clearSslPreferences();
		unRegisterBaseActivityReceiver();
		System.gc();
		deleteCache(this);
	}



	@Override
	protected void onResume() {
		super.onResume();
		// The first resume after a pause only clears the lock and keeps the current screen
		if(!flag_for_lock)
		{

		// For every language code other than 226 and 201 the layout is inflated again, so Init
		// below binds fresh views; for those two codes the existing views are reused.
		if(!Const.sLanguage.equalsIgnoreCase("226") && !Const.sLanguage.equalsIgnoreCase("201"))
		{
			setContentView(R.layout.textactivity);
		}
		// Init must come before anything that touches header, vd or topicid, since those fields
		// are assigned there.
		Init();
		ArrayList<LanguageInfo> langlist  = new ArrayList<LanguageInfo>();
		// Looks up the topic's languages other than the current one; the language button is only
		// shown when at least one exists.
		langlist=helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
		if(langlist!=null && langlist.size()>0)
		{
			header.btnLanguage.setVisibility(View.VISIBLE);
		}
		else
		{
			header.btnLanguage.setVisibility(View.GONE);
		}
		loadTheme();
		changeLang();
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// Only resumes playback the user already started with the play button. When flag is false,
		// the version button stored a position before opening AboutUs, so it seeks there first in
		// milliseconds, e.g. 42000 resumes 42 seconds in.
		if(!flag_for_play)
		{
			if(flag)
			{
				vd.start();
			}
			else 
			{
				vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
				vd.start();
				flag = true;
			}

		}
		}
		else
			flag_for_lock=false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		flag_for_lock= true;
		vd.pause();
	}
	
	/**
	 * Rebuilds the header for the current language. All content buttons are hidden first, then
	 * each content row of the topic turns on the one button matching its ContentID, e.g. a row for
	 * 011 shows the video button and one for 041 the quiz button. Nothing runs unless
	 * Const.lngButton is true.
	 */
	public void changeLang() {
		objContent.clear();
		SetButtonVisibility();
		if (Const.lngButton) {
			// The database result replaces the cleared list; a null result skips the button loop
			// but still loads the page and video below.
			objContent = helper.getObjectContent(Const.sLanguage, topicid);
			if (objContent != null) {
				if (objContent.size() > 0) {
					for (int i = 0; i < objContent.size(); i++) {
						if (objContent.get(i).ContentID
								.equalsIgnoreCase("021")) {
							header.btnText.setVisibility(View.VISIBLE);
							filePath = objContent.get(i).newFilePath;
							folder = filePath.split("_");
							folder = folder[1].split("_");
							header.btnText
									.setImageResource(R.drawable.texticon);
						}
						if (objContent.get(i).ContentID
								.equalsIgnoreCase("011")) {
							header.btnVideo.setVisibility(View.VISIBLE);
							filePath1 = objContent.get(i).newFilePath;
							folder1 = filePath1.split("_");
							folder1 = folder1[1].split("_");
							header.btnVideo
									.setImageResource(R.drawable.videoicon);
						}
						if (objContent.get(i).ContentID
								.equalsIgnoreCase("031")) {
							header.btnLink.setVisibility(View.VISIBLE);
							header.btnLink.setImageResource(R.drawable.linkicon);
						}
						if (objContent.get(i).ContentID
								.equalsIgnoreCase("051")) {
							header.btnSimulation.setVisibility(View.VISIBLE);
							header.btnSimulation
									.setImageResource(R.drawable.icone);
						}
						if (objContent.get(i).ContentID
								.equals("061")) {
							header.btnImage.setVisibility(View.VISIBLE);
							header.btnImage.setImageResource(R.drawable.image);
						}
						
						if (objContent.get(i).ContentID
								.equals("151")) {
							header.btnUnity3D.setVisibility(View.VISIBLE);
							header.btnUnity3D.setImageResource(R.drawable.unity3d);
						}
						
						if (objContent.get(i).ContentID
								.equals("091")) {
							header.btnKeyterms.setVisibility(View.VISIBLE);
							header.btnKeyterms.setImageResource(R.drawable.keyterms);
						}
						
						if (objContent.get(i).ContentID
								.equals("191")) {
							header.btnGlossary.setVisibility(View.VISIBLE);
							header.btnGlossary.setImageResource(R.drawable.icone);
						}
						if (objContent.get(i).ContentID
								.equals("041")) {
							header.btnQuize.setVisibility(View.VISIBLE);
							header.btnQuize.setImageResource(R.drawable.que_icon);
						}
						if (objContent.get(i).ContentID
								.equals("161")) {
							header.btnPreRec.setVisibility(View.VISIBLE);
							header.btnPreRec.setImageResource(R.drawable.icone);
						}
						
						

					}
				}
			}
			// Loadwebview runs before LoadVideo because both read filePath: the page needs the 021
			// row's path, and LoadVideo then replaces it with a video path.
			if (checkConnection(S_TextActivity.this)) {
				Loadwebview();
				LoadVideo();
			} else {
				helper.GetVariableNameofLanguage("lbl.netcon",
						Const.sLanguage);
				showAlertDialog(S_TextActivity.this);
			}
			System.gc();
		}
	}

	public void SetButtonVisibility() {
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

	/**
	 * Maps THEMEID 0 to 4 to a header color, and a missing key counts as theme 0. Any other stored
	 * value leaves the header color as the layout set it.
	 */
	private void loadTheme() {
		
		int themeID = settings.getInt("THEMEID", 0);
		if (themeID == 0) {
			header.llHeader
					.setBackgroundColor(Color.parseColor("#5b5b5b"));
		} else if (themeID == 1) {
			header.llHeader
					.setBackgroundColor(Color.parseColor("#7a694a"));
		} else if (themeID == 2) {
			header.llHeader
					.setBackgroundColor(Color.parseColor("#4a7c51"));
		} else if (themeID == 3) {
			header.llHeader
					.setBackgroundColor(Color.parseColor("#2161a6"));
		} else if (themeID == 4) {
			header.llHeader
					.setBackgroundColor(Color.parseColor("#815389"));
		}
	}
	
	@Override
	public void onBackPressed() {
		// Sets Const.flag_for_resume before leaving. TopicIntro receives the id under the key
		// TopicID, while this screen reads its own id from TOPICID.
		Const.flag_for_resume= true;
		Intent i = new Intent(S_TextActivity.this, TopicIntro.class);
		i.putExtra("TopicID", topicid);
		startActivity(i);
		finish();
	}
	
	private void Init() {
		// Init runs on every full resume, so the receiver and all click listeners are registered
		// again each time.
		registerBaseActivityReceiver();
		System.gc();
		context = S_TextActivity.this;
		myWebView = (WebView) findViewById(R.id.webview);
		btnPlay = (Button) findViewById(R.id.btn_play);
		txtVideoBack = (TextView) findViewById(R.id.txt_video_back);
		vd = (VideoView) findViewById(R.id.surface_view);
		topicid = getIntent().getIntExtra("TOPICID", 0);
		header = (Header) findViewById(R.id.headerTop);
		llwebview= (LinearLayout) findViewById(R.id.llWebview);
		llwebview.setPadding(convertDensityPixel((int)newMargin), 0, convertDensityPixel((int)newMargin), 0);
		header.btnText.setBackgroundResource(R.drawable.roundcorners_header);
		header.spinner.setVisibility(View.GONE);
		// Pressing play hides the play button and its caption, marks playback as started so
		// onResume will resume it, and starts the prepared video.
		btnPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				btnPlay.setVisibility(View.GONE);
				txtVideoBack.setVisibility(View.GONE);
				flag_for_play = false;
				vd.start();
			}
		});

		// Before AboutUs opens, the current position is saved in Const.progress and flag is
		// cleared, so the next onResume seeks back to it.
		header.btnVersion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(50);
				vibe.vibrate(50);
				CallButtonSound(context);
				vd.pause();
				flag = false;
				Const.progress =vd.getCurrentPosition();
				startActivity(new Intent(S_TextActivity.this, AboutUs.class));
			}
		});
		// This and the navigation buttons below share one pattern. Without a connection they only
		// show the alert; otherwise they open the target screen with the topic id, CLEAR_TOP and
		// an EXIT extra, and finish this one. The video button also stops playback first,
		// releasing the stream before leaving.
		header.btnVideo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_TextActivity.this)) {

					showAlertDialog(S_TextActivity.this);

				} else {
					vd.clearFocus();
					vd.stopPlayback();
					Intent i = new Intent(S_TextActivity.this, S_Video_Activity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();

				}
			}
		});

		header.btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(S_TextActivity.this);
			}
		});
		header.btnLink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_TextActivity.this)) {

					showAlertDialog(S_TextActivity.this);

				} else {
					Intent i = new Intent(S_TextActivity.this, S_LinkActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}
			}
		});	
		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_TextActivity.this)) {

					showAlertDialog(S_TextActivity.this);

				} else {
					Intent i = new Intent(S_TextActivity.this, S_KeytermsActivity1.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}
			}
		});	
		header.btnImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_TextActivity.this)) {

					showAlertDialog(S_TextActivity.this);

				} else {
					Intent i = new Intent(S_TextActivity.this, ImagePagerActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();

				}				
			}
		});		
		
		header.btnQuize.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_TextActivity.this)) {

					showAlertDialog(S_TextActivity.this);

				} else {
					Intent i = new Intent(S_TextActivity.this, QuizeList.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}
			}
		});	
		header.btnGlossary.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				startActivity(new Intent(S_TextActivity.this, BaseActivity.class));
			}
		});		
		// Same target and extra key as onBackPressed, but also sets CLEAR_TOP and the EXIT extra.
		header.btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Const.flag_for_resume= true;
				Intent i = new Intent(S_TextActivity.this, TopicIntro.class);
				i.putExtra("TopicID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();				
			}
		});	
	}
	
	private void Loadwebview() {
	
		// A content_url of three characters or fewer counts as unset and only shows a toast.
		// Otherwise the URL is content_url + "/android/" + sFilePath + "/" + filePath; with
		// sFilePath "en" and filePath "t.html", that is content_url followed by
		// "/android/en/t.html".
		if (Const.content_url.length()>3) {
			String path = Const.content_url + "/android/" + Const.sFilePath
					+ "/" + filePath;
			// Clearing before loadUrl keeps an older copy of a page from being shown.
			myWebView.clearCache(true);        
			myWebView.clearHistory();    
			myWebView.clearFormData(); 
			myWebView.clearSslPreferences();
	        myWebView.loadUrl(path);
			myWebView.getSettings().setStandardFontFamily(mSerifFontFamily);
			myWebView.setScrollContainer(true);
		} else {
			Toast.makeText(S_TextActivity.this, "Unable to connect to Northwind server.", Toast.LENGTH_LONG).show();
		}
	}	
 	private void LoadVideo()
 	{
			// 011 is the same ContentID that turns on the video button in changeLang.
			String contentId = "011";
			videoFilePath = new ArrayList<String>();
			videoFilePath = helper.getVideoPathList(Const.sLanguage, contentId,
						topicid);
			// With a list of video files, the loop picks the index whose path equals the
			// database's default path. If several match, the last one wins; if none match,
			// video_position keeps its previous value. Example: paths [a, b, c] with default b
			// give video_position 1.
			if (videoFilePath != null && videoFilePath.size() > 0) {
					for (int j = 0; j < videoFilePath.size(); j++) {
						if (videoFilePath.get(j).equalsIgnoreCase(
								helper.getfilepath(Const.sLanguage, contentId,
										topicid))) {
							filePath = videoFilePath.get(j);
							video_position = j;
						}
					}
					// The sizes list only fills the spinner; the chosen video itself is prepared
					// by onItemSelected once a spinner entry is selected.
					videoFileSize = new ArrayList<String>();
					videoFileSize = helper.getVideoSizeList(Const.sLanguage,
							contentId, topicid);
					if (videoFileSize != null) {
						if (videoFileSize.size() > 0) {
							addListenerOnSpinnerItemSelection();
						}
					}
			} else {
				// Without a list, the single default path is streamed directly and the spinner is
				// hidden.
				filePath = helper.getfilepath(Const.sLanguage, contentId, topicid);
				header.spinner.setVisibility(View.INVISIBLE);
				if (checkConnection(S_TextActivity.this)) {
					// The wait dialog is dismissed in onPrepared; it can be cancelled, but not by
					// touching outside it.
					progressDialog1 = ProgressDialog.show(S_TextActivity.this, "",
		    				  helper.GetVariableNameofLanguage("lbl.wait", Const.sLanguage), true, true, null);	    				  
		    				progressDialog1.setCanceledOnTouchOutside(false);
					if (Const.content_url.length()>3) {
						String myConcatedString = Const.content_url + "/android/"
								+ Const.sFilePath + "/" + filePath;
						// Two ways of preparing. The first branch starts playback as soon as the
						// video is prepared. The second only prepares and waits for the play
						// button, seeking to Const.progress first when flag is false.
						if (flag_for_pause) {
							flag_for_pause = false;
							if (Const.video_position < 0)
								header.spinner.setSelection(video_position);
							else
								header.spinner.setSelection(Const.video_position);
							mc = new MediaController(S_TextActivity.this);
							vd.setMediaController(mc);
							vd.setVideoURI(Uri.parse(myConcatedString));
							
							vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								
								@Override
								public void onPrepared(MediaPlayer arg0) {
								progressDialog1.dismiss();
								vd.start();
							
								}
							});
						}
						else
						{
						try {					
							mc = new MediaController(S_TextActivity.this);
							vd.setMediaController(mc);
							vd.setVideoURI(Uri.parse(myConcatedString));
							vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								
								@Override
								public void onPrepared(MediaPlayer arg0) {
								progressDialog1.dismiss();
								// A pending position from Const.progress is applied once here, and
								// flag is reset so later preparations start normally.
								if (!flag) {
									vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
									flag = true;									
								}	
								}
							});
						
						} catch (Exception e) {
							e.printStackTrace();
						}
						}
					} else {
						Toast.makeText(S_TextActivity.this, "Unable to connect to Northwind server.", Toast.LENGTH_LONG).show();
					}
				} else {
						showAlertDialog(S_TextActivity.this);
				}			
			}
	}	
	
	public void addListenerOnSpinnerItemSelection() {		

		// Spinner entries are the size strings, while onItemSelected uses the chosen index into
		// videoFilePath, so both lists must keep the same order and length.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, videoFileSize);
		spinnerArrayAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		header.spinner.setVisibility(View.VISIBLE);
		header.spinner.setAdapter(spinnerArrayAdapter);
		header.spinner.setOnItemSelectedListener(this);
		// A saved position wins over the matched default: saved -1 with default index 2 selects 2,
		// while saved 1 selects 1. A saved index must still be below the list size.
		if (Const.video_position < 0)
			header.spinner.setSelection(video_position);
		else
			header.spinner.setSelection(Const.video_position);

	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Any selection stops the current video and shows the play button and its caption again.
		// It stores the index in Const.video_position and in the VIDEO_POSITION preference, so
		// onCreate restores it the next time this screen is created.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibe.vibrate(50);
		txtVideoBack.setVisibility(View.VISIBLE);
		btnPlay.setVisibility(View.VISIBLE);
		CallButtonSound(S_TextActivity.this);
		vd.stopPlayback();
		video_position = position;
		Const.video_position = position;
		filePath = videoFilePath.get(position);
		SharedPreferences.Editor edt = settings.edit();	
		edt.putInt("VIDEO_POSITION", position);
		edt.commit();

				// The URL is built before content_url is checked; it is only used when content_url
				// is longer than three characters.
				String myConcatedString = Const.content_url + "/android/"
						+ Const.sFilePath + "/" + filePath;

				if (checkConnection(S_TextActivity.this)) {
					if (Const.content_url.length()>3) {
						progressDialog1 = ProgressDialog.show(S_TextActivity.this, "",
			    				  helper.GetVariableNameofLanguage("lbl.wait", Const.sLanguage), true, true, null);	    				  
			    				progressDialog1.setCanceledOnTouchOutside(false);
						// Same two preparation paths as in LoadVideo's single-file case, now for
						// the file the user chose.
						if (flag_for_pause) {
							flag_for_pause = false;
							if (Const.video_position < 0)
								header.spinner.setSelection(video_position);
							else
								header.spinner.setSelection(Const.video_position);
							mc = new MediaController(S_TextActivity.this);
							vd.setMediaController(mc);
							vd.setVideoURI(Uri.parse(myConcatedString));
							
							vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								
								@Override
								public void onPrepared(MediaPlayer arg0) {
								progressDialog1.dismiss();
								vd.start();
							
								}
							});
						}
						else
						{
						try {					
							mc = new MediaController(S_TextActivity.this);
							vd.setMediaController(mc);
							vd.setVideoURI(Uri.parse(myConcatedString));
							vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								
								@Override
								public void onPrepared(MediaPlayer arg0) {
								progressDialog1.dismiss();
								if (!flag) {
									vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
									flag = true;									
								}	
								}
							});
						
						} catch (Exception e) {
							e.printStackTrace();
						}
						}
					} else {
						Toast.makeText(S_TextActivity.this, "Unable to connect to Northwind server.", Toast.LENGTH_LONG).show();
					}
				} else {
					showAlertDialog(S_TextActivity.this);
				}
	}

	/**
	 * Clearing the selection does nothing; whatever video was last set up stays in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
