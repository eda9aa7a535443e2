package com.google.android.gcm;

/*
 * A plain stand-in for the push service's client library (com.google.android.gcm), written from
 * its callers here: hands the push service's broadcasts to the app's <package>.GCMIntentService.
 */

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// No wake lock, unlike the library.
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		context.startService(intent);
	}
}
