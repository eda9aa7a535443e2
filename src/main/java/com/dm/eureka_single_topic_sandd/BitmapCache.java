package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * Decoded bitmaps of files, kept by their full path until clearCache.
 */
public class BitmapCache {

	/**
	 * There is no size limit: every decoded file stays in memory until clearCache.
	 */
	private HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * Returns null when the file is missing or cannot be decoded.
	 */
	public Bitmap getBitmap(String absoluteFilePath, Context ctx) {
		Bitmap bitmap = cache.get(absoluteFilePath);
		// A failed decode is not stored, so a missing file is read and decoded again on every
		// call.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeFile(absoluteFilePath);
			if (bitmap != null) {
				cache.put(absoluteFilePath, bitmap);
			}
		}
		return bitmap;
	}

	public void clearCache() {
		for (Bitmap bitmap : cache.values()) {
			// After recycle, a bitmap handed out earlier must not be drawn, so callers release
			// their views first.
			bitmap.recycle();
		}
		cache.clear();
	}
}
