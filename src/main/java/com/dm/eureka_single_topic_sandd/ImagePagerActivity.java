/*
 * Shows a topic's images as a swipeable, zoomable pager under a header bar that hides itself after
 * a delay. onCreate builds the image display options, and every onResume then runs Init, loadTheme
 * and changeLang in that order. Init finds the views, reads the topic id, wires the header buttons
 * and schedules the hide task. changeLang loads the topic's image rows, attaches the pager and
 * indicator, and shows only the header buttons whose content types exist for the topic. The
 * adapter builds each page from one row and shares handler and timedTask with Init, so a tap on an
 * image can reveal the header and restart the hide timer.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicDetailInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;
import com.dm.zoomimage.ImageViewTouch;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {
	private Header header;
	private DataBaseHelper helper = new DataBaseHelper(this);
	/**
	 * Content rows for the topic in the current language; changeLang refills it and uses each
	 * row's ContentID to decide which header buttons appear.
	 */
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	private String encoding, mimeType;
	private String[] folder = new String[5];
	private Vibrator vibe;
	private RelativeLayout rlHeader;
	/**
	 * Created with the looper of the thread that constructs the activity; timedTask runs on it,
	 * and Init and the single-tap listener post to it and cancel it.
	 */
	private Handler handler = new Handler();
	/**
	 * Built once in onCreate and passed to every displayImage call, so it exists before any page
	 * is instantiated.
	 */
	DisplayImageOptions options;
	private ViewPager myPager;
	private S_SwapImage.MyPagerAdapter1 adapter;
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	ProgressDialog progress;
	ProgressDialog progress1;
	private WebView view1;
	String pathName;
	private Context context;
	BitmapCache cache;

	/**
	 * Image rows for the topic; the adapter's page count and each page's file path id come from
	 * it, so changeLang assigns it before attaching the adapter.
	 */
	private ArrayList<TopicDetailInfo> topicDetaillist1;
	int minusValue;
	/**
	 * Read from the "TOPICID" extra in Init (0 if absent) and passed to the database queries and
	 * to the screens launched from the header.
	 */
	private int topicid;
	private String filePath;
	private String dataPath;
	private ArrayList<TopicDetailInfo> topicDetaillist;

	// Slides the header out of view and disables its buttons
	private Runnable timedTask = new Runnable() {
		@Override
		public void run() {
			// Moves the header 100 px up over one second; fill-after keeps it at the moved
			// position once the slide ends.
			Animation animation = new TranslateAnimation(0, 0, 0, -100);
			animation.setDuration(1000);
			animation.setFillAfter(true);
			rlHeader.startAnimation(animation);

			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Buttons are disabled only when the slide has finished, so taps during the
					// one-second slide still reach them.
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
			// Drops any further queued copies of this task, such as one posted by a later Init, so
			// the header is not hidden again right after a reveal.
			handler.removeCallbacks(timedTask);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ac_image_pager);

		Bundle bundle = getIntent().getExtras();
		bundle.getStringArray("com.nostra13.example.universalimageloader.IMAGES");
		bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);

		// Blank URIs show a placeholder, each view is reset before loading, and results are cached
		// on disc. Bitmaps are subsampled by an integer factor and decoded as RGB_565, which uses
		// 2 bytes per pixel instead of 4, then faded in over 300 ms.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.image_for_empty_url)
				.resetViewBeforeLoading().cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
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
		// Stops the shared image loader so that queued page loads don't go on after the activity
		// is destroyed.
		imageLoader.stop();

		unRegisterBaseActivityReceiver();

		System.gc();
		deleteCache(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// For language codes "226" and "201" the layout set in onCreate stays; any other code
		// swaps the layout. Init runs after this and looks views up in whichever layout is
		// current, so both layouts need the ids it uses.
		if (Const.sLanguage.equalsIgnoreCase("226")
				|| Const.sLanguage.equalsIgnoreCase("201")) {
		} else {
			setContentView(R.layout.swap_image_inner_layout1);
		}
		Init();

		ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
		// Other languages available for the topic, excluding the current one; the language button
		// shows only when at least one exists.
		langlist = helper.getLanguagesWithoutDefault(Const.sLanguage, topicid);

		if (langlist != null && langlist.size() > 0) {
			header.btnLanguage.setVisibility(View.VISIBLE);

		} else {
			header.btnLanguage.setVisibility(View.GONE);
		}

		loadTheme();

		// The click listeners wired in Init call vibe.vibrate, so this must be set in onResume
		// before any tap is handled.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		changeLang();
	}

	public void changeLang() {

		String c = "061";
		// Looks up the file path for content id "061", the same id that shows the image button
		// below.
		filePath = helper.getfilepath(Const.sLanguage, c, topicid);
		// filePath must contain at least one underscore, or folder[1] throws
		// ArrayIndexOutOfBoundsException.
		folder = filePath.split("_");
		folder = folder[1].split("_");

		topicDetaillist1 = new ArrayList<TopicDetailInfo>();

		topicDetaillist1 = helper.TopicDetailListForImage(topicid,
				Const.sLanguage);

		// With no image rows the pager and indicator are left untouched, but the header buttons
		// below are still refreshed.
		if (topicDetaillist1 != null && topicDetaillist1.size() > 0) {

			ViewPager mPager = (ViewPager) findViewById(R.id.Swap_PreviewPager);

			// A new adapter is attached on every call, so a language change rebuilds all pages
			// from the freshly loaded list.
			mPager.setAdapter(new ImagePagerAdapter());

			mPager.setCurrentItem(0);

			final CirclePageIndicator titleIndicator = (CirclePageIndicator) findViewById(R.id.swap_indicator);
			titleIndicator.setViewPager(mPager);

			titleIndicator.setCurrentItem(0);
			// Gives the indicator the same theme colours as loadTheme; a theme id outside 0–4
			// leaves its background unchanged.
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
		objContent.clear();
		// Hides every content button first so the loop below only re-shows types present in the
		// current language. Buttons from an earlier language therefore don't stay visible after a
		// change.
		SetButtonVisibility();
		objContent = helper.getObjectContent(Const.sLanguage, topicid);
		if (objContent != null && objContent.size() > 0) {
			for (int i = 0; i < objContent.size(); i++) {
				// Each row is tested against every id on its own, so a row turns on at most one
				// button and duplicate rows only repeat the same call. Some of these checks ignore
				// case and some match exactly.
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

	/**
	 * Hides the ten content-type buttons only; back, close, version and language buttons keep
	 * their visibility.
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

	private void loadTheme() {
		// THEMEID defaults to 0 when unset, so the first colour applies; values outside 0–4 leave
		// the header's background as it was.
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
	public void onBackPressed() {
		// Sets the shared resume flag before returning to TopicIntro, which here gets the id under
		// "TopicID" rather than "TOPICID". Unlike btnBack, this path sets no CLEAR_TOP flag.
		Const.flag_for_resume = true;
		Intent i = new Intent(this, TopicIntro.class);
		i.putExtra("TopicID", topicid);
		startActivity(i);
		finish();
	}

	private void Init() {
		// Runs on every onResume through Init; the matching unregister happens in onDestroy.
		registerBaseActivityReceiver();
		context = this;
		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);
		// Alpha 60 of 255 makes the header's background mostly transparent over the image.
		rlHeader.getBackground().setAlpha(60);
		// First automatic hide, 9 seconds after setup; each resume posts another one.
		handler.postDelayed(timedTask, 9000);
		topicid = getIntent().getIntExtra("TOPICID", 0);

		header = (Header) findViewById(R.id.headerTop);
		dataPath = helper.GetPathName("10.33.34.63");
		minusValue = 110;
		cache = new BitmapCache();
		// Shifts minusValue by 40 px for each 200 px the screen height differs from 600,
		// truncating. For example, 800 gives 110 + 8000/200 = 150, 650 gives 110 + 2000/200 = 120,
		// and 400 gives 110 − 40 = 70.
		if (Const.height > 600) {
			int difference = Const.height - 600;
			int temp;
			temp = ((difference * 40) / 200);
			minusValue = minusValue + temp;
		} else {
			int difference = 600 - Const.height;
			int temp;
			temp = ((difference * 40) / 200);
			minusValue = minusValue - temp;
		}

		header.spinner.setVisibility(View.GONE);
		header.btnImage.setBackgroundResource(R.drawable.roundcorners_header);
		header.btnVersion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);

				CallButtonSound(context);
				startActivity(new Intent(ImagePagerActivity.this,
						AboutUs.class));
			}
		});

		// Content buttons share one pattern: vibrate, play the sound, then check connectivity.
		// When offline they show an alert and stay here; otherwise they open the target screen
		// with the topic id, CLEAR_TOP and an "EXIT" extra, then finish this activity.
		header.btnText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);

				CallButtonSound(context);

				if (!checkConnection(ImagePagerActivity.this))
					showAlertDialog(ImagePagerActivity.this);
				else {
					Intent i = new Intent(ImagePagerActivity.this,
							S_TextActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}

			}
		});
		header.btnVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(ImagePagerActivity.this))
					showAlertDialog(ImagePagerActivity.this);
				else {
					Intent i = new Intent(ImagePagerActivity.this,
							S_Video_Activity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}

			}
		});

		header.btnLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(ImagePagerActivity.this))
					showAlertDialog(ImagePagerActivity.this);
				else {
					Intent i = new Intent(ImagePagerActivity.this,
							S_LinkActivity.class);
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
			public void onClick(View v) {

				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(ImagePagerActivity.this))
					showAlertDialog(ImagePagerActivity.this);
				else {
					Intent i = new Intent(ImagePagerActivity.this,
							S_KeytermsActivity1.class);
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
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(ImagePagerActivity.this))
					showAlertDialog(ImagePagerActivity.this);
				else {
					Intent i = new Intent(ImagePagerActivity.this,
							QuizeList.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}

			}
		});
		// Back skips the connectivity check, since it only returns to TopicIntro.
		header.btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				Const.flag_for_resume = true;
				Intent i = new Intent(ImagePagerActivity.this,
						TopicIntro.class);
				i.putExtra("TopicID", topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();

			}
		});

		// Close only shows the message dialog; this handler neither finishes nor navigates.
		header.btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(ImagePagerActivity.this);
			}
		});

	}

	/**
	 * Supplies one zoomable page per row in topicDetaillist1; pages are added to and removed from
	 * the ViewPager directly.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		private LayoutInflater inflater = getLayoutInflater();

		ImagePagerAdapter() {
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			// Reads the list live, so it must not be null once the adapter is attached; changeLang
			// only attaches it for a non-empty list.
			return topicDetaillist1.size();
		}

		@Override
		public Object instantiateItem(View view, final int position) {
			// Inflated without a parent; the ViewPager supplies layout params when the view is
			// added below.
			final View imageLayout = inflater.inflate(R.layout.item_pager_image,
					null);
			final ImageViewTouch imageView = (ImageViewTouch) imageLayout
					.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.loading);
			// A single tap slides the header back down from -90 px. The header and its buttons
			// come back at the animation's start, and the hide timer, any earlier one dropped, is
			// queued again for 9 seconds later.
			ImageViewTouch.OnImageViewTouchSingleTapListener listner1 = new ImageViewTouch.OnImageViewTouchSingleTapListener() {

				@Override
				public void onSingleTap() {

					Animation animation = new TranslateAnimation(0, 0, -90, 0);
					animation.setDuration(1000);
					animation.setFillAfter(true);
					rlHeader.startAnimation(animation);

					animation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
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
					handler.removeCallbacks(timedTask);
					handler.postDelayed(timedTask, 9000);

				}
			};

			// Overwritten on every page build, so this holds the listener from the most recently
			// instantiated page, which may be a neighbour of the visible one.
			Const.listner = listner1;

			// URL is the redirect base, then "/android/", the shared file path, and the row's file
			// path id. The field is overwritten per page, and the load callbacks use their
			// captured views rather than this field.
			pathName = GetRedirectUrl("http://content.example") + "/android/" + Const.sFilePath
					+ "/"
					+ topicDetaillist1.get(position).gettd_filepath_id();

			imageLoader.displayImage(pathName,
					imageView,

					options, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							String message = null;
							// IO_ERROR, OUT_OF_MEMORY and UNKNOWN get a message; any other reason
							// leaves message null.
							switch (failReason.getType()) {
							case IO_ERROR:
								message = "Input/Output error";
								break;
							case OUT_OF_MEMORY:
								message = "Out Of Memory error";
								break;
							case UNKNOWN:
								message = "Unknown error";
								break;
							}
							Toast.makeText(ImagePagerActivity.this, message,
									Toast.LENGTH_SHORT).show();

							spinner.setVisibility(View.GONE);
							// A failed page shows the platform's delete icon instead of the image.
							imageView
									.setImageResource(android.R.drawable.ic_delete);

						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
						}
					});
			// An ordinary click gives only vibration and sound; bringing the header back is
			// handled by the single-tap listener.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
				}
			});

			((ViewPager) view).addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so the key and the view are the same
			// object.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so restoreState has nothing to apply.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

}
