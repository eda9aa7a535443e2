// A small stand-in for the gesture-imageview library (com.polites.android), written from its
// callers here: S_SwapImage inflates it from XML and hands it to the image loader as an ImageView.
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No pinch-zoom or panning, unlike the library.
 */
public class GestureImageView extends ImageView {

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
