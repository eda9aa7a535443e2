package com.dm.eureka_single_topic_sandd.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Utils {

	/**
	 * Decodes image bytes as stored in the database; null gives null.
	 */
	public static Bitmap getImage(byte[] image) {
		if (image == null) {
			return null;
		}
		// Bytes that are not a decodable image also give null.
		return BitmapFactory.decodeByteArray(image, 0, image.length);
	}
}
