/*
 * Shows a topic's link content, an HTML file on external storage, in a WebView under a header of
 * buttons that lead to the topic's other content screens. onCreate sizes the layout from the
 * screen width, applies the saved theme and wires the header, then changeLang reads the topic's
 * content rows to decide which buttons appear and which file the WebView opens. onResume checks
 * that this file exists and, if not, offers a download. The download runs on a worker thread: it
 * saves a zip, extracts it into the course folder and reloads the WebView on the main thread.
 * showProgress must run before downloadFile, because the download thread writes to the dialog,
 * progress bar, label, connection and cancel flag that showProgress sets up.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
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

public class LinkActivity extends BaseActivity {
	
	
	private Typeface ttf,tf;
	private TextView txtLinks,txtUrl;
	private TextView btnLinkBack;
	/**
	 * Filled only by changeLang from the link row's file path, which it splits on underscores.
	 */
	private String[] folder=new String[5];
	private WebView myWebView;
	private LinearLayout laySubLink;
	private RelativeLayout rlLink,rlHeader;
	private Vibrator vibe;
	public static final String TAG = "reguard";
	private Context context;
	private MediaPlayer mp;
	/**
	 * Built during field initialisation with the activity as its context; every localized label
	 * and every content row on this screen comes from it.
	 */
	private DataBaseHelper helper = new DataBaseHelper(this);
	private int topicid;
	private Header header;
	private String dataPath,filePath;
	private ArrayList<VariableBean> objContent=new ArrayList<VariableBean>();
	/**
	 * Set once in onCreate from Const.width and used for the title padding and the square layout
	 * size.
	 */
	float newMargin=0,newWidth=0;
	float check,check1,margin;
	private int count=0;
	private ArrayList<String> arryStoreUrl=new ArrayList<String>();
	/**
	 * url1 holds the last URL passed to shouldOverrideUrlLoading; FirstTimeUrl keeps the first
	 * one.
	 */
	private String url1,FirstTimeUrl;
	/**
	 * Stays true until the first URL is intercepted, so FirstTimeUrl is written exactly once.
	 */
	private boolean linkFlage=true;
	/**
	 * downloadedSize counts bytes and totalSize counts whole kilobytes; the download thread writes
	 * both, and runnables on the UI thread read them.
	 */
	int downloadedSize = 0,totalSize=0;
	ProgressBar pb;
	Dialog dialog;
	TextView cur_val;
	/**
	 * Created while the activity is built on the main thread, so a runnable posted to it runs on
	 * the main thread even when the download thread posts it.
	 */
	private Handler handlerforList = new Handler();
	/**
	 * Set by downloadFile so the cancel handlers know which partial archive to delete.
	 */
	private String downloadtext,storepathofContent="";
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	/**
	 * Kept in a field so the cancel handlers on the UI thread can disconnect the transfer that the
	 * worker thread opened.
	 */
	HttpURLConnection urlConnection;
	/**
	 * Volatile so a cancel set on the UI thread is seen by the read loop on the download thread.
	 */
	volatile boolean downloadCancelled;
    String path;
    ArrayList<TopicPrerequisitesInfo> prerequisitelist;
    private boolean flag_for_pause = false;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.linkactivity);

		// Paired with unRegisterBaseActivityReceiver in onDestroy.
		registerBaseActivityReceiver();

		ttf= Typeface.createFromAsset(getAssets(), "font/arial rounded mt bold negrito.ttf");
		System.gc();
		context=this;
		
		btnLinkBack=(TextView)findViewById(R.id.btnLinkBack);
		btnLinkBack.setText("Back");
		btnLinkBack.setLinkTextColor(Color.WHITE);
		dataPath=helper.GetPathName("10.33.34.63");
		laySubLink = (LinearLayout)findViewById(R.id.lay_sublink);
		rlHeader = (RelativeLayout)findViewById(R.id.relativeLayout1);
		rlLink=(RelativeLayout)findViewById(R.id.rlLink);
		txtUrl=(TextView)findViewById(R.id.txturl);
		txtUrl.setTextSize(convertDensityPixel((int) Const.smallText));
		rlHeader.getBackground().setAlpha(60);
		
		// Falls back to 0 when the extra is missing; every header button passes this id on to the
		// next screen.
		topicid=getIntent().getIntExtra("TOPICID", 0);
		
		txtLinks=(TextView)findViewById(R.id.txtLink);
		btnLinkBack.setTypeface(ttf);
		txtLinks.setTypeface(ttf);
		btnLinkBack.setTextSize(Const.largeText);
		txtLinks.setTextSize(Const.largeText);
		txtUrl.setTextSize(Const.smallText);	
		
		// On screens narrower than 600 the styles replace the text sizes set just above.
		if(Const.width<600){
			txtUrl.setTextAppearance(this, R.style.smallfont);
			txtLinks.setTextAppearance(this, R.style.largefont);
			btnLinkBack.setTextAppearance(this, R.style.largefont);
		}
		
		// The localized labels replace the fixed "Back" text set earlier.
		txtLinks.setText(helper.GetVariableNameofLanguage("lbl.link", Const.sLanguage));
		btnLinkBack.setText(helper.GetVariableNameofLanguage("lbl.bck", Const.sLanguage));
		
		// Example for a width of 1280: check1 = 256, check = 2.56, newMargin = 4.5 + 256/30 ≈
		// 13.03, newWidth = 5.12 + 50 = 55.12, and reducevalue becomes 8.
		check=1024;
		margin=(float)4.5;
		if(Const.width>check)
		{
			check1=Const.width-check;
			check=check1/100;
			float smallcheck1=check1/30;
			newMargin=margin+smallcheck1;
			float smallcheck2=(float)(check*2.0);
			newWidth=smallcheck2;
			newWidth=newWidth+(float)50;
			Const.reducevalue=(float) 8;
		}
		else{
			// Example for a width of 800: check1 = 224 and check = 2.24; the first value given to
			// newMargin is replaced at once by 2.24 × 0.5 = 1.12.
			check1=check-Const.width;
			check=check1/100;
			
			float smallcheck2=(float)(check*2.0);
			newMargin=check1/100;
			newMargin=(float)(check*0.5);
			newWidth=smallcheck2;
			
			// Continuing the 800 example: newMargin = 4.5 − 1.12 = 3.38 and newWidth = 32 − 4.48 =
			// 27.52.
			newMargin=margin-newMargin;
			Const.reducevalue=(float) 0;
			newWidth=(float)32-newWidth;
		}		
		// Casts truncate, so a margin of 3.38 gives a left padding of 6 pixels.
		txtLinks.setPadding((int)newMargin+3, 0, 0, 0);
		
		// A square of (int)newWidth dp on each side, with the same density-converted margin on all
		// four sides.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(convertDensityPixel((int)newWidth), convertDensityPixel((int)newWidth));
		layoutParams.setMargins(convertDensityPixel((int)newMargin), convertDensityPixel((int)newMargin), convertDensityPixel((int)newMargin), convertDensityPixel((int)newMargin));

		// The URL bar and its back button stay hidden until shouldOverrideUrlLoading shows them
		// for an accepted link.
		btnLinkBack.setVisibility(View.GONE);
		txtUrl.setVisibility(View.GONE);
		myWebView =(WebView)findViewById(R.id.linksview);
		
		
		  
		 header=(Header)findViewById(R.id.headerTop);
		 // loadTheme colours header, laySubLink, txtLinks, txtUrl and btnLinkBack, so all of them
		 // must be looked up before this call.
		 loadTheme();
		 header.btnLink.setBackgroundResource(R.drawable.roundcorners_header);
		 header.btnClose.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// vibe is assigned in onResume, and onResume runs before a click can arrive.
					vibe.vibrate(50);
					CallButtonSound(context);
					showAlretMessageDialog(LinkActivity.this);
				}	
			});
			header.btnVersion.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					Intent i =new Intent(LinkActivity.this,AboutUs.class);
					startActivity(i);		
				}	
			});
			
		 
		 
		 
			// changeLang needs header and myWebView, so it must come after both are found.
			changeLang();
			
			// Each content button opens its screen with the topic id, CLEAR_TOP and the EXIT
			// extra, then finishes this activity.
			header.btnImage.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					Intent i =new Intent(LinkActivity.this,SwapImage.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);		
					finish();

				}	
			});
			header.btnVideo.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					Intent i =new Intent(LinkActivity.this,Video_Activity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);	
					finish();
				}	
			});
			header.btnText.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					Intent i =new Intent(LinkActivity.this,TextActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);		
					finish();

				}	
			});
			header.btnQuize.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					Intent i =new Intent(LinkActivity.this,QuizeList.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);	
					finish();

				}	
			});
			header.btnKeyterms.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					Intent i =new Intent(LinkActivity.this,KeytermsActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);		
					finish();

				}	
			});
			// TopicIntro is sent the id under the key "TopicID", not the "TOPICID" key the other
			// screens use, and flag_for_resume is set before it starts.
			header.btnBack.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					Const.flag_for_resume=true;
					Intent i =new Intent(LinkActivity.this,TopicIntro.class);
					i.putExtra("TopicID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);			
					finish();
				}	
			});
			
			btnLinkBack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					
					// The history is copied before goBack, so its current index still refers to
					// the page being left.
					WebBackForwardList webviewHistory = myWebView.copyBackForwardList();
					if(!myWebView.canGoBack()){
						txtUrl.setVisibility(View.GONE);
						btnLinkBack.setVisibility(View.GONE);
					}
						myWebView.goBack();	
						count=count+1;
						// Example: with history [start, A, B] at index 2, going back lands on A
						// and the bar shows item 1, which is A. At index 1 the step back reaches
						// the first page, so the bar is hidden.
						if(webviewHistory.getCurrentIndex()==1){
							txtUrl.setVisibility(View.GONE);
							btnLinkBack.setVisibility(View.GONE);
						}else{
							WebHistoryItem x= webviewHistory.getItemAtIndex(webviewHistory.getCurrentIndex()-1);
							if(x!=null){
								String b=x.getUrl();
								txtUrl.setText(b);
							}	
						}
				}
			});
			
	}
	
	@Override
	protected void onStart() {
			super.onStart();
			System.gc();
			// deleteCache runs on every start and again in onDestroy.
			deleteCache(this);

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterBaseActivityReceiver();
		System.gc();
		deleteCache(this);
	}
	
	/**
	 * Resets the header, rebuilds it from the topic's content rows for the current language,
	 * points the WebView at the link file and installs the link filter.
	 */
	public void changeLang(){
		objContent.clear();
		SetButtonVisibility();
		// The helper may return null; the null check below then skips the loop, and filePath keeps
		// its previous value.
		objContent=helper.getObjectContent(Const.sLanguage, topicid);
		if(objContent!=null && objContent.size()>0){
			
			
			for(int i=0;i<objContent.size();i++){
				// Each ContentID code turns on one header button; the numeric codes match the same
				// way whether equals or equalsIgnoreCase is used.
				if(objContent.get(i).ContentID.equalsIgnoreCase("021"))
				{
					header.btnText.setVisibility(View.VISIBLE);
					header.btnText.setImageResource(R.drawable.texticon);
				}
				if(objContent.get(i).ContentID.equalsIgnoreCase("011"))
				{
					header.btnVideo.setVisibility(View.VISIBLE);
					header.btnVideo.setImageResource(R.drawable.videoicon);
				}
				if(objContent.get(i).ContentID.equalsIgnoreCase("031"))
				{
					header.btnLink.setVisibility(View.VISIBLE);
					// This path is the one the WebView loads below, and the one that onResume and
					// bindlit check or load later.
					filePath=objContent.get(i).newFilePath;
					// filePath must contain an underscore, or indexing folder[1] throws.
					folder=filePath.split("_");
					folder=folder[1].split("_");
					header.btnLink.setImageResource(R.drawable.linkicon);
					
				}
				if(objContent.get(i).ContentID.equalsIgnoreCase("051"))
				{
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
		
		// Same relative path as the existence check in onResume, written as a file URL under
		// /sdcard.
		String path="file:///sdcard/"+Const.sFilePath+"/"+filePath;
		String a=Environment.getExternalStorageDirectory() + "/"+Const.sFilePath+"/"+filePath;
			myWebView.loadUrl(path);
		
			System.gc();
			// Decides which link clicks the WebView follows, and shows the URL bar for those it
			// does.
			WebViewClient yourWebClient = new WebViewClient() {
	            // Override page so it's load on my view only
	           @Override
	            public boolean shouldOverrideUrlLoading(WebView  view, String  url){
	            	url1=url;
	            	if(linkFlage){
	            		linkFlage=false;
	            		FirstTimeUrl=url;
	            	}
	              // Returning false lets the WebView load http, https and file links itself; any
	              // other scheme returns true and is not loaded.
	              if(url.contains("http:") || url.contains("https:") || url.startsWith("file:")){
	            	  txtUrl.setText(url);
	            	  txtUrl.setVisibility(View.VISIBLE);
	            	  btnLinkBack.setVisibility(View.VISIBLE);
	            	  return false;
	              }else{
	            	  return true;
	              }
	            }
	        };
	        myWebView.getSettings().setJavaScriptEnabled(true);
	        myWebView.getSettings().setSupportZoom(true);
	        
	        
	        // Build.VERSION.SDK is the API level as a string; setDisplayZoomControls exists only
	        // from API 11, so lower levels skip it.
	        if (Integer.parseInt(Build.VERSION.SDK) > 10) {
	        	myWebView.getSettings().setDisplayZoomControls(false);
	        }
	        myWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	        myWebView.getSettings().setBuiltInZoomControls(true);
	        myWebView.setWebViewClient(yourWebClient);
	        myWebView.loadUrl(url1);
	        System.gc();
	}
	/**
	 * Shows the language button when other languages exist and offers a
	 * download when the link content is missing.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		header.spinner.setVisibility(View.GONE);
		ArrayList<LanguageInfo> langlist =new ArrayList<LanguageInfo>();
		langlist=helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
		// The language button appears only when the topic has at least one language other than the
		// current one.
		if(langlist!=null && langlist.size()>0){
			header.btnLanguage.setVisibility(View.VISIBLE);
		}else{
			header.btnLanguage.setVisibility(View.GONE);
		}
		// Fetched on each resume; every click handler uses it.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		 // The path field keeps the file URL, and path1 is the same location as a filesystem path
		 // for the existence check.
		 path="file:///sdcard/"+Const.sFilePath+"/"+filePath;
			 String path1=Environment.getExternalStorageDirectory() + "/"+Const.sFilePath+"/"+filePath;
			 File f=new File(path1);
			 // The offer returns on each resume for as long as the file is missing.
			 if(!f.exists()){
					showDownloadMessageDialog(this);
			}
		
		
	}
	/**
	 * Hides all ten content buttons so that changeLang shows only those backed by a content row.
	 */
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
	
	
	/**
	 * Reads THEMEID from settings, default 0; themes 0 to 4 set the colours, and any other value
	 * leaves the layout colours unchanged.
	 */
	private void loadTheme() {
		int themeID = settings.getInt("THEMEID", 0);
		if(themeID==0){		   
		   
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
			laySubLink.setBackgroundColor(Color.parseColor("#C5C5C5"));
			txtLinks.setTextColor(Color.BLACK);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.BLACK);
		  
		}else if(themeID==1){
		
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
			laySubLink.setBackgroundColor(Color.parseColor("#8e7c5e"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		
		}else if(themeID==2){
		
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
			laySubLink.setBackgroundColor(Color.parseColor("#62966a"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		
		
		}else if(themeID==3){
		
			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
			laySubLink.setBackgroundColor(Color.parseColor("#277da6"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		
		}else if(themeID==4){
		
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
			laySubLink.setBackgroundColor(Color.parseColor("#9a6ba0"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
		
		}
	}
	
	
	
	
	  /**
	   * Unlike the header back button, this adds no CLEAR_TOP flag and no EXIT extra before it
	   * finishes.
	   */
	  public void onBackPressed() {
		  Const.flag_for_resume=true;
		  Intent i =new Intent(this,TopicIntro.class);
		  i.putExtra("TopicID", topicid);
			startActivity(i);	
				finish();
	  }


	  /**
	   * Asks whether to download the missing link content; Yes starts the download and No only
	   * closes the prompt.
	   */
	  public void showDownloadMessageDialog(Context c){
			// This local dialog shadows the dialog field; the field is left for the progress
			// dialog.
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The two language codes choose a different dialog layout; every view id looked up
			// below must exist in both layouts.
			if(Const.sLanguage.equalsIgnoreCase("226") || Const.sLanguage.equalsIgnoreCase("201"))
				dialog.setContentView(R.layout.custon_alert_dialog_rl);
			else
				dialog.setContentView(R.layout.custon_alert_dialog);
			
			TextView txtCustomAlertEurekaTitle=(TextView)dialog.findViewById(R.id.txt_custon_alert_eurekaTitle);
			txtCustomAlertEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
			txtCustomAlertEurekaTitle.setTypeface(ttf);
			txtCustomAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
			txtCustomAlertEurekaTitle.setTextSize((int) Const.largeText);
			
			ImageView imgCustomAlertEurekaImage=(ImageView)dialog.findViewById(R.id.img_custon_alert_eurekaImage);
			imgCustomAlertEurekaImage.setBackgroundResource(R.drawable.icone);
			
			TextView txtCustomAlertEurekaMessage=(TextView)dialog.findViewById(R.id.txt_custon_alert_eurekaMessage);
			txtCustomAlertEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.downloadmsg", Const.sLanguage));
			txtCustomAlertEurekaMessage.setTypeface(ttf);
			txtCustomAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
			txtCustomAlertEurekaMessage.setTextSize((int) Const.mediamText);
			
			Button btnCustomAlertYes=(Button)dialog.findViewById(R.id.btn_custon_alert_Yes);
			btnCustomAlertYes.setText(helper.GetVariableNameofLanguage("lbl.yes", Const.sLanguage));
			btnCustomAlertYes.setTypeface(ttf);
			btnCustomAlertYes.setTextColor(Color.parseColor("#000000"));
			btnCustomAlertYes.setTextSize((int) Const.mediamText);
			btnCustomAlertYes.setBackgroundResource(R.drawable.theme_apply_button);
			
			btnCustomAlertYes.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					if(checkConnection(LinkActivity.this)){
				    	 // Example: with TopicId 12 the archive is fetched from
				    	 // content_url/android/sFilePath/coursepack_name/12.zip and saved as
				    	 // 12.zip at the root of external storage.
				    	 final String url = Const.content_url+"/android/" + Const.sFilePath + "/"+Const.coursepack_name+"/"+Const.TopicId+".zip";
						showProgress();
						// The transfer runs on a worker thread, since Android does not allow
						// network I/O on the main thread.
						new Thread(new Runnable() {
							
							public void run() {							
								downloadFile(url, Environment.getExternalStorageDirectory() + "/"+Const.TopicId+ ".zip",String.valueOf(Const.TopicId));
							}
						}).start();
					}else{
						showAlertDialog(LinkActivity.this);
					}
					// The prompt is dismissed whether or not a connection was found.
					dialog.dismiss();

				}
			});
			
			
			Button btnCustomAlertNo=(Button)dialog.findViewById(R.id.btn_custon_alert_No);
			btnCustomAlertNo.setText(helper.GetVariableNameofLanguage("lbl.no", Const.sLanguage));
			btnCustomAlertNo.setTypeface(ttf);
			btnCustomAlertNo.setTextColor(Color.parseColor("#000000"));
			btnCustomAlertNo.setTextSize((int) Const.mediamText);
			btnCustomAlertNo.setBackgroundResource(R.drawable.theme_apply_button);
			btnCustomAlertNo.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vibe.vibrate(50);
					CallButtonSound(context);
					dialog.cancel();
				}
			});
			
			dialog.show();
	  }

	  
		/**
		 * Streams Contentpath into storepath, then extracts it under the course folder in a
		 * directory named sdcardpath and reloads the WebView. Runs on the worker thread and
		 * touches views only through runOnUiThread or the handler.
		 */
		void downloadFile(String Contentpath, String storepath, String sdcardpath) {
			// When content_url is 3 characters or fewer, nothing is fetched; the error is shown
			// and the progress dialog is closed.
			if(Const.content_url.length()>3){
				try {	
					
					// Recorded before connecting so that a cancel at any later point deletes the
					// right file.
					storepathofContent = storepath;
	                URL url = new URL(Contentpath);

	                //create the new connection
	                urlConnection = (HttpURLConnection) url.openConnection();

	                urlConnection.connect();

	                //set the path where we want to save the file            
	                File file = new File(storepath);

	                //create a new file, to save the downloaded file
	                FileOutputStream fileOutput = new FileOutputStream(file);

	                //Stream used for reading the data from the internet
	                InputStream inputStream = urlConnection.getInputStream();

	               // Integer division, so 2,560,000 bytes gives a totalSize of 2500.
	               totalSize = urlConnection.getContentLength()/1024;

	                // Views may only be touched on the UI thread, so the maximum is set through
	                // runOnUiThread.
	                runOnUiThread(new Runnable() {
						public void run() {
							pb.setMax(totalSize);
						}
					});
	               
	                //create a buffer...
	                byte[] buffer = new byte[1024];
	                int bufferLength = 0;
	                downloadedSize=0;

	                // Reads 1 KB chunks until the end of the stream or a cancel, checking the flag
	                // before each read.
	                while ( !downloadCancelled && (bufferLength = inputStream.read(buffer)) > 0 ) {
	                	
	                	 fileOutput.write(buffer, 0, bufferLength);
		                    downloadedSize += bufferLength;
		                                    
		                    runOnUiThread(new Runnable() {
							public void run() {
								
								pb.setProgress(downloadedSize/1024);
								// Example: with 1,280,000 bytes read and a total of 2500 KB, the
								// label shows 1250KB / 2500KB (50%); the kilobyte count is
								// truncated before it is divided.
								float per = ((float)(downloadedSize/1024) / totalSize)*100;
								cur_val.setText(downloadtext + " "  + downloadedSize/1024 + "KB / " + totalSize + "KB ("+ (int)per+ "%)" );
							}
		                    });
	                	 
	                }

	                //close the output stream when done
					fileOutput.close();
					inputStream.close();
					// a cancel that came before the connection opened did not stop the read
					if(downloadCancelled){
						deletefile(storepath);
						return;
					}

					// an unzip failure shows the error and deletes the archive below
					try{
						unzip(storepath, sdcardpath);

					} catch (ZipException e1) {
						e1.printStackTrace();
						showError("Unable to connect to Northwind server.");
						throw e1;
					}catch (IOException e) {
						e.printStackTrace();
						showError("Unable to connect to Northwind server.");
						throw e;
					}
					
					// Closes the progress dialog only after the extraction has succeeded.
					dialog.dismiss();
					
					// One second later bindlit loads the freshly extracted file on the main
					// thread.
					handlerforList.postDelayed(bindlit, 1000);	
					
					runOnUiThread(new Runnable() {
						
						public void run() {
						}
					});

	        }catch (MalformedURLException e) {
	                // Each failure closes the progress dialog and removes the partial archive.
	                e.printStackTrace();
	                dialog.cancel();
	                deletefile(storepath);
	        }catch (IOException e) {
	                e.printStackTrace();
	                dialog.cancel();
	                deletefile(storepath);
	        }catch(Exception e){
	                dialog.cancel();
	                deletefile(storepath);
	        }
			}else{
				   showError("Unable to connect to Northwind server.");
				   dialog.cancel();
			}
	   }
	
		/**
		 * Extracts every entry of zipFile under sFilePath/coursepack_name/sdpath on external
		 * storage, creating folders as needed, then deletes the archive.
		 */
		public void unzip(String zipFile, String sdpath) throws ZipException, IOException 
		{ 
		    int BUFFER = 2048; 
		    File file = new File(zipFile); 
		    ZipFile zip = new ZipFile(file); 
		    
		    // Built from the same Const fields as the download URL, so the course folder layout
		    // matches the server path.
		    String newPath = Environment.getExternalStorageDirectory().toString()+"/"+Const.sFilePath+"/"+ Const.coursepack_name+"/"+sdpath; 
		    
		    File f1=new File(newPath);
		    // Creates the target root when it is missing, so the canonical-path check below has a
		    // real folder to compare against.
		    if(!f1.isDirectory()){
		    	f1.mkdirs();
		    }
		   
		    Enumeration zipFileEntries = zip.entries(); 
		    
		    // Process each entry 
		    while (zipFileEntries.hasMoreElements()) 
		    { // grab a zip file entry 
		        ZipEntry entry = (ZipEntry)zipFileEntries.nextElement(); 
		        String currentEntry = entry.getName(); 
		        
		        // skip entries that would be written outside the target folder
		        if(!new File(newPath +"/"+ currentEntry).getCanonicalPath().startsWith(f1.getCanonicalPath() + File.separator)){
		        	continue;
		        }
	            
	            // Example: for the entry a/b/page.html, newpath1 becomes "a/b/" and that folder is
	            // created before the file is written, because archives need not list parent
	            // folders first.
	            String[] str= currentEntry.split("/");
		        String newpath1="";
		        for(int i=0;i<str.length-1;i++){	                    	
		        	newpath1=newpath1+str[i]+"/";
		               }	                               
		        	File f2=new File(newPath +"/"+ newpath1);
		        	if(!f2.exists() && !f2.isDirectory()){
		        		f2.mkdirs();
		        	}
		       
		     File f=new File(newPath +"/"+ currentEntry);
		       
		         // A directory entry only needs its folder; its parents already exist from the
		         // step above.
		         if(entry.isDirectory()) {
		        	 f.mkdir();
		        	
		        }else{	        	 	        
		       
		        // currentEntry is a file, so extract it 
		        BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry)); 
		        int currentByte; 
		       
		        // establish buffer for writing file 
		        byte data[] = new byte[BUFFER]; 
		      
		        // write the current file to disk 
		        FileOutputStream fos = new FileOutputStream(f); 
		        BufferedOutputStream dest = new BufferedOutputStream(fos, 
		        BUFFER); 

		        // read and write until last byte is encountered 
		        while ((currentByte = is.read(data, 0, BUFFER)) != -1) { 
		            dest.write(data, 0, currentByte); 
		        } 
		        // Flushed before closing so the last partial buffer reaches the file.
		        dest.flush(); 
		        dest.close(); 
		        is.close();
	            }
	            
		    } 
		   // The archive is removed once its entries are written; a thrown exception leaves that
		   // removal to downloadFile's catch.
		   zip.close();
		   File f=new File(zipFile);
		   if(f.exists()){
			   f.delete();
		   }
	    }
		/**
		 * Show String error
		 * 
		 * @param err
		 */
		void showError(final String err) {
			// Posted to the UI thread because downloadFile calls this from the worker thread.
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(LinkActivity.this, err, Toast.LENGTH_LONG)
					.show();
				}
			});
		}
		/**
		 * Loads the same link file that changeLang opened, now that it exists on disk.
		 */
		Runnable bindlit=new Runnable() {
			
			public void run() {
				String path="file:///sdcard/"+Const.sFilePath+"/"+filePath;
				myWebView.loadUrl(path);
				
			}
		};
		
		/**
		 * Delete file
		 * 
		 * @param file
		 */
		private void deletefile(String file) {
			// Does nothing when the file is absent, so the cancel handlers and catch blocks can
			// call it more than once.
			File f = new File(file);
			if (f.exists()) {
				f.delete();
			}
		}
		
		
		/**
		 * Show Progress when Downloading File
		 */
		void showProgress() {
			 
				// Cleared here so a cancel left over from an earlier download does not stop the
				// new one.
				downloadCancelled = false;
				// Replaces the dialog field that downloadFile later dismisses or cancels.
				dialog = new Dialog(this);
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setCanceledOnTouchOutside(false);
		        dialog.setContentView(R.layout.myprogressdialog);
		        dialog.setTitle(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
		        
		        TextView text = (TextView) dialog.findViewById(R.id.tv1);
		        text.setText(helper.GetVariableNameofLanguage("lbl.downloadpath", Const.sLanguage));
		        cur_val = (TextView) dialog.findViewById(R.id.cur_pg_tv);
		        cur_val.setText(helper.GetVariableNameofLanguage("lbl.downloading", Const.sLanguage));
		        // Saved so the progress runnables can prefix each kilobyte readout with the
		        // localized word.
		        downloadtext = helper.GetVariableNameofLanguage("lbl.downloading", Const.sLanguage);
		       
        
		        dialog.show();			
		        pb = (ProgressBar) dialog.findViewById(R.id.progress_bar);
		        pb.setProgress(0);
		        pb.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
		        
		        Button btnCancel = (Button)dialog.findViewById(R.id.btnCancel);
		        btnCancel.setText(helper.GetVariableNameofLanguage("lbl.cancle", Const.sLanguage));
		        btnCancel.setTypeface(ttf);
		        text.setTypeface(tf);
			    cur_val.setTypeface(tf);
				
				// dialog.cancel() also fires the OnCancelListener below, so the flag is set and
				// the file deleted even when this button is used.
				btnCancel.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						vibe.vibrate(50);
						CallButtonSound(LinkActivity.this);
						 dialog.cancel();
						 deletefile(storepathofContent);
						 if(urlConnection != null)
							 urlConnection.disconnect();
					}
				});
				
				// Also runs when the back key cancels the dialog; touching outside does not cancel
				// it, because of the setting above.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

		            @Override

		            public void onCancel(DialogInterface dialog) {
		                 
						        downloadCancelled = true;
						        deletefile(storepathofContent);
						        if(urlConnection != null)
								 urlConnection.disconnect();

		            }

		        });
				}
	/**
	 * Creates the keyguard lock on first use under the TAG name and reuses it on later calls.
	 */
	private void disableKeyguard() {
		if (mKeyguardLock == null) {
			KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			mKeyguardLock = mKeyguardManager.newKeyguardLock(TAG);
		}
		mKeyguardLock.disableKeyguard();
	}

	/**
	 * Re-enables the keyguard and clears the lock, so the next disableKeyguard creates a fresh
	 * one.
	 */
	private void enableKeyguard() {
		if (mKeyguardLock != null) {
			mKeyguardLock.reenableKeyguard();
			mKeyguardLock = null;
		}
	}
		
}
