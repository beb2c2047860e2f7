/*
 * Walks a view tree depth-first and gives every TextView under the root the font from one asset
 * path.
 */
package com.cyvevel.englishgrammar.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Utils {

	/**
	 * Sets the font at assetPath on every TextView (buttons included) under rootView.
	 */
	public static void ApplySingleFont(Context context, View rootView,
			String assetPath) {
		// Each TextView found loads the font from assets again. A view that is neither a TextView
		// nor a ViewGroup is left unchanged.
		if (rootView instanceof TextView) {
			((TextView) rootView).setTypeface(Typeface.createFromAsset(
					context.getAssets(), assetPath));
		} else if (rootView instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) rootView;
			for (int i = 0; i < group.getChildCount(); i++) {
				ApplySingleFont(context, group.getChildAt(i), assetPath);
			}
		}
	}
}
