/*
 * Custom LinearLayout that inflates the header layout into itself when constructed, finds its
 * icons, back, language and version buttons, close icon and spinner, and exposes them as public
 * fields for the hosting screen. init then sizes all of them from Const.width with 1024 as the
 * baseline: wider screens get larger side margins and padding, narrower ones smaller. Const.width
 * and Const.screenDensity must be set before inflation, and building the view overwrites
 * Const.reducevalue.
 */
package com.dm.eureka_single_topic_sandd.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.R;

public class Header extends LinearLayout {
	private Context context;
	public Button btnBack;

	public ImageView btnText;
	public ImageView btnVideo;
	public ImageView btnSimulation;
	public ImageView btnQuize;
	public ImageView btnGlossary;
	public ImageView btnLink;  
	public ImageView btnPreRec;
	public ImageView btnUnity3D;
	public ImageView btnImage;
	public ImageView btnKeyterms;
	public LinearLayout llHeader;
	public LinearLayout llIcon;
	public Spinner spinner;
	public TextView title;
	public Button btnLanguage;
	public Button btnVersion;
	public ImageView btnClose;
	/**
	 * Logic for resolution 
	 **/
	private String ModelName;
	float newMargin = 0, newWidth = 0 ,check ,check1;
	float margin;
	private int padding;
	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	private void init() {
		View view = null;
		LayoutInflater li = LayoutInflater.from(context);
		view = li.inflate(R.layout.header, this, true);
		llHeader = (LinearLayout) view.findViewById(R.id.rlHeader);
		llIcon = (LinearLayout) view.findViewById(R.id.llIcon);
		btnText = (ImageView) view.findViewById(R.id.btn_text);
		btnVideo = (ImageView) view.findViewById(R.id.btn_video);
		btnSimulation = (ImageView) view.findViewById(R.id.btn_simulation);
		btnQuize = (ImageView) view.findViewById(R.id.btn_quize);
		btnLink = (ImageView) view.findViewById(R.id.btn_link);
		btnBack = (Button) view.findViewById(R.id.btn_back);
		btnPreRec = (ImageView) view.findViewById(R.id.btn_prerecu);
		btnUnity3D = (ImageView) view.findViewById(R.id.btn_unity3d);
		btnImage = (ImageView) view.findViewById(R.id.btn_image);
		btnKeyterms=(ImageView) view.findViewById(R.id.btn_keyterms);
		btnGlossary = (ImageView) view.findViewById(R.id.btnGlossaryHeader);
		btnVersion = (Button) view.findViewById(R.id.btnVersion);
		btnLanguage = (Button) view.findViewById(R.id.btn_Language);
		btnClose = (ImageView) view.findViewById(R.id.btnExit);
		spinner = (Spinner) view.findViewById(R.id.spinner);
	
		
		/**
		 * Logic for resolution
		 */
		ModelName = Build.MODEL;
		// For width 1280: check1 = 256, check = 2.56, newMargin = 4.5 + 256/30 ≈ 13.03,
		// reducevalue 8 and padding 8, so each icon gets (int)13.03 - 8 = 5 dp of side margin.
		check = 1024f;
		margin = 4.5f;
		//_width=1024,_height=600; for standard
		//header padding is derived from margin
		if (Const.width > check) { 
			check1 =  Const.width - check;  
			check = check1 / 100;
			newMargin = (check1) / 30; 
			newMargin = margin + newMargin;  
			newWidth =   check * 2;
			Const.reducevalue = 8;
			newWidth += 50;
			padding =8;
		}else {
			// For width 600: check1 = 424, check = 4.24, and newMargin ends as 4.5 - 4.24 * 0.5 =
			// 2.38 with reducevalue 0 and padding 3, giving 2 dp margins.
			check1 = check - Const.width; //check1= 1024 - 600;  
			check = check1/100;
			newMargin = (check1) / 100;
			newMargin =  (float) (check * 0.5);  
			newWidth =  check * 2;   
			newMargin = margin-newMargin;
			Const.reducevalue=0;    
			padding =3;		
			newWidth = 32- newWidth; 
		}
		LayoutParams layoutParams = null;
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Below 600 px wide the icons get a fixed 30 x 30 px size instead of wrapping their
		// content.
		if (Const.width < 600) {
			layoutParams = new LayoutParams(30, 30);
		}
		layoutParams.setMargins(convertDensityPixel((int)newMargin-(int)Const.reducevalue), 0, convertDensityPixel((int)newMargin-(int)Const.reducevalue), 0);
		// Above density 241 the margins set just before are replaced, subtracting a flat 11
		// instead of reducevalue.
		if(Const.screenDensity>241) {
			layoutParams.setMargins(convertDensityPixel((int)newMargin-11), 0, convertDensityPixel((int)newMargin-11), 0);
		}
		llIcon.setPadding(convertDensityPixel(padding), 0, convertDensityPixel(padding), 0);
				// One LayoutParams object is shared by every view below, so changing it through
				// one view changes all of them.
				btnText.setLayoutParams(layoutParams);
				btnVideo.setLayoutParams(layoutParams);
				btnSimulation.setLayoutParams(layoutParams);
				btnLink.setLayoutParams(layoutParams);
				btnPreRec.setLayoutParams(layoutParams);
				btnQuize.setLayoutParams(layoutParams);
				btnUnity3D.setLayoutParams(layoutParams);
				btnImage.setLayoutParams(layoutParams);
				btnKeyterms.setLayoutParams(layoutParams);
				btnGlossary.setLayoutParams(layoutParams);
				btnVersion.setLayoutParams(layoutParams);
				btnClose.setLayoutParams(layoutParams);
				btnBack.setLayoutParams(layoutParams);  
				btnLanguage.setLayoutParams(layoutParams); 
				spinner.setLayoutParams(layoutParams); 
	} 
	/**Density pixel conversion...*/
	private int convertDensityPixel(int valuePx){
		float px;
		Resources r = getResources();
		if(ModelName.equalsIgnoreCase("Kindle Fire")){
			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,(valuePx *1.5f), r.getDisplayMetrics());
		}else {
		 px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,(valuePx * 1), r.getDisplayMetrics()); 
		}
		return (int)px;
			
	}
}
