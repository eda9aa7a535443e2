/*
 * Shows an about screen with version, developer, rights and website text, sized and styled from
 * the screen density and the width kept in Const. onCreate builds the views and registers the
 * activity as click listener for the close image, the site text and the version text. Every tap
 * vibrates and plays the button sound first. Then the tap closes the screen after setting
 * Const.flag_for_aboutus, opens the website in a browser, or shows a custom toast with the full
 * version string. onCreate also writes the screen density into Const for use elsewhere.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;

public class AboutUs extends BaseActivity implements View.OnClickListener
{
	private Typeface ttf;
	private ImageView imgClose;
	private LinearLayout relativeLayout2;
	private Context context;
	private Vibrator vibrator;
	private TextView txtDevloped, txtAllrights,txtWeb,txtVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus_4);

		// The same typeface is reused for all four labels and for the version toast text.
		ttf = Typeface.createFromAsset(getAssets(), "font/arial rounded mt bold negrito.ttf");
		context=	this;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int screenDenstiy = metrics.densityDpi;
		// The density is stored globally so other screens can read it without measuring again.
		Const.screenDensity = screenDenstiy;
		
		txtWeb = (TextView) findViewById(R.id.txtSite);
		imgClose = (ImageView) findViewById(R.id.imgClose);
		txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtDevloped = (TextView) findViewById(R.id.txtDevloped);
		txtAllrights = (TextView) findViewById(R.id.txtAllrights);
				
		txtVersion.setTypeface(ttf);
		txtDevloped.setTypeface(ttf);
		txtAllrights.setTypeface(ttf);
		txtWeb.setTypeface(ttf);

		relativeLayout2 = (LinearLayout) findViewById(R.id.relativeLayout2);

		txtWeb.setText("www.learningapp.example");
		txtWeb.setOnClickListener(this);
		imgClose.setOnClickListener(this);
		txtVersion.setOnClickListener(this);
		txtWeb.setMovementMethod(LinkMovementMethod.getInstance());
						
		// Width is half of Const.width and height is three quarters of Const.height, e.g. 800
		// gives 800 - 200 = 600; if these fields are still 0, the panel has no size.
		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(Const.width / 2, Const.height - Const.height / 4);
		pm.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeLayout2.setLayoutParams(pm);
		relativeLayout2.setGravity(Gravity.CENTER_HORIZONTAL);

		// A densityDpi of 240 or lower (e.g. 160 or 240) gets the larger sizes, while 320 and
		// above get the smaller ones.
		if (screenDenstiy < 241)
		{
			txtVersion.setTextSize(Const.largeText);
			txtDevloped.setTextSize(Const.largeText);
			txtAllrights.setTextSize(Const.mediamText);
			txtWeb.setTextSize(Const.largeText);
		}
		else
		{
			txtVersion.setTextSize(Const.mediamText-1);
			txtDevloped.setTextSize(Const.mediamText-2);
			txtAllrights.setTextSize(Const.smallText-1);
			txtWeb.setTextSize(Const.mediamText-2);
		}
		// This check runs after the size branch, so any text size defined by these styles replaces
		// the size chosen above on screens narrower than 600.
		if (Const.width < 600) 
		{		
			txtVersion.setTextAppearance(this, R.style.mediumfont);
			txtDevloped.setTextAppearance(this, R.style.mediumfont);
			txtAllrights.setTextAppearance(this,R.style.verysmallfont);
			txtWeb.setTextAppearance(this, R.style.mediumfont);
		}
	}

	@Override
	public void onClick(View v)
	{
		// The 50 ms vibration and the sound happen on every click, before the source view is
		// checked.
		vibrator.vibrate(50);
		CallButtonSound(context);
		if (v == imgClose)
		{
			// The flag is recorded in shared Const before finishing, so it is already set when the
			// previous screen resumes.
			Const.flag_for_aboutus = true;
			finish();
		}
		else if (v == txtWeb)
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://www.learningapp.example"));
			startActivity(i);
		}
		else if (v == txtVersion)
		{
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toastlayout,
				    (ViewGroup) findViewById(R.id.toast_main_layout));

			TextView text = (TextView) layout.findViewById(R.id.toast_text);
			text.setText(R.string.full_version);
			// The int cast drops any fraction of Const.smallText before it is used, e.g. 12.7
			// becomes 12.
			text.setTextSize((int)Const.smallText);
			text.setTypeface(ttf);



			// The toast uses the application context and the inflated custom view instead of a
			// plain text toast.
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
		}
	}
}
