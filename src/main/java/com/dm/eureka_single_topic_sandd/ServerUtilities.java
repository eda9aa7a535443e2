/*
 * Registers the device on the push server by form-posting the registration and device ids to
 * /register beside the service address, retrying with doubling pauses. Only an HTTP 200 counts,
 * and it also marks GCMRegistrar as registered on the server.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Talks to the app's push server.
 */
public final class ServerUtilities
{
	private static final String TAG = "ServerUtilities";
	private static final int MAX_ATTEMPTS = 3;
	private static final long BACKOFF_MILLI_SECONDS = 1000;

	private ServerUtilities()
	{
	}

	/**
	 * Posts the registration id and device id to the push server, trying a few times with a
	 * growing pause. Does network I/O, so callers run it off the UI thread.
	 */
	public static boolean register(Context context, String regId, String deviceId)
	{
		String serverUrl = CommonUtilities.getServerUrl(context) + "/register";
		long backoff = BACKOFF_MILLI_SECONDS;
		// With three attempts and a first pause of 1000 ms, the pauses are 1 s and then 2 s, and
		// none follows the third try.
		for (int i = 1; i <= MAX_ATTEMPTS; i++)
		{
			try
			{
				String body = "regId=" + URLEncoder.encode(regId, "UTF-8")
						+ "&deviceId=" + URLEncoder.encode(deviceId == null ? "" : deviceId, "UTF-8");
				// Any other status is not logged and falls through to the next attempt.
				if (post(serverUrl, body) == HttpURLConnection.HTTP_OK)
				{
					GCMRegistrar.setRegisteredOnServer(context, true);
					return true;
				}
			}
			catch (IOException e)
			{
				Log.e(TAG, "Failed to register on attempt " + i, e);
			}
			if (i == MAX_ATTEMPTS)
				break;
			try
			{
				Thread.sleep(backoff);
			}
			catch (InterruptedException e)
			{
				// Keeps the interrupt flag set for the caller and stops retrying at once.
				Thread.currentThread().interrupt();
				return false;
			}
			backoff *= 2;
		}
		return false;
	}

	private static int post(String endpoint, String body) throws IOException
	{
		byte[] bytes = body.getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
		try
		{
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// Sends a Content-Length equal to the encoded body's size and streams the body without
			// buffering it.
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();
			return conn.getResponseCode();
		}
		finally
		{
			// Runs even when writing or reading the status throws, so each attempt closes its own
			// connection.
			conn.disconnect();
		}
	}
}
