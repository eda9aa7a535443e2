package com.dm.eureka_single_topic_sandd;

/**
 * Holds the permission name constant that the code refers to.
 */
public final class Manifest {
	public static final class permission {

		/**
		 * Allows an application to receive push notifications from
		 * cloud-to-device.
		 */
		public static final String C2D_MESSAGE = "com.dm.aids.permission.C2D_MESSAGE";
	}
}
