/*
 * Shows the key terms of one topic as a scrolling list in the current language, each row holding a
 * term, its definition and a thumbnail that opens a full image screen. onCreate calls Init to bind
 * views, size margins from the screen width and wire the header buttons. It then calls loadTheme
 * to colour the screen and changeLangauge to read from the database which content kinds the topic
 * has and which key terms it holds. The key terms go to LazyAdapter, which builds rows and loads
 * each image by URL, and every row shares the margins, fonts and layout params computed in Init.
 * Most header buttons replace this screen with another content screen for the same topic, Back
 * returns to the topic introduction, and a SIMULATION preference found set sends the user straight
 * back there.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.bean.KeytermInfo;
import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;
import com.dm.eureka_single_topic_sandd.utils.Header;

import java.util.ArrayList;

/**
 * Extends BaseActivity, from which settings, the margin fields, connectivity checks, dialogs,
 * sound and cache helpers used here are inherited.
 */
public class S_KeytermsActivity2 extends BaseActivity {
	/**
	 * Square size and margins for every key term thumbnail, set once in Init from the screen width
	 * and reused by each row.
	 */
	LinearLayout.LayoutParams param;
	public com.fedorvlasov.lazylist.ImageLoader imageLoader;
	private TextView txtKeyterms;
	private RelativeLayout rlHeader;
	private LinearLayout laySubKeyterms;
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Topic whose key terms are shown; read from the TOPICID intent extra in Init and 0 when the
	 * extra is absent.
	 */
	private int topicid = 0;
	private Typeface tf,ttf;
	private Header header;
	private DataBaseHelper helper=new DataBaseHelper(this);
	ArrayList<TopicPrerequisitesInfo>prerequisitelist;
	ProgressDialog progress,progress1;
	ArrayList<KeytermInfo> keytermlist,keytermlist1;
	String pathName;
	/**
	 * Filled by AsyncLoadKeytermImage in keytermlist order, so index i holds the image of term i;
	 * empty until that task delivers a non-empty result.
	 */
	ArrayList<Bitmap> imagelist;
	BitmapCache cache;
	private MediaPlayer mp;
	ListView list;
	LazyAdapter adapter;
	private Vibrator vibe;
	/**
	 * Content records for the topic in the current language; changeLangauge reads their ContentID
	 * values to decide which header buttons appear.
	 */
	private ArrayList<VariableBean>objContent=new ArrayList<VariableBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content layout is set for every language, "226" and "201" included; every
		// findViewById in Init depends on this layout being set.
		setContentView(R.layout.keytermactivity_2);
		// Starts empty so GetKeytermList shows no image until downloads finish.
		imagelist=new ArrayList<Bitmap>();
		// Init must run first: it binds the header and views used below and reads topicid, which
		// the language query depends on.
		Init();
		// The language button appears only when the topic exists in at least one language other
		// than the current one.
		ArrayList<LanguageInfo> langlist=helper.getLanguagesWithoutDefault(Const.sLanguage,topicid);
		if (langlist != null && langlist.size() > 0) {
			header.btnLanguage.setVisibility(View.VISIBLE);
		} else {
			header.btnLanguage.setVisibility(View.GONE);
		}
		loadTheme();
		txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm",Const.sLanguage));
		// Fills keytermlist, so the adapter check just below depends on this call.
		changeLangauge();
		// With no key terms the list gets no adapter and stays empty.
		if(keytermlist!=null && keytermlist.size()>0)
		{
			adapter=new LazyAdapter(S_KeytermsActivity2.this, keytermlist);
			list.setAdapter(adapter);
		}
		// The flag is cleared before leaving so the next visit opens this screen normally;
		// TopicIntro receives the topic under the key TopicID, spelled differently from the
		// TOPICID key the content screens use.
		boolean issimulation = settings.getBoolean("SIMULATION", false);
		if(issimulation) {			
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("SIMULATION", false);
			editor.commit();
			Intent i=new Intent(this,TopicIntro.class);
			i.putExtra("TopicID", topicid);	
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("EXIT", true);
			startActivity(i);
			finish();
		}
		// Fetched here, after Init installed the click listeners that call it; those run only on
		// later taps.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the foreground, not only the first start, so deleteCache is
		// called each time the screen becomes visible.
		System.gc();
		deleteCache(S_KeytermsActivity2.this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerBaseActivityReceiver in Init; cache was also created there, so both
		// exist whenever onCreate completed.
		unRegisterBaseActivityReceiver();
		cache.clearCache();
		System.gc();
		deleteCache(S_KeytermsActivity2.this);
	}
	/**
	 * Reloads everything that depends on Const.sLanguage: the title, the header buttons and the
	 * key terms. It points keytermlist at a new list while an adapter built earlier keeps the old
	 * one, so a caller after onCreate must set a new adapter to show the change.
	 */
	public void changeLangauge() {
		txtKeyterms.setText(helper.GetVariableNameofLanguage("lbl.keyterm",Const.sLanguage));
		objContent.clear();
		// Every content button is hidden first and the loop re-shows one per content ID the topic
		// has; with IDs 011 and 091, only the video and key terms buttons end up visible.
		SetButtonVisibility();
		objContent=helper.getObjectContent(Const.sLanguage,topicid);

		for (int i = 0; i < objContent.size(); i++) 
		{
			// IDs are digit strings, so the case-insensitive and exact comparisons below behave
			// alike; a duplicate ID just repeats the same show call.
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
				// The simulation button keeps its layout image; only its visibility changes.
				header.btnSimulation.setVisibility(View.VISIBLE);
			}
			if(objContent.get(i).ContentID.equals("061")){
				header.btnImage.setVisibility(View.VISIBLE);
				header.btnImage.setImageResource(R.drawable.image);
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
		keytermlist=new ArrayList<KeytermInfo>();
		keytermlist=helper.getKeytermList(Const.sLanguage,topicid);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Resets the header to no content buttons, btnUnity3D included, which changeLangauge never
	 * shows again.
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
	 * Theme IDs 0 to 4 each pick a header colour, a list background and a title colour; with no
	 * THEMEID stored the default 0 gives grey with black text, and any other value leaves the
	 * layout's own colours.
	 */
	private void loadTheme() {
		int themeID = settings.getInt("THEMEID", 0);
		if (themeID == 0) {
			header.llHeader.setBackgroundColor(Color.parseColor("#5b5b5b"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#C5C5C5"));
			txtKeyterms.setTextColor(Color.BLACK);
		}else if (themeID == 1) {
			header.llHeader.setBackgroundColor(Color.parseColor("#7a694a"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#8e7c5e"));
			txtKeyterms.setTextColor(Color.WHITE);
		}
		else if (themeID == 2) {
			header.llHeader.setBackgroundColor(Color.parseColor("#4a7c51"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#62966a"));
			txtKeyterms.setTextColor(Color.WHITE);
		}
		else if (themeID == 3) {
			header.llHeader.setBackgroundColor(Color.parseColor("#2161a6"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#277da6"));
			txtKeyterms.setTextColor(Color.WHITE);
		}
		else if (themeID == 4) {
			header.llHeader.setBackgroundColor(Color.parseColor("#815389"));
			laySubKeyterms.setBackgroundColor(Color.parseColor("#9a6ba0"));
			txtKeyterms.setTextColor(Color.WHITE);
		}
	} 		
	/**
	 * Builds one key term row outside the adapter, rendering term and definition as HTML and using
	 * the preloaded bitmap at position. imagelist must be empty or aligned with the term list,
	 * since any non-empty list is indexed directly.
	 */
	private View GetKeytermList(final KeytermInfo info,final int position){ 
		View view=null;		
		view=mInflater.inflate(R.layout.subkeyterms, null, false);
		TextView txtHeader=(TextView)view.findViewById(R.id.txt_header);
		TextView txtDefination=(TextView)view.findViewById(R.id.txt_defination);
		RelativeLayout llInerLay=(RelativeLayout)view.findViewById(R.id.llInerLay);
		LinearLayout layout =(LinearLayout)view.findViewById(R.id.llImage);
		ImageView imgKeyterm=(ImageView)view.findViewById(R.id.imgKeyterms);
		txtHeader.setTypeface(tf);
		txtDefination.setTypeface(tf);
		txtHeader.setTextAppearance(context,R.style.bold_font);
		imgKeyterm.setLayoutParams(param);
		// Padding comes from newMargin truncated to int: with newMargin 14.5 the image passes 14
		// for the sides and 10 for top and bottom to convertDensityPixel.
		imgKeyterm.setPadding(convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin-4),convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin-4));
		llInerLay.setPadding(0,convertDensityPixel((int)newMargin),0,convertDensityPixel((int)newMargin));
		// reducevalue, set in Init to 7 on wide screens and 2 otherwise, trims the header's bottom
		// and the definition's top padding so the two sit closer together.
		txtHeader.setPadding(convertDensityPixel((int)newMargin),0,convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin-(int)Const.reducevalue));
		txtDefination.setPadding(convertDensityPixel((int)newMargin+3),convertDensityPixel((int)newMargin-(int)Const.reducevalue),convertDensityPixel((int)newMargin+3),0);
		// Narrow screens swap in smaller styles, and this setTextAppearance replaces the bold_font
		// style applied above.
		if (Const.width<600) {
			txtHeader.setTextAppearance(this,R.style.mediumbold);
			txtDefination.setTextAppearance(this,R.style.smallfont);
		} 
		TextView txtHeader1 = (TextView)view.findViewById(R.id.txt_header);
		txtHeader1.setText(Html.fromHtml(info.getwm_word_text()));
		txtDefination.setText(Html.fromHtml(info.getwdm_word_definition_tex()));	
		if (imagelist!=null&&imagelist.size()>0) {
			imgKeyterm.setImageBitmap(imagelist.get(position));
		}
		imgKeyterm.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);	
				CallButtonSound(context);
				Intent i=new Intent(S_KeytermsActivity2.this,S_Keyterm_Image_Account.class);	
				String pathName="";
				// Without a content URL an empty path is sent, so the image screen receives an
				// empty Keyterms extra.
				if (info.getwc_content_url()!=null) {
					pathName=GetRedirectUrl("http://appcontent.example")+"/android/" + Const.sFilePath + "/"+info.getwc_content_url();	
				}				
				i.putExtra("Keyterms",pathName);
				startActivity(i);
			}
		});		
		return view;
	}
	@Override
	public void onBackPressed() {	
		Const.flag_for_resume=true;	
		Intent i=new Intent(this,TopicIntro.class);
		i.putExtra("TopicID",topicid);
		startActivity(i);
		finish();
	}
	/**
	 * Binds views, computes margins from Const.width and installs the header listeners; it also
	 * sets topicid and context, which the listeners and later queries use.
	 */
	private void Init() {
		cache=new BitmapCache();
		registerBaseActivityReceiver();
		mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tf=Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
		ttf=Typeface.createFromAsset(getAssets(),"font/arial rounded mt bold negrito.ttf");	
		header=(Header) findViewById(R.id.headerTop);
		laySubKeyterms=(LinearLayout)findViewById(R.id.lay_sub_ket);
		list=(ListView)findViewById(R.id.list_keyterms);
		// Scale margins and image size relative to a 1024px wide screen
		check=1024;
		margin=(float) 4.5;
		if (Const.width>check) {
			// Above 1024 px, width 1324 gives check1 300, check 3, newMargin 4.5 + 300/30 = 14.5,
			// newWidth 6 and a 189 px square thumbnail (1324/7).
			check1=Const.width-check;
			check=check1/100;
			newMargin=check1/30;
			newMargin=margin+newMargin;
			newWidth=(float) (check*2.0);
			Const.reducevalue=7;
			param = new LinearLayout.LayoutParams(Const.width/7, Const.width/7);
			param.setMargins(5, 5, 5, 5);
		}else{
			// At or below 1024 px the margin shrinks: width 824 gives check1 200, check 2,
			// newMargin 4.5 - 0.4 = 4.1, newWidth 32 - 4 = 28 and a 103 px thumbnail (824/8); the
			// value from check1/100 is replaced two lines later, and width 1024 itself gives
			// newMargin 4.5 and newWidth 32.
			check1=check-Const.width;
			check=check1/100;
			newMargin=check1/100;
			newMargin=(float) (check*.2);
			newWidth=(float) (check*2.0);
			newMargin=margin-newMargin;
			Const.reducevalue=2;
			newWidth=32-newWidth;
			param = new LinearLayout.LayoutParams(Const.width/8, Const.width/8);
			param.setMargins(3, 3, 3, 3);
		}
		txtKeyterms=(TextView) findViewById(R.id.txt_keyterms);
		txtKeyterms.setPadding((int)newMargin,0,0,0);
		topicid=getIntent().getIntExtra("TOPICID", 0);
		context=this;
		rlHeader=(RelativeLayout) findViewById(R.id.relativeLayout1);
		txtKeyterms.setTypeface(ttf);		
		// On screens narrower than 600 px the largefont style below overrides this size.
		txtKeyterms.setTextSize((int)Const.largeText);
		if (Const.width<600) {
			txtKeyterms.setTextAppearance(this,R.style.largefont);
		}
		// Alpha 60 of 255 leaves the header background about a quarter opaque.
		rlHeader.getBackground().setAlpha(60);
		header.spinner.setVisibility(View.GONE);
		// The rounded background marks key terms as the current screen; its listener below only
		// gives tap feedback because there is nowhere else to go.
		header.btnKeyterms.setBackgroundResource(R.drawable.roundcorners_header);
		header.btnVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);	
				CallButtonSound(context);
				Intent i=new Intent(S_KeytermsActivity2.this,AboutUs.class);
				startActivity(i);
			}
		});
		header.btnClose.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				vibe.vibrate(50);	
				CallButtonSound(context);
				showAlretMessageDialog(S_KeytermsActivity2.this);
			}
		});
		// Each content button checks connectivity first and shows an alert when offline; online it
		// opens that screen for the same topic with CLEAR_TOP and EXIT set and finishes this one.
		header.btnVideo.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);	
				CallButtonSound(context);
				if(!checkConnection(S_KeytermsActivity2.this)){
					showAlertDialog(S_KeytermsActivity2.this);
				}else{
					Intent i=new Intent(S_KeytermsActivity2.this,S_Video_Activity.class);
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
				if(!checkConnection(S_KeytermsActivity2.this)){
					showAlertDialog(S_KeytermsActivity2.this);
				}else{
					Intent i=new Intent(S_KeytermsActivity2.this,S_LinkActivity.class);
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
				if(!checkConnection(S_KeytermsActivity2.this)){
					showAlertDialog(S_KeytermsActivity2.this);
				}else{
					Intent i=new Intent(S_KeytermsActivity2.this,S_TextActivity.class);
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
				if(!checkConnection(S_KeytermsActivity2.this)){
					showAlertDialog(S_KeytermsActivity2.this);
				}else{
					Intent i=new Intent(S_KeytermsActivity2.this,QuizeList.class);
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

			}
		});
		header.btnImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);	
				CallButtonSound(context);
				if(!checkConnection(S_KeytermsActivity2.this)){
					showAlertDialog(S_KeytermsActivity2.this);
				}else 
				{		
					Intent i=new Intent(S_KeytermsActivity2.this,ImagePagerActivity.class);
					i.putExtra("TOPICID", topicid);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("EXIT", true);
					startActivity(i);
					finish();
				}
			}
		});
		// Same path as onBackPressed, plus CLEAR_TOP and the EXIT extra.
		header.btnBack.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				vibe.vibrate(50);					
				CallButtonSound(context);
				Const.flag_for_resume=true;	
				Intent i=new Intent(S_KeytermsActivity2.this,TopicIntro.class);
				i.putExtra("TopicID",topicid);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);
				startActivity(i);
				finish();
			}
		});
	}
	/**
	 * Downloads every key term image one after another on a background thread while a wait dialog
	 * shows; the result keeps keytermlist's order, which GetKeytermList relies on when indexing by
	 * position.
	 */
	private class AsyncLoadKeytermImage extends AsyncTask<String, Integer, ArrayList<Bitmap>> {
		@Override
		protected void onPreExecute() {
			// Back can cancel the dialog, but the next line stops a touch outside it from doing
			// so.
			progress1 = ProgressDialog.show(S_KeytermsActivity2.this, "", helper.GetVariableNameofLanguage("lbl.wait",Const.sLanguage),  true, true, null);
			progress1.setCanceledOnTouchOutside(false);
			super.onPreExecute();
		}
		@Override
		protected ArrayList<Bitmap> doInBackground(String... param) {
			ArrayList<Bitmap>bitmaplist=new ArrayList<Bitmap>();
			for (int i = 0; i < keytermlist.size(); i++) {
				// For a term whose content URL is img.png, the path is the redirected base URL,
				// then /android/, Const.sFilePath and /img.png.
				pathName=GetRedirectUrl("http://appcontent.example")+"/android/" + Const.sFilePath + "/"+keytermlist.get(i).getwc_content_url();
				bitmaplist.add(getBitmapFromURL(pathName));
			}
			return bitmaplist;
		}
		@Override
		protected void onPostExecute(ArrayList<Bitmap> result) {
			progress1.dismiss();
			// An empty result leaves the previous imagelist in place.
			if(result!=null && result.size()>0)
			{
				imagelist=result;
			}
			super.onPostExecute(result);
		}
	}
	/**
	 * Supplies list rows for the key terms it was built with and keeps its own reference, so later
	 * reassignment of keytermlist does not reach it; thumbnails load through ImageLoader from a
	 * URL per row.
	 */
	public class LazyAdapter extends BaseAdapter {
		private Activity activity;
		private ArrayList<KeytermInfo> data;
		private LayoutInflater inflater=null;
		public com.fedorvlasov.lazylist.ImageLoader imageLoader;

		public LazyAdapter(Activity a,ArrayList<KeytermInfo> keytermlist) {
			activity = a;
			data=keytermlist;
			inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader=new com.fedorvlasov.lazylist.ImageLoader(activity.getApplicationContext());
		}
		public int getCount() {
			return data.size();
		}
		public Object getItem(int position) {
			// Returns the position, not the KeytermInfo, so a caller must look the term up in data
			// itself.
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are restyled fully on each call because a recycled view may carry another row's
			// state.
			View vi=convertView;  		
			if(convertView==null)			
				vi = inflater.inflate(R.layout.subkeyterms, null);        
			TextView txtHeader=(TextView)vi.findViewById(R.id.txt_header);
			TextView txtDefination=(TextView)vi.findViewById(R.id.txt_defination);
			RelativeLayout llInerLay=(RelativeLayout)vi.findViewById(R.id.llInerLay);
			LinearLayout layout=(LinearLayout)vi.findViewById(R.id.llImage);
			ImageView imgKeyterm=(ImageView)vi.findViewById(R.id.imgKeyterms);
			txtHeader.setTypeface(tf);
			txtDefination.setTypeface(tf);
			txtHeader.setTextAppearance(context,R.style.bold_font);
			imgKeyterm.setLayoutParams(param);						
			imgKeyterm.setPadding(convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin-4),convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin-4));
			llInerLay.setPadding(0,convertDensityPixel((int)newMargin),0,convertDensityPixel((int)newMargin));
			txtHeader.setPadding(convertDensityPixel((int)newMargin),0,convertDensityPixel((int)newMargin),convertDensityPixel((int)newMargin-(int)Const.reducevalue));
			txtDefination.setPadding(convertDensityPixel((int)newMargin+3),convertDensityPixel((int)newMargin-(int)Const.reducevalue),convertDensityPixel((int)newMargin+3),0);
			if (Const.width<600) {
				txtHeader.setTextAppearance(S_KeytermsActivity2.this,R.style.mediumbold);
				txtDefination.setTextAppearance(S_KeytermsActivity2.this,R.style.smallfont);
			}			
			// Plain text here, unlike GetKeytermList, which renders the same fields as HTML.
			txtHeader.setText(data.get(position).getwm_word_text());
			txtDefination.setText(data.get(position).getwdm_word_definition_tex());						
			String pathname=GetRedirectUrl("http://appcontent.example")+"/android/" + Const.sFilePath + "/"+data.get(position).getwc_content_url();	
			// The tag records which URL this image view now shows, tying a recycled view to its
			// current row.
			imgKeyterm.setTag(pathname);
			imageLoader.DisplayImage(pathname,S_KeytermsActivity2.this,imgKeyterm);
			// A new listener is set on every bind so a recycled view opens the image of its
			// current position.
			imgKeyterm.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					vibe.vibrate(50);	
					CallButtonSound(context);	
					Intent i=new Intent(S_KeytermsActivity2.this,S_Keyterm_Image_Account.class);	
					String pathName="";
					if (data.get(position).getwc_content_url()!=null) {
						pathName=GetRedirectUrl("http://appcontent.example")+"/android/" +Const.sFilePath+ "/"+data.get(position).getwc_content_url();
					}	
					i.putExtra("Keyterms",pathName);
					startActivity(i);
				}
			}); 
			return vi;
		}
	}
}
