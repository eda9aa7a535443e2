/*
 * Receives the push library's callbacks on its worker thread. A new registration id goes with
 * CommonUtilities.DEVICE_ID to ServerUtilities.register, and each message opens
 * NotificationActivity carrying its text; unregistering and errors are only logged.
 */
package com.dm.aids;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dm.eureka_single_topic_sandd.CommonUtilities;
import com.dm.eureka_single_topic_sandd.NotificationActivity;
import com.dm.eureka_single_topic_sandd.ServerUtilities;
import com.google.android.gcm.GCMBaseIntentService;

/**
 * Called by the push service: registers the device on the app's push server and shows pushed
 * messages.
 */
public class GCMIntentService extends GCMBaseIntentService
{
	private static final String TAG = "GCMIntentService";

	public GCMIntentService()
	{
		super("GCMIntentService");
	}

	@Override
	protected void onRegistered(Context context, String registrationId)
	{
		// Blocks for the posts and the retry pauses. If DEVICE_ID has not been set yet it is null,
		// and register then sends an empty device id.
		ServerUtilities.register(context, registrationId, CommonUtilities.DEVICE_ID);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId)
	{
		Log.i(TAG, "Device unregistered");
	}

	@Override
	protected void onMessage(Context context, Intent intent)
	{
		Intent notification = new Intent(context, NotificationActivity.class);
		// A service context has no task of its own, so starting an activity from it needs this
		// flag.
		notification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notification.putExtra("MSG", intent.getStringExtra("message"));
		context.startActivity(notification);
	}

	@Override
	protected void onError(Context context, String errorId)
	{
		Log.e(TAG, "Push registration error: " + errorId);
	}
}
