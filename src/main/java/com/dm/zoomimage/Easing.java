/*
 * Easing curves mapping elapsed time within duration to a value starting at b, moving by change.
 */
package com.dm.zoomimage;

public interface Easing {
	public double easeIn(double time, double b, double change, double duration);

	public double easeOut(double time, double b, double change, double duration);

	public double easeInOut(double time, double b, double change, double duration);
}
