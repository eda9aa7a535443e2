/*
 * Decodes each drawable resource once and hands back the same bitmap for later calls with that id;
 * a resource that fails to decode is not stored, so the next call tries again.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * Decoded bitmaps of drawable resources, kept by resource id until clearCache.
 */
public class BitmapCacheForViewPager {

	private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();

	public Bitmap getBitmap(int resId, Context ctx) {
		Bitmap bitmap = cache.get(resId);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(ctx.getResources(), resId);
			if (bitmap != null) {
				cache.put(resId, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * Recycles every cached bitmap, so views must stop drawing them before this runs.
	 */
	public void clearCache() {
		for (Bitmap bitmap : cache.values()) {
			bitmap.recycle();
		}
		cache.clear();
	}
}
