/*
 * Makes sure a numbered media folder exists on external storage when the activity is created.
 * Missing parent directories are created along the way; it sets no content view.
 */
package com.dm.eureka_single_topic_sandd;

import android.os.Bundle;
import android.os.Environment;

import com.dm.eureka_single_topic_sandd.utils.BaseActivity;

import java.io.File;

public class CreateFolder extends BaseActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/eurekaontent3/media5/" + String.valueOf(207));

		if (!folder.exists())
		{
			folder.mkdirs();
		}

	}
}
