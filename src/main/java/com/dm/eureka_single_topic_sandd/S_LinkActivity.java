/*
 * Shows a topic's link content in a WebView, under a header whose buttons switch to the topic's
 * other content screens. onCreate finds the views, computes a width-dependent padding, applies the
 * stored theme and calls changeLang. changeLang reads the topic's content rows from
 * DataBaseHelper, shows only the header buttons whose content IDs appear, takes the link file path
 * from the "031" row and loads it from the content server. A WebViewClient keeps http and https
 * navigation inside the view and reveals a URL bar and back control that step back through the
 * WebView history. onResume sets the vibrator that every click handler uses, and onDestroy wipes
 * WebView data and unregisters the receiver registered in onCreate.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class S_LinkActivity extends BaseActivity{


	private String[] folder=new String[5];
	private String filePath;
	private TextView btnLinkBack;
	private TextView txtLinks;
	private Header header;
	private TextView txtUrl;
	private WebView myWebView;
	private LinearLayout laySubLink;
	public static final String TAG = "reguard";
	float check,margin;
	private RelativeLayout rlLink;
	float check1;
	private Context context;
	private Typeface ttf;
	String path;
	/**
	 * Last URL handed to shouldOverrideUrlLoading; changeLang later passes it to loadUrl.
	 */
	private String url1;
	TextView cur_val;
	private RelativeLayout rlHeader;
	private int topicid;
	private DataBaseHelper helper =new DataBaseHelper(this);
	
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	private Typeface tf;
	private ArrayList<VariableBean> objContent=new ArrayList<VariableBean>();
	float newMargin=0,newWidth=0;
	private int count=0;
	
	private ArrayList<String>arryStoreUrl=new ArrayList<String>();
	/**
	 * True until the first intercepted navigation, which clears it and stores that URL in
	 * FirstTimeUrl.
	 */
	private boolean linkFlage=true;
	private String FirstTimeUrl;

	int downloadedSize = 0;
	int totalSize = 0;
	ProgressBar pb;

	HttpURLConnection urlConnection;
	Dialog dialog;

	private Handler handlerforList = new Handler();
	private String dataPath;
	private String downloadtext;
	private String storepathofContent="";
	private Vibrator vibe;
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	private MediaPlayer mp;
	private boolean flag_for_pause = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.linkactivity);

		registerBaseActivityReceiver();//register broadcast receiver

		Typeface ttf = Typeface.createFromAsset(getAssets(), "font/arial rounded mt bold negrito.ttf");	
		System.gc();
		context=this;
		btnLinkBack=(TextView)findViewById(R.id.btnLinkBack);
		btnLinkBack.setText("Back");
		btnLinkBack.setLinkTextColor(Color.WHITE);

		dataPath = helper.GetPathName("10.33.34.63");

		laySubLink=(LinearLayout)findViewById(R.id.lay_sublink);
		rlHeader=(RelativeLayout)findViewById(R.id.relativeLayout1);
		rlLink=(RelativeLayout)findViewById(R.id.rlLink);
		txtUrl=(TextView)findViewById(R.id.txturl);
		txtUrl.setTextSize(convertDensityPixel((int)Const.smallText));
		rlHeader.getBackground().setAlpha(60);
		topicid=getIntent().getIntExtra("TOPICID", 0);
		txtLinks=(TextView)findViewById(R.id.txtLink);
		btnLinkBack.setTypeface(ttf);
		txtLinks.setTypeface(ttf);
		btnLinkBack.setTextSize(Const.largeText);
		txtLinks.setTextSize(Const.largeText);
		txtUrl.setTextSize(Const.smallText);
		
		// Narrow screens also get the small and large text styles on top of the sizes set above.
		if(Const.width<600){
		txtUrl.setTextAppearance(this, R.style.smallfont);
		txtLinks.setTextAppearance(this, R.style.largefont);
		btnLinkBack.setTextAppearance(this, R.style.largefont);
		}
		
		// Label texts come from the database for the current language, replacing the literal
		// "Back" set earlier.
		txtLinks.setText(this.helper.GetVariableNameofLanguage("lbl.link", Const.sLanguage));
		btnLinkBack.setText(this.helper.GetVariableNameofLanguage("lbl.bck", Const.sLanguage));
		
		
		// scale margin and width relative to a 1024 pixel wide screen
		check=1024f;
		margin=4.5f;
		// Wider than 1024: for a width of 1324, check1 is 300 and check 3, newMargin is 4.5 +
		// 300/30 = 14.5, newWidth is 3*2 + 50 = 56, and reducevalue becomes 8.
		if(Const.width>check){
			check1=(Const.width-check);
			check=check1/100;
			newMargin=check1/30;
			newMargin=margin+newMargin;
			newWidth=check*2;
			Const.reducevalue=8f;
			newWidth+=50;

		}else{
			// Up to 1024: for a width of 800, check1 is 224 and check 2.24; newMargin ends as 4.5
			// - 2.24*0.5 = 3.38 and newWidth as 32 - 4.48 = 27.52, with reducevalue reset to 0.
			check1=(check-Const.width);
			check=check1/100;
			newMargin=check1/100;
			newMargin=(float) (check*0.5);
			newWidth=check*2;
			newMargin=margin-newMargin;
			Const.reducevalue=0;
			newWidth=32-newWidth;
		}
	
		
		// The margin is truncated to whole pixels before the extra 3 is added, so 14.5 gives a
		// left padding of 17.
		txtLinks.setPadding((int)newMargin+3, 0, 0, 0);
		LinearLayout.LayoutParams llpadd = new LinearLayout.LayoutParams(convertDensityPixel((int)newWidth),convertDensityPixel((int)newWidth));
		
		llpadd.setMargins(convertDensityPixel((int)newMargin), convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin), convertDensityPixel((int)newMargin));
		// The URL bar and its back control stay hidden until the WebViewClient sees an http or
		// https link.
		btnLinkBack.setVisibility(View.GONE);
		txtUrl.setVisibility(View.GONE);
		myWebView=(WebView)findViewById(R.id.linksview);
		header=(Header)findViewById(R.id.headerTop);
		// Must run after the header, sub-link layout and text views are found, because it colours
		// all of them.
		loadTheme();
		// Marks the link button as the active section in the header.
		header.btnLink.setBackgroundResource(R.drawable.roundcorners_header);
		header.btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				showAlretMessageDialog(S_LinkActivity.this);

			}
		});
		
		header.btnVersion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				startActivity(new Intent(S_LinkActivity.this,AboutUs.class));
			}
		});
		
		// Runs after the header is found, since it toggles header buttons and starts the page
		// load.
		changeLang();
		
		header.btnImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// Each content button opens another screen for the same topic, clears the
				// activities above it and finishes this one.
				Intent i=new Intent(S_LinkActivity.this,ImagePagerActivity.class);
				
				i.putExtra("TOPICID", topicid);				
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				
				
				startActivity(i);
				finish();
			}
		});
		header.btnVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);

				Intent i=new Intent(S_LinkActivity.this,S_Video_Activity.class);
				
				i.putExtra("TOPICID", topicid);				
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});

		header.btnText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);

				Intent i=new Intent(S_LinkActivity.this,S_TextActivity.class);
				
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
				Intent i=new Intent(S_LinkActivity.this,QuizeList.class);	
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
				Intent i=new Intent(S_LinkActivity.this,S_KeytermsActivity1.class);	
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
				// Sets the shared resume flag before returning; this extra is keyed "TopicID",
				// unlike the "TOPICID" key used for the other screens.
				Const.flag_for_resume=true;
				
				Intent i=new Intent(S_LinkActivity.this,TopicIntro.class);
				i.putExtra("TopicID", topicid);

				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});


		btnLinkBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(50);
				CallButtonSound(context);

				// The history is copied before goBack, so its current index still refers to the
				// page being left.
				final WebBackForwardList webviewHistory = myWebView.copyBackForwardList();

				// With nothing to go back to, the controls are hidden and the goBack below changes
				// nothing.
				if (myWebView.canGoBack()==false) 
				{
					txtUrl.setVisibility(View.GONE);
					btnLinkBack.setVisibility(View.GONE);

				}

				myWebView.goBack();

				count=count+1;

				// At index 1, going back lands on index 0, the first page, so the controls are
				// hidden; at index 3 the bar shows the URL stored at index 2, the page being
				// returned to.
				if(webviewHistory.getCurrentIndex()==1){
					txtUrl.setVisibility(View.GONE);	
					btnLinkBack.setVisibility(View.GONE);
				}else{

					if(webviewHistory.getItemAtIndex(webviewHistory.getCurrentIndex()-1)!=null)
					{
						txtUrl.setText(webviewHistory.getItemAtIndex(webviewHistory.getCurrentIndex()-1).getUrl());
					}

				}

			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
		System.gc();
		// The app cache is deleted on every start and again on destroy.
		deleteCache(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		myWebView.clearCache(true);

		myWebView.clearHistory();

		myWebView.clearFormData();

		myWebView.clearSslPreferences();
		
		unRegisterBaseActivityReceiver();

		System.gc();
		deleteCache(this);
	}
	
	public void changeLang(){
		// Every header button is hidden first, so a language switch leaves visible only the
		// buttons for the new language's content.
		objContent.clear();
		SetButtonVisibility();
		
		objContent=helper.getObjectContent(Const.sLanguage, topicid);
		// A null or empty result leaves all content buttons hidden and filePath unchanged.
		if(objContent!=null&& objContent.size()>0){
			for(int i=0;i<objContent.size();i++){
				// Each content ID switches on its own header button; one row can match at most one
				// ID.
				if(objContent.get(i).ContentID.equalsIgnoreCase("021")){
					header.btnText.setVisibility(View.VISIBLE);
					header.btnText.setImageResource(R.drawable.texticon);	
				}if(objContent.get(i).ContentID.equalsIgnoreCase("011")){
					header.btnVideo.setVisibility(View.VISIBLE);
					header.btnVideo.setImageResource(R.drawable.videoicon);	
				}if(objContent.get(i).ContentID.equalsIgnoreCase("031")){
					header.btnLink.setVisibility(View.VISIBLE);
					// The "031" row supplies the link file path used to build the page URL; if
					// several such rows exist, the last one wins.
					filePath = objContent.get(i).newFilePath;
					folder=filePath.split("_");
					folder=folder[1].split("_");
					header.btnLink.setImageResource(R.drawable.linkicon);	
				}if(objContent.get(i).ContentID.equalsIgnoreCase("051")){
					header.btnSimulation.setVisibility(View.VISIBLE);
					header.btnSimulation.setImageResource(R.drawable.icone);	
				}if(objContent.get(i).ContentID.equals("061")){
					header.btnImage.setVisibility(View.VISIBLE);
					header.btnImage.setImageResource(R.drawable.image);	
				}if(objContent.get(i).ContentID.equals("151")){
					header.btnUnity3D.setVisibility(View.VISIBLE);
					header.btnUnity3D.setImageResource(R.drawable.unity3d);	
				}if(objContent.get(i).ContentID.equals("091")){
					header.btnKeyterms.setVisibility(View.VISIBLE);
					header.btnKeyterms.setImageResource(R.drawable.keyterms);	
				}if(objContent.get(i).ContentID.equals("191")){
					header.btnGlossary.setVisibility(View.VISIBLE);
					header.btnGlossary.setImageResource(R.drawable.icone);	
				}if(objContent.get(i).ContentID.equals("041")){
					header.btnQuize.setVisibility(View.VISIBLE);
					header.btnQuize.setImageResource(R.drawable.que_icon);	
				}if(objContent.get(i).ContentID.equals("161")){
					header.btnPreRec.setVisibility(View.VISIBLE);
					header.btnPreRec.setImageResource(R.drawable.icone);	
				}
			}
		}
		
		// A content URL of three characters or fewer counts as no server, so only the toast is
		// shown and nothing loads.
		if (Const.content_url.length() > 3) {
			String path = Const.content_url
					+ "/android/"+Const.sFilePath + "/" + filePath;
		

			// Cache, history, form data and SSL choices are wiped before each load so no earlier
			// session carries over.
			myWebView.clearCache(true);

			myWebView.clearHistory();

			myWebView.clearFormData();

			myWebView.clearSslPreferences();

			myWebView.loadUrl(path);
			System.gc();
		
		WebViewClient yourWebClient = new WebViewClient() {
			// Override page so it's load on my view only

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				boolean linkflag = false;

				url1=url;

				if(linkFlage){
					linkFlage=false;
					FirstTimeUrl=url;	
				}

				if(url.contains("http:") || url.contains("https:")){
					txtUrl.setText(url);
					txtUrl.setVisibility(View.VISIBLE);
					btnLinkBack.setVisibility(View.VISIBLE);
				}else{
					linkflag = true;

				}

				return linkflag;

			}
		};

		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.getSettings().setSupportZoom(true);
		// Build.VERSION.SDK is a string and is parsed here; above API 10 the on-screen zoom
		// buttons are hidden while pinch zoom stays on through setBuiltInZoomControls.
		if(Integer.parseInt(Build.VERSION.SDK) > 10)
			myWebView.getSettings().setDisplayZoomControls(false);
		myWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		myWebView.getSettings().setBuiltInZoomControls(true);
		myWebView.setWebViewClient(yourWebClient);
		myWebView.loadUrl(url1);
		
		
		// History is cleared again after the loads are issued, so the back control starts from the
		// loaded page.
		myWebView.clearCache(true);

		myWebView.clearHistory();

		myWebView.clearFormData();

		myWebView.clearSslPreferences();
		System.gc();
		
		} else {
			Toast.makeText(this, "Unable to connect to Lumora server.", Toast.LENGTH_LONG).show();
		}
		
	}
	
	@Override
	protected void onResume() {

		super.onResume();
		// The header spinner is hidden whenever this screen resumes.
		header.spinner.setVisibility(View.GONE);

		ArrayList<LanguageInfo> langlist=new ArrayList<LanguageInfo>();
		// Lists the topic's languages other than the current one; the language button shows only
		// when at least one exists.
		langlist=helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
		if(langlist!=null&&langlist.size()>0){
			header.btnLanguage.setVisibility(View.VISIBLE);
		}else{
			header.btnLanguage.setVisibility(View.GONE);
		}
	
		// vibe is first set here, so the click handlers rely on onResume having run before any
		// tap.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	
	}	

	public void SetButtonVisibility(){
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

	private void loadTheme(){
		// THEMEID comes from the shared settings and defaults to 0 when it has not been stored.
		int themeID=settings.getInt("THEMEID", 0);
		// Themes 0 to 4 each set header, sub-bar and text colours; any other ID leaves the
		// layout's own colours.
		if(themeID==0)
		{
			// Theme 0 pairs a light sub-bar with black label text; themes 1 to 4 use white label
			// and back text.
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
			laySubLink.setBackgroundColor(Color.parseColor("#C5C5C5"));
			txtLinks.setTextColor(Color.BLACK);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.BLACK);
		}
		else if(themeID==1)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
			laySubLink.setBackgroundColor(Color.parseColor("#8e7c5e"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		}
		else if(themeID==2)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
			laySubLink.setBackgroundColor(Color.parseColor("#62966a"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		}
		else if(themeID==3)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
			laySubLink.setBackgroundColor(Color.parseColor("#277da6"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		}
		else if(themeID==4)
		{
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
			laySubLink.setBackgroundColor(Color.parseColor("#9a6ba0"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		}
	}

	@Override
	public void onBackPressed() {

		// The hardware back key returns to TopicIntro like the header back button, but without
		// CLEAR_TOP or the EXIT extra.
		Const.flag_for_resume=true;
		Intent i=new Intent(S_LinkActivity.this,TopicIntro.class);
		i.putExtra("TopicID", topicid);

		startActivity(i);
		finish();

	}

}
