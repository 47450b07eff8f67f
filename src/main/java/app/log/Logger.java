/*
 * Writes info and debug lines to Android's log under one fixed tag.
 */
package app.log;

import android.util.Log;

public class Logger {
	private static final String TAG = "XgAdvert";

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}
}
