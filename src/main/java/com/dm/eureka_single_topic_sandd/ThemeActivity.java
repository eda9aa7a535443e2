/*
 * Lets the user preview one of five themes and save the choice as an integer under "THEMEID" in
 * the settings preferences inherited from BaseActivity. onCreate reads the stored id and shows the
 * matching preview in imageView6. Tapping a thumbnail swaps that preview and records the theme's
 * index in count. The apply button writes count back only after a thumbnail tap, then closes the
 * screen. The id-to-drawable mapping is 0 blue1, 1 brown1, 2 green1, 3 grey1, 4 pink1, and it is
 * written out in both onCreate and onClick, so the two must be changed together.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;

public class ThemeActivity extends BaseActivity implements View.OnClickListener 
{
	
	private Context context;
	private Vibrator vibrator;
	
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView imageView4;
	private ImageView imageView5;
	private ImageView imageView6;
	private Button btnApplyTheme;
	private TextView txtSelectTheme;
	
	/**
	 * Index (0 to 4) of the last tapped thumbnail; it is only read when flagTheme is true.
	 */
	private int count = 0;
	/**
	 * Stays false until a thumbnail is tapped, so pressing apply with no choice leaves the stored
	 * THEMEID as it was.
	 */
	private boolean flagTheme = false;
	/**
	 * Built during field initialisation with this activity as its context, before onCreate runs;
	 * it is used only for the localized labels below.
	 */
	private DataBaseHelper helper = new DataBaseHelper(this);
	
	BitmapCache cache;
	/**
	 * Supplies the bitmaps that SetImageDrawable puts behind the preview.
	 */
	BitmapCacheForViewPager cacheviewer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.themelay);
		context = this;
		
		cache = new BitmapCache();
		cacheviewer = new BitmapCacheForViewPager();
		
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		Typeface ttf = Typeface.createFromAsset(getAssets(), "font/arial rounded mt bold negrito.ttf");
		
		txtSelectTheme = (TextView)findViewById(R.id.txt_select_theme);
		
		imageView1 = (ImageView)findViewById(R.id.imageview1);
		imageView1.setOnClickListener(this);
		
		imageView2 = (ImageView)findViewById(R.id.imageview2);
		imageView2.setOnClickListener(this);
		
		imageView3 = (ImageView)findViewById(R.id.imageview3);
		imageView3.setOnClickListener(this);
		
		imageView4 = (ImageView)findViewById(R.id.imageview4);
		imageView4.setOnClickListener(this);
		
		imageView5 = (ImageView)findViewById(R.id.imageview5);
		imageView5.setOnClickListener(this);
		
		// preview of the selected theme
		imageView6 = (ImageView)findViewById(R.id.imageview6);
		
		btnApplyTheme = (Button)findViewById(R.id.btn_apply);
		btnApplyTheme.setOnClickListener(this);
		
		btnApplyTheme.setTypeface(ttf);
    	txtSelectTheme.setTypeface(ttf);
    	
    	// The casts drop any fractional part of the sizes held in Const.
    	btnApplyTheme.setTextSize((int)Const.mediamText);
    	txtSelectTheme.setTextSize((int)Const.largeText);
    	
    	// This runs after the sizes above are set, so on screens narrower than 600 any text size
    	// defined in the mediumfont style takes over.
    	if(Const.width < 600)
    	{
    		btnApplyTheme.setTextAppearance(this, R.style.mediumfont);
    		txtSelectTheme.setTextAppearance(this, R.style.mediumfont);
    		
    	}
		
		// Labels are looked up by key in the current language held in Const.sLanguage.
		txtSelectTheme.setText(helper.GetVariableNameofLanguage("lbl.selectyourtheme",Const.sLanguage).toString());
		btnApplyTheme.setText(helper.GetVariableNameofLanguage("lbl.apply",Const.sLanguage).toString());
		
		// A missing key reads as 0, so the first launch shows the blue preview; a stored value
		// outside 0 to 4 leaves the preview blank.
		int themeID = settings.getInt("THEMEID", 0);
		
		if(themeID == 0)
		{
			SetImageDrawable(imageView6, R.drawable.blue1, "blue1");
		}
		else if(themeID == 1)
		{	
			SetImageDrawable(imageView6, R.drawable.brown1, "brown1");
		}
		else if(themeID == 2)
		{	
			SetImageDrawable(imageView6, R.drawable.green1, "green1");
		}
		else if(themeID == 3)
		{	
			SetImageDrawable(imageView6, R.drawable.grey1, "grey1");
		}
		else if(themeID == 4)
		{	
			SetImageDrawable(imageView6, R.drawable.pink1, "pink1");
		}
		
	}
	
	/**
	 * Fetches the bitmap for the resource id through cacheviewer and sets it as the view's
	 * background rather than its image source; ImageName does not affect the result.
	 */
	private void SetImageDrawable(View v,int drawable,String ImageName) 
	{
		Bitmap bitmap = cacheviewer.getBitmap(drawable,this);
		BitmapDrawable background = new BitmapDrawable(bitmap);
		
		v.setBackgroundDrawable(background);
	}
	
	@Override
	public void onClick(View v) 
	{
		// Every tap, including apply, vibrates for 50 ms and plays the button sound before it is
		// dispatched.
		vibrator.vibrate(50);
		CallButtonSound(context);
		
		if(v == btnApplyTheme)
		{
			
			// Example: tap imageView3, so count becomes 2; apply then stores 2, and the next
			// onCreate shows green1.
			if(flagTheme == true)
			{
				SharedPreferences.Editor themeEditor = settings.edit();
				themeEditor.putInt("THEMEID", count);
				// commit writes synchronously, so the new id is saved before finish() closes the
				// screen.
				themeEditor.commit();
			}
			
			finish();
		}
		else if(v == imageView1)
		{
			SetImageDrawable(imageView6, R.drawable.blue1, "blue1");
			// count must match the branch that onCreate uses for the same drawable, or reopening
			// the screen shows a different preview.
			count = 0;
			flagTheme = true;
		}
		else if(v == imageView2)
		{
			SetImageDrawable(imageView6, R.drawable.brown1, "brown1");
			count = 1;
			flagTheme = true;
		}
		else if(v == imageView3)
		{
			SetImageDrawable(imageView6, R.drawable.green1, "green1");
			count = 2;
			flagTheme = true;
		}
		else if(v == imageView4)
		{
			SetImageDrawable(imageView6, R.drawable.grey1, "grey1");
			count = 3;
			flagTheme = true;
		}
		else if(v == imageView5)
		{
			SetImageDrawable(imageView6, R.drawable.pink1, "pink1");
			count = 4;
			flagTheme = true;
		}
	}

}
