/*
 * Holds the app's custom message permission name as a constant.
 */
package com.eltatro.train;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.eltatro.train.permission.C2D_MESSAGE";
	}
}
