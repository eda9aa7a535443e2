/*
 * Shows a topic's images in a swipeable pager with a dot indicator, under a header whose buttons
 * open the topic's other content screens. On each resume the layout is set, Init binds the views
 * and header listeners and reads the topic id from the intent, the theme colour is applied, and
 * changeLang loads the current language's image rows from the database, builds the pager and shows
 * only the header buttons whose content IDs the topic has. Each page loads its image from a URL
 * built from its row's file path id. A runnable on a shared Handler slides the header away nine
 * seconds after it is posted, and views built by GetView bring it back when tapped.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.polites.android.GestureImageView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * This Activity contain images into ViewPager. 
 * User can view images from ViewPager in this Activity.
 * <P>
 *	 Call a Another Activity:<br>
 * 	1.onBackPressed() -> (Back button on Header and Hardware back button).<br>
 * 	2.S_TextActivity -> (Text button on Header).<br>
 * 	3.S_LinkActivity -> (Link button on Header).<br>
 * 	4.S_Video_Activity -> (Video button on Header).<br>
 * <P>
 * Library ->  CircleIndicator
 * <P>
 * Sections into this Class:<br>
 * 	1.GetView(....) - Load Images.<br>
 * 	2.Init() - Bind data into Controls.<br>
 * 	3.onResume() and onStart() are used.<br>
 *
 */
public class S_SwapImage extends BaseActivity{

	/** DataBase Helper Object */
	private DataBaseHelper helper = new DataBaseHelper(this);
	
	/** TopicDetail List */
	private ArrayList<TopicDetailInfo> topicDetaillist;
	
	/** TopicDetail List1 */
	private ArrayList<TopicDetailInfo> topicDetaillist1;
	
	/** Prerequisite List  */
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	
	/** topicID */
	private int topicid;

	/** View pager */
	private ViewPager myPager;
	/**
	 * Rebuilt each time the pager is filled, in changeLang and in
	 * AsyncLoadMainImage.onPostExecute; its page count comes from topicDetaillist1.
	 */
	private MyPagerAdapter1 adapter;
	BitmapCache cache;
	/**
	 * Filled by AsyncLoadMainImage.onPostExecute in the same order as topicDetaillist1, so GetView
	 * can index it by pager position.
	 */
	ArrayList<Bitmap> imagelist;
	
	/** File Path */
	private String filePath;
	
	/** Data Path */
	private String dataPath;
	
	/** Array for Image Folder Path */
	private String[] folder = new String[5];
	
	/**
	 * Shared by the adapter and the background task; each one overwrites it with the URL it is
	 * about to load.
	 */
	String pathName;
	
	/** 
	 * Content Object List
	 * For Contains available ContentID of perticular Topic
	 * For Visible and Invisible ContentID.
	 */
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	
	/** Header */
	private Header header;
	
	/** Progress Dialog */
	ProgressDialog progress;
	
	/** Progress Dialog1 */
	ProgressDialog progress1;
	
	/**
	 * Set in Init from the screen height, starting at 110 and moving 40 for every 200 pixels away
	 * from a height of 600.
	 */
	int minusValue;
	/**
	 * Obtained in onResume after Init has set context; the click listeners read it only when a
	 * button is tapped.
	 */
	private Vibrator vibe;
	
	/** Handler for hiding Header */
	private Handler handler = new Handler();
	
	/** Timer for runing handler */
	private Runnable timedTask = new Runnable(){

		// Hides the header: slides it up, then makes it GONE and disables its buttons so hidden
		// buttons cannot be tapped.
		@Override
		public void run() {

			// Moves the header from its place to 100 pixels above it over one second; setFillAfter
			// keeps it there until onAnimationEnd removes it from the layout.
			Animation slide = new TranslateAnimation(0.0f,0.0f,0.0f,-100.0f);
			slide.setDuration(1000);
			slide.setFillAfter(true);

			rlHeader.startAnimation(slide);

			slide.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {

				}
				@Override
				public void onAnimationRepeat(Animation arg0) {

				}
				@Override
				public void onAnimationEnd(Animation arg0) {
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

			// Also drops any other queued copies of this runnable, since Init and each image tap
			// post it again; only the first one to run hides the header.
			handler.removeCallbacks(timedTask);
			
		}
	};

	/** Relative Layout for Header */
	private RelativeLayout rlHeader;

	/** Variable for Determine Mime-Type and Encoding */
	private String mimeType;
	private WebView view1;
	private String encoding;
	DisplayImageOptions options;
	private Context context;
	
	/**
	 * Only builds the image loader options here; the layout is set in onResume, so it is set again
	 * every time the screen returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// RGB_565 uses 2 bytes per pixel instead of 4, IN_SAMPLE_INT lets the loader shrink large
		// images by a whole-number factor, and resetViewBeforeLoading clears the target view
		// before each load.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.image_for_empty_url)
		.resetViewBeforeLoading()
		.cacheInMemory()
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
		
	}

	/**
	 * Requests garbage collection and runs deleteCache on every start, so whatever that method
	 * clears is cleared each time the screen becomes visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		System.gc();
		deleteCache(this);
	}
	
	/**
	 * Stops the shared image loader and unregisters the receiver that Init registers.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		imageLoader.stop();
		unRegisterBaseActivityReceiver();
		System.gc();
		deleteCache(this);
	}
	
	@Override
    protected void onResume() {
    	super.onResume();

    	// For every language, "226" and "201" included, the layout is set again here before Init
    	// looks up its views. Init and changeLang both need the header and pager views that this
    	// layout provides.
    	setContentView(R.layout.swap_image_inner_layout1);

    	// Must run before the rest of onResume: it sets context, header and topicid, which the
    	// language lookup, loadTheme, the vibrator lookup and changeLang all use.
    	Init();
        ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
		// The language button stays visible only if the topic has at least one language other than
		// Const.sLanguage; null and an empty list both hide it.
		langlist = helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
		if(langlist != null && langlist.size()>0)
			header.btnLanguage.setVisibility(View.VISIBLE);
		else
			header.btnLanguage.setVisibility(View.GONE);

    	loadTheme();
    	vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    	
    	changeLang();
    }

	/** 
	 * Change Language by this method.
	 * 
	 * <P>
	 * Geting the ContentID List available into topic for perticular
	 * Language.
	 * <P>
	 * Load the image details of the topic into the ViewPager.
	 * <P>
	 * set visibility of ContentID Buttons.
	 * 
	 */
	public void changeLang() {

		String c = "061";
		// Gets the file path stored for content ID "061" of this topic in the current language.
		filePath = helper.getfilepath(Const.sLanguage, c,topicid);

		// The path must contain at least one underscore or folder[1] fails; for "a_b_c" the first
		// split gives three parts and folder ends as the one-element array holding "b".
		folder = filePath.split("_");
		folder = folder[1].split("_");

		topicDetaillist1 = new ArrayList<TopicDetailInfo>();
	topicDetaillist1 = helper.TopicDetailListForImage(topicid,Const.sLanguage);

	// When no image rows exist the pager keeps whatever adapter it had, and only the header
	// buttons are updated below.
	if(topicDetaillist1 != null && topicDetaillist1.size()>0){
		myPager = (ViewPager) findViewById(R.id.Swap_PreviewPager);
		adapter = new MyPagerAdapter1();
		myPager.setAdapter(adapter);
		myPager.setCurrentItem(0);
		// The indicator is bound after the new adapter is set, so its dots match the new page
		// count and start on the first page.
		myPager.getAdapter().notifyDataSetChanged();
		CirclePageIndicator titleIndicator = (CirclePageIndicator)findViewById(R.id.swap_indicator);
		titleIndicator.setViewPager(myPager);
		titleIndicator.setCurrentItem(0);
		
		
	}
		objContent.clear();
		// All ten content buttons are hidden first, and the loop below shows only those whose
		// ContentID appears in objContent, so a button from a previous language never stays
		// visible.
		SetButtonVisibility();
		/* make the list of object variation which are set for perticular topicid and lang */
		objContent = helper.getObjectContent(Const.sLanguage,topicid);
		if(objContent != null && objContent.size()>0){
			// Checks every row against each ID, so duplicate rows just show the same button again;
			// IDs matching none of these leave every button as it is.
			for(int i =0; i<objContent.size();i++){
				if(objContent.get(i).ContentID.equalsIgnoreCase("021")){
					header.btnText.setVisibility(View.VISIBLE);
					header.btnText.setImageResource(R.drawable.texticon);
				}
				if(objContent.get(i).ContentID.equalsIgnoreCase("011")){
					header.btnVideo.setVisibility(View.VISIBLE);
					header.btnVideo.setImageResource(R.drawable.videoicon);
				}
				if(objContent.get(i).ContentID.equalsIgnoreCase("031")){
					header.btnLink.setVisibility(View.VISIBLE);
					header.btnLink.setImageResource(R.drawable.linkicon);
				}
				if(objContent.get(i).ContentID.equalsIgnoreCase("051")){
					header.btnSimulation.setVisibility(View.VISIBLE);
					header.btnSimulation.setImageResource(R.drawable.icone);
				}
				if(objContent.get(i).ContentID.equals("061")){
					header.btnImage.setVisibility(View.VISIBLE);
					header.btnImage.setImageResource(R.drawable.image);
				}
				if(objContent.get(i).ContentID.equals("151")){
					header.btnUnity3D.setVisibility(View.VISIBLE);
					header.btnUnity3D.setImageResource(R.drawable.unity3d);
				}
				if(objContent.get(i).ContentID.equals("091")){
					header.btnKeyterms.setVisibility(View.VISIBLE);
					header.btnKeyterms.setImageResource(R.drawable.keyterms);
				}
				if(objContent.get(i).ContentID.equals("191")){
					header.btnGlossary.setVisibility(View.VISIBLE);
					header.btnGlossary.setImageResource(R.drawable.icone);
				}
				if(objContent.get(i).ContentID.equals("041")){
					header.btnQuize.setVisibility(View.VISIBLE);
					header.btnQuize.setImageResource(R.drawable.que_icon);
				}
				if(objContent.get(i).ContentID.equals("161")){
					header.btnPreRec.setVisibility(View.VISIBLE);
					header.btnPreRec.setImageResource(R.drawable.icone);
				}
			}
		}
		}
		
		/**
		 * This method sets the image of its position from the image list
		 * and applies the theme color to it.
		 */
		private View GetView(View collection, TopicDetailInfo topicDetailInfo, final int position) {
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.swap_image_inner_layout, null);
			ImageView i = (ImageView) view.findViewById(R.id.image);
			
			/* Setting Theme */
			int themeID = settings.getInt("THEMEID", 0);

			if(themeID==0){
				i.setBackgroundColor(Color.parseColor("#5b5b5b")); // for dark Theme
			}
			else if(themeID==1){
				i.setBackgroundColor(Color.parseColor("#7a694a")); // for Brown Theme
			}
			else if(themeID==2){
				i.setBackgroundColor(Color.parseColor("#4a7c51")); // for Green Theme
			}
			else if(themeID==3){
				i.setBackgroundColor(Color.parseColor("#2161a6")); // for Blue Theme
			}
			else if(themeID==4){
				i.setBackgroundColor(Color.parseColor("#815389")); // for Purple Theme
			}
			
			// Requires imagelist to hold at least position + 1 bitmaps, which holds only after
			// AsyncLoadMainImage has finished.
			i.setImageBitmap(imagelist.get(position));
			
			i.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					// Slides the header down from 90 pixels above into place; onAnimationStart
					// makes it visible and enables its buttons before the slide is seen.
					Animation slide = new TranslateAnimation(0.0f,0.0f,-90.0f,0.0f);
					slide.setDuration(1000);
					slide.setFillAfter(true);

					rlHeader.startAnimation(slide);

					slide.setAnimationListener(new AnimationListener() {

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

						@Override
						public void onAnimationRepeat(Animation arg0) {

						}

						@Override
						public void onAnimationEnd(Animation arg0) {
						}
					});

					// Queues the header to hide again nine seconds after this tap.
					handler.postDelayed(timedTask, 9000);
					
				}
			});
			
			return view;
		}

		/** 
		 * This function can set un-visible Buttons.
		 * call to SetVisiblity method for Make visible perticular Button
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

		/** 
		 * This function can set header layout for perticular Theme.
		 * it set color in the header peremitters.
		 */
		private void loadTheme() {
			// Uses the same five colours as GetView, applied to the header bar; an unknown theme
			// id leaves the header's layout colour.
			int themeID = settings.getInt("THEMEID", 0);

			if(themeID==0){
				header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b")); // for dark Theme
			}
			else if(themeID==1){
				header.llHeader.setBackgroundColor(Color.parseColor("#7a694a")); // for Brown Theme
			}
			else if(themeID==2){
				header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51")); // for Green Theme
			}
			else if(themeID==3){
				header.llHeader.setBackgroundColor(Color.parseColor("#2161a6")); // for Blue Theme
			}
			else if(themeID==4){
				header.llHeader.setBackgroundColor(Color.parseColor("#815389")); // for Purple Theme
			}
		}

		/**
		 * Returns to TopicIntro with the topic id under the key "TopicID" and sets the resume
		 * flag, but, unlike the header back button, adds no CLEAR_TOP flag or EXIT extra.
		 */
		@Override
		public void onBackPressed() {
			Const.flag_for_resume = true;
			Intent i = new Intent(S_SwapImage.this, TopicIntro.class);
			i.putExtra("TopicID", topicid);
			startActivity(i);
			finish();
		}
		
		/** 
		 * Start system at first time.
		 * <P>
		 * 1.Bind topicID from Intent. <br>
		 * 2.Set on click listener for perticular Button on header.<br>
		 * 
		 */
		private void Init() {
			// Runs on every resume because onResume calls Init each time; onDestroy does the
			// unregistering.
			registerBaseActivityReceiver();
			context = this;
			rlHeader = (RelativeLayout)findViewById(R.id.relativeLayout1);
			// Alpha is out of 255, so 60 leaves the header background about one quarter opaque.
			rlHeader.getBackground().setAlpha(60);// to set transparent the control
			// Schedules the first automatic hide of the header nine seconds after the screen
			// resumes.
			handler.postDelayed(timedTask, 9000);
			
			// Defaults to 0 when the intent carries no "TOPICID" extra.
			topicid = getIntent().getIntExtra("TOPICID", 0);
			header = (Header)findViewById(R.id.headerTop);
			
			dataPath = helper.GetPathName("10.33.34.63");
			minusValue = 110;
			cache = new BitmapCache();

			// Worked example: a height of 800 gives 200 * 40 / 200 = 40 and minusValue 150; 480
			// gives 120 * 40 / 200 = 24 and minusValue 86; integer division means 601 still gives
			// 110.
			if (Const.height > 600) {
				int difference = Const.height - 600;
				int temp = difference * 40 / 200;
				minusValue = minusValue + temp;
			} else {
				int difference = 600 - Const.height;
				int temp = difference * 40 / 200;
				minusValue = minusValue - temp;
			}
			
			header.spinner.setVisibility(View.GONE);
			// Only the image button gets this background, setting it apart from the other header
			// buttons.
			header.btnImage.setBackgroundResource(R.drawable.roundcorners_header);
			// Opens AboutUs without finishing, so back returns to this screen.
			header.btnVersion.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					startActivity(new Intent(S_SwapImage.this, AboutUs.class));
				}
			});

			header.btnText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					// Each content button below follows this pattern: offline shows the alert
					// dialog and stays here; online starts the target screen with the topic id,
					// CLEAR_TOP and EXIT true, then finishes this one.
					boolean cn = checkConnection(S_SwapImage.this);
					if(!cn)showAlertDialog(S_SwapImage.this);
					else{
						Intent k = new Intent(S_SwapImage.this, S_TextActivity.class);
						k.putExtra("TOPICID", topicid);
						k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						k.putExtra("EXIT", true);
						startActivity(k);
						finish();
					}
					
				}
			});

			header.btnVideo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					boolean cn = checkConnection(S_SwapImage.this);
					if(!cn)showAlertDialog(S_SwapImage.this);
					else{
						Intent j = new Intent(S_SwapImage.this, S_Video_Activity.class);
						j.putExtra("TOPICID", topicid);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						j.putExtra("EXIT", true);
						startActivity(j);
						finish();
					}
					
				}
			});

			header.btnLink.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					
					boolean cn = checkConnection(S_SwapImage.this);
					if(!cn)showAlertDialog(S_SwapImage.this);
					else{
						Intent i = new Intent(S_SwapImage.this, S_LinkActivity.class);
						i.putExtra("TOPICID", topicid);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
					}

				}
			});

			header.btnKeyterms.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					
					boolean cn = checkConnection(S_SwapImage.this);
					if(!cn)showAlertDialog(S_SwapImage.this);
					else{
						Intent i = new Intent(S_SwapImage.this, S_KeytermsActivity2.class);
						i.putExtra("TOPICID", topicid);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
					}

				}
			});

			header.btnQuize.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					boolean cn = checkConnection(S_SwapImage.this);
					if(!cn)showAlertDialog(S_SwapImage.this);
					else{
						Intent i = new Intent(S_SwapImage.this, QuizeList.class);
						i.putExtra("TOPICID", topicid);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
					}
				}
			});

			header.btnBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					
					Const.flag_for_resume = true;
					Intent i = new Intent(S_SwapImage.this, TopicIntro.class);
					i.putExtra("TopicID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();

				}
			});

			header.btnClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					vibe.vibrate(50);
					CallButtonSound(context);
					// Does not leave the screen itself; what happens next depends on the dialog.
					showAlretMessageDialog(S_SwapImage.this);
				}
			});
			
		}
		
		/** 
		 * This Thread is for download Bitmap Images of the topic
		 * from the server.
		 */
		private class AsyncLoadMainImage extends AsyncTask<String, Integer, ArrayList<Bitmap>> {

			/**
			 * The dialog text is the "lbl.wait" label for the current language; it can be
			 * cancelled with back but not by touching outside it.
			 */
			@Override
			protected void onPreExecute() {
				progress1 = ProgressDialog.show(S_SwapImage.this, "",helper.GetVariableNameofLanguage("lbl.wait", Const.sLanguage), true,true, null);
				progress1.setCanceledOnTouchOutside(false);
				super.onPreExecute();
			}

			@Override
			protected ArrayList<Bitmap> doInBackground(String... param) {

				ArrayList<Bitmap> bitmaplist = new ArrayList<Bitmap>();
				// Fetches one bitmap per image row, one after another, so the result list has the
				// same order and size as topicDetaillist1.
				for (int i = 0; i < topicDetaillist1.size(); i++) {

					// URL layout is the redirect base, then "/android/", then Const.sFilePath,
					// then the row's file path id.
					pathName = GetRedirectUrl("http://appcontent.example")+"/android/"+Const.sFilePath+"/"+ topicDetaillist1.get(i).gettd_filepath_id();
					bitmaplist.add(getBitmapFromURL(pathName));
				}
				return bitmaplist;
			}

			@Override
			protected void onPostExecute(ArrayList<Bitmap> result) {
				progress1.dismiss();
				// A null or empty result leaves imagelist and the pager unchanged; a non-empty one
				// replaces the list and rebuilds the pager from page 0.
				if(result != null && result.size()>0)
				{
					imagelist = new ArrayList<Bitmap>();
					imagelist = result;

					myPager = (ViewPager) findViewById(R.id.Swap_PreviewPager);
					adapter = new MyPagerAdapter1();
					myPager.setAdapter(adapter);
					myPager.setCurrentItem(0);
					myPager.getAdapter().notifyDataSetChanged();
					CirclePageIndicator titleIndicator = (CirclePageIndicator)findViewById(R.id.swap_indicator);
					titleIndicator.setViewPager(myPager);
					titleIndicator.setCurrentItem(0);

				}

				super.onPostExecute(result);

			}

		}

		/** Adapter for View Pager */
		class MyPagerAdapter1 extends PagerAdapter{

			@Override
			public int getCount() {
				// The page count is the row count, not the bitmap count, because each page loads
				// its own image by URL.
				return topicDetaillist1.size();

			}
			
			@Override
			public void startUpdate(View arg0) {

			}

			@Override
			public Object instantiateItem(View collection, int position) {
				LayoutInflater inflater = getLayoutInflater();
				final View view = inflater.inflate(R.layout.swap_image_inner_layout, null);
			
				// The page layout must supply a GestureImageView with id image and a ProgressBar
				// with id loading, or these casts and the listener calls fail.
				final GestureImageView i = (GestureImageView) view.findViewById(R.id.image);
				final ProgressBar spinner = (ProgressBar)view.findViewById(R.id.loading);
				
				// Each page loads the image of the row at its position.
				pathName = GetRedirectUrl("http://appcontent.example")+"/android/"+Const.sFilePath+"/"+ topicDetaillist1.get(position).gettd_filepath_id();
				// Loads into the view with the options from onCreate; the spinner shows while
				// loading and hides on success or failure.
				imageLoader.displayImage(pathName, i, options,  new SimpleImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						spinner.setVisibility(View.VISIBLE);
						
					}
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						String message = null;
						// Fail types other than these three leave message null.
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
						default:break;
						}

						Toast.makeText(S_SwapImage.this, message, Toast.LENGTH_SHORT).show();

						spinner.setVisibility(View.GONE);

					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap arg2) {
						spinner.setVisibility(View.GONE);
					}
					
				});
				Log.i("PAGENO", String.valueOf(position));
				((ViewPager) collection).addView(view);

				return view;
			}

			
			@Override
			public void destroyItem(View arg0, int arg1, Object arg2) {
				((ViewPager) arg0).removeView((View) arg2);

			}

			@Override
			public void finishUpdate(View arg0) {


			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0.equals(arg1);

			}

			@Override
			public void restoreState(Parcelable arg0, ClassLoader arg1) {


			}

			@Override
			public Parcelable saveState() {

				// Saves no state, so restoreState has nothing to restore and the pager starts on
				// page 0 after each rebuild.
				return null;
			}
		}

		
	}
