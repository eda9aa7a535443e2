/*
 * Contract for objects that can be told to dispose of themselves.
 */
package com.dm.zoomimage;

public interface IDisposable {
	public void dispose();
}
