/*
 * Adds an ad view to the activity's content view as a full-width FrameLayout child and remembers
 * it, so removeContainerView can later take off that same view. Subclasses call addContainerView
 * once they have a view and call removeContainerView from their teardown.
 */
package com.callevex.nativead.common.container;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevex.nativead.common.utils.ScreenUtils;

/** Puts an ad view over the activity's content and takes it off again. */
abstract class ContainerImpl {

	/**
	 * The last view added; it is null before any add and after removal, so a repeated
	 * removeContainerView does nothing.
	 */
	private View containerView;

	/** Full width, top edge at y of the screen height, drawn at scale, pivot at its top centre. */
	void addContainerView(Activity activity, View view, float y, float scale) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Example: y 0.05 on a 1920 px high screen gives a 96 px top margin.
		layoutParams.topMargin = (int) (y * ScreenUtils.getScreenHeight(activity));
		// With the pivot there, scaling keeps the top edge at the margin that y gave and keeps the
		// shrunk view centred; at 1080 px wide the pivot is 540.
		view.setPivotX(ScreenUtils.getScreenWidth(activity) / 2f);
		view.setPivotY(0);
		view.setScaleX(scale);
		view.setScaleY(scale);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, layoutParams);
		containerView = view;
	}

	void removeContainerView() {
		if (containerView != null) {
			((ViewGroup) containerView.getParent()).removeView(containerView);
			containerView = null;
		}
	}
}
