/*
 * Shows an image and passes each touch both to a GestureDetector and to ImageView, so ordinary
 * clicks keep working. Only a confirmed single tap, which first waits out a possible double tap,
 * calls the static Const.listner.
 */
package com.dm.zoomimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dm.eureka_single_topic_sandd.utils.Const;

/**
 * ImageView that reports a confirmed single tap to Const.listner, the listener of the page
 * instantiated last.
 */
public class ImageViewTouch extends ImageView {

	public interface OnImageViewTouchSingleTapListener {
		void onSingleTap();
	}

	private GestureDetector detector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (Const.listner != null) {
					Const.listner.onSingleTap();
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// The detector's result is ignored, so the view's own click handling always gets the
		// event.
		return super.onTouchEvent(event);
	}
}
