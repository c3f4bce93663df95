/*
 * String.valueOf makes a null value log as "null" rather than throw.
 */
package com.callevex.nativead.common.utils;

import android.util.Log;

public class CYLogUtils {

	/** Writes the message and its value to android.util.Log, the message as the tag. */
	public static void log(String msg, Object value) {
		Log.i(msg, String.valueOf(value));
	}
}
