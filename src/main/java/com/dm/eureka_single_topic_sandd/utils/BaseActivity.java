/*
 * Abstract base activity whose onCreate prepares shared state for its subclasses. It switches to a
 * full-screen window, copies one bundled asset to external storage when it is missing, and starts
 * the image loader. It also opens preferences and the database helper, loads fonts, and writes
 * layout and text-size values into static Const fields based on screen size and density.
 * Subclasses then call its helpers for themed dialogs, bitmap loading, cache and folder cleanup,
 * connectivity checks and plain HTTP reads. Helpers that use helper, ttf, vibe or context need
 * onCreate to have run first. The finish-all broadcast only reaches activities that have called
 * registerBaseActivityReceiver.
 */
package com.dm.eureka_single_topic_sandd.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.DataBaseHelper;
import com.dm.eureka_single_topic_sandd.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class BaseActivity extends Activity {

	Vibrator vibe;
	/**
	 * Starts at 1024 in onCreate as the width threshold, then is overwritten with a per-100-pixel
	 * step for the layout branch that runs.
	 */
	public float	check;
	public float	margin;
	public float	newMargin	= 0;
	public float	newWidth	= 0;
	public float	imgwidth	= 0;	
	public float	check1;
	public String 	ModelName;
	public static final String PREFS_NAME = "MyPrefsFile";
	public DataBaseHelper 		helper;	
	public SharedPreferences 	settings;
	Typeface 					tf;
	protected Typeface 			ttf;
	String 						aBuffer = "";
	
	private boolean 			instanceStateSaved;	 
	private Context 	context;
	HttpURLConnection 			urlConnection;
	/**
	 * Read and connect timeouts in milliseconds (30 s), applied only by callService.
	 */
	private static final int 	READ_TIMEOUT = 30000;
	private static final int 	CONNECTION_TIMEOUT = 30000;
	public  ProgressBar 		m_progressBar = null;
	public  ProgressBar 		m_progressBar1 = null;
	ProgressDialog progress;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Base sizes for each text size, chosen by device model, which onCreate then shifts by screen
     * resolution into Const.
     */
    private float sumBase, sumeResolution,small,mediam, large,xlarge;    
	 @Override
		public void onSaveInstanceState(Bundle outState)   {
			 super.onSaveInstanceState(outState);
			 instanceStateSaved = true;	 
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        // The model string is kept both statically in Const and in the instance field set later,
        // so code without an activity reference can still read it.
        Const.ModelName =  android.os.Build.MODEL;
   
        // The copied asset's presence is the only guard, so copyAssets runs on every onCreate
        // until that file exists.
        File f = new File(Environment.getExternalStorageDirectory() + "/EurekaContent" + "/" + "eureka_paid.ab");
        if (!f.exists())   
        {
        	copyAssets();
	    }
	   	    
		// ImageLoader is a process-wide singleton; the isInited check stops each new subclass
		// instance from initialising it again.
		if (!imageLoader.isInited())
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
	 	context=this;
	 	settings    = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    ModelName =  android.os.Build.MODEL;  
	    helper                      = new DataBaseHelper(this);
	    
	    // A failure to create the database is only printed, and the helper queries below still
	    // run.
	    try {
            helper.createDataBase();
		} catch (IOException e) {
		
			e.printStackTrace();
		}
	    vibe 	= (Vibrator)  context.getSystemService(Context.VIBRATOR_SERVICE);
                    
		tf =Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");
		
		ttf = Typeface.createFromAsset(getAssets(), "font/arial rounded mt bold negrito.ttf");
		
		// Both are reset on every onCreate because the width branch below overwrites check with a
		// derived step.
		check = 1024;
		margin=3.9f;
		
		// The folder name comes from the database and is reused for the storage folder created
		// below and for the paths in DeleteEmptyfolder.
		Const.sFilePath = helper.GetPathName("10.33.36.51");
		
		// A language that is already set survives later onCreate calls; the database default is
		// only read when none is set.
		if(Const.sLanguage==null)
		{
			if(helper.getDefaultLanguage()!=null)
			{
			Const.sLanguage = helper.getDefaultLanguage().getLanguage_id();
			}		
		}
		
		Const.coursepack_name=helper.GetCoursePackName();
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/" +  Const.sFilePath);
    	if (!folder.exists())   
    	{
    	     folder.mkdirs();
    	 }
		// Width and height are raw pixels for the current orientation, so rotating the device
		// changes which branch below is taken.
		Display display = ((WindowManager) getSystemService(BaseActivity.WINDOW_SERVICE)).getDefaultDisplay();
		Const.width = display.getWidth();
		Const.height = display.getHeight();
		
		// Example at width 1280: check1 = 256 and check = 2.56. newMargin = 256/30 + 3.9 ≈ 12.43,
		// newWidth = 45 + 5.12 = 50.12, and imgwidth = 50.12 − 10.02 ≈ 40.10.
		if(Const.width>check)
		{
			Const.swipeSize=960;
			Const.ImageWidth=97;
			check1=Const.width-check;
			check=check1/100;
			newMargin=check1/30;
			newMargin+=margin;
			newWidth=(float) (2.0 * check);
			Const.reducevalue=8;
			newWidth=45+newWidth;
			imgwidth=newWidth-newWidth/5;
	 }
		else if(Const.width<check)
		{
			// Narrower screens set only swipeSize; ImageWidth, reducevalue and the margin fields
			// keep their earlier or default values.
			Const.swipeSize=600;
		}
		
		else
		{
			// This branch runs only when the width is exactly 1024. There check1 = 0, so newMargin
			// = 3.9, newWidth = 37 and imgwidth = 29.6.
			if(ModelName.equalsIgnoreCase("Kindle Fire"))			
			Const.ImageWidth=55;
			else
				Const.ImageWidth=63;
			Const.swipeSize=763;
			check1=check-Const.width;
			check=check1/100;
			newMargin=check1/100;
			newMargin=(float) (0.10714 * check);
			newWidth=(float) (3.300 * check);
			newMargin=margin-newMargin;
			Const.reducevalue=0;
			newWidth=37-newWidth;
			imgwidth=newWidth-newWidth/5;
			
		}
		
		// Text sizes scale with width + height relative to 1624, in steps of 100 pixels.
		sumBase = 1624;
	    sumeResolution = Const.width + Const.height;
	    if(ModelName.equalsIgnoreCase("Kindle Fire"))
	    {
	    small  = 13;    mediam = 15;   large =17;    xlarge=27;
	    }else{
	    small  = 11;    mediam = 13;   large =14;    xlarge=15;
	    }
	     // Example 1280x800 with the second base set: the excess is (2080 − 1624)/100 = 4.56. That
	     // gives small 17.84, medium 22.12, large 23.12 and xlarge 28.68.
	     if(sumeResolution > sumBase) {
			 sumeResolution  = sumeResolution - sumBase;
			 sumeResolution  = sumeResolution/100;
			 Const.smallText = ((float)(small+sumeResolution*1.5));
			 Const.mediamText= ((float)(mediam+sumeResolution*2.0));
			 Const.largeText = ((float)(large+sumeResolution*2.0));	
			 Const.xlargeText= ((float)(xlarge+sumeResolution*3.0));
			 Const.multi=1;
			}
			else if (sumeResolution<sumBase)
			{
				// Example 800x480: the shortfall is (1624 − 1280)/100 = 3.44. That gives small ≈
				// 9.97, medium ≈ 10.94 and large ≈ 11.94, while xlarge grows to ≈ 17.06 and multi
				// becomes 2.
				sumeResolution  = sumBase - sumeResolution;
				sumeResolution  = sumeResolution/100;
				Const.smallText = ((float)(small-sumeResolution*0.3));
				 Const.mediamText= ((float)(mediam-sumeResolution*0.6));
				 Const.largeText = ((float)(large-sumeResolution*0.6));
				 Const.xlargeText= ((float)(xlarge+sumeResolution*0.6));
				 Const.multi=2;
				
			}
			else
			{
				// An exact sum of 1624 keeps the base sizes but still adds 5 to xlarge.
				Const.smallText = small;
				Const.mediamText= mediam;
				Const.largeText = large;
				 Const.multi=1;
				 Const.xlargeText = xlarge+5;
			}
	    // This check runs after the resolution branch, so on low-density screens these fixed sizes
	    // replace whatever was computed above.
	    float dense=BaseActivity.this.getResources().getDisplayMetrics().densityDpi;
          if(dense<=DisplayMetrics.DENSITY_LOW)
          {
				Const.smallText = 15;
				Const.mediamText= 17;
				Const.largeText = 20;
				Const.multi		= 1;
				Const.xlargeText= 30;
          }
	   
	}	
	@Override
	protected void onDestroy() {

		super.onDestroy();		
	}
	
	/**
	 * Sent with sendBroadcast, so every registered BaseActivity receiver gets it, not only the
	 * sender.
	 */
	public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION = "com.dm.ist_eurekain_lite_paid.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";

	/**
	 * The static initializer can read the action string because it is a compile-time constant
	 * declared above.
	 */
	public static final IntentFilter INTENT_FILTER = createIntentFilter();

	/**
	 * A non-static inner class, so finish() closes the activity instance that owns this receiver.
	 */
	public class BaseActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION)) {
				finish();
			}
		}
	}

	private static IntentFilter createIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
		return filter;
	}

	protected void registerBaseActivityReceiver() {
		registerReceiver(baseActivityReceiver, INTENT_FILTER);
	}

	protected void unRegisterBaseActivityReceiver() {
		unregisterReceiver(baseActivityReceiver);
	}

	/**
	 * One receiver per activity instance, created at construction; unregister must only follow a
	 * matching register, or Android throws IllegalArgumentException.
	 */
	private BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();

	/**
	 * Activities that never registered their receiver stay open.
	 */
	protected void closeAllActivities() {
		
		sendBroadcast(new Intent(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
		
	}
	
	 /**
     * This method is used to get the BitMap Image From Assests Folder***/
	public  Bitmap getBitmapFromAsset(String strName) throws IOException
    {
		  // Open or decode failures are swallowed, and the result is then null; only closing the
		  // stream can throw the declared IOException.
		  AssetManager assetManager = getAssets();
		  Bitmap bitmap = null;    	
		  InputStream istr = null;
		  try {
		  istr = assetManager.open(strName);
		  bitmap = BitmapFactory.decodeStream(istr);
		  } catch (Exception e) {}
		  finally {
		  if(istr != null)
			  istr.close();
		  }
		return bitmap;
    }
	/**
     * This method is used to get string from names like they contains special characters like ' and some more***/
	public String RemoveSpecialCharacter(String val,String oldchar,String newchar) {
			
		// Every occurrence is replaced, for example ("O'Neil", "'", "''") gives "O''Neil".
		return val.replace(oldchar, newchar);
	} 
    
    /**
     * This method is used to clear the cache files where images are stored
     * **/
    public void clearCache() {
        // Only direct entries of the cache folder are deleted; File.delete leaves non-empty
        // subfolders in place, unlike the recursive deleteCache.
        File[] dir = context.getCacheDir().listFiles();
        if (dir != null) {
            for (File f : dir)
            f.delete();
        }
    }
    
    	
	/**
	 * Children are processed before their parent calls removeAllViews, so the whole subtree has
	 * its background callbacks cleared first.
	 */
	protected void unbindDrawables(View view) {
		    if (view.getBackground() != null) {
		        view.getBackground().setCallback(null);
		    }
		    if (view instanceof ViewGroup) {
		          for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		              unbindDrawables(((ViewGroup) view).getChildAt(i));
		          }
		        ((ViewGroup) view).removeAllViews();
		    }
		}
	/**
	 * Converts dip to pixels; on Kindle Fire the dip value is scaled by 1.5 first.
	 * */
	
	 public  int convertDensityPixel(int dip)
	 {
		   // Example at display density 2.0: dip 10 gives 20 px, or 30 px on the matched model,
		   // because 10 × 1.5 = 15 dip first. The int cast truncates, so 10.5 px becomes 10.
		   Resources r = getResources();
		   float px;
		   if(ModelName.equalsIgnoreCase("Kindle Fire"))
		   {
		        px = TypedValue.applyDimension(
		        		TypedValue.COMPLEX_UNIT_DIP,
		        		(float)	(dip*1.5), 
		        		r.getDisplayMetrics()
		   );
		   }
		   else
		   {
		       px = TypedValue.applyDimension(
		       TypedValue.COMPLEX_UNIT_DIP,
    		dip, 
    		r.getDisplayMetrics()
    );
		   }
		return (int)px;
	 }
	 	
	
	 public void DeleteEmptyfolder()
	 {	
		 ArrayList<Integer> topiclist=new ArrayList<Integer>();
		 // The list created above is replaced by the helper's result, which may be null.
		 topiclist=helper.getTopicids(Const.engLang,1);
		 if(topiclist!=null && topiclist.size()>0)
		 {
			String Contentpath_b;
	 		// Three passes run deepest first: <id>/<id>_P, then <id>/<id>, then <id>. This lets a
	 		// folder emptied by one pass be removed by the next. Example for topic 7:
	 		// <sFilePath>/<sLanguage>/7/7_P.
	 		for(int i=0;i<topiclist.size();i++)
	 		 {
	 			 Contentpath_b =   Environment.getExternalStorageDirectory() + "/"+Const.sFilePath+"/"+Const.sLanguage+"/"+String.valueOf(topiclist.get(i))+"/"+String.valueOf(topiclist.get(i))+"_P";
	 			  File f = new File(Contentpath_b);
	 			  
	 			  if (f.isDirectory()) {
	 				 String[] files = f.list();
					  // Only empty folders are removed; folders that hold files are left as they
					  // are.
					  if (files.length == 0) {
						  f.delete();
						}
	 			  }
	 			
	 			 
	 		 } 
	 		for(int i=0;i<topiclist.size();i++)
	 		 {
	 			 Contentpath_b =   Environment.getExternalStorageDirectory() + "/"+Const.sFilePath+"/"+Const.sLanguage+"/"+String.valueOf(topiclist.get(i))+"/"+String.valueOf(topiclist.get(i));
	 			  File f = new File(Contentpath_b);
	 			  
	 			  if (f.isDirectory()) {
	 				 String[] files = f.list();
					  if (files.length == 0) {
					    f.delete();
					  }
	 			  }
	 			  
	 			 
	 		 } 
	 		for(int i=0;i<topiclist.size();i++)
	 		 {
	 			 Contentpath_b =   Environment.getExternalStorageDirectory() + "/"+Const.sFilePath+"/"+Const.sLanguage+"/"+String.valueOf(topiclist.get(i));
	 			  File f = new File(Contentpath_b);
	 			  
	 			  if (f.isDirectory()) {
	 				 String[] files = f.list();
					  if (files.length == 0) {
					    f.delete();
					  }
	 			  }
	 			  
	 			 
	 		 } 
		 }
		
	 }

	 public boolean checkConnection(Context c) {
		 ConnectivityManager mConnectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		    TelephonyManager telephonyManager = (TelephonyManager)c.getSystemService(Context.TELEPHONY_SERVICE);
		    
		        // True when Wi-Fi is connected or the mobile data state reports connected; other
		        // transports are not checked.
		        return mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()
		        		|| telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED;
		 }
	/**
     * This method is used to decode a drawable resource with fixed density options
     */
	protected Bitmap decodeStream(int source) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
		// allocating pixels.
		o.inJustDecodeBounds = true;
		
		Bitmap b = BitmapFactory.decodeResource(getResources(), source, o);
		int width_tmp = o.outWidth;
		int height_tmp = o.outHeight;
		int scale = 1;
		while (true) {
			if (width_tmp / 2 < 70 || height_tmp / 2 < 70) {
				break;
			}
			width_tmp = 2;
			height_tmp = 2;
			
			scale *= 1;
		}

		// The second decode keeps full size (inSampleSize 1) with both densities fixed at 150 and
		// a 2 MB temporary decode buffer.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		options.inDither = false;
		options.inPurgeable = true;
		options.inBitmap = b;

		options.inScaled = true;
		options.inScreenDensity = 150;
		options.inTargetDensity = 150;
		options.inInputShareable = true;
		options.inTempStorage = new byte[2 * 1024 * 1024];
		return BitmapFactory.decodeResource(getResources(), source, options);
	}
	public void showAlretMessageDialog(Context c)
    {
    // The dialog is built on the context field set in onCreate rather than on the argument. All
    // labels come from the database by key and Const.sLanguage.
    final Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.customdialog);
    TextView txtEurekaTitle = (TextView) dialog.findViewById(R.id.txt_eurekaTitle);
    txtEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
    txtEurekaTitle.setTypeface(ttf);
    txtEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
    // Sizes are truncated to int, so a computed 17.84 becomes 17.
    txtEurekaTitle.setTextSize((int)Const.largeText);
   
    ImageView imgEurekaImage = (ImageView) dialog.findViewById(R.id.img_eurekaImage);
    imgEurekaImage.setBackgroundResource(R.drawable.icone);
    
    TextView txtEurekaMessage = (TextView) dialog.findViewById(R.id.txt_eurekaMessage);
    txtEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.exiteureka", Const.sLanguage));
    txtEurekaMessage.setTypeface(ttf);
    txtEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
    txtEurekaMessage.setTextSize((int)Const.mediamText);
   
    Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
    btnYes.setText(helper.GetVariableNameofLanguage("lbl.yes", Const.sLanguage));
    btnYes.setTypeface(ttf);
    btnYes.setTextColor(Color.parseColor("#ffffff"));
    btnYes.setTextSize((int)Const.mediamText);
    btnYes.setBackgroundResource(R.drawable.theme_apply_button);
    
    btnYes.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
  			// A 50 ms vibration, then the click sound, before the action runs.
  			vibe.vibrate(50);
			// Sound Effect
  			CallButtonSound(context);
  			// Yes closes every registered activity and then dismisses the dialog.
  			closeAllActivities();
			dialog.cancel();
		}
	});
    Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
    btnNo.setText(helper.GetVariableNameofLanguage("lbl.no", Const.sLanguage));
    btnNo.setTypeface(ttf);
    btnNo.setTextColor(Color.parseColor("#ffffff"));
    btnNo.setTextSize((int)Const.mediamText);
    btnNo.setBackgroundResource(R.drawable.theme_apply_button);
    btnNo.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
  			vibe.vibrate(50);
  			
			// Sound Effect
  			CallButtonSound(context);
  			dialog.cancel();
		}
	});
    
    Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
    btnRate.setText(helper.GetVariableNameofLanguage("lbl.Rate", Const.sLanguage));
    btnRate.setTypeface(ttf);
    btnRate.setTextColor(Color.parseColor("#ffffff"));
    btnRate.setTextSize((int)Const.mediamText);
    btnRate.setBackgroundResource(R.drawable.theme_apply_button);
    btnRate.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View arg0) {
			// Sound Effect
  			CallButtonSound(context);
  			Intent intent = new Intent(Intent.ACTION_VIEW);
  			// Opens the store listing for Const.package_name through a market URI, then closes all
  			// registered activities.
  			intent.setData(Uri.parse("market://details?id=" + Const.package_name));
  			startActivity(intent);
  			closeAllActivities();
			dialog.cancel();
		}
	});
    dialog.show(); 	
    }
	
	/**
	 * This method is used to show the dialog
	 * when interne is not connect
	 * 	 */	
	public void showAlertDialog(Context c)
	{
 	// Uses the context field like showAlretMessageDialog. Its only button closes all registered
 	// activities, so the no-connection message ends the app's registered screens.
 	final Dialog dialog = new Dialog(context);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 	dialog.setContentView(R.layout.aletdialog);
 	
 	TextView txtAlertEurekaTitle = (TextView) dialog.findViewById(R.id.txt_alert_eurekaTitle);
	txtAlertEurekaTitle.setText(helper.GetVariableNameofLanguage("lbl.app", Const.sLanguage));
	txtAlertEurekaTitle.setTypeface(ttf);
	txtAlertEurekaTitle.setTextColor(Color.parseColor("#ffffff"));
	txtAlertEurekaTitle.setTextSize((int)Const.largeText);
	
	ImageView imgAlertEurekaImage = (ImageView) dialog.findViewById(R.id.img_alert_eurekaImage);
	imgAlertEurekaImage.setBackgroundResource(R.drawable.icone);
	
	TextView txtAlertEurekaMessage = (TextView) dialog.findViewById(R.id.txt_alert_eurekaMessage);
	txtAlertEurekaMessage.setText(helper.GetVariableNameofLanguage("lbl.netcon", Const.sLanguage));
	txtAlertEurekaMessage.setTypeface(ttf);
	txtAlertEurekaMessage.setTextColor(Color.parseColor("#ffffff"));
	txtAlertEurekaMessage.setTextSize((int)Const.mediamText);
		
	Button btnOk = (Button) dialog.findViewById(R.id.btn_Ok);
	btnOk.setText(helper.GetVariableNameofLanguage("lbl.ok", Const.sLanguage));
	btnOk.setTypeface(ttf);
	btnOk.setTextColor(Color.parseColor("#ffffff"));
	btnOk.setTextSize((int)Const.mediamText);
	btnOk.setBackgroundResource(R.drawable.theme_apply_button);
	
	btnOk.setOnClickListener(new View.OnClickListener() {
	
	public void onClick(View arg0) {
	vibe.vibrate(50);
	// Sound Effect
	CallButtonSound(context);

	closeAllActivities();
	dialog.cancel();
	}
	});
	dialog.show(); 	
	}
	

	
	public static Bitmap getBitmapFromURL(String src) {
	    HttpURLConnection connection = null;
	    try {
	        // Returns null on any IOException. The bitmap is decoded before the finally block
	        // disconnects, because the return value is computed first.
	        URL url = new URL(src);
	        connection = (HttpURLConnection) 
	                url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        Bitmap myBitmap = BitmapFactory.decodeStream(input);
	        return myBitmap;
	    } catch (IOException e) {
	        e.printStackTrace();
	        return null;
	    } finally {
	        if (connection != null)
	            connection.disconnect();
	    }
	}
	/**
     * This method is used to get integer id of the drawable resource in R.java file***/
    protected int getDrawableMaths(String identifierName)
    {
           // The drawable is looked up by name in the package given by a string resource;
           // getIdentifier returns 0 when no such drawable exists.
           return getResources().getIdentifier(identifierName,"drawable", getResources().getString(R.string.package_name));
    }
    
    public static void deleteCache(Context context) {
        try {
       // Removes the cache folder itself along with its contents; any exception is swallowed.
       File dir = context.getCacheDir();
           if (dir != null && dir.isDirectory())
           {
             deleteDir(dir);
        }
        } catch (Exception e) { }
        }

     /**
      * Recurses depth first and stops at the first child that fails to delete, returning false and
      * leaving the rest. A plain file is simply deleted.
      */
     public static boolean deleteDir(File dir) {
         if (dir!= null && dir.isDirectory()) {
             String[] children = dir.list();
             for (int i = 0; i < children.length; i++) {
                 boolean success = deleteDir(new File(dir, children[i]));
                 if (!success) {
                     return false;
                 }
             }
         }
         return dir.delete();
     }
     /**
      * This method is used to play sound on click of buttons
      * ***/     
    public void CallButtonSound(Context mcontext)
    {
    	boolean playing = false;
    	//if sound in not playing
    	if(!playing)
    	{
    		//play sound
    		  MediaPlayer mp = MediaPlayer.create(mcontext, R.raw.click_01);
    		  if(mp!=null)
            	{
            		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            			public void onCompletion(MediaPlayer mp) {
            				// Releasing on completion frees each player's native resources without
            				// the caller keeping a reference.
            				mp.release();
            			}
            		});
            		mp.start();
            	}
    	}
    }
    
    public String GetRedirectUrl(String url1)
    {
    	// The argument is ignored; the result is always the current Const.content_url.
    	return  Const.content_url;
    }
    public String GetRedirectUrl_Service()
    {
    	// Filled lazily from the first "service" entry in the database. If that list is empty the
    	// URL stays empty, so the next call queries again.
    	if(Const.service_url.equalsIgnoreCase(""))
    	{
    		ArrayList<String> servicelist=new ArrayList<String>();
    		servicelist=helper.getServiceList("service");  
    		if(servicelist!=null && servicelist.size()>0)
    		{
    			Const.service_url=servicelist.get(0);
    		}
    	}
    	return  Const.service_url;
    }
    public boolean CheckServiceUrl(String serviceurl)
    {
    	// True only when the connection opens and an input stream is obtained within a 2 s connect
    	// timeout; malformed URLs and I/O errors give false.
    	boolean isactive=true;
    	
    	try {		
    		URL url = new URL(serviceurl);	
    		URLConnection urlConnection  = url.openConnection();
    		urlConnection.setConnectTimeout(2000);
    		urlConnection.connect();
    		InputStream in = urlConnection.getInputStream();
    		in.close();
    		isactive=true;
    		}
    		catch (MalformedURLException e) {
    			isactive=false;
    				e.printStackTrace();
    		}
    		catch (IOException e) {
    			isactive=false;
    				e.printStackTrace();
    		}
    		return isactive;
    	}
    /**
     * Returns only whether path itself was deleted; failures on nested entries are not reported
     * and can leave path non-empty.
     */
    public static boolean deleteDirectory(File path) {
        if( path.exists() ) {
          File[] files = path.listFiles();
          for(int i=0; i<files.length; i++) {
             if(files[i].isDirectory()) {
               deleteDirectory(files[i]);
             }
             else {
               files[i].delete();
             }
          }
        }
        return( path.delete() );
      }
    
    private void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            // Lists only the top level of assets and copies just the file whose name matches,
            // ignoring case.
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        for(String filename : files) {
        	if(filename.equalsIgnoreCase("eureka_paid.ab"))
        	{
            InputStream in = null;
            OutputStream out = null;
            try {
              in = assetManager.open(filename);
              File outFile = new File(Environment.getExternalStorageDirectory() + "/EurekaContent" + "/" + filename);
              out = new FileOutputStream(outFile);
              // The streams are closed here on success and again in finally only if still open,
              // because each is set to null after closing.
              copyFile(in, out);
              in.close();
              in = null;
              out.flush();
              out.close();
              out = null;
            } catch(Exception e) {
                Log.e("tag", e.getMessage());
            } finally {
                try {
                    if (in != null) in.close();
                    if (out != null) out.close();
                } catch (IOException e) {
                }
            }
        }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; closing both streams is left to the caller.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
          out.write(buffer, 0, read);
        }
    }
    
    /**
     * Creates missing parent folders, then streams the response into the file with a 1 MB buffer.
     * I/O errors during the download are swallowed, so a partial or empty file can remain.
     */
    public void DownloadImage(String downloadUrl, String sdpath)
	{
		InputStream is = null;
		FileOutputStream fos = null;
		try{
			try{
			   URL url = new URL(downloadUrl); //you can write here any link
			   
			   File file = new File(sdpath);
			   File parentDir = new File(file.getParent());
			   if (!parentDir.exists()) {
			       boolean res = new File(file.getParent()).mkdirs();
			       System.out.println("Path is created "+res);
			   } 
			      
			      File file1 = new File(sdpath);
			      file1.createNewFile();

			      URLConnection ucon = url.openConnection();
			      is = ucon.getInputStream();
			      fos = new FileOutputStream(file1);
			      int size =1024*1024;
			      byte[] buf = new byte[size];
			      int byteRead;

			     while (((byteRead = is.read(buf)) != -1)) 
			     {
			        fos.write(buf, 0, byteRead);
			     }
			}catch(IOException e){
			  // download failures are ignored
			}finally{
			  // An exception while closing escapes the inner try and is printed by the outer
			  // catch.
			  if(fos != null) fos.close();
			  if(is != null) is.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		}
    
    /**
     * A GET without proxy and without following redirects, with 30 s timeouts. Any failure leaves
     * the result as "".
     */
    private String callService (final String serviceUrl) {
        String responseString = "";
        HttpURLConnection mConnection;
        try {
        	final URL url = new URL(serviceUrl);
			mConnection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
			mConnection.setConnectTimeout(CONNECTION_TIMEOUT);
			mConnection.setReadTimeout(READ_TIMEOUT);
			mConnection.setInstanceFollowRedirects(false);
			mConnection.setRequestMethod("GET");
			InputStream is =mConnection.getInputStream();
			InputStream flushedInputStream = new FlushedInputStream(is);
			responseString = convertinputStreamToString(flushedInputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}

        return responseString;
    }
    
    /**
     * Wraps a stream so skip keeps going until n bytes are skipped or the end of the stream is
     * reached.
     */
    public static class FlushedInputStream extends FilterInputStream {
        public FlushedInputStream(final InputStream inputStream) {
            super(inputStream);
        }

        @Override
        public long skip(final long n) throws IOException {
            long totalBytesSkipped = 0L;
            while (totalBytesSkipped < n) {
                long bytesSkipped = in.skip(n - totalBytesSkipped);
                // When the wrapped skip makes no progress, one byte is read to tell a stall from
                // the end. Example: n = 10, skip returns 4 then 0, the read succeeds and the total
                // becomes 5, and the loop continues.
                if (bytesSkipped == 0L) {
                    int b = read();
                    if (b < 0) {
                        break;  // we reached EOF
                    } else {
                        bytesSkipped = 1; // we read one byte
                    }
                }
                totalBytesSkipped += bytesSkipped;
            }
            return totalBytesSkipped;
        }
    }
    
    /**
     * Returns "" for a null stream. The stream is closed even when reading throws.
     */
    public static String convertinputStreamToString(InputStream ists) throws IOException {
		
		String s="";
		if(ists != null) {
			StringBuilder sb = new StringBuilder();
			String line;

			try {
				BufferedReader r1 = new BufferedReader(new InputStreamReader(ists, "UTF-8"));
				
			
				// readLine strips line endings and "\n" is added back, so "a\r\nb" becomes
				// "a\nb\n".
				while ((line = r1.readLine()) != null) {
	            sb.append(line).append("\n");
				}
			}
			finally {
				ists.close();
			}
			s = sb.toString();
		}
		
		return s;
	}
    // This method is for finding the country code with ip
    public String GetCountry()
	{
		String detail="";
		
		// An empty or failed response makes the JSONObject constructor throw, and the result stays
		// "".
		String json = callService("http://api.ipinfodb.com/v3/ip-city/?key=YOUR_API_KEY%20&format=json");
		
	    try {
	    	JSONObject jsonRootObject = new JSONObject(json);
	    	// optString returns "" when the key is absent, so callers get "" rather than null.
	    	detail = jsonRootObject.optString("countryCode");
	    } catch (Exception e) {
			
		e.printStackTrace();
	    }
	    return detail;
	}	
}
