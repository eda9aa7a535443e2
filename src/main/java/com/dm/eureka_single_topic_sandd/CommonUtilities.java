package com.dm.eureka_single_topic_sandd;

import android.content.Context;

import com.dm.eureka_single_topic_sandd.utils.Const;

/**
 * Values shared by the push-message registration.
 */
public final class CommonUtilities
{
	/** Sent with the registration id; TopicIntro fills it. */
	public static String DEVICE_ID;

	private CommonUtilities()
	{
	}

	/** The push server lives beside the SOAP service, whose base address ends with "/". */
	static String getServerUrl(Context context)
	{
		String service = Const.service_url;
		// get(0) needs at least one "service" row; with none, the lookup fails here.
		if (service.equals(""))
			service = new DataBaseHelper(context).getServiceList("service").get(0);
		return service + "gcm-demo-server";
	}
}
