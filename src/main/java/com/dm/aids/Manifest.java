/*
 * Exposes a single permission name string as a constant in a nested permission class.
 */
package com.dm.aids;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "com.dm.aids.permission.C2D_MESSAGE";
	}
}
