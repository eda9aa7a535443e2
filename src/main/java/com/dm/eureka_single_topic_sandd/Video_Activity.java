/*
 * Plays a topic's video from external storage under a sliding header of navigation buttons. On the
 * first resume it builds the layout, shows only the header buttons whose content IDs the database
 * lists for the current language and topic, and picks the video. A single file plays directly.
 * Several variants are offered in a spinner labelled by size, and the selection plays the chosen
 * path. A missing file brings up a download prompt; a worker thread then streams the file to the
 * playback path, updating a progress dialog, and posts playback to the main thread when it
 * finishes. timedTask hides the header after a delay and touching the video slides it back; the
 * flag field and Const.progress together decide whether the next start seeks.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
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

public class Video_Activity extends BaseActivity implements AdapterView.OnItemSelectedListener {
	private VideoView vd;
	private MediaController mc;
	private Context context;
	private String movieurl;
	/**
	 * Paths of the topic's video variants in the current language. A spinner position indexes this
	 * list and videoFileSize alike, so the two must line up.
	 */
	private ArrayList<String> videoFilePath;
	private ArrayList<String> videoFileSize;
	private String filePath;
	/**
	 * Index in videoFilePath of the path the database reports as the topic's file. The spinner
	 * falls back to it when no position has been saved.
	 */
	private int video_position;
	private Typeface tf, ttf;
	private RelativeLayout rlHeader;
	private String[] folder = new String[5];
	private DataBaseHelper db = new DataBaseHelper(this);
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	private Handler handler = new Handler();
	public static final String TAG = "reguard";
	/**
	 * False means the next playback start first seeks to Const.progress, and that start sets it
	 * back to true. Init and the About button set it to false.
	 */
	private boolean flag = true;
	private  int topicid;
	private Header header;
	Dialog dialog;
	/**
	 * Bytes written so far by the download thread, read by the progress runnables it posts to the
	 * UI thread.
	 */
	int downloadedSize=0;
	/**
	 * Expected download size in KB: the response's content length divided by 1024.
	 */
	int totalSize=0;
	TextView cur_val;
	ProgressBar pb;
	/**
	 * Kept as a field so the cancel handlers on the UI thread can disconnect the download running
	 * on the worker thread.
	 */
	HttpURLConnection urlConnection;
	private String downloadtext;
	private Handler handlerforList = new Handler();
	/**
	 * Target path of the current download, so cancelling can delete the partial file.
	 */
	private String storepathofContent="";
	ProgressDialog progressDialog1,progress;
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	private boolean flag_for_pause=false;
	/**
	 * Set by onPause so the following onResume keeps the existing views and video instead of
	 * rebuilding them; that resume clears it again.
	 */
	private boolean flag_for_lock=false;
	private Vibrator vibe;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset so that the first start, which seeks to Const.progress because Init clears flag,
		// begins at 0 ms.
		Const.progress = 0;
		// A spinner choice saved on an earlier run, or -1 when none is saved, in which case the
		// spinner uses the matched video_position.
		Const.video_position = settings.getInt("VIDEO_POSITION", -1);  
		tf = Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
		ttf = Typeface.createFromAsset(getAssets(),"font/arial rounded mt bold negrito.ttf");
		
	}
	 @Override
	 protected void onStart() {
		 super.onStart();
		 System.gc();
		 deleteCache(this);
	 }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The keyguard is re-enabled on every device except the model this check names.
		if (!ModelName.equalsIgnoreCase("Kindle Fire")) {
			enableKeyguard();
		}
		
		// Pairs with the registration done in Init.
		unRegisterBaseActivityReceiver();
		deleteCache(this);
		System.gc();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Every later resume follows an onPause that set flag_for_lock, so the layout and wiring
		// below run on the first resume only. Later resumes just clear the flag.
		if(!flag_for_lock){
			// Every language uses this layout; Init looks up its views.
			setContentView(R.layout.videoactivity);
			Init();
			ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
			// Init already set this visibility from helper; this query through db sets the final
			// state.
			langlist = db.getLanguagesWithoutDefault(Const.sLanguage,topicid);
			if (langlist != null && langlist.size() > 0) {
				header.btnLanguage.setVisibility(View.VISIBLE);

			} else {
				header.btnLanguage.setVisibility(View.GONE);

			}
			loadTheme();
			changeLang();
			vibe=(Vibrator) context.getSystemService(VIBRATOR_SERVICE);
			// Slides the header down from 90 px above into place over one second and schedules a
			// hide after 5 s. When timedTask runs it removes its other pending run, so the 9 s
			// hide from Init is dropped.
			if (Const.flagforGlossary == 1) {
				Animation animation = new TranslateAnimation
				( 0, 0, -90, 0);
				animation.setDuration(1000);
				animation.setFillAfter(true);
				rlHeader.startAnimation(animation);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationStart(Animation arg0) {
						// Buttons are re-enabled as the slide starts because timedTask disables
						// them when it hides the header.
						rlHeader.setVisibility(View.VISIBLE);
						header.btnPreRec.setEnabled(true);
						header.btnKeyterms.setEnabled(true);
						header.btnGlossary.setEnabled(true);
						header.btnBack.setEnabled(true);
						header.btnText.setEnabled(true);
						header.btnLink.setEnabled(true);
						header.btnPreRec.setEnabled(true);
						header.btnQuize.setEnabled(true);
						header.btnSimulation.setEnabled(true);
						header.btnUnity3D.setEnabled(true);
						header.btnImage.setEnabled(true);
						header.btnVideo.setEnabled(true);
					}
				});
				handler.postDelayed(timedTask, 5000);

			}
		}else{
			flag_for_lock=false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Tells the next onResume to skip rebuilding. Pausing rather than stopping the video keeps
		// its position for when the activity comes back.
		flag_for_lock=true;
		vd.pause();

	}
	public void changeLang() {
		// Hides every content button first, then shows only those whose content ID appears in the
		// rows for the current language and topic. A null or empty result leaves them all hidden.
		objContent.clear();
		SetButtonVisibility();
		objContent = db.getObjectContent(Const.sLanguage,topicid);
		if (objContent != null && objContent.size() > 0) {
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

				if (objContent.get(i).ContentID.equals("151")) {
					header.btnUnity3D.setVisibility(View.VISIBLE);
					header.btnUnity3D.setImageResource(R.drawable.unity3d);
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
		// ID 011 also reveals the video button above, and here it selects this topic's video rows.
		String c = "011";
		videoFilePath = new ArrayList<String>();
		videoFilePath = db.getVideoPathList(Const.sLanguage, c,topicid);
		if (videoFilePath != null && videoFilePath.size() > 0) {
			for (int j = 0; j < videoFilePath.size(); j++) {
				// Picks the list entry equal to the database's file path for the topic. If several
				// match, the last one wins; if none match, filePath and video_position keep their
				// previous values.
				if (videoFilePath.get(j).equalsIgnoreCase(
						db.getfilepath(Const.sLanguage, c,topicid))) {
					filePath = videoFilePath.get(j);
					video_position = j;
				}
			}
			videoFileSize = new ArrayList<String>();
			videoFileSize = db.getVideoSizeList(Const.sLanguage, c,topicid);
			// Setting the adapter and selection makes the spinner call onItemSelected, which
			// starts playback. With paths but no sizes, nothing is played here.
			if (videoFileSize != null && videoFileSize.size() > 0) {
				addListenerOnSpinnerItemSelection();
			}

		} else {
			// Single-file case: the spinner is hidden and the video plays directly from external
			// storage.
			filePath = db.getfilepath(Const.sLanguage, c,topicid);
			header.spinner.setVisibility(View.INVISIBLE);
			// filePath needs at least one underscore for folder[1] to exist; a name like a_b.mp4
			// splits into [a, b.mp4].
			folder = (filePath.split("_"));
			folder = (folder[1].split("_"));

			// This is the same path the download writes to, so a downloaded file is found here on
			// the next run.
			movieurl = Environment.getExternalStorageDirectory() + "/"
					+ Const.sFilePath + "/" + filePath;

			if(flag_for_pause){
				flag_for_pause=false;

				if (Const.video_position < 0) {
					header.spinner.setSelection(video_position);
				} else {
					header.spinner.setSelection(Const.video_position);
				}
				mc = new MediaController(this);
				vd.setMediaController(mc);
				vd.setVideoURI(Uri.parse(movieurl));// Uri path from videos
				vd.start();
			}else{
				File f = new File(movieurl);
				// A missing file leads to the download prompt instead of playback.
				if(!f.exists()) {
					showDownloadMessageDialog(this);						
				} else {
					mc = new MediaController(this);
					vd.setMediaController(mc);
					if(movieurl != null){
						vd.setVideoURI(Uri.parse(movieurl));// Uri path from videos
						// When flag is false the video resumes at Const.progress milliseconds.
						// flag then returns to true, so later starts begin at 0.
						if (flag) {
							vd.start();
						} else {
							vd.seekTo(Integer.parseInt(String
									.valueOf(Const.progress)));
							vd.start();
							flag = true;
						}
					}
				}

			}

		}
		// Each touch vibrates, plays the button sound, slides the header back in and restarts the
		// 9 s hide timer, so repeated touches keep the header visible.
		vd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Animation animation = new TranslateAnimation
				( 0, 0, -90, 0);
				animation.setDuration(1000);
				animation.setFillAfter(true);
				rlHeader.startAnimation(animation);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationStart(Animation arg0) {
						rlHeader.setVisibility(View.VISIBLE);
						header.btnPreRec.setEnabled(true);
						header.btnKeyterms.setEnabled(true);
						header.btnGlossary.setEnabled(true);
						header.btnBack.setEnabled(true);
						header.btnText.setEnabled(true);
						header.btnLink.setEnabled(true);
						header.btnPreRec.setEnabled(true);
						header.btnQuize.setEnabled(true);
						header.btnSimulation.setEnabled(true);
						header.btnUnity3D.setEnabled(true);
						header.btnImage.setEnabled(true);
						header.btnVideo.setEnabled(true);
					}
				});
				handler.removeCallbacks(timedTask);
				handler.postDelayed(timedTask, 9000);
				// Returning false leaves the touch unconsumed, so the VideoView's own handling,
				// such as showing the MediaController, still runs.
				return false;
			}
		});

	}

	/**
	 * Called before the content-ID scan so that buttons from a previous language do not stay
	 * visible.
	 */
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

	// Slides the header out of view and disables its buttons
	private Runnable timedTask = new Runnable() {
		@Override
		public void run() {
			// Moves the header from its place to 100 px up over one second; setFillAfter keeps it
			// there once the animation ends.
			Animation animation = new TranslateAnimation
			(0, 0, 0, -100);
			animation.setDuration(1000);
			animation.setFillAfter(true);
			rlHeader.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					// Buttons are disabled so the hidden header cannot take taps.
					rlHeader.setVisibility(View.GONE);
					header.btnPreRec.setEnabled(false);
					header.btnKeyterms.setEnabled(false);
					header.btnGlossary.setEnabled(false);
					header.btnBack.setEnabled(false);
					header.btnText.setEnabled(false);
					header.btnLink.setEnabled(false);
					header.btnPreRec.setEnabled(false);
					header.btnQuize.setEnabled(false);
					header.btnSimulation.setEnabled(false);
					header.btnVideo.setEnabled(false);
					header.btnUnity3D.setEnabled(false);
					header.btnImage.setEnabled(false);
				}
			});
			// Drops any other pending hide, such as the 9 s one from Init when a 5 s one ran
			// first.
			handler.removeCallbacks(timedTask);
		}
	};
	private void loadTheme() {
		// Theme IDs 0 to 4 each pick a header colour; any other value leaves the layout's
		// background.
		int themeID = settings.getInt("THEMEID", 0);// 0 is the default value.

		if (themeID == 0) {
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
		} else if (themeID == 1) {
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));

		} else if (themeID == 2) {
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));

		} else if (themeID == 3) {

			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));

		} else if (themeID == 4) {
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
		}

	}

	@Override
	public void onBackPressed() {
		// Stops playback before leaving. TopicIntro receives the topic under the key TopicID, not
		// under the TOPICID key this activity reads.
		vd.stopPlayback();
		Intent i = new Intent(this, TopicIntro.class);
		i.putExtra("TopicID", topicid);
		startActivity(i);
		finish();
	}

	private void Init() {
		System.gc();
		context = this;
		// 0 when the launching intent carries no TOPICID.
		topicid = getIntent().getIntExtra("TOPICID",0);
		registerBaseActivityReceiver();
		header =(Header) findViewById(R.id.headerTop);
		vd = (VideoView) findViewById(R.id.videoView1);
		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);
		// Alpha 60 of 255 keeps the header background mostly transparent over the video.
		rlHeader.getBackground().setAlpha(60);
		// First automatic hide of the header, nine seconds after the views are set up.
		handler.postDelayed(timedTask, 9000);
		header.spinner.setVisibility(View.GONE);
		// Makes the first playback seek to Const.progress.
		flag = false;
		header.btnVideo.setBackgroundResource(R.drawable.roundcorners_header);
		header.btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(Video_Activity.this);
			}
		});

		header.btnVersion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// Saves the current position and clears flag so that the next playback start seeks
				// back to it.
				vd.pause();
				flag = false;
				Const.progress = vd.getCurrentPosition();
				startActivity(new Intent(Video_Activity.this, AboutUs.class));
			}
		});
		// Each navigation button opens another view of the same topic with CLEAR_TOP and an EXIT
		// extra, then finishes this activity. The text and back buttons stop playback first.
		header.btnText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				vd.clearFocus();
				vd.stopPlayback();
				Intent i = new Intent(Video_Activity.this,TextActivity.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		header.btnLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(Video_Activity.this,LinkActivity.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		header.btnQuize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(Video_Activity.this,QuizeList.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(Video_Activity.this,KeytermsActivity.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		header.btnImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent i = new Intent(Video_Activity.this,SwapImage.class);
				i.putExtra("TOPICID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		header.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Const.flag_for_resume=true;
				vd.stopPlayback();
				Intent i = new Intent(Video_Activity.this, TopicIntro.class);
				i.putExtra("TopicID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
		ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
		langlist = helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
		if (langlist != null && langlist.size() > 0) {
			header.btnLanguage.setVisibility(View.VISIBLE);

		} else {
			header.btnLanguage.setVisibility(View.GONE);
		}
	}
	public void addListenerOnSpinnerItemSelection() {
		// The spinner shows size labels; its positions index videoFilePath in onItemSelected.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, videoFileSize);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		header.spinner.setVisibility(View.VISIBLE);
		header.spinner.setAdapter(spinnerArrayAdapter);
		header.spinner.setOnItemSelectedListener(this);
		// A saved position takes priority. For example, with -1 saved and the matched file at
		// index 2, entry 2 is selected.
		if (Const.video_position < 0) {
			header.spinner.setSelection(video_position);
		} else {
			header.spinner.setSelection(Const.video_position);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Runs when the spinner is first populated and again on each user choice.
		vibe=(Vibrator) context.getSystemService(VIBRATOR_SERVICE);
		vibe.vibrate(50);
		CallButtonSound(this);
		video_position = position;
		// The choice goes to Const and to preferences under VIDEO_POSITION, which onCreate reads
		// back on the next launch.
		Const.video_position = position;
		filePath = videoFilePath.get(position);
		folder = (filePath.split("_"));
		folder = (folder[1].split("_"));
		SharedPreferences.Editor edt = settings.edit();
		edt.putInt("VIDEO_POSITION",position);
		edt.commit();
		// Stops the current video before loading the newly chosen file.
		vd.stopPlayback();
		movieurl = Environment.getExternalStorageDirectory() + "/"
				+ Const.sFilePath + "/" + filePath;
		File f = new File(movieurl);
		if(flag_for_pause){
			flag_for_pause=false;
			if (Const.video_position < 0) {
				header.spinner.setSelection(video_position);
			} else {
				header.spinner.setSelection(Const.video_position);
			}
			mc = new MediaController(this);
			vd.setMediaController(mc);
			vd.setVideoURI(Uri.parse(movieurl));// Uri path from videos
			vd.start();
		} else if(!f.exists()){
			showDownloadMessageDialog(this);
			
		} else {
			mc = new MediaController(this);
			vd.setMediaController(mc);
			if (movieurl != null) {
				vd.setVideoURI(Uri.parse(movieurl));// Uri path from videos
				if (flag) {
					vd.start();
				} else {
					vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
					vd.start();
					flag = true;
				}
			}
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	
	/**
	 * Yes starts downloading filePath when a connection is available and otherwise shows the
	 * no-connection alert. No just closes the prompt.
	 */
	public void showDownloadMessageDialog(Context c) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Languages 226 and 201 get the _rl layout; all others use the default one.
		if(!Const.sLanguage.equalsIgnoreCase("226") && !Const.sLanguage.equalsIgnoreCase("201")){
			dialog.setContentView(R.layout.custon_alert_dialog);
		}else{
			dialog.setContentView(R.layout.custon_alert_dialog_rl);
		}

		TextView txtCustomAlertEurekaTitle = (TextView) dialog
				.findViewById(R.id.txt_custon_alert_eurekaTitle);
		txtCustomAlertEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app",Const.sLanguage));
		txtCustomAlertEurekaTitle.setTypeface(ttf);
		txtCustomAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaTitle.setTextSize((int)Const.largeText);
		ImageView imgCustomAlertEurekaImage = (ImageView) dialog
				.findViewById(R.id.img_custon_alert_eurekaImage);

		imgCustomAlertEurekaImage.setBackgroundResource(R.drawable.icone);
		
		TextView txtCustomAlertEurekaMessage = (TextView) dialog
				.findViewById(R.id.txt_custon_alert_eurekaMessage);
		txtCustomAlertEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.downloadmsg",Const.sLanguage));
		txtCustomAlertEurekaMessage.setTypeface(ttf);
		txtCustomAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaMessage.setTextSize((int)Const.mediamText);
		Button btnCustomAlertYes = (Button) dialog
				.findViewById(R.id.btn_custon_alert_Yes);
		btnCustomAlertYes.setText(helper.GetVariableNameofLanguage("lbl.yes",Const.sLanguage));
		btnCustomAlertYes.setTypeface(ttf);
		btnCustomAlertYes.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertYes.setTextSize((int)Const.mediamText);
		btnCustomAlertYes.setBackgroundResource(R.drawable.theme_apply_button);
		
		
		
		
		btnCustomAlertYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if(checkConnection(Video_Activity.this)){
					// The server path mirrors the local one: content_url, then /android/, the
					// storage folder and the file name.
					final String url = Const.content_url+"/android/"+Const.sFilePath+"/"+filePath;
					
					// The progress dialog must exist before the thread starts, since the download
					// updates and dismisses it.
					showProgress();
					new Thread(new Runnable() {
						@Override
						public void run() {
							// The download runs off the main thread and writes to the same path
							// that changeLang plays from.
							downloadFile(url, Environment.getExternalStorageDirectory() + "/"
									+ Const.sFilePath + "/"+filePath,String.valueOf(Const.TopicId));
						}}).start();
				} else {
					
					showAlertDialog(Video_Activity.this);
				}
				
				
				dialog.dismiss();
			}
		});
		

		Button btnCustomAlertNo = (Button) dialog
				.findViewById(R.id.btn_custon_alert_No);
		btnCustomAlertNo.setText(helper.GetVariableNameofLanguage("lbl.no",Const.sLanguage));
		btnCustomAlertNo.setTypeface(ttf);
		btnCustomAlertNo.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertNo.setTextSize((int)Const.mediamText);
		btnCustomAlertNo.setBackgroundResource(R.drawable.theme_apply_button);
		btnCustomAlertNo.setOnClickListener(new View.OnClickListener() {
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
	 * Runs on the worker thread. It streams the URL into storepath, reports progress through
	 * runOnUiThread, and on success posts bindlit to play the file; each caught failure deletes
	 * the partial file.
	 */
	void downloadFile(String Contentpath,String storepath,String sdcardpath){
		// A content_url of three characters or fewer is treated as no server and only shows the
		// error.
		if(Const.content_url.length() > 3){
			FileOutputStream fileOutput = null;
			InputStream inputStream = null;
			try {
				storepathofContent= storepath;
				URL url = new URL(Contentpath);
		          urlConnection = (HttpURLConnection) url.openConnection();
		          urlConnection.connect();
		          File file;
		          
		          file = new  File(storepath);
		          
		          
		          
		          fileOutput = new FileOutputStream(file);
		          inputStream = urlConnection.getInputStream();
		          // Integer KB. A response without a length reports -1, which becomes 0 here.
		          totalSize = urlConnection.getContentLength()/1024;
		          
		          runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
							pb.setMax(totalSize);
					}
				});
		          // create a buffer...
		          byte[] buffer = new byte[1024];
		          int bufferLength = 0;
		          downloadedSize=0; 
		          // Reads up to 1 KB at a time until read returns no bytes. For example, after
		          // 512000 of 1024000 bytes the label reads 500KB / 1000KB (50%).
		          while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
		          fileOutput.write(buffer, 0, bufferLength);
		          downloadedSize +=bufferLength;
		          runOnUiThread(new Runnable() {
						@Override
						public void run() {
							pb.setProgress(downloadedSize/1024);
				            float per = ((float)(downloadedSize/1024) / totalSize) * 100;
				            cur_val.setText(downloadtext + " " + downloadedSize / 1024
									+ "KB / " + totalSize + "KB (" + (int)per + "%)");							
						}
					});
		          }
		          fileOutput.close();
					dialog.dismiss();
					// After the file is closed, playback waits one second on the main-thread
					// handler.
					handlerforList.postDelayed(bindlit, 1000);
				     runOnUiThread(new Runnable() {
							@Override
							public void run() {
								
				            
								
							}
						});	
			}catch (MalformedURLException e) {
				e.printStackTrace();
				dialog.cancel();
				deletefile(storepath);				
			}catch (IOException e) {
				e.printStackTrace();
				// A cancel has closed the dialog already and needs no message.
				if (dialog.isShowing())
					showError("Unable to connect to Contoso server.");
				dialog.cancel();
				deletefile(storepath);
			}catch (Exception e) {
				dialog.cancel();
				deletefile(storepath);
			}finally {
				// Closes both streams and the connection on the success path and after every
				// caught failure.
				try {
					if (fileOutput != null)
						fileOutput.close();
					if (inputStream != null)
						inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (urlConnection != null)
					urlConnection.disconnect();
			}
		}else{
			showError("Unable to connect to Contoso server.");
			dialog.cancel();
		}
	}
	
	
	/**
	 * Posted after a finished download; plays movieurl with the same seek-once rule as changeLang.
	 */
	Runnable bindlit = new Runnable() {
		
		@Override
		public void run() {
			mc = new MediaController(Video_Activity.this);
			vd.setMediaController(mc);
			if(movieurl != null){
			vd.setVideoURI(Uri.parse(movieurl));// Uri path from videos
			
			
			if (flag) {
				vd.start();
			} else {
				vd.seekTo(Integer.parseInt(String.valueOf(Const.progress)));
				vd.start();
				flag = true;
			}
		}
		}
	};

	/**
	 * Posts the toast to the main thread so that the download thread can call this.
	 */
	void showError(final String err){
		runOnUiThread(new Runnable() {
			public void run(){
				Toast.makeText(Video_Activity.this, err, Toast.LENGTH_LONG).show();
					
			}
		});	
	}
	
	/**
	 * Does nothing when the file is absent.
	 */
	private void deletefile(String file){
		File f = new File(file);
		if(f.exists  ())	
			f.delete();
	}
	void showProgress()
	{
		 // The dialog, bar and label are kept in fields that downloadFile updates from its worker
		 // thread.
		 dialog = new Dialog(Video_Activity.this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only the Cancel button or the back key closes it, and both go through cancel.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.myprogressdialog);
		dialog.setTitle(helper.GetVariableNameofLanguage("lbl.app",Const.sLanguage));
		
		TextView text = (TextView) dialog.findViewById(R.id.tv1);
		text.setText(helper.GetVariableNameofLanguage("lbl.downloadpath",Const.sLanguage));
		
		cur_val = (TextView) dialog.findViewById(R.id.cur_pg_tv);
		cur_val.setText(helper.GetVariableNameofLanguage("lbl.downloading",Const.sLanguage));
		downloadtext = helper.GetVariableNameofLanguage("lbl.downloading",Const.sLanguage);
		dialog.show();
		
		pb = (ProgressBar) dialog.findViewById(R.id.progress_bar);
	    pb.setProgress(0);
	    pb.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
	    
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		btnCancel.setText(helper.GetVariableNameofLanguage("lbl.cancle",Const.sLanguage));
		btnCancel.setTypeface(ttf);
		text.setTypeface(tf);
		cur_val.setTypeface(tf);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(Video_Activity.this);
				// cancel also fires the OnCancelListener below, so the deletion and disconnect run
				// there as well.
				dialog.cancel();
				deletefile(storepathofContent);
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				deletefile(storepathofContent);
				// no connection exists yet if the download failed or was cancelled before it
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		});

	}
	
	private void disableKeyguard() {
		
		// Creates the lock once, tagged with TAG, and reuses it on later calls.
		if (mKeyguardLock == null) {
			
			KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			mKeyguardLock = mKeyguardManager.newKeyguardLock(TAG);
		}
		mKeyguardLock.disableKeyguard();
	}
	private void enableKeyguard() {
		
        if (mKeyguardLock != null) {
        	mKeyguardLock.reenableKeyguard();
        	// Clearing the field makes a later disableKeyguard create a fresh lock.
        	mKeyguardLock=null;
		}
		
	}
}
