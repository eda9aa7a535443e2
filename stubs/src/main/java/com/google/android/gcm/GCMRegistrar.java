package com.google.android.gcm;

/*
 * A plain stand-in for the push service's client library (com.google.android.gcm), written from
 * its callers here; the push service itself can't be had. The registration state stays on the
 * device, and register answers with the broadcast the push service would send.
 */

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class GCMRegistrar
{
	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String PREFS = "com.google.android.gcm";
	private static final String REG_ID = "regId";
	private static final String ON_SERVER = "onServer";

	private GCMRegistrar()
	{
	}

	public static void checkDevice(Context context)
	{
		// There is no push service on the device to check for.
	}

	public static void checkManifest(Context context)
	{
		String permission = context.getPackageName() + ".permission.C2D_MESSAGE";
		try
		{
			context.getPackageManager().getPermissionInfo(permission, 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			throw new IllegalStateException("Application does not define permission " + permission);
		}
	}

	/**
	 * Unlike the library, an app update does not clear the id.
	 */
	public static String getRegistrationId(Context context)
	{
		return prefs(context).getString(REG_ID, "");
	}

	static void setRegistrationId(Context context, String regId)
	{
		prefs(context).edit().putString(REG_ID, regId).commit();
	}

	/**
	 * Sender IDs are ignored; each call fakes a new random UUID id.
	 */
	public static void register(Context context, String... senderIds)
	{
		Intent intent = registration(context);
		intent.putExtra("registration_id", UUID.randomUUID().toString());
		context.sendBroadcast(intent);
	}

	public static void unregister(Context context)
	{
		Intent intent = registration(context);
		intent.putExtra("unregistered", context.getPackageName());
		context.sendBroadcast(intent);
	}

	public static boolean isRegisteredOnServer(Context context)
	{
		return prefs(context).getBoolean(ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag)
	{
		prefs(context).edit().putBoolean(ON_SERVER, flag).commit();
	}

	private static Intent registration(Context context)
	{
		Intent intent = new Intent(REGISTRATION);
		intent.setPackage(context.getPackageName());
		intent.addCategory(context.getPackageName());
		return intent;
	}

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
