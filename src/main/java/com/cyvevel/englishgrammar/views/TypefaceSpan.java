/*
 * Loads an asset font once in the constructor and applies it to the paint both when text is
 * measured and when it is drawn, so the measured layout widths match the drawn glyphs.
 */
package com.cyvevel.englishgrammar.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the font assets/fonts/<fontFileName>.
 */
public class TypefaceSpan extends MetricAffectingSpan {

	private Typeface typeface;

	public TypefaceSpan(Context context, String fontFileName) {
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"
				+ fontFileName);
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(typeface);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(typeface);
	}
}
