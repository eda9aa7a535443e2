/*
 * Streams one video of the current topic from the content server into a VideoView, under a header
 * bar that slides in and out and holds buttons leading to the topic's other content screens. Setup
 * runs from onResume: Init binds views and click handlers, loadTheme colours the header, and
 * changeLang shows one button per content row and picks the video file. When the database lists
 * several versions of the video, a spinner of sizes is filled and its selection drives
 * onItemSelected, which builds the stream URL and starts playback; with no list, changeLang
 * streams the single file itself. The chosen index is shared through Const.video_position and
 * saved under "VIDEO_POSITION", so it survives restarts. timedTask, posted on handler, hides the
 * header; touching the video shows it again.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.MediaController;
import android.widget.RelativeLayout;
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
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class S_Video_Activity extends BaseActivity implements
		AdapterView.OnItemSelectedListener {
	/**
	 * Read from the "TOPICID" extra in Init, with 0 when absent; every database query and outgoing
	 * intent uses it.
	 */
	private int topicid;
	private RelativeLayout rlHeader;
	private Header header;
	private VideoView vd;
	private MediaController mc;
	ProgressDialog progress;
	ProgressDialog progressDialog1;
	private Vibrator vibe;
	private Context context;
	private String[] folder = new String[5];
	private DataBaseHelper db = new DataBaseHelper(this);
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	private Handler handler = new Handler();
	/**
	 * While false, the next prepared video seeks to Const.progress before starting; the version
	 * button clears it, and the prepared listener sets it back to true.
	 */
	private boolean flag = true;
	private boolean flag_for_pause = false;
	/**
	 * Set in onPause so that the next onResume skips the full setup and only clears the flag.
	 */
	private boolean flag_for_lock = false;
	private String filePath;
	/**
	 * Index-aligned lists: the spinner shows videoFileSize, while onItemSelected reads
	 * videoFilePath at the same position, so both must list the same files in the same order.
	 */
	private ArrayList<String> videoFileSize, videoFilePath;
	/**
	 * Index in videoFilePath of the file named by getfilepath, or the last spinner choice; used
	 * when no valid saved index exists.
	 */
	private int video_position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 when nothing was saved, which addListenerOnSpinnerItemSelection treats as "use the
		// index matched by file path".
		Const.video_position = settings.getInt("VIDEO_POSITION", -1);
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.gc();
		deleteCache(this); // to free memory from cache
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume always follows an onPause except the first time, so this flag makes the layout,
		// listeners and stream set up only once per activity instance.
		flag_for_lock = true;
		vd.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerBaseActivityReceiver, which is called from Init.
		unRegisterBaseActivityReceiver();
		deleteCache(this); // to free memory from cache
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// False only on the first resume of the instance; see flag_for_lock.
		if (!flag_for_lock) {

			// Every language, "226" and "201" included, gets the same layout.
			setContentView(R.layout.videoactivity);
			Init();
			ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();

			// The language button is shown only when the topic exists in at least one other
			// language.
			langlist = db.getLanguagesWithoutDefault(Const.sLanguage, topicid);
			if (langlist != null && langlist.size() > 0) {
				header.btnLanguage.setVisibility(View.VISIBLE);
			} else {
				header.btnLanguage.setVisibility(View.GONE);
			}
			loadTheme();
			changeLang();
			// Click and touch handlers set up in Init use vibe, so it must be assigned before the
			// user can press anything.
			vibe = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			/* slide up and down header of video activity */
			if (Const.flagforGlossary == 1) {
				// Slides the header from 90 px above its place down to rest over 1000 ms;
				// fillAfter keeps it at the end position.
				Animation animation = new TranslateAnimation(0, 0, -90, 0);
				animation.setDuration(1000);
				animation.setFillAfter(true);
				rlHeader.startAnimation(animation);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation anim) {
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
				// Hides the header again after 5 s; this is in addition to the 9 s post made in
				// Init, and whichever fires first cancels the other.
				handler.postDelayed(timedTask, 5000);
			}
		}

		else {
			// Resuming after a pause keeps the existing view and player as they are.
			flag_for_lock = false;
		}

	}

	/*
	 * change language of header and entire body of video activity.
	 */
	public void changeLang() {
		objContent.clear();
		// Hides every content button first, so that only the ones with a content row below become
		// visible again.
		SetButtonVisibility();

		// Each row's ContentID selects one header button; for example a row with "011" shows the
		// video button and one with "041" shows the quiz button. IDs with no matching branch are
		// ignored.
		objContent = db.getObjectContent(Const.sLanguage, topicid);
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

		// "011" is the same ID that turns on the video button above, so it fetches this screen's
		// video rows.
		String contentId = "011";
		videoFilePath = new ArrayList<String>();
		videoFilePath = db.getVideoPathList(Const.sLanguage, contentId, topicid);

		if (videoFilePath != null && videoFilePath.size() > 0) {
			for (int j = 0; j < videoFilePath.size(); j++) {
				// Keeps the last entry equal (ignoring case) to the default path and records its
				// index; if none matches, filePath and video_position keep their earlier values.
				if (videoFilePath.get(j).equalsIgnoreCase(
						db.getfilepath(Const.sLanguage, contentId, topicid))) {
					filePath = videoFilePath.get(j);
					video_position = j;
				}
			}
			videoFileSize = new ArrayList<String>();
			videoFileSize = db.getVideoSizeList(Const.sLanguage, contentId,
					topicid);

			if (videoFileSize != null && videoFileSize.size() > 0) {
				// Setting the spinner's adapter and selection delivers the selection to
				// onItemSelected, which does the streaming for this branch; with an empty size
				// list nothing is played here.
				addListenerOnSpinnerItemSelection();

			}

		}

		else {
			// A single file: the spinner is hidden and the stream starts directly below.
			filePath = db.getfilepath(Const.sLanguage, contentId, topicid);
			header.spinner.setVisibility(View.INVISIBLE);
			/*
			 * If System is connected to Internet then execute the following
			 * code
			 */
			if (checkConnection(this)) {
				// The dialog stays up until the player is prepared; cancelable is true, but
				// touches outside it are ignored.
				progressDialog1 = ProgressDialog
						.show(this,
								"",
								db.GetVariableNameofLanguage("lbl.wait",
										Const.sLanguage), true, true, null);
				progressDialog1.setCanceledOnTouchOutside(false);
				// A content_url of three characters or fewer counts as no server configured, and a
				// toast is shown instead.
				if (Const.content_url.length() > 3) {
					// URL layout is base/android/folder/file; with content_url "X", sFilePath "Y"
					// and filePath "v.mp4" it gives "X/android/Y/v.mp4".
					String myConcatedString = Const.content_url
							+ "/android/" + Const.sFilePath + "/" + filePath;
					if (flag_for_pause) {
						flag_for_pause = false;
						if(Const.video_position<0){
							header.spinner.setSelection(video_position);	
						}else{
							header.spinner.setSelection(Const.video_position);
						}
						
						mc = new MediaController(this);
						vd.setMediaController(mc);
						vd.setVideoURI(Uri.parse(myConcatedString));
						vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							@Override
							public void onPrepared(MediaPlayer mp) {
								progressDialog1.dismiss();
								vd.start();
							}
						});
					} else {
						try {
							mc = new MediaController(this);
							vd.setMediaController(mc);
							vd.setVideoURI(Uri.parse(myConcatedString));

							vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public void onPrepared(MediaPlayer mp) {
									progressDialog1.dismiss();
									// flag is true on a normal start; it is false only after the
									// version button saved a position, in which case playback
									// resumes from Const.progress milliseconds.
									if (flag) {
										vd.start();

									} else {
										vd.seekTo(Integer.parseInt(String
												.valueOf(Const.progress)));
										vd.start();
										flag = true;
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// The wait dialog was already shown above, so it has to be dismissed on this
					// path.
					progressDialog1.dismiss();
					Toast.makeText(this,
							"Unable to connect to Acme server.",
							Toast.LENGTH_LONG).show();
				}
			} else {
				/*
				 * Alert Dialog Box is called in view Where Internet is not
				 * avaiable.
				 */
				showAlertDialog(this);
			}
		}

		// Registered on every changeLang call and replaces any earlier listener, so there is only
		// one handler per view.
		vd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				vibe.vibrate(50); /* Vibrator for Touch effect of button */
				CallButtonSound(context);

				// Same slide-in as on resume; it re-enables the header buttons that timedTask
				// disabled.
				Animation animation = new TranslateAnimation(0, 0, -90, 0);
				animation.setDuration(1000);
				animation.setFillAfter(true);
				rlHeader.startAnimation(animation);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation anim) {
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
				// Each touch posts another hide, but earlier posts are not removed, so the header
				// hides 9 s after the oldest pending post.
				handler.postDelayed(timedTask, 9000);
				// Returning false leaves the touch unconsumed, so the VideoView still gets it, for
				// example to show its MediaController.
				return false;
			}
		});
	}

	/*
	 * Downloads a network path into the given local file and returns its
	 * absolute path; any other path is returned unchanged.
	 */
	protected String getDataSource(String path, String movieurl)
			throws IOException {
		// A local path needs no copy and is returned as given.
		if (!URLUtil.isNetworkUrl(path)) {

			return path;
		} else {
			URL url = new URL(path);
			URLConnection cn = url.openConnection();
			cn.connect();
			InputStream stream = cn.getInputStream();
			if (stream == null)
				throw new RuntimeException("stream is null");
			File temp = new File(movieurl);
			String tempPath = temp.getAbsolutePath();
			FileOutputStream out = new FileOutputStream(temp);
			// 10 * 1024 * 1024 = 10,485,760 bytes per read.
			byte buf[] = new byte[10 * 1024 * 1024];
			try {
				do {
					int numread = stream.read(buf);
					// read returns -1 at end of stream, which ends the copy.
					if (numread <= 0)
						break;
					out.write(buf, 0, numread);
				} while (true);
			} catch (IOException e) {
				// On a failed copy both streams are closed and the IOException is passed on to the
				// caller.
				out.close();
				stream.close();
				throw e;
			}

			try {
				stream.close();
			} catch (IOException ex) {
			}

			finally {
				out.flush();
				out.close();
				stream.close();
			}
			return tempPath;
		}

	}

	/* Declaration of Function used to Set Button visibility as GONE */
	public void SetButtonVisibility() {
		// Only the ten content buttons are hidden; back, close and version stay as they are.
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

	/* Timed Task that slides the header out and disables its buttons */
	private Runnable timedTask = new Runnable() {
		@Override
		public void run() {

			// Slides from rest to 100 px up, 10 px further than the slide-in starts, so the bar
			// ends fully out of view.
			Animation animation = new TranslateAnimation(0, 0, 0, -100);
			animation.setDuration(1000);
			animation.setFillAfter(true);
			rlHeader.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation anim) {
					// Disabling the buttons after hiding keeps taps on the invisible bar from
					// firing navigation.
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

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationStart(Animation arg0) {
				}
			});
			// Drops any other pending copies of this task, so a batch of queued hides runs only
			// once.
			handler.removeCallbacks(timedTask);
		}
	};

	private void loadTheme() {
		// Theme IDs 0 to 4 each set one header colour; 0 is the default, and any other value
		// leaves the layout's own background.
		int themeID = settings.getInt("THEMEID", 0);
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

	/*
	 * 
	 * On press of back button to return to TopicIntro
	 */
	@Override
	public void onBackPressed() {
		// Stops the stream before TopicIntro is opened and this screen is finished.
		vd.stopPlayback();
		Intent i = new Intent(this, TopicIntro.class);
		i.putExtra("TopicID", topicid);
		this.startActivity(i);
		this.finish();
	}

	/*
	 * 
	 * Getting Id of widgets and making setOnClickListener on it etc
	 */
	private void Init() {
		System.gc();
		context = this;
		// Read here rather than in onCreate, so it is set before changeLang queries the database.
		topicid = getIntent().getIntExtra("TOPICID", 0);
		registerBaseActivityReceiver();
		header = (Header) findViewById(R.id.headerTop);
		vd = (VideoView) findViewById(R.id.videoView1);
		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);
		// Alpha 60 of 255 makes the header background mostly see-through over the video.
		rlHeader.getBackground().setAlpha(60);
		// First automatic hide, 9 s after setup.
		handler.postDelayed(timedTask, 9000);

		// Highlights the video button as the current content screen.
		header.btnVideo.setBackgroundResource(R.drawable.roundcorners_header);
		header.btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of button */
				CallButtonSound(context);
				showAlretMessageDialog(S_Video_Activity.this);
			}
		});
		header.btnVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of button */
				CallButtonSound(context);
				vd.pause();
				// Saves the playback point so that a later prepare can resume from it (see flag).
				flag = false;
				Const.progress = vd.getCurrentPosition();
				Intent abtus = new Intent(S_Video_Activity.this, AboutUs.class);
				startActivity(abtus);
			}
		});
		header.btnText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of button */
				CallButtonSound(context);
				// Each content button opens its screen only when online; otherwise the
				// no-connection alert is shown and playback continues.
				if (checkConnection(S_Video_Activity.this)) {
					vd.clearFocus();
					vd.stopPlayback();
					Intent i = new Intent(S_Video_Activity.this,
							S_TextActivity.class);
					i.putExtra("TOPICID", topicid);
					// CLEAR_TOP plus finish() leaves only the target screen on top of the existing
					// back stack, not this one.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					S_Video_Activity.this.startActivity(i);
					S_Video_Activity.this.finish();
				} else {
					/*
					 * Alert Dialog Box is called in viee Where Internet is not
					 * avaiable.
					 */
					showAlertDialog(S_Video_Activity.this);
				}

			}
		});

		header.btnLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of button */
				CallButtonSound(context);
				if (checkConnection(S_Video_Activity.this)) {
					Intent i = new Intent(S_Video_Activity.this,
							S_LinkActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					S_Video_Activity.this.startActivity(i);
					S_Video_Activity.this.finish();
				} else {

					showAlertDialog(S_Video_Activity.this);
				}

			}
		});
		header.btnQuize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of button */
				CallButtonSound(context);
				if (checkConnection(S_Video_Activity.this)) {
					Intent i = new Intent(S_Video_Activity.this,
							QuizeList.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					S_Video_Activity.this.startActivity(i);
					S_Video_Activity.this.finish();
				} else {
					/*
					 * Alert Dialog Box is called in view Where Internet is not
					 * avaiable.
					 */
					showAlertDialog(S_Video_Activity.this);
				}
			}
		});

		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of header */
				CallButtonSound(context);
				if (checkConnection(S_Video_Activity.this)) {
					Intent i = new Intent(S_Video_Activity.this,
							S_KeytermsActivity1.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					S_Video_Activity.this.startActivity(i);
					S_Video_Activity.this.finish();
				} else {
					/*
					 * Alert Dialog Box is called in view Where Internet is not
					 * avaiable.
					 */
					showAlertDialog(S_Video_Activity.this);
				}

			}
		});

		header.btnImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of header */
				CallButtonSound(context);
				if (checkConnection(S_Video_Activity.this)) {
					Intent i = new Intent(S_Video_Activity.this,
							ImagePagerActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					S_Video_Activity.this.startActivity(i);
					S_Video_Activity.this.finish();
				} else {
					/*
					 * Alert Dialog Box is called in view Where Internet is not
					 * avaiable.
					 */
					showAlertDialog(S_Video_Activity.this);
				}

			}
		});

		header.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50); /* Vibrator for Touch effect of button */
				CallButtonSound(context);
				// Set before returning to TopicIntro; it is read by code elsewhere.
				Const.flag_for_resume = true;
				vd.stopPlayback();
				Intent i = new Intent(S_Video_Activity.this, TopicIntro.class);
				i.putExtra("TopicID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				S_Video_Activity.this.startActivity(i);
				S_Video_Activity.this.finish();
			}
		});
	}

	// Add items into spinner dynamically
	public void addListenerOnSpinnerItemSelection() {
		// The spinner items are the size strings; their order must match videoFilePath.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, videoFileSize);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		header.spinner.setVisibility(View.VISIBLE);
		header.spinner.setAdapter(spinnerArrayAdapter);
		header.spinner.setOnItemSelectedListener(this);

		// A saved index from prefs takes precedence. -1, or an index this topic's list does not
		// have, falls back to the index matched by file path.
		if (Const.video_position < 0 || Const.video_position >= videoFileSize.size()) {
			header.spinner.setSelection(video_position);
		} else {
			header.spinner.setSelection(Const.video_position);
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Fetched again here, so vibe is set even if this runs before onResume assigns it.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibe.vibrate(50); /* Vibrator for Touch effect of button */
		CallButtonSound(this);
		vd.stopPlayback();
		video_position=position;
		Const.video_position = position;
		// Position indexes the path list, not the size list shown in the spinner.
		filePath = videoFilePath.get(position);
		// commit writes synchronously, so the choice is on disk before playback starts; onCreate
		// reads it back on the next launch.
		SharedPreferences.Editor edt = settings.edit();
		edt.putInt("VIDEO_POSITION", position);
		edt.commit();
		// Same URL layout as in changeLang, built from the newly chosen filePath.
		String myConcatedString = Const.content_url + "/android/"
				+ Const.sFilePath + "/" + filePath;
		/*
		 * If System is connected to Internet then execute the following code
		 */
		if (checkConnection(this)) {
			// Unlike changeLang, the wait dialog is shown only once the server URL has passed the
			// length check, so the toast path needs no dismiss.
			if (Const.content_url.length() > 3) {
				progressDialog1 = ProgressDialog
						.show(this,
								"",
								db.GetVariableNameofLanguage("lbl.wait",
										Const.sLanguage), true, true, null);
				progressDialog1.setCanceledOnTouchOutside(false);
				if (flag_for_pause) {
					flag_for_pause = false;
					if(Const.video_position<0){
						header.spinner.setSelection(video_position);	
					}else{
						header.spinner.setSelection(Const.video_position);
					}
					
					mc = new MediaController(this);
					vd.setMediaController(mc);
					vd.setVideoURI(Uri.parse(myConcatedString));
					vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							progressDialog1.dismiss();
							vd.start();
						}
					});
				} else {
					try {
						mc = new MediaController(this);
						vd.setMediaController(mc);
						vd.setVideoURI(Uri.parse(myConcatedString));

						vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							@Override
							public void onPrepared(MediaPlayer mp) {
								progressDialog1.dismiss();
								// Same resume rule as changeLang: a false flag seeks to
								// Const.progress once, then resets.
								if (flag) {
									vd.start();

								} else {
									vd.seekTo(Integer.parseInt(String
											.valueOf(Const.progress)));
									vd.start();
									flag = true;
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				Toast.makeText(this,
						"Unable to connect to Acme server.",
						Toast.LENGTH_LONG).show();
			}
		} else {
			/*
			 * Alert Dialog Box is called in view Where Internet is not avaiable.
			 */
			showAlertDialog(this);
		}

	}

	/**
	 * Nothing to do when the selection clears; the current video keeps playing.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
