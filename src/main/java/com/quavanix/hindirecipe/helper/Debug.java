/*
 * Wraps android.util.Log so that each level method writes only when the DEBUG constant is true.
 * DEBUG is false here, so every log call does nothing.
 */
package com.quavanix.hindirecipe.helper;

import android.app.Activity;
import android.util.Log;

public class Debug {

	
	// android logger
	
	// this don't print on release build	
	private final static boolean DEBUG=false;
	
	public static void d(String DEBTAG, String Message){
		if (DEBUG) Log.d(DEBTAG, Message);
	}
	
	public static void e(String DEBTAG, String Message){
		if (DEBUG) Log.e(DEBTAG, Message);
	}
	
	public static void w(String DEBTAG, String Message){
		if (DEBUG) Log.w(DEBTAG, Message);
	}
	
	public static void i(String DEBTAG, String Message){
		if (DEBUG) Log.i(DEBTAG, Message);
	}
	
	public static void showToast(final Activity a, final String msg) { 
	} 	
	

}
