/*
 * Shows a topic's images as swipeable pages with a dot indicator under an auto-hiding header, and
 * first offers to download the images when any is missing from external storage. Each onResume
 * sets the layout, runs Init (views, button listeners, the first 9 s hide), applies the theme,
 * then calls changeLang. changeLang checks every image file of the topic and either binds
 * MyPagerAdapter1 or shows the download prompt. The download runs on a worker thread in
 * downloadFile and reports through the progress dialog from showProgress; on success it posts
 * bindlit to build the pager, and on failure or cancel deletefile removes the whole set. The
 * keyguard is disabled while resumed and re-enabled on pause and destroy, except on one device
 * model.
 */
package com.dm.eureka_single_topic_sandd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicDetailInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class SwapImage extends BaseActivity {

	/**
	 * Created at field initialisation with the activity as context; every lookup of labels, file
	 * paths, topic images and content types goes through it.
	 */
	private DataBaseHelper helper = new DataBaseHelper(this);
	private Context context;
	/**
	 * Content rows of the topic in the current language; changeLang replaces it with the database
	 * result and turns on one header button per matching content ID.
	 */
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	/**
	 * Read from the TOPICID extra in Init, 0 when absent, and passed on to every screen the header
	 * buttons open.
	 */
	private int topicid;
	/**
	 * Main-thread handler that runs timedTask; the same instance must be used for post and
	 * removeCallbacks so that a tap can cancel the queued hide.
	 */
	private Handler handler = new Handler();
	private Vibrator vibe;
	private String[] folder = new String[5];
	private RelativeLayout rlHeader;
	BitmapCache cache;
	private Typeface tf, ttf;
	/**
	 * Progress dialog, bar and text, all set by showProgress; the download thread updates them
	 * through runOnUiThread, so showProgress has to run before that thread starts.
	 */
	Dialog dialog;
	ProgressBar pb;
	TextView cur_val;
	/**
	 * Bytes received of the current file and its size in KB; written by the download thread and
	 * read later by the posted UI runnables, which show the values current when they run, not when
	 * they were posted.
	 */
	int downloadedSize = 0;
	int totalSize = 0, minusValue;
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	/**
	 * Kept as a field so the cancel button and cancel listener on the UI thread can disconnect the
	 * connection the worker thread is reading from.
	 */
	HttpURLConnection urlConnection;
	private String downloadtext;
	private String filePath;
	private Handler handlerforList = new Handler();
    private KeyguardManager.KeyguardLock mKeyguardLock = null; 
	/**
	 * True until changeLang finds a missing image file; only bindlit sets it back to true, after a
	 * completed download.
	 */
	private  boolean flag = true;
	private ViewPager myPager;
	private MyPagerAdapter1 adapter;
	private Header header;
	public static final String TAG = "reguard";
	private ArrayList<TopicDetailInfo> topicDetaillist1;
	/**
	 * Set in onPause and not cleared anywhere else, so changeLang offers the download prompt only
	 * before the first pause.
	 */
	private boolean flag_for_pause = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		// On the device model named here the keyguard is never touched, matching the same check in
		// onResume and onPause.
		if (!ModelName.equalsIgnoreCase("Kindle Fire")) {

			enableKeyguard();
		}
		// Pairs with registerBaseActivityReceiver, which Init calls on each resume.
		unRegisterBaseActivityReceiver();
		System.gc();
		deleteCache(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		// The layout is set again on every resume, so Init must follow to look up the new views
		// and attach listeners before loadTheme and changeLang use the header.
		setContentView(R.layout.swap_image_inner_layout1);
		// Label placed before the KB counts in the download progress text.
		downloadtext = helper.GetVariableNameofLanguage("lbl.download",Const.sLanguage);
		Init();
		loadTheme();
		// context is assigned inside Init, so this lookup has to come after it.
		vibe = (Vibrator) this.context
				.getSystemService(Context.VIBRATOR_SERVICE);
		changeLang();
		if (!ModelName.equalsIgnoreCase("Kindle Fire")) {
			disableKeyguard();
		}
	}

	/**
	 * 
	 ************************ LOAD TOPIC IMAGES AND HEADER BUTTONS FOR THE CURRENT LANGUAGE ***********************
	 **/

	public void changeLang() {
		// The image content type; the same ID makes the loop below show btnImage.
		String contentId = "061";
		filePath = helper.getfilepath(Const.sLanguage, contentId, topicid);
		// filePath must contain at least one underscore, since the second piece is read next. A
		// piece cut at underscores holds none, so the second split leaves one element. Example:
		// "a_b_c" gives ["a","b","c"], then ["b"].
		folder = filePath.split("_");
		folder = folder[1].split("_");
		topicDetaillist1 = new ArrayList<TopicDetailInfo>();
		topicDetaillist1 = helper.TopicDetailListForImage(topicid,
				Const.sLanguage);
		// A null or empty list leaves both the pager and the download prompt untouched.
		if (topicDetaillist1 != null && topicDetaillist1.size() > 0) {
			for (int i = 0; i < topicDetaillist1.size(); i++) {
				String path = Environment.getExternalStorageDirectory() + "/"
						+ Const.sFilePath + "/"
						+ topicDetaillist1.get(i).gettd_filepath_id();

				File f = new File(path);

				// One absent file is enough to treat the whole set as incomplete, so the check
				// stops at the first one.
				if (!f.exists()) {
					flag = false;
					break;
				}
			}
			if (flag == false) {
				// The condition holds only while flag_for_pause is false, so the assignment inside
				// leaves it unchanged.
				if(!flag_for_pause == true)
				{
					flag_for_pause = false;
					showDownloadMessageDialog(SwapImage.this);
				}
			} else {
				myPager = (ViewPager) findViewById(R.id.Swap_PreviewPager);
				adapter = new MyPagerAdapter1();
				myPager.setAdapter(adapter);
				myPager.setCurrentItem(0); 
				// Because getItemPosition returns POSITION_NONE, this makes the pager recreate
				// every page.
				myPager.getAdapter().notifyDataSetChanged();
				CirclePageIndicator titleIndicator = (CirclePageIndicator) findViewById(R.id.swap_indicator);
				titleIndicator.setViewPager(myPager);
				titleIndicator.setCurrentItem(0);
				// Theme IDs 0 to 4 each pick one colour; any other stored value keeps the layout's
				// own colour. GetView, loadTheme and bindlit use the same table.
				int themeID = settings.getInt("THEMEID", 0);
				if (themeID == 0) {
					titleIndicator.setBackgroundColor(Color.parseColor("#5b5b5b"));
				} else if (themeID == 1) {
					titleIndicator.setBackgroundColor(Color.parseColor("#7a694a"));
				} else if (themeID == 2) {
					titleIndicator.setBackgroundColor(Color.parseColor("#4a7c51"));
				} else if (themeID == 3) {
					titleIndicator.setBackgroundColor(Color.parseColor("#2161a6"));
				} else if (themeID == 4) {
					titleIndicator.setBackgroundColor(Color.parseColor("#815389"));

				}

			}
		}

		// All ten content buttons are hidden first and the loop then shows only those whose
		// content ID is present, so no button stays visible from an earlier resume.
		objContent.clear();
		SetButtonVisibility();
		objContent = helper.getObjectContent(Const.sLanguage, topicid);
		if (objContent != null && objContent.size() > 0) {
			for (int i = 0; i < objContent.size(); i++) {
				// Several rows may carry the same ID; a repeat only sets the same visibility and
				// icon again.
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
	}
	
	@SuppressLint("ResourceAsColor")
	private View GetView(View convertView, final TopicDetailInfo detailInfo) {

		// The passed convertView is replaced by a fresh inflation, so every page gets a new view.
		convertView = this.getLayoutInflater().inflate(
				R.layout.swap_image_inner_layout, null);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
		int themeID = settings.getInt("THEMEID", 0);
		if (themeID == 0) {
			imageView.setBackgroundColor(Color.parseColor("#5b5b5b"));
		} else if (themeID == 1) {
			imageView.setBackgroundColor(Color.parseColor("#7a694a"));
		} else if (themeID == 2) {
			imageView.setBackgroundColor(Color.parseColor("#4a7c51"));
		} else if (themeID == 3) {
			imageView.setBackgroundColor(Color.parseColor("#2161a6"));
		} else if (themeID == 4) {
			imageView.setBackgroundColor(Color.parseColor("#815389"));

		}
		String pathName = Environment.getExternalStorageDirectory() + "/"
				+ Const.sFilePath + "/" + detailInfo.gettd_filepath_id();

		Bitmap bmp;

		// Densities up to 240 decode the file directly, and higher ones go through BitmapCache.
		// Example: 240 decodes directly, 320 uses the cache.
		if (Const.screenDensity < 241)
			bmp = BitmapFactory.decodeFile(pathName);
		else
			bmp = cache.getBitmap(pathName, this);

		// If the file cannot be decoded the page stays empty and gets no tap handler, so tapping
		// it does not bring the header back.
		if (bmp != null) {
			imageView.setImageBitmap(bmp);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					// Slides the header from 90 px above its place down into place over 1 s;
					// fillAfter keeps it there after the animation ends.
					Animation anim1 = new TranslateAnimation(0.0f, 0.0f,
							-90.0f, 0.0f);
					anim1.setDuration(1000);
					anim1.setFillAfter(true);
					rlHeader.startAnimation(anim1);
					anim1.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
							// Visibility and enabled state are restored when the slide starts, so
							// the buttons work while the header is still moving in.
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

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
						}
					});

					// The hide queued earlier is dropped, so the header hides 9 s after this tap.
					handler.removeCallbacks(timedTask);
					handler.postDelayed(timedTask, 9000);
				}
			});

		}
		return convertView;

	}

	class MyPagerAdapter1 extends PagerAdapter {

		/**
		 * One page per image row; changeLang must have loaded the list before the adapter is set.
		 */
		@Override
		public int getCount() {
			return topicDetaillist1.size();

		}

		@Override
		public Object instantiateItem(View collection, int position) {

			Log.i("PAGENO", String.valueOf(position));
			View view = GetView(collection, topicDetaillist1.get(position));
			ViewPager pager = (ViewPager) collection;
			pager.addView(view);
			return view;

		}

		@Override
		public void destroyItem(View collection, int position,
				Object object) {
			
			((ViewPager) collection).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view,
				Object object) {

			return (view == (View) object);
		}

		@Override
		public void startUpdate(View container) {
			
		}

		@Override
		public void finishUpdate(View container) {
			
		}
		@Override

		public int getItemPosition(Object object) {

		return POSITION_NONE;

		}
		
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			
		}

	}

	public void SetButtonVisibility() {
		// Called just before the content loop in changeLang; buttons not in this list, such as
		// btnBack and btnClose, keep their own visibility.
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
	 * when app comes from background then load the theme from setting and apply
	 * them
	 **/

	@SuppressWarnings("deprecation")
	private void loadTheme() {
		// Applies the same five theme colours to the header bar.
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

	@Override
	protected void onPause() {
		super.onPause();
		flag_for_pause = true;
		// The keyguard comes back while the screen is in the background; onResume disables it
		// again.
		if (!ModelName.equalsIgnoreCase("Kindle Fire")) {
			enableKeyguard();
		}
	}
	
	/**
	 ************************************** TIMER *********************************************
	 ****/
	private Runnable timedTask = new Runnable() {
		public void run() {
			// Slides the header 100 px upward over 1 s; fillAfter holds it there until
			// onAnimationEnd hides it.
			Animation anim2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f);
			anim2.setDuration(1000);
			anim2.setFillAfter(true);

			rlHeader.startAnimation(anim2);
			anim2.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Hidden and disabled at the end of the slide, so the header takes no taps
					// until an image tap runs the show animation again.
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
			// Drops any other pending post of this runnable, such as one left by Init on an
			// earlier resume.
			handler.removeCallbacks(timedTask);
		}
	};

	@Override
	public void onBackPressed() {
		// Sets the shared resume flag before returning to TopicIntro, which receives the topic
		// under the TopicID key.
		Const.flag_for_resume=true;
		Intent back = new Intent(SwapImage.this, TopicIntro.class);
		back.putExtra("TopicID", topicid);
		startActivity(back);
		finish();
	};

	/**
	 * To get all elements/objects from R.layout.swap_image_inner_layout1.xml
	 */

	private void Init() {
		// Init runs on every resume, so this registration and the delayed hide below happen again
		// each time the screen returns.
		registerBaseActivityReceiver();
		context = this;
		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);
		// Alpha 60 of 255 keeps the header background mostly see-through over the image.
		rlHeader.getBackground().setAlpha(60);
		// The header hides 9 s after the screen appears unless an image tap reschedules it.
		handler.postDelayed(timedTask, 9000);
		topicid = getIntent().getIntExtra("TOPICID", 0);
		header = (Header) findViewById(R.id.headerTop);
		// minusValue starts at 110 and moves by 40 for every 200 px of screen height away from
		// 600, using integer division. Example: height 800 gives 200*40/200 = 40, so 150; height
		// 480 gives 120*40/200 = 24, so 86.
		minusValue = 110;
		cache = new BitmapCache();
		if (Const.height > 600) {
			int difference = Const.height - 600;
			int temp = (difference * 40) / 200;
			minusValue += temp;
		} else {
			int difference = 600 - Const.height;
			int temp = (difference * 40) / 200;
			minusValue -= temp;
		}
		ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
		// The language button shows only when the topic exists in some language other than the
		// current one.
		langlist = helper.getLanguagesWithoutDefault(Const.sLanguage, topicid);
		if (langlist != null && langlist.size() > 0) {
			header.btnLanguage.setVisibility(View.VISIBLE);
		} else {
			header.btnLanguage.setVisibility(View.GONE);
		}
		header.spinner.setVisibility(View.GONE);
		header.btnImage.setBackgroundResource(R.drawable.roundcorners_header);

		header.btnVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				startActivity(new Intent(SwapImage.this, AboutUs.class));
			}
		});
		// Each content button opens its screen for the same topic with CLEAR_TOP and EXIT set,
		// then finishes this activity.
		header.btnText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent intent = new Intent(SwapImage.this, TextActivity.class);
				intent.putExtra("TOPICID", topicid);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("EXIT", true);
				startActivity(intent);
				finish();

			}
		});
		header.btnVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent intent = new Intent(SwapImage.this, Video_Activity.class);
				intent.putExtra("TOPICID", topicid);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("EXIT", true);
				startActivity(intent);
				finish();

			}
		});

		header.btnLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent intent = new Intent(SwapImage.this, LinkActivity.class);
				intent.putExtra("TOPICID", topicid);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("EXIT", true);
				startActivity(intent);
				finish();

			}
		});
		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent intent = new Intent(SwapImage.this,
						KeytermsActivity.class);
				intent.putExtra("TOPICID", topicid);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("EXIT", true);
				startActivity(intent);
				finish();

			}
		});
		header.btnQuize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Intent intent = new Intent(SwapImage.this, QuizeList.class);
				intent.putExtra("TOPICID", topicid);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("EXIT", true);
				startActivity(intent);
				finish();

			}
		});
		header.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// Same return path as onBackPressed, with CLEAR_TOP and EXIT added.
				Const.flag_for_resume=true;
				Intent back = new Intent(SwapImage.this, TopicIntro.class);
				back.putExtra("TopicID", topicid);
				back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				back.putExtra("EXIT", true);
				startActivity(back);
				finish();
			}
		});
		header.btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(SwapImage.this);
			}
		});
	}

	/**************************************************************************
	 * Disable the key guard while activity onresume method is called
	 ******************************************************************************/

	private void disableKeyguard() {
		// The KeyguardLock is created lazily. enableKeyguard, on pause and on destroy, sets it to
		// null, so the next resume creates a new one.
		if (mKeyguardLock == null) {
			mKeyguardLock = ((KeyguardManager) context
					.getSystemService(Context.KEYGUARD_SERVICE))
					.newKeyguardLock(TAG);
		}
		mKeyguardLock.disableKeyguard();
	}

	/**************************************************************************
	 * Reenable the key guard while activity onpause or ondestroy method is called
	 ******************************************************************************/

	private void enableKeyguard() {
		// The null check makes a second call, such as onPause followed by onDestroy, do nothing.
		if (mKeyguardLock != null) {
			mKeyguardLock.reenableKeyguard();
			mKeyguardLock = null;
		}
	}

	/***************************************************************************
	 * it will call while media file is not complete on device then ask to user
	 * to download the media file
	 ********************************************************************************/
	public void showDownloadMessageDialog(Context ctx) {

		// This local dialog shadows the field of the same name, so the Yes and No handlers close
		// this prompt; the field is the progress dialog that showProgress creates.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Two language codes get a separate layout variant; all others use the default one.
		if (Const.sLanguage.equalsIgnoreCase("226")
				|| Const.sLanguage.equalsIgnoreCase("201")) {
			dialog.setContentView(R.layout.custon_alert_dialog_rl);
		} else {
			dialog.setContentView(R.layout.custon_alert_dialog);
		}
		TextView txtCustomAlertEurekaTitle = (TextView) dialog
				.findViewById(R.id.txt_custon_alert_eurekaTitle);
		txtCustomAlertEurekaTitle.setText(helper.GetVariableNameofLanguage(
				"lbl.app", Const.sLanguage));
		txtCustomAlertEurekaTitle.setTypeface(ttf);
		txtCustomAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaTitle.setTextSize((int) Const.largeText);
		ImageView imgCustomAlertEurekaImage = (ImageView) dialog
				.findViewById(R.id.img_custon_alert_eurekaImage);
		imgCustomAlertEurekaImage.setBackgroundResource(R.drawable.icone);

		TextView txtCustomAlertEurekaMessage = (TextView) dialog
				.findViewById(R.id.txt_custon_alert_eurekaMessage);
		txtCustomAlertEurekaMessage.setText(helper
				.GetVariableNameofLanguage("lbl.downloadmsg", Const.sLanguage));
		txtCustomAlertEurekaMessage.setTypeface(ttf);
		txtCustomAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
		txtCustomAlertEurekaMessage.setTextSize((int) Const.mediamText);

		Button btnCustomAlertYes = (Button) dialog
				.findViewById(R.id.btn_custon_alert_Yes);
		btnCustomAlertYes.setText(helper.GetVariableNameofLanguage("lbl.yes",
				Const.sLanguage));
		btnCustomAlertYes.setTypeface(ttf);
		btnCustomAlertYes.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertYes.setTextSize((int) Const.mediamText);
		btnCustomAlertYes.setBackgroundResource(R.drawable.theme_apply_button);
		btnCustomAlertYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// Without a connection no progress dialog or thread is created, and the prompt
				// closes after the message.
				if (checkConnection(SwapImage.this)) {
					// showProgress runs first on the UI thread, so pb, cur_val and the dialog
					// field exist before the worker touches them.
					showProgress();
					new Thread(new Runnable() {

						@Override
						public void run() {

							// The download runs off the main thread because it blocks on network
							// reads and file writes.
							downloadFile("", "", String.valueOf(Const.TopicId));

						}
					}).start();

				} else {
					// no network connection
					showAlertDialog(SwapImage.this);
				}

				dialog.dismiss();
			}
		});

		Button btnCustomAlertNo = (Button) dialog
				.findViewById(R.id.btn_custon_alert_No);
		btnCustomAlertNo.setText(helper.GetVariableNameofLanguage("lbl.no",
				Const.sLanguage));
		btnCustomAlertNo.setTypeface(ttf);
		btnCustomAlertNo.setTextColor(Color.parseColor("#000000"));
		btnCustomAlertNo.setTextSize((int) Const.mediamText);
		btnCustomAlertNo.setBackgroundResource(R.drawable.theme_apply_button);
		btnCustomAlertNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vibe.vibrate(50);
				CallButtonSound(context);
				dialog.cancel();

			}
		});

		dialog.show();
	}

	/*
	 * ****************************** Download file from Sever to Application
	 * ***********************************************
	 */

	void downloadFile(String Contentpath, String storepath, String sdcardpath) {
		// A content_url of three characters or fewer counts as no server: an error toast is shown
		// and the progress dialog cancelled, which also fires its cancel listener.
		if (Const.content_url.length() > 3) {
			FileOutputStream fileOutput = null;
			InputStream inputStream = null;

			try {

				// Files are fetched one after another into the same paths changeLang checks, each
				// on its own connection, reusing the stream and connection fields.
				for (int i = 0; i < topicDetaillist1.size(); i++) {
					String newurl = Const.content_url + "/android/"
							+ Const.sFilePath + "/"
							+ topicDetaillist1.get(i).gettd_filepath_id();

					String Contentpathstore = Environment
							.getExternalStorageDirectory()
							+ "/"
							+ Const.sFilePath
							+ "/"
							+ topicDetaillist1.get(i).gettd_filepath_id();
					URL url = new URL(newurl);
					urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.connect();
					File file = new File(Contentpathstore);
					fileOutput = new FileOutputStream(file);
					inputStream = urlConnection.getInputStream();
					// Size in whole KB from Content-Length. Example: 204800 bytes gives 200; after
					// 51200 bytes the text reads 50KB / 200KB (25%).
					totalSize = urlConnection.getContentLength() / 1024;

					runOnUiThread(new Runnable() {
						public void run() {
							pb.setMax(totalSize);
						}
					});

					byte[] buffer = new byte[1024];
					int bufferLength = 0;
					// Reset per file, so the bar restarts from zero for each image.
					downloadedSize = 0;

					while ((bufferLength = inputStream.read(buffer)) > 0) {
						fileOutput.write(buffer, 0, bufferLength);
						downloadedSize += bufferLength;
						runOnUiThread(new Runnable() {

							public void run() {

								pb.setProgress((downloadedSize) / 1024);
								// downloadedSize is divided by 1024 as an int before the float
								// division, so the percentage moves in whole-KB steps.
								float per = (float) (downloadedSize / 1024)
										/ totalSize * 100;
								cur_val.setText(downloadtext + " "
										+ (downloadedSize) / 1024 + "KB / "
										+ totalSize + "KB (" + (int) per + "%)");
							}
						});

					}
					fileOutput.close();
					inputStream.close();
					urlConnection.disconnect();

				}
				// The progress dialog closes only after every file in the list has been written;
				// handlerforList belongs to the main thread, so bindlit runs there one second
				// later.
				dialog.dismiss();
				// rebuild the pager once all files are stored
				handlerforList.postDelayed(bindlit,1000);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

					}
				});

			} catch (MalformedURLException e) {
				e.printStackTrace();
				dialog.cancel();
				// Every failure path removes all files of the topic, including ones finished
				// earlier in the loop, so a later check again finds the set incomplete.
				deletefile();

			} catch (final IOException e) {

				e.printStackTrace();
				// A cancel has closed the dialog already and needs no message.
				if (dialog.isShowing())
					showError("Unable to connect to Contoso server.");
				dialog.cancel();
				deletefile();

			} catch (final Exception e) {

				// Other exceptions show no message but clean up the same way.
				dialog.cancel();
				deletefile();
			} finally {
				// Closes whatever the last iteration or a failure left open; after success these
				// are the streams already closed inside the loop.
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
		} else {
			showError("Unable to connect to Contoso server.");
			dialog.cancel();

		}
	}

	// function to show error
	void showError(final String err) {
		// downloadFile calls this from its worker thread, and a Toast must be created on the UI
		// thread, so it is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(SwapImage.this, err, Toast.LENGTH_LONG).show();
			}
		});
	}

	// function simple to delete file
	private void deletefile() {

		// Deletes each listed image that exists; a null list does nothing.
		if (topicDetaillist1 != null) {
			for (int i = 0; i < topicDetaillist1.size(); i++) {
				String Contentpath = Environment
						.getExternalStorageDirectory()
						+ "/"
						+ Const.sFilePath
						+ "/"
						+ topicDetaillist1.get(i).gettd_filepath_id();
				File f = new File(Contentpath);
				if (f.exists()) {
					f.delete();
				}
			}
		}
	}

	/* ****************** SHOW PROGRESS WHILE DOWNLOADING -S- **************** */
	void showProgress() {

		// Assigns the shared dialog field that downloadFile dismisses, cancels and checks with
		// isShowing.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog do not cancel it; the cancel button or Back does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.myprogressdialog);
		dialog.setTitle(helper.GetVariableNameofLanguage("lbl.app",
				Const.sLanguage));
		TextView text = (TextView) dialog.findViewById(R.id.tv1);
		text.setText(helper.GetVariableNameofLanguage("lbl.downloadpath",
				Const.sLanguage));
		cur_val = (TextView) dialog.findViewById(R.id.cur_pg_tv);
		cur_val.setText(helper.GetVariableNameofLanguage("lbl.downloading",
				Const.sLanguage));
		dialog.show();
		// The maximum is set later by the worker, once each file's size is known.
		pb = (ProgressBar) dialog.findViewById(R.id.progress_bar);
		pb.setProgress(0);
		pb.setProgressDrawable(getResources().getDrawable(
				R.drawable.green_progress));
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		btnCancel.setText(helper.GetVariableNameofLanguage("lbl.cancle",
				Const.sLanguage));
		btnCancel.setTypeface(ttf);
		text.setTypeface(tf);
		cur_val.setTypeface(tf);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(SwapImage.this);
				// cancel also fires the OnCancelListener below, which deletes the files and
				// disconnects as well.
				dialog.cancel();
				deletefile();
				if (urlConnection != null) {
					// Disconnecting while the worker is reading ends its blocked read with an
					// IOException, which the worker handles without a toast because the dialog is
					// no longer showing.
					urlConnection.disconnect();
				}
			}
		});
		// Also covers Back and the cancel calls from downloadFile's error paths.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				deletefile();
				// no connection exists yet if cancelled before the first request
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		});
	}
	/**
	 * Posted by downloadFile after a full download; repeats the pager setup from changeLang on the
	 * main thread using the same topicDetaillist1.
	 */
	Runnable bindlit  = new Runnable() {
		@Override
		public void run() {
			myPager = (ViewPager) findViewById(R.id.Swap_PreviewPager);
			adapter = new MyPagerAdapter1();
			myPager.setAdapter(adapter);
			myPager.setCurrentItem(0); 
			myPager.getAdapter().notifyDataSetChanged();
			CirclePageIndicator titleIndicator = (CirclePageIndicator) findViewById(R.id.swap_indicator);
			titleIndicator.setViewPager(myPager);
			titleIndicator.setCurrentItem(0);
			int themeID = settings.getInt("THEMEID", 0);
			if (themeID == 0) {
				titleIndicator.setBackgroundColor(Color.parseColor("#5b5b5b"));
			} else if (themeID == 1) {
				titleIndicator.setBackgroundColor(Color.parseColor("#7a694a"));
			} else if (themeID == 2) {
				titleIndicator.setBackgroundColor(Color.parseColor("#4a7c51"));
			} else if (themeID == 3) {
				titleIndicator.setBackgroundColor(Color.parseColor("#2161a6"));
			} else if (themeID == 4) {
				titleIndicator.setBackgroundColor(Color.parseColor("#815389"));

			}
			// Marks the set as complete again, so the next changeLang check starts from true.
			flag=true;
		}
	};
}
