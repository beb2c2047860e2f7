/*
 * Wraps Toast in one static call, so any screen can show a brief message using its context.
 */
package com.cyvevel.englishgrammar.utils;

import android.content.Context;
import android.widget.Toast;

public class DeviceConnectivity {

	/**
	 * Shows the text to the user as a short toast.
	 */
	public static void showMessage(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
