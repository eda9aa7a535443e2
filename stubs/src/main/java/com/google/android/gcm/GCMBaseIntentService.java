package com.google.android.gcm;

/*
 * A plain stand-in for the push service's client library (com.google.android.gcm), written from
 * its callers here: dispatches the push service's broadcasts to the app's service.
 */

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService
{
	protected GCMBaseIntentService(String name)
	{
		super(name);
	}

	@Override
	protected final void onHandleIntent(Intent intent)
	{
		Context context = getApplicationContext();
		String action = intent.getAction();
		if (GCMRegistrar.REGISTRATION.equals(action))
		{
			String regId = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			if (regId != null)
			{
				GCMRegistrar.setRegistrationId(context, regId);
				onRegistered(context, regId);
			}
			else if (intent.getStringExtra("unregistered") != null)
			{
				String old = GCMRegistrar.getRegistrationId(context);
				GCMRegistrar.setRegistrationId(context, "");
				onUnregistered(context, old);
			}
			else if (error != null)
			{
				// Every error goes to onError here; the library first retries
				// SERVICE_NOT_AVAILABLE through onRecoverableError.
				onError(context, error);
			}
		}
		else if (GCMRegistrar.RECEIVE.equals(action))
		{
			// Deleted-message notices also reach onMessage here; the library sends them to
			// onDeletedMessages.
			onMessage(context, intent);
		}
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);
}
