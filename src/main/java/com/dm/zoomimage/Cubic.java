/*
 * Cubic easing curves: time is normalised by duration, end scales the curve and start offsets it;
 * easeIn at half the duration gives start + end * 0.125.
 */
package com.dm.zoomimage;

public class Cubic implements Easing {

	public double easeOut(double time, double start, double end, double duration) {
		return end * ((time = time / duration - 1) * time * time + 1) + start;
	}

	public double easeIn(double time, double start, double end, double duration) {
		return end * (time /= duration) * time * time + start;
	}

	public double easeInOut(double time, double start, double end, double duration) {
		if ((time /= duration / 2) < 1)
			return end / 2 * time * time * time + start;
		return end / 2 * ((time -= 2) * time * time + 2) + start;
	}

}
