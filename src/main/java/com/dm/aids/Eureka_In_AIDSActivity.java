/*
 * Never shows a screen of its own: on creation it stores the app package name and a database file
 * name in shared Const fields, then starts IntroOfDM and finishes itself so it does not stay on
 * the back stack.
 */
package com.dm.aids;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.dm.eureka_single_topic_sandd.IntroOfDM;
import com.dm.eureka_single_topic_sandd.utils.Const;

public class Eureka_In_AIDSActivity extends Activity 
{
	String registrationmId;
	AsyncTask<Void, Void, Void> mRegisterTask;
	public static final String TAG = "reguard";
	private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
       	Intent inent = new Intent(Eureka_In_AIDSActivity.this, IntroOfDM.class);
    	Const.package_name = getApplicationContext().getPackageName();
		Const.database_name = "Eureka_hdd_Android_1001286.ab";
		startActivity(inent);
		finish();
   }
}
