/*
 * Stand-in for JazzyListView, which is not served to this build: a ListView whose rows fade in
 * as they first come into view, unless the transition effect is 0 (none).
 */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class JazzyListView extends ListView implements AbsListView.OnScrollListener {

	private int transitionEffect;
	private int lastShownPosition = -1;

	public JazzyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setTransitionEffect(int transitionEffect) {
		this.transitionEffect = transitionEffect;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		for (int i = 0; i < visibleItemCount; i++) {
			if (firstVisibleItem + i > lastShownPosition) {
				lastShownPosition = firstVisibleItem + i;
				// Here every nonzero effect gives the same fade, while the library runs a
				// different animation for each effect number.
				if (transitionEffect != 0) {
					View row = getChildAt(i);
					row.setAlpha(0f);
					row.animate().alpha(1f).setDuration(300);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
