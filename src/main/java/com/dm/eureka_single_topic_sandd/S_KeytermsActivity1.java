/*
 * Shows the key terms of one topic as a list of rows, each with a heading, an HTML definition and
 * a tappable image, and lets the user move to the topic's other content screens from a shared
 * header. onCreate runs Init to bind views, work out padding and image sizes from the screen width
 * and wire the header buttons. changeLangauge then asks the database helper which header buttons
 * to show and which key terms to list, and the rows are first built with their images still
 * loading. A background task then downloads one bitmap per key term in list order and rebuilds
 * every row with the images in place. The topic id from the starting intent, the current language
 * in Const, and the theme and simulation flags in the shared settings decide what is shown.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fedorvlasov.lazylist.ImageLoader;

import java.util.ArrayList;

/**
 * Key term screen for one topic. The key term list, the downloaded bitmaps and a flag saying
 * whether the download has finished all feed each row that GetKeytermList builds.
 */
@SuppressWarnings("deprecation")
public class S_KeytermsActivity1 extends BaseActivity  {

	ProgressDialog progress1;
	/**
	 * Created in Init and emptied in onDestroy.
	 */
	BitmapCache cache;
	
	/**
	 * Size and margins for each row's image, set in Init from the screen width and shared by every
	 * row.
	 */
	RelativeLayout.LayoutParams param;
	private Header header;
	public ImageLoader imageLoader; 
	private LayoutInflater mInflater;
	private Vibrator vibe;
	private TextView txtKeyterms;
	private RelativeLayout rlHeader;
	private LinearLayout laySubKeyterms,laykeytermlist;
	private Context context;
	private int topicid;
	private Typeface tf,ttf;
	private MediaPlayer mp;
	private DataBaseHelper helper = new DataBaseHelper(this);
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	ProgressDialog progress;
	/**
	 * Filled by changeLangauge for the current language and topic; index j here matches index j in
	 * imagelist.
	 */
	ArrayList<KeytermInfo> keytermlist,keytermlist1;
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	/**
	 * Bitmaps for the rows, one per key term in list order; empty until the download task
	 * finishes.
	 */
	ArrayList<Bitmap> imagelist;
	String pathName;
	/**
	 * False while the download runs, so rows show a spinner and a disabled image; set true just
	 * before the rows are rebuilt with their images.
	 */
	private boolean flag_for_imagLoading = false;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every language, "226" and "201" included, gets the same layout.
        setContentView(R.layout.keytermactivity);
        
       imagelist=new ArrayList<Bitmap>();
        // Init must run first, because it reads topicid from the intent and binds the header and
        // layouts that the lines below use.
        Init();
        ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
		 // The language button is shown only when the helper returns at least one language for
		 // this topic.
		 langlist = helper.getLanguagesWithoutDefault(Const.sLanguage, topicid);
	        if(langlist != null && langlist.size() > 0)
	        {
	        	header.btnLanguage.setVisibility(View.VISIBLE);
	        }
	        else
	        {
	        	header.btnLanguage.setVisibility(View.GONE);
	        }
        loadTheme();
        txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm",Const.sLanguage));
		// changeLangauge also fills keytermlist, so it has to run before the rows are built below.
		changeLangauge();
		laykeytermlist.removeAllViews();
		
		// First pass: imagelist is still empty, so the rows get text only and their spinners stay
		// visible.
		if(keytermlist != null && keytermlist.size() > 0)
		{
			imageLoader=new ImageLoader(S_KeytermsActivity1.this);
			for(int j = 0; j < keytermlist.size();j++)
			{
				laykeytermlist.addView(GetKeytermList(keytermlist.get(j),j));	
			}
		}
		//Asynch task call
		if(Const.content_url.length() > 3)
        {
			AsyncLoadKeytermImage loadimage = new AsyncLoadKeytermImage();
			loadimage.execute("");
        }
        else
        	Toast.makeText(S_KeytermsActivity1.this,"Unable to connect to Northwind server.",Toast.LENGTH_LONG).show();
		// A pending simulation flag is consumed here. It is reset to false and committed first, so
		// this screen does not redirect again next time, then TopicIntro opens and this screen
		// finishes, even though the download task has already started.
		boolean issimulation = settings.getBoolean("SIMULATION", false);
		if(issimulation)
		{
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("SIMULATION", false);
			editor.commit();
			Intent i = new Intent(S_KeytermsActivity1.this,TopicIntro.class);
			i.putExtra("TopicID", topicid);
    		//Intent is used to switch from one activity to another.
    		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("EXIT", true);
    		startActivity(i);
    		finish();
		}
		// Set last, after Init attached the click listeners that use it; those listeners only run
		// on taps, which come after onCreate returns.
		vibe  = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
	@Override
	protected void onStart()
	{
		super.onStart();
		// Each start, and each destroy, asks for garbage collection and clears the app cache
		// through deleteCache.
		System.gc();
		deleteCache(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unRegisterBaseActivityReceiver();
		// Undoes the receiver registration made in Init and empties the bitmap cache created
		// there.
		cache.clearCache();
		System.gc();
		deleteCache(this);
	} 
    /**
     * Hides every header content button, then shows and sets the icon for each one whose content
     * id appears in the topic content for the current language; a topic with no content leaves
     * them all hidden. It ends by reloading keytermlist, so the rows must be rebuilt afterwards to
     * show the new language.
     */
    public void changeLangauge()
	{
  	  txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm",Const.sLanguage));
  	  objContent.clear();
  	  SetButtonVisibility();
  	  objContent = helper.getObjectContent(Const.sLanguage,topicid);
		// Several entries with the same content id just show the same button again; btnUnity3D has
		// no case here, so it stays hidden on this screen.
		for (int i = 0; i < objContent.size(); i++)
		{
			
			if (objContent.get(i).ContentID.equalsIgnoreCase("021")
					)
			{
				header.btnText.setVisibility(View.VISIBLE);
				header.btnText.setImageResource(R.drawable.texticon);
			}
			if (objContent.get(i).ContentID.equalsIgnoreCase("011")
					)
			{
				header.btnVideo.setVisibility(View.VISIBLE);
				header.btnVideo.setImageResource(R.drawable.videoicon);
			}
			if (objContent.get(i).ContentID.equalsIgnoreCase("031")
					)
			{
				header.btnLink.setVisibility(View.VISIBLE);
				header.btnLink.setImageResource(R.drawable.linkicon);
			}
			if (objContent.get(i).ContentID.equalsIgnoreCase("051")
					)
			{
				header.btnSimulation.setVisibility(View.VISIBLE);

			}
			if (objContent.get(i).ContentID.equals("061")
					)
			{
				header.btnImage.setVisibility(View.VISIBLE);
				header.btnImage.setImageResource(R.drawable.image);
			}
			if (objContent.get(i).ContentID.equals("091")
					)
		  {
			header.btnKeyterms.setVisibility(View.VISIBLE);
			header.btnKeyterms.setImageResource(R.drawable.keyterms);
		  }
			if (objContent.get(i).ContentID.equals("191")
					)
			{
				header.btnGlossary.setVisibility(View.VISIBLE);
				header.btnGlossary.setImageResource(R.drawable.icone);
			}
			if (objContent.get(i).ContentID.equals("041")
					)
			{
				header.btnQuize.setVisibility(View.VISIBLE);
				header.btnQuize.setImageResource(R.drawable.que_icon);
			}
			if (objContent.get(i).ContentID.equals("161")
					)
			{
				header.btnPreRec.setVisibility(View.VISIBLE);
				header.btnPreRec.setImageResource(R.drawable.icone);
			}
		}
		 keytermlist=new ArrayList<KeytermInfo>();
  	    keytermlist = helper.getKeytermList(Const.sLanguage, topicid);
	}
    @Override
    protected void onResume() 
    {
        super.onResume();
    }

      /**
       * Hides all ten header content buttons; changeLangauge calls it before turning the matching
       * ones back on.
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
      
	  /**
	   * Colours the header, the key term panel and the title from the THEMEID setting, 0 to 4 with
	   * 0 as the default; any other id leaves the layout's own colours.
	   */
	  private void loadTheme(){
			int themeID = settings.getInt("THEMEID", 0);
			if (themeID == 0) { // Grey
				header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
				laySubKeyterms.setBackgroundColor(Color.parseColor("#C5C5C5"));
				txtKeyterms.setTextColor(Color.BLACK);
			} else if (themeID == 1) { // Gold
				header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
				laySubKeyterms.setBackgroundColor(Color.parseColor("#8e7c5e"));
				txtKeyterms.setTextColor(Color.WHITE);
			} else if (themeID == 2) { // Green
				header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
				laySubKeyterms.setBackgroundColor(Color.parseColor("#62966a"));
				txtKeyterms.setTextColor(Color.WHITE);
			} else if (themeID == 3) { // Blue
				header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
				laySubKeyterms.setBackgroundColor(Color.parseColor("#277da6"));
				txtKeyterms.setTextColor(Color.WHITE);
			} else if (themeID == 4) { // Purple
				header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
				laySubKeyterms.setBackgroundColor(Color.parseColor("#9a6ba0"));
				txtKeyterms.setTextColor(Color.WHITE);
			}
		}
	
	/**
	 * Inflates one row for the key term at position and fills its heading, definition and image.
	 * position also indexes imagelist, so a non-empty imagelist must hold an entry for that key
	 * term. Image and spinner state depend on imagelist and flag_for_imagLoading at call time, so
	 * the same key term looks different before and after the download.
	 */
	private View GetKeytermList(final KeytermInfo info,final int position) { 
		View view = null;
		// The row is inflated for every language, "226" and "201" included.
		view = mInflater.inflate(R.layout.subkeyterms, null, false);
		 TextView txtHeader,txtDefination;
		 
		 RelativeLayout llInerLay;
		 ImageView imgKeyterm;
		 ProgressBar imgLoading;
		txtHeader						= (TextView) view.findViewById(R.id.txt_header);
		txtDefination					= (TextView) view.findViewById(R.id.txt_defination);
		llInerLay						= (RelativeLayout) view.findViewById(R.id.llInerLay);
		imgKeyterm						= (ImageView) view.findViewById(R.id.imgKeyterms);
		imgLoading						= (ProgressBar) view.findViewById(R.id.prgLoading);
		
		txtHeader.setTypeface(tf);
		txtDefination.setTypeface(tf);
		txtHeader.setTextAppearance(context, R.style.bold_font);
		
		imgKeyterm.setLayoutParams(param);
		// With newMargin 14.5 (a screen 1324 wide), the image gets 14 on its sides and 10 on top
		// and bottom before convertDensityPixel.
		imgKeyterm.setPadding(convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin - 4),
				convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin - 4));
		llInerLay.setPadding(0,convertDensityPixel((int)newMargin),0,convertDensityPixel((int)newMargin));
		txtHeader.setPadding(convertDensityPixel((int)newMargin),0,convertDensityPixel((int)newMargin),
				convertDensityPixel((int)newMargin-(int)Const.reducevalue));
		txtDefination.setPadding(convertDensityPixel((int)newMargin+3),
				convertDensityPixel((int)newMargin -(int)Const.reducevalue),
				convertDensityPixel((int)newMargin+3),0);
		
		
		// Screens under 600 wide switch to smaller text styles.
		if(Const.width < 600)
		{
			txtHeader.setTextAppearance(S_KeytermsActivity1.this, R.style.mediumbold);
			txtDefination.setTextAppearance(S_KeytermsActivity1.this, R.style.smallfont);
			
		}
			txtHeader = (TextView) view.findViewById(R.id.txt_header) ;
			txtHeader.setText(Html.fromHtml(info.getwm_word_text()));
		
			txtDefination.setText(Html.fromHtml(info.getwdm_word_definition_tex()));
			// The image is touched only when imagelist has entries. A null entry makes the image
			// INVISIBLE, so the row keeps its space, and disables taps on it.
			if(imagelist != null && imagelist.size() > 0 )
			{
				if(imagelist.get(position) != null)
				{
					imgKeyterm.setImageBitmap(imagelist.get(position));
					imgKeyterm.setVisibility(View.VISIBLE);
					imgKeyterm.setEnabled(true);
				}
				else
				{
					imgKeyterm.setVisibility(View.INVISIBLE);
					imgKeyterm.setEnabled(false);
				}
			}
			
		// Show the loading indicator until the images have been fetched
		if(!flag_for_imagLoading)
		{
			imgLoading.setVisibility(View.VISIBLE);
			imgKeyterm.setEnabled(false);
		}
		else
		{
			imgLoading.setVisibility(View.GONE);
			imgKeyterm.setEnabled(true);
		}
		
		// A tap opens the full image screen with the key term's address: base address,
		// "/android/", file path, then the key term's content url. A null content url sends an
		// empty string instead.
		imgKeyterm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				vibe.vibrate(50);
		    	CallButtonSound(context);
		    	
		    	Intent i=new Intent(S_KeytermsActivity1.this, S_Keyterm_Image_Account.class);
		    	String pathName = "";
		    	if(info.getwc_content_url() != null)
		    	{
		    		pathName = Const.content_url + "/android/" + Const.sFilePath + "/"+info.getwc_content_url();
		    	}
				i.putExtra("Keyterms", pathName);
	    		startActivity(i);
			}
		});
		return view;
	}	
	/**
	 * Back sets Const.flag_for_resume and returns to TopicIntro for this topic; unlike the header
	 * back button, it adds no clear-top flag or EXIT extra.
	 */
	@Override
	public void onBackPressed() {
		Const.flag_for_resume = true;
    	Intent i=new Intent(S_KeytermsActivity1.this, TopicIntro.class);
    	i.putExtra("TopicID", topicid);
	   	startActivity(i);
    	finish();
	
	}
	/**
	 * Binds views and fonts, works out row spacing from Const.width and wires each header button.
	 * Every other method reads the fields set here, so it runs once at the top of onCreate.
	 */
	private void Init() 
	{
		cache = new BitmapCache();
		registerBaseActivityReceiver();
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tf = Typeface.createFromAsset(getAssets(),"font/ARIAL.TTF");
		ttf = Typeface.createFromAsset(getAssets(),"font/arial rounded mt bold negrito.ttf");
		header							= (Header) findViewById(R.id.headerTop);
		laySubKeyterms  				= (LinearLayout) findViewById(R.id.lay_sub_ket);
		laykeytermlist					= (LinearLayout) findViewById(R.id.lay_sub_list);
		
		// Scale margins and image size by how far the screen width is from 1024
		 check = 1024;
		 margin     = (float) 4.5;
		// Wide screen example: a width of 1324 gives check1 300, check 3, newMargin 300/30 + 4.5 =
		// 14.5, newWidth 6, and images 1324/7 = 189 square.
		if(Const.width > check)
		{
			 check1        = Const.width - check;
			 check 		   = check1/100;
			 newMargin     = check1/30;
			 newMargin    += margin;
			 
			 
			 newWidth = check * 2;
			 // Const.reducevalue, 7 here and 2 on narrower screens, is taken off the padding
			 // between a row's heading and its definition.
			 Const.reducevalue      = (float) 7.0;
			param = new RelativeLayout.LayoutParams(Const.width / 7, Const.width / 7);
			param.setMargins(5, 5, 5, 5);
			
		}
	
		else
		{
			 // Narrow screen example: a width of 824 gives check1 200 and check 2, so newMargin
			 // ends as 4.5 - 2*0.2 = 4.1, newWidth as 32 - 4 = 28, and images 824/8 = 103 square.
			 // A width of exactly 1024 lands here too and gives newMargin 4.5 and newWidth 32.
			 check1 	  = check - Const.width;
			 check        = check1/100;
			 
			 newMargin    = check1/100;
			 newMargin   = (float) (check * 0.2);
			
			newWidth    = check * 2;
			 newMargin  = margin - newMargin;
			 Const.reducevalue      = (float) 2.0;
			 newWidth =   32 - newWidth;
			 param = new RelativeLayout.LayoutParams(Const.width / 8, Const.width / 8);
			 param.setMargins(3, 3, 3, 3);
		}
		txtKeyterms						= (TextView) findViewById(R.id.txt_keyterms);
		txtKeyterms.setPadding((int)newMargin,0,0,0);
		// The topic id arrives under "TOPICID"; if it is missing, topicid is 0.
		topicid = getIntent().getIntExtra("TOPICID", 0);
		context= this;
		rlHeader						= (RelativeLayout) findViewById(R.id.relativeLayout1);
		
		txtKeyterms.setTypeface(ttf);
		txtKeyterms.setTextSize((int) Const.largeText);
		if(Const.width < 600)
		{
			txtKeyterms.setTextAppearance(S_KeytermsActivity1.this, R.style.largefont);
		}
		// An alpha of 60 out of 255 makes the title bar background mostly transparent.
		rlHeader.getBackground().setAlpha(60);
		header.spinner.setVisibility(View.GONE);
		// Highlights the key terms button because it is the current screen.
		header.btnKeyterms.setBackgroundResource(R.drawable.roundcorners_header);
		
		header.btnVersion.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
	        	CallButtonSound(context);
				startActivity(new Intent(S_KeytermsActivity1.this,AboutUs.class));
			}
		});
		
		header.btnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				vibe.vibrate(50);
	        	CallButtonSound(context);
				showAlretMessageDialog(S_KeytermsActivity1.this);
			}
		});
		// The content buttons below share one pattern: tap feedback, then a connection check that
		// shows an alert when offline, otherwise the target screen opens with TOPICID, clear-top
		// and EXIT, and this screen finishes.
		header.btnVideo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
	        	CallButtonSound(context);
				if(!checkConnection(S_KeytermsActivity1.this))
				 { 
					showAlertDialog(S_KeytermsActivity1.this);
				 } 
				else
					{
		         Intent i = new Intent(S_KeytermsActivity1.this,S_Video_Activity.class);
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
				if(!checkConnection(S_KeytermsActivity1.this))
				 { 
					showAlertDialog(S_KeytermsActivity1.this);
				 } 
				else
					{
		         Intent i = new Intent(S_KeytermsActivity1.this,S_LinkActivity.class);
		         i.putExtra("TOPICID", topicid);
	    		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	             i.putExtra("EXIT", true);
	    		startActivity(i);
	    		finish();	
			}
			}
		});
		header.btnText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				vibe.vibrate(50);
	        	CallButtonSound(context);
				 
				 if(!checkConnection(S_KeytermsActivity1.this))
				 { 
					showAlertDialog(S_KeytermsActivity1.this);
				 } 
				 else
					{
			         Intent i = new Intent(S_KeytermsActivity1.this,S_TextActivity.class);
			         i.putExtra("TOPICID", topicid);
		    		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		             i.putExtra("EXIT", true);
		    		startActivity(i);
		    		finish();	
				}
			 
			}
		});
		
		header.btnQuize.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				vibe.vibrate(50);
		    	CallButtonSound(context);
			
			 if(!checkConnection(S_KeytermsActivity1.this))
			 {
				 showAlertDialog(S_KeytermsActivity1.this);
			 }
			 else
				{
				 Intent i = new Intent(S_KeytermsActivity1.this, QuizeList.class);
				 i.putExtra("TOPICID", topicid);
				 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		         i.putExtra("EXIT", true);
				 startActivity(i);
				 finish();
				 
			} 
			}
		});

		// This screen is already key terms, so a tap only gives feedback.
		header.btnKeyterms.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
	        	CallButtonSound(context);
			}
		});
		
		
		header.btnImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				vibe.vibrate(50);
		    	CallButtonSound(context);
				 if(!checkConnection(S_KeytermsActivity1.this))
				 { 
					showAlertDialog(S_KeytermsActivity1.this);
				 } 
				 else
					{
				 Intent i = new Intent(S_KeytermsActivity1.this, ImagePagerActivity.class);
				 i.putExtra("TOPICID", topicid);
		    		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		             i.putExtra("EXIT", true);
		    		startActivity(i);
		    		finish();
				}
			}
		});
		
		// Header back also sets Const.flag_for_resume and returns to TopicIntro, but clears the
		// stack above it, passes EXIT and finishes.
		header.btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				vibe.vibrate(50);
	        	CallButtonSound(context);
	        	Const.flag_for_resume = true;
		    	Intent i=new Intent(S_KeytermsActivity1.this, TopicIntro.class);
		    	i.putExtra("TopicID", topicid);
		    	 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		         i.putExtra("EXIT", true);
			   	startActivity(i);
		    	finish();
			}
		});
	}
	
	
	/**
	 * Downloads one bitmap per key term off the main thread, then rebuilds the list on the main
	 * thread with the images.
	 */
	private class AsyncLoadKeytermImage extends AsyncTask<String, Integer, ArrayList<Bitmap>>
	{
		@Override
		protected void onPreExecute()
		{
			flag_for_imagLoading = false;
			super.onPreExecute();
		}
		@Override
		protected ArrayList<Bitmap> doInBackground(String... params) 
		{
			ArrayList<Bitmap> bitmaplist = new ArrayList<Bitmap>();
			// Reads keytermlist from the background thread, so the list must not be replaced while
			// the task runs; the shared pathName field is overwritten for each key term.
			for(int i=0;i<keytermlist.size();i++)
			{
				pathName = Const.content_url + "/android/" + Const.sFilePath + "/"+keytermlist.get(i).getwc_content_url();
				// Every result is added, whatever it is, which keeps index i lined up with
				// keytermlist for GetKeytermList.
				bitmaplist.add(getBitmapFromURL(pathName));
			}
				
			return bitmaplist;
			
		}
		@Override
		protected void onPostExecute(ArrayList<Bitmap> result) 
		{
			// The result is empty only when keytermlist is empty, and then the list is left as it
			// is.
			if(result != null && result.size() > 0)
			{
				imagelist = result;
				laykeytermlist.removeAllViews();
				// Hides the loading progress bars when the list is rebuilt
				flag_for_imagLoading = true;
				for(int j = 0; j < keytermlist.size();j++)
				{
					laykeytermlist.addView(GetKeytermList(keytermlist.get(j),j));	
				}
				// The bitmaps are now held by the row views, and the field is reset to an empty
				// list.
				imagelist = new ArrayList<Bitmap>();
				
			}
			
			super.onPostExecute(result);
		}
	}
}
