/*
 * Stand-in for the AppBrain ad service's banner, which is not served to this build: a plain,
 * empty view. requestAd() fetches and shows no ad.
 */
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AppBrainBanner extends View {

	public AppBrainBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void requestAd() {
	}
}
