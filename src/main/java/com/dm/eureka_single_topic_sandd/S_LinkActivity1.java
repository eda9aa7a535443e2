/*
 * Shows a topic's link page in a WebView, under a header that offers a button for each other
 * content kind the topic has. Each onResume sets the layout again. Init then finds the views,
 * sizes them from screen metrics and wires the header listeners, and loadTheme colors them. Last,
 * changeLang reads the topic's content rows for the current language, shows the matching header
 * buttons and loads the page. While the user follows http or https links inside the page, a URL
 * bar and a Back text button step back through WebView history.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;

import java.util.ArrayList;

public class S_LinkActivity1  extends BaseActivity{
	private Header header;
	private String url1;
	private TextView txtUrl;
	/**
	 * Replaced in changeLang by the result of splitting filePath on "_".
	 */
	private String[] folder=new String[5];
	private DataBaseHelper helper = new DataBaseHelper(this);
	private ArrayList<VariableBean> objContent = new ArrayList<VariableBean>();
	private int topicid;
	private Vibrator vibe ;
	private TextView txtLinks;
	private Context context;
	private TextView  btnLinkBack;
	private String dataPath;
	private MediaPlayer mp;
	private String filePath;
	float newMargin=0;
	float newWidth=0;
	/**
	 * Incremented on every tap of the link Back button.
	 */
	private  int count = 0;
	private ArrayList<String> arryStoreUrl = new ArrayList<String>();
	private LinearLayout laySubLink;
	private RelativeLayout rlHeader, rlLink;
	float check, check1, margin;
	/**
	 * Starts true and is cleared on the first overridden URL; nothing here sets it again, so
	 * FirstTimeUrl keeps the first link followed during this activity instance.
	 */
	private boolean linkFlage = true;
	private String FirstTimeUrl;
	ArrayList<TopicPrerequisitesInfo> prerequisitelist;
	private WebView myWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	 @Override
	protected void onStart() {
	
		super.onStart();
		// onStart runs before onResume, so deleteCache runs before changeLang loads the page.
		System.gc();
		deleteCache(S_LinkActivity1.this);
	}
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	// myWebView is assigned in Init, which runs from onResume; this clears the WebView's
	    	// cache, history, form data and SSL choices when the screen goes away.
	    	myWebView.clearCache(true);
	    	myWebView.clearHistory();
	    	myWebView.clearFormData();
	    	myWebView.clearSslPreferences();
	    	unRegisterBaseActivityReceiver();
	    	System.gc();
	    	deleteCache(S_LinkActivity1.this);
		}
		/**
		 * Rebuilds the header buttons from the topic's content rows in Const.sLanguage, takes
		 * filePath from the "031" row and loads that page with the link-tracking client.
		 */
		public void changeLang()
		{
			objContent.clear();
			// Hides every content button first, so buttons from a previous language or topic
			// disappear unless the new rows enable them again.
			SetButtonVisibility();
			objContent = helper.getObjectContent(Const.sLanguage, topicid);
			// With a null or empty result no button is shown and filePath keeps its previous
			// value.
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
						// If several rows have ID "031", the last one sets filePath.
						filePath=objContent.get(i).newFilePath;
						// filePath must contain "_", or folder[1] throws
						// ArrayIndexOutOfBoundsException; for "a_b" the first split gives
						// ["a","b"] and the second gives ["b"].
						folder=filePath.split("_");
						folder=folder[1].split("_");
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
			String link=GetRedirectUrl("http://files.example");
			// If no "031" row has matched yet, filePath is null and string concatenation puts
			// "null" at the end of the path.
			String path=link + "/android/" + Const.sFilePath	+ "/" + filePath;
			
			
			myWebView.clearCache(true);
			myWebView.clearHistory();
			myWebView.clearFormData();
			myWebView.clearSslPreferences();
			myWebView.loadUrl(path);
			System.gc();
			  WebViewClient yourWebClient = new WebViewClient() {

				// http and https links stay in this WebView and show the url bar with the back button
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					
					// Returning false lets the WebView load the URL itself; returning true cancels
					// the load and the current page stays.
					boolean returnvalue = false;
					url1 = url;
					if (linkFlage) {
						linkFlage = false;
						FirstTimeUrl = url;

					}
					// This is a substring test, so a URL with "http:" anywhere in it counts. Such
					// URLs show the URL bar and the Back button, which the Back click hides again.
					if (url.contains("http:") || url.contains("https:")) {
						txtUrl.setText(url);
						txtUrl.setVisibility(View.VISIBLE);
						 btnLinkBack.setVisibility(View.VISIBLE);

					} else {
						// Any other scheme is cancelled and never loaded.
						returnvalue = true;
					}
					return returnvalue;
				}
			};
			// These settings and the client are set after the first loadUrl above, so only the
			// second loadUrl below runs with JavaScript enabled and with the link client in place.
			myWebView.getSettings().setJavaScriptEnabled(true);
			myWebView.getSettings().setSupportZoom(true);
			// Build.VERSION.SDK is a numeric string; API 11 and later hide the on-screen zoom
			// buttons, while pinch zoom stays on through setBuiltInZoomControls.
			if(Integer.parseInt(android.os.Build.VERSION.SDK)>10)
			{
				myWebView.getSettings().setDisplayZoomControls(false);
			}
			myWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			myWebView.getSettings().setBuiltInZoomControls(true);
			myWebView.setWebViewClient(yourWebClient);
			myWebView.loadUrl(path);
			myWebView.clearCache(true);
			myWebView.clearHistory();
			myWebView.clearFormData();
			myWebView.clearSslPreferences();
			System.gc();
		}
	 @Override
	 protected void onResume() {
		
		     super.onResume();
		     // The view tree is replaced on every resume, so Init must run after this to find the
		     // new views and attach listeners to them.
		     setContentView(R.layout.linkactivity);
				Init();
				ArrayList<LanguageInfo> langlist = new ArrayList<LanguageInfo>();
				// topicid is set inside Init, so this call must follow it; the language button
				// shows only when the topic has another language.
				langlist = helper.getLanguagesWithoutDefault(Const.sLanguage, topicid);
				if(langlist != null && langlist.size()>0)
					header.btnLanguage.setVisibility(View.VISIBLE);
				else
					header.btnLanguage.setVisibility(View.GONE);
				loadTheme();
				txtLinks.setText(helper.GetVariableNameofLanguage("lbl.link", Const.sLanguage));
				btnLinkBack.setText(helper.GetVariableNameofLanguage("lbl.bck", Const.sLanguage));
				// vibe must be set before any header click runs, because every listener calls
				// vibrate.
				vibe = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
				// Runs last because it needs header, myWebView, txtUrl and btnLinkBack from Init.
				changeLang();
	 }
	/**
	 * Hides the ten content buttons; btnLanguage, btnClose, btnVersion and btnBack are left as
	 * they are.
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
		// A missing THEMEID reads as 0; values outside 0 to 4 leave the colors from the layout.
		int themeID = settings.getInt("THEMEID", 0);
		if (themeID == 0) {
			header.llHeader.setBackgroundColor(Color
					.parseColor("#5b5b5b"));
			laySubLink.setBackgroundColor(Color
					.parseColor("#C5C5C5"));
			txtLinks.setTextColor(Color.BLACK);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.BLACK);
			

		} else if (themeID == 1) {
			header.llHeader.setBackgroundColor(Color
					.parseColor("#7a694a"));
			laySubLink.setBackgroundColor(Color
					.parseColor("#8e7c5e"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
			

		} else if (themeID == 2) {
			header.llHeader.setBackgroundColor(Color
					.parseColor("#4a7c51"));
			laySubLink.setBackgroundColor(Color
					.parseColor("#62966a"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
			

		} else if (themeID == 3) {
			header.llHeader.setBackgroundColor(Color
					.parseColor("#2161a6"));
			laySubLink.setBackgroundColor(Color
					.parseColor("#277da6"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
			

		} else if (themeID == 4) {
			header.llHeader.setBackgroundColor(Color
					.parseColor("#815389"));
			laySubLink.setBackgroundColor(Color
					.parseColor("#9a6ba0"));
			txtLinks.setTextColor(Color.WHITE);
			txtUrl.setTextColor(Color.BLACK);
			txtUrl.setBackgroundResource(R.drawable.bigroundcorners);
			btnLinkBack.setTextColor(Color.WHITE);
			
		}
	}
	@Override
	public void onBackPressed() {
		// Same as the header back button but without CLEAR_TOP or the EXIT extra.
		Const.flag_for_resume = true;
					Intent i = new Intent(S_LinkActivity1.this, TopicIntro.class);
					i.putExtra("TopicID", topicid); 
					startActivity(i);
					finish();
	}
	private void Init() {

		
		// Called on every onResume through Init.
		registerBaseActivityReceiver();
		// Regular Font to set
		Typeface ttf = Typeface.createFromAsset(getAssets(),"font/arial rounded mt bold negrito.ttf");
		System.gc();
		// Listeners use context for CallButtonSound and Vibrator lookup.
		context = this;
		btnLinkBack = (TextView) findViewById(R.id.btnLinkBack);
		btnLinkBack.setText("Back");
		btnLinkBack.setLinkTextColor(Color.WHITE);
		dataPath=helper.GetPathName("10.33.34.63");
		
		laySubLink = (LinearLayout) findViewById(R.id.lay_sublink);

		rlHeader = (RelativeLayout) findViewById(R.id.relativeLayout1);
		rlLink = (RelativeLayout) findViewById(R.id.rlLink);
		txtUrl = (TextView) findViewById(R.id.txturl);
		txtUrl.setTextSize(convertDensityPixel((int) Const.smallText));
		rlHeader.getBackground().setAlpha(60);
		
		// Defaults to 0 when the starting intent has no TOPICID.
		topicid = getIntent().getIntExtra("TOPICID", 0);
		txtLinks = (TextView) findViewById(R.id.txtLink);
		btnLinkBack.setTypeface(ttf);
		txtLinks.setTypeface(ttf);
			
		// Densities up to 240 use Const.largeText for the label and Back button; higher ones use
		// Const.mediamText.
		if (Const.screenDensity < 241) {
			btnLinkBack.setTextSize(Const.largeText);
			txtLinks.setTextSize(Const.largeText);
			txtUrl.setTextSize(Const.smallText);
		} else {
			btnLinkBack.setTextSize(Const.mediamText);
			txtLinks.setTextSize(Const.mediamText);
			txtUrl.setTextSize(Const.smallText);

		}

		if (Const.width < 600) {
			txtUrl.setTextAppearance(S_LinkActivity1.this,R.style.smallfont);
			txtLinks.setTextAppearance(S_LinkActivity1.this,R.style.largefont);
			btnLinkBack.setTextAppearance(S_LinkActivity1.this,R.style.largefont);
		}
		
		// check is reset to 1024 each time, because the branch below overwrites it.
		check=1024;
		margin=4.5f;
		
		// Width 1224 gives check1 200, check 2, newMargin 200/30 + 4.5 ≈ 11.17 and newWidth 54.
		if (Const.width > check) {

			check1 = Const.width - check;
			check = (check1 / 100);
			newMargin = (check1 / 30);
			newMargin = margin + newMargin;
			newWidth = check * 2;
			Const.reducevalue = (float) 8.0;
			newWidth = 50 + newWidth;
		} else {
			// Width 800 gives check1 224, check 2.24, newMargin 4.5 − 1.12 = 3.38 and newWidth 32
			// − 4.48 = 27.52; Const.reducevalue is 0 here and 8 in the wide branch.
			check1 = check - Const.width;
			check = (check1 / 100);
			newMargin = (check1 / 100);
			newMargin = (float) (check * 0.5);
			newWidth = check * 2;
			newMargin = margin - newMargin;
			Const.reducevalue = (float) 0.0;
			newWidth = 32 - newWidth;
		}
		// The cast truncates, so newMargin 3.38 gives a left padding of 6 pixels.
		txtLinks.setPadding((int) newMargin + 3, 0, 0, 0);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				convertDensityPixel((int)newWidth),
				convertDensityPixel((int)newWidth));
		layoutParams.setMargins(convertDensityPixel((int)newMargin),
				convertDensityPixel((int)newMargin),
				convertDensityPixel((int)newMargin),
				convertDensityPixel((int)newMargin));

		// The URL bar stays hidden until shouldOverrideUrlLoading shows it for an http or https
		// link.
		btnLinkBack.setVisibility(View.GONE);
		txtUrl.setVisibility(View.GONE);
		
		myWebView = (WebView) findViewById(R.id.linksview);
		

		header = (Header)findViewById(R.id.headerTop);
		header.spinner.setVisibility(View.GONE);
		header.btnLink.setBackgroundResource(R.drawable.roundcorners_header);
		header.btnClose.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);

					
				
						showAlretMessageDialog(S_LinkActivity1.this);
				
			}

			
		});
		// This one does not call finish, so returning from AboutUs triggers onResume, which
		// rebuilds the whole screen.
		header.btnVersion.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);

				Intent intent = new Intent(S_LinkActivity1.this, AboutUs.class);
				startActivity(intent);
			}

		});

		
		header.btnImage.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				
				// Without a connection only an alert shows and the user stays on this screen.
				if (!checkConnection(S_LinkActivity1.this)) {
					showAlertDialog(S_LinkActivity1.this);
				} else {
						Intent i = new Intent(S_LinkActivity1.this,
								ImagePagerActivity.class);
						i.putExtra("TOPICID", topicid);
						// CLEAR_TOP together with finish() keeps this activity off the back stack
						// once the other content screen opens.
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
					}
			}

		});


		header.btnVideo.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_LinkActivity1.this)) {
					showAlertDialog(S_LinkActivity1.this);
				} else {
					
						Intent i = new Intent(S_LinkActivity1.this, S_Video_Activity.class);
						i.putExtra("TOPICID", topicid);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
					
				}
			}

		});
		
		header.btnText.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_LinkActivity1.this)) {
					showAlertDialog(S_LinkActivity1.this);
				} else {
					 
						Intent i = new Intent(S_LinkActivity1.this, S_TextActivity.class);
						i.putExtra("TOPICID", topicid);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
					
				}
			}

		});
		

		header.btnQuize.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_LinkActivity1.this)) {
					showAlertDialog(S_LinkActivity1.this);
				} else {
					
						Intent i = new Intent(S_LinkActivity1.this, QuizeList.class);
						i.putExtra("TOPICID", topicid);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
					
				}
			}

		});
		

		header.btnKeyterms.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				if (!checkConnection(S_LinkActivity1.this)) {
					showAlertDialog(S_LinkActivity1.this);
				} else {
					
						Intent i = new Intent(S_LinkActivity1.this, S_KeytermsActivity1.class);
						i.putExtra("TOPICID", topicid);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("EXIT", true);
						startActivity(i);
						finish();
			
				}
			}

		});

		header.btnBack.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
					// Sets the shared Const.flag_for_resume before going back to the topic intro.
					Const.flag_for_resume = true;
					Intent i = new Intent(S_LinkActivity1.this, TopicIntro.class);
					i.putExtra("TopicID", topicid); 
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
					
			}

		});
		

		// for button Back
		btnLinkBack.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View arg0) {
				vibe.vibrate(50);
				CallButtonSound(context);
				// The list is copied before goBack, so its current index still refers to the page
				// shown before stepping back.
				WebBackForwardList webviewHistory = myWebView
						.copyBackForwardList();
				// Already on the first page, so the URL bar and button are hidden.
				if (!myWebView.canGoBack()) {
					txtUrl.setVisibility(View.GONE);
					btnLinkBack.setVisibility(View.GONE);
				}
				myWebView.goBack();
				
				count++;
				// Index 1 means goBack moves to index 0, the page loaded by changeLang, so the bar
				// is hidden.
				if(webviewHistory.getCurrentIndex() == 1)
				{
					txtUrl.setVisibility(View.GONE);
					btnLinkBack.setVisibility(View.GONE);
				}
				else if (webviewHistory.getItemAtIndex(webviewHistory.getCurrentIndex() - 1) != null) {
					txtUrl.setText(webviewHistory.getItemAtIndex(webviewHistory.getCurrentIndex() - 1).getUrl());
				}
			}

		});

	}

}
