/*
 * Full-screen viewer for one image named by the "Keyterms" intent extra and loaded through
 * BitmapCache. The image view is hidden when the name is empty or no bitmap comes back. Tapping
 * the close image vibrates, plays the button sound and finishes.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.dm.eureka_single_topic_sandd.utils.BaseActivity;

public class Keyterm_Image_Account extends BaseActivity implements View.OnClickListener {
	private Context context;
	private Vibrator vibe;
	private ImageView imgKeyterms,imgClose;
	 BitmapCache cache;
	 Bitmap bmp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subkeyterm_image);
		imgKeyterms = (ImageView)findViewById(R.id.imgKeyterm);
		 imgClose = (ImageView)findViewById(R.id.imgClose);
		 imgClose.setOnClickListener(this);
		cache = new BitmapCache();
		context = this;

		vibe = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		
		String imgName = getIntent().getExtras().getString("Keyterms");
		
		// The empty-name check runs before any cache lookup, so "" never reaches BitmapCache.
		if(!(imgName.equalsIgnoreCase(""))){
			if(bmp != null){
				 bmp.recycle();
			 }
			 bmp = cache.getBitmap(imgName, Keyterm_Image_Account.this);
			if(bmp != null){
				imgKeyterms.setImageBitmap(bmp);
			}else{
				imgKeyterms.setVisibility(View.GONE);
			}
		}else{
			imgKeyterms.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		System.gc();
	}
	  @Override
	  protected void onDestroy() {
		  super.onDestroy();
		  System.gc();
	  }
	
	  @Override
		public void onClick(View V) {
			if (V == imgClose) {
				vibe.vibrate(50);
				CallButtonSound(context);
				finish();
				
			}
	  }
	  /**
	   * Back is ignored; the close image is the only way to leave this screen.
	   */
	  @Override
	  public void onBackPressed() {
		  
	  }
 
}
