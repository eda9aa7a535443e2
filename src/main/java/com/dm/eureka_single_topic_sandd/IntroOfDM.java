/*
 * Splash screen that resets the shared content and service base URLs from the helper's stored
 * lists. When a connection is available, it fetches two remote text files on a background task to
 * refresh those URLs. It also makes sure the external storage folder exists, may send device
 * details on a second background task, and plays a bundled intro video. When the video ends it
 * opens TopicIntro if the LICENSE preference is 1 and LicenceActivity otherwise, finishing itself
 * in both cases. The Const fields set here are static and read by other screens, so the background
 * task can overwrite them after onCreate has returned.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.service.DeviceInfoClass;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class IntroOfDM extends BaseActivity{

	private Context context;
	private Vibrator vibe;
	private String service_url;
	private Typeface tf,ttf;
	VideoView vd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.main);
		
		Const.option = helper.GetContentOption(1);
		
		// Both shared URLs start empty on each launch and stay empty if the stored lists below
		// hold nothing and the background refresh finds nothing.
		Const.content_url ="";
		Const.service_url ="";
		
		ArrayList<String> contentlist = new ArrayList<String>();
		contentlist = helper.getServiceList("content");
		if(contentlist != null && contentlist.size()>0){
			// Stored content entries end in "/appcontent.txt"; stripping it leaves the base
			// folder, e.g. "base/appcontent.txt" becomes "base".
			Const.content_url = contentlist.get(0).replace("/appcontent.txt", "");
		}
		ArrayList<String> servicelist = new ArrayList<String>();
		servicelist = helper.getServiceList("service");
		if(servicelist != null && servicelist.size()>0){
			Const.service_url = servicelist.get(0);
		}
		// Without a connection the remote refresh is skipped and showAlertDialog is shown, but the
		// rest of onCreate still runs and the video still plays.
		if(checkConnection(IntroOfDM.this)){
			AsynCheckServiceClass asynlogin = new AsynCheckServiceClass();
			// The first argument is the service file and the second the content file;
			// doInBackground reads them by index in that order.
			asynlogin.execute("http://content-host.example/apps/appservice.txt",
					"http://content-host.example/apps/appcontent.txt");
		}else{
			showAlertDialog(IntroOfDM.this);	
		}	
		
		
		tf = Typeface.createFromAsset(getAssets(), "font/ARIAL.TTF");   
		ttf = Typeface.createFromAsset(getAssets(), "font/arial rounded mt bold negrito.ttf");
		
		context = this;
		vibe = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);

	 
		
		// mkdirs also creates any missing parent folders of Const.sFilePath under the external
		// storage root.
		File createDir = new File(Environment.getExternalStorageDirectory().toString()+"/"+Const.sFilePath);
		if(!createDir.exists())
			createDir.mkdirs();
		// An EXIT extra closes this screen at once; the refresh task started above keeps running
		// after finish.
		if(getIntent().getExtras() != null){
			if(getIntent().getBooleanExtra("EXIT", false)){
				finish();
				return;
			}
		}
		// DEVICEINFO defaults to true, so device details are sent whenever online unless that
		// preference holds false.
		if(settings.getBoolean("DEVICEINFO", true) && checkConnection(IntroOfDM.this)){
			AsynDeviceInfoInsertClass asynclass = new AsynDeviceInfoInsertClass();
			asynclass.execute("");
		}
		
		
		Const.flag_for_Intropage = true;
		vd = (VideoView)findViewById(R.id.videoView1);
		
		
		
		MediaController mc = new MediaController(this);
		mc.hide();
		// No media controller is attached, so the video cannot be paused or skipped; with
		// onBackPressed empty, the user waits for it to finish.
		vd.setMediaController(null);
		// The android.resource URI addresses the raw video by its integer resource id inside this
		// package.
		String uriPath = "android.resource://" + getPackageName()+ "/" + R.raw.intro1;
   
		 Uri uri = Uri.parse(uriPath);
		 vd.setVideoURI(uri);
		 vd.start();

		vd.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// LicenceActivity stores LICENSE as 1 when the user agrees, so later launches go
				// straight to TopicIntro.
				if(settings.getInt("LICENSE", 0)==1)
				{
					Intent i = new Intent(IntroOfDM.this,TopicIntro.class);
					startActivity(i);
					finish();
				}
				else
				{
					Intent i = new Intent(IntroOfDM.this,LicenceActivity.class);
					startActivity(i);
					finish();
				}
			}
		});
		
		
		
		
	}
	
	@Override
	protected void onStart() {
		
		super.onStart();
		// Registering in onStart pairs with unregistering in onDestroy, both handled by
		// BaseActivity.
		registerBaseActivityReceiver();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		unRegisterBaseActivityReceiver();
	}
	
	/**
	 * Downloads a text file and joins its lines with no separator, dropping line breaks. On a
	 * malformed URL or an I/O failure it returns what it had read so far, possibly "", never null.
	 * The 2-second timeout covers connecting only.
	 */
	private String GetServicePath(String serviceurl) {
        // ----------- Reading text file from server ---------------

        String strLine;
        String text_file = "";
        URL url = null;
        BufferedReader reader = null;
        try {
            url = new URL(serviceurl);

            URLConnection urlConnection = url.openConnection();

            urlConnection.setConnectTimeout(2*1000);
            urlConnection.connect();

            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            while ((strLine = reader.readLine()) != null) {
                text_file = text_file + strLine;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
        }
        return text_file;
    }
	
	/**
	 * Same read as GetServicePath, used for the content list file.
	 */
	private String GetContentPath(String contenturl) {
        // ----------- Reading text file from server ---------------

        String strLine;
        String text_file = "";
        URL url = null;
        BufferedReader reader = null;
        try {
            url = new URL(contenturl);

            URLConnection urlConnection = url.openConnection();

            urlConnection.setConnectTimeout(2*1000);
            urlConnection.connect();

            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            while ((strLine = reader.readLine()) != null) {
                text_file = text_file + strLine;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
        }
        return text_file;
    }
	/**
	 * Runs both downloads off the main thread, then on the main thread rewrites the stored content
	 * list and picks the first entry that CheckServiceUrl accepts.
	 */
	private class AsynCheckServiceClass extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... param) {
			String strService = GetServicePath(param[0]);
			// An empty response keeps the service URL chosen in onCreate.
			if(strService.length() > 0)
				Const.service_url = strService;
			// The raw content file text becomes the result handed to onPostExecute.
			return GetContentPath(param[1]);
		}

		@Override
		protected void onPostExecute(String result) {
			// A result of length 0 or 1 counts as no data; the stored list is then kept and only
			// re-checked.
			if(result.length() >1)
            {
                // Old content rows are removed before the new ones are inserted, so the list holds
                // only the latest download.
                helper.deleteserverdata("content");
                // Entries are separated by "#@#", e.g. "a#@#b" stores "a/appcontent.txt" and
                // "b/appcontent.txt".
                String[] text_data = result.split("#@#");
            for (int i = 0; i < text_data.length; i++) {
            	helper.InsertServerValue(text_data[i]+"/appcontent.txt", 1, "content");
            }
            
            ArrayList<String> servicelist = new ArrayList<String>();
            servicelist = helper.getServiceList("content");
            if(servicelist != null && servicelist.size()>0)
            {
                // The first URL that passes CheckServiceUrl wins; if none pass, Const.content_url
                // keeps the value set in onCreate.
                for (int i = 0; i < servicelist.size(); i++) {
                    boolean checkurl = CheckServiceUrl(servicelist.get(i));
                    if(checkurl)
                    {
                        service_url = servicelist.get(i);
                        Const.content_url = service_url.replace("/appcontent.txt", "");
                        break;
                    }

                }
            }
            }
			else
			{
				// Without fresh data, the URLs already stored are tried in the same first-match
				// order.
				ArrayList<String> servicelist = new ArrayList<String>();
	            servicelist = helper.getServiceList("content");
	            if(servicelist != null && servicelist.size()>0)
	            {
	                for (int i = 0; i < servicelist.size(); i++) {
	                    boolean checkurl = CheckServiceUrl(servicelist.get(i));
	                    if(checkurl)
	                    {
	                        service_url = servicelist.get(i);
	                        Const.content_url = service_url.replace("/appcontent.txt", "");
	                        break;
	                    }

	                }
	            }
				
			}
			super.onPostExecute(result);	
		}
	}
	
	/**
	 * Sends the device details off the main thread; onPostExecute takes no further action for
	 * either result.
	 */
	private class AsynDeviceInfoInsertClass extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... param) {
			return InsertDeviceInfo();
		}

		@Override
		protected void onPostExecute(String result) {
			if(result == null)
				super.onPostExecute(result);
			else
			{
				if(result.equalsIgnoreCase("success"))
			    {
				super.onPostExecute(result);
			    }
			}
			
			
	}
	}
	
	
	/**
	 * Gathers the device id, the SDK level string, the model, the size from Const as width*height
	 * (e.g. 480*800) and the density dpi. It passes these with settings and
	 * GetRedirectUrl_Service() to DeviceInfoClass and returns that call's result string.
	 */
	private String InsertDeviceInfo() {
		TelephonyManager tmanager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
		String deviceID = tmanager.getDeviceId();
		String version = android.os.Build.VERSION.SDK;
		
		String device_name = android.os.Build.MODEL;
		String Resolution = String.valueOf(Const.width)+"*"+String.valueOf(Const.height);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		String dpi = String.valueOf(metrics.densityDpi);
		
		DeviceInfoClass deviceinfo = new DeviceInfoClass();
		String result = deviceinfo.InsertDeviceInfo(deviceID, version, device_name, Resolution, dpi,settings,GetRedirectUrl_Service());
		return result;
	}
	
	/**
	 * Back is ignored, so the intro cannot be left before the video ends.
	 */
	@Override
	public void onBackPressed() {
		
	}
	@Override
	protected void onResume() {
	
		super.onResume();
		// A CLOSE extra on the launching intent ends this screen every time it resumes.
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().getBoolean("CLOSE",false)){
				finish();
			}
		}
		
	}
	
}
