/*
 * Lets a drawable hand out the Bitmap it holds through getBitmap.
 */
package com.dm.zoomimage;

import android.graphics.Bitmap;

public interface IBitmapDrawable {
	public Bitmap getBitmap();
}
