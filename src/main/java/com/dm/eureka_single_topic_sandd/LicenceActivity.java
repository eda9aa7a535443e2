/*
 * Licence screen that shows a language-specific HTML page from assets in a WebView, with Agree and
 * Do-not-agree buttons labelled from the database. Agreeing stores LICENSE=1, which IntroOfDM
 * reads to skip this screen later, then opens TopicIntro; declining just finishes. While the
 * LoadTopic preference is false, a background task runs under a wait dialog. For every language it
 * adds icon rows for topics that have key terms or question content and sets the icon order, then
 * stores LoadTopic=true. Layout and all setup run in onResume, so they are redone each time the
 * screen returns to the foreground.
 */
package com.dm.eureka_single_topic_sandd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicDetailInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicMasterInfo;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;

import java.util.ArrayList;

public class LicenceActivity extends BaseActivity {

    private Context context;
    private Vibrator vibrator;
    private Button btnAgree,btnNotAgree,btnVersion,btnLanguage;
    private CheckBox chekAgain;
    private Typeface tf,ttf;
    private TextView txtNote;
    private WebView myWebView;
    private Cursor cursor;
    private int noOfLng;
    private ArrayList<LanguageInfo> langList;
    private ArrayList<TopicMasterInfo> topicList;


    ProgressDialog progress1;
    private String dataPath;
    private ArrayList<String> IconList;
    private boolean flag_for_Insert_Icon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setContentView(R.layout.license);
        tf = Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
        ttf=Typeface.createFromAsset(getAssets(),"font/arial rounded mt bold negrito.ttf");

        Init();
        changeLang();

        // Topic icons are loaded into the database only once
        flag_for_Insert_Icon = settings.getBoolean("LoadTopic", false);
        if(flag_for_Insert_Icon == false)
        {
            AsyncTopicIconInsertLoadClass asynloadclass = new AsyncTopicIconInsertLoadClass();
            asynloadclass.execute("");
        }

    }

    public void changeLang() {
        String path = "file:///android_asset/" + Const.sLanguage + ".htm";
        myWebView.loadUrl(path);


        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        myWebView.requestFocusFromTouch();
        myWebView.getSettings().setSupportZoom(true);
        // VERSION.SDK is the API level as a string; setDisplayZoomControls exists only above API
        // 10, so there the zoom buttons are hidden while pinch zoom stays on.
        if( Integer.parseInt(android.os.Build.VERSION.SDK)>10) {
        myWebView.getSettings().setDisplayZoomControls(false);
        }
        myWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        myWebView.getSettings().setBuiltInZoomControls(true);

        myWebView.setWebViewClient(new WebViewClient());
        myWebView.setWebChromeClient(new WebChromeClient());

        // Labels are looked up by key for the current language, so they follow Const.sLanguage
        // just like the page.
        btnNotAgree.setText(helper.GetVariableNameofLanguage("lbl.dnaccept", Const.sLanguage));
        btnAgree.setText(helper.GetVariableNameofLanguage("lbl.accpt",Const.sLanguage));

        btnAgree.setTextColor(Color.BLACK);
        btnAgree.setBackgroundResource(R.drawable.button_small);
        btnAgree.setTypeface(ttf);
        btnNotAgree.setBackgroundColor(Color.BLACK);
        btnNotAgree.setBackgroundResource(R.drawable.button_small);
        btnNotAgree.setTypeface(ttf);

    }

    /**
     * The field initializer creates a helper at construction, and Init replaces it with a new one
     * on every resume.
     */
    private DataBaseHelper helper = new DataBaseHelper(this);

    private void Init() {

        helper = new DataBaseHelper(this);
        context = this;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // This local typeface shadows the field of the same name; both load the same asset.
        Typeface ttf=Typeface.createFromAsset(getAssets(),"font/arial rounded mt bold negrito.ttf");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Const.screenDensity = metrics.densityDpi;
        myWebView = (WebView) findViewById(R.id.webview);
        txtNote = (TextView) findViewById(R.id.txtNote);
        btnAgree = (Button) findViewById(R.id.btn_iagree);
        btnNotAgree = (Button) findViewById(R.id.btn_notiagree);
        btnVersion = (Button) findViewById(R.id.btnVersion);
        btnLanguage = (Button) findViewById(R.id.btnLanguage);
        chekAgain = (CheckBox) findViewById(R.id.chech_iagree);
        chekAgain.setVisibility(View.GONE);
        txtNote.setVisibility(View.GONE);
        btnLanguage.setVisibility(View.GONE);
        btnAgree.setTypeface(ttf);
        btnNotAgree.setTypeface(ttf);
        
        // Density 240 or below uses medium text minus 2, and higher densities use small text minus
        // 5. Screens narrower than 600 then override both with large text, so the width check
        // wins.
        if(Const.screenDensity < 241)
        {
        	btnAgree.setTextSize(Const.mediamText-2);
        	btnNotAgree.setTextSize(Const.mediamText-2);
        }
        else
        {
        	btnAgree.setTextSize(Const.smallText-5);
        	btnNotAgree.setTextSize(Const.smallText-5);
        }

		if(Const.width < 600)
		{
			btnAgree.setTextSize(Const.largeText);
			btnNotAgree.setTextSize(Const.largeText);
			btnAgree.setPadding(0, 1, 0, 0);
		}
        context = this;

        vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);

        txtNote.setTextSize(Const.mediamText);

        btnVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(50);
                CallButtonSound(context);
                Const.flag_for_eurekaActivity = true;
                startActivity(new Intent(LicenceActivity.this,AboutUs.class));
            }
        });

        btnNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(50);
                CallButtonSound(context);
                finish();
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(50);
                CallButtonSound(context);
     			// commit writes synchronously, so LICENSE is stored before TopicIntro starts.
     			SharedPreferences.Editor themeEditor = settings.edit();
     			themeEditor.putInt("LICENSE", 1);
     			themeEditor.commit();
     			
                startActivity(new Intent(LicenceActivity.this,TopicIntro.class));
                finish();
            }
        });

    }
    /**
     * Performs the first-run icon setup; the returned list is always empty, and only the database
     * changes matter.
     */
    private class AsyncTopicIconInsertLoadClass extends AsyncTask<String, Integer, ArrayList<TopicDetailInfo>> {

        @Override
        protected void onPreExecute() {
            // In ProgressDialog.show the two booleans make the dialog indeterminate and cancelable
            // by back; the next line also blocks cancelling by an outside touch.
            progress1 = ProgressDialog.show(LicenceActivity.this, "",
                    helper.GetVariableNameofLanguage("lbl.wait", Const.sLanguage), true, true,
                    null);
            progress1.setCanceledOnTouchOutside(false);

            super.onPreExecute();
        }

        @Override
        protected ArrayList<TopicDetailInfo> doInBackground(String... param) {
            ArrayList<TopicDetailInfo> topicDetaillist = new ArrayList<TopicDetailInfo>();

            helper.UpdateValue(0);
            langList = new ArrayList<LanguageInfo>();
            langList = helper.getLanguage();

            if(langList != null && langList.size()>0)
            {
                for (int i = 0; i < langList.size(); i++) {
                    topicList = new ArrayList<TopicMasterInfo>();
                    topicList =helper.GetTopicList(langList.get(i).getLanguage_id());
                    if(topicList != null && topicList.size()>0)
                    {
                        for (int j = 0; j < topicList.size(); j++) {
                            // For each language and topic, icon code "091" is inserted when key
                            // terms exist and "041" when question content exists.
                            boolean IsKeytermAvail = helper.IsKeytermAvail(topicList.get(j).getTopicId(), langList.get(i).getLanguage_id(),1);
                            if(IsKeytermAvail == true)
                            {
                                helper.InsertValue(topicList.get(j).getTopicId(),"091", 1,langList.get(i).getLanguage_id(),"", 1);
                            }
                            boolean ISQuestionContent =helper.ISQuestionContent(topicList.get(j).getTopicId(), langList.get(i) .getLanguage_id(), 1);
                            if(ISQuestionContent == true)
                            {
                                helper.InsertValue(topicList.get(j).getTopicId(),"041", 1,langList.get(i).getLanguage_id(),"", 1);
                            }
                        }
                    }

                    IconList =new ArrayList<String>();
                    IconList =helper.GetCtm_Icon(langList.get(i) .getLanguage_id(), 1);
                    if(IconList != null && IconList.size()>0)
                    {
                        // Each known icon code found gets a fixed position: 021→1, 011→2, 041→3,
                        // 031→4, 061→5, 091→6; other codes are left unchanged.
                        for (int k = 0; k < IconList.size(); k++) {
                            if(IconList.get(k).equalsIgnoreCase("011"))
                                helper.UpdateIconIndex("011", 2, langList.get(i).getLanguage_id());
                            if(IconList.get(k).equalsIgnoreCase("021"))
                                helper.UpdateIconIndex("021", 1, langList.get(i).getLanguage_id());
                            if(IconList.get(k).equalsIgnoreCase("031"))
                                helper.UpdateIconIndex("031", 4, langList.get(i).getLanguage_id());
                            if(IconList.get(k).equalsIgnoreCase("041"))
                                helper.UpdateIconIndex("041", 3, langList.get(i).getLanguage_id());
                            if(IconList.get(k).equalsIgnoreCase("061"))
                                helper.UpdateIconIndex("061", 5, langList.get(i).getLanguage_id());
                            if(IconList.get(k).equalsIgnoreCase("091"))
                                helper.UpdateIconIndex("091", 6, langList.get(i).getLanguage_id());
                        }
                    }
                }
            }

            return topicDetaillist;
        }

        @Override
        protected void onPostExecute(ArrayList<TopicDetailInfo> result) {
            // LoadTopic is stored only after the task completes, so a run cut short is repeated on
            // the next resume.
            flag_for_Insert_Icon = true;
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("LoadTopic", flag_for_Insert_Icon);
            editor.commit();
            progress1.dismiss();
            super.onPostExecute(result);
        }

    }

}
