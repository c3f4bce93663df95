/*
 * The SDK hands over an already built template view; addContainer places it at scale 1 and reports
 * success only after layout. dealRenderFail, removeContainer and destroy all just take the view
 * off.
 */
package com.callevex.nativead.common.container;

import android.app.Activity;
import android.view.View;

/** A template (express) ad, rendered by the ad SDK and shown at the fixed scale 1. */
public abstract class ContainerNativeTempletScaleFixedImpl extends ContainerImpl {

	private static final float SCALE = 1;

	public abstract void loadNativeADTemplet1280x720(Activity activity, float y, ADLoadListener adLoadListener);

	/**
	 * Success is reported once, when the view has been laid out with its rendered height; a view
	 * whose render failed stays empty and never reports it.
	 */
	public void addContainer(Activity activity, View view, float y, final ADLoadListener adLoadListener) {
		addContainerView(activity, view, y, SCALE);
		view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
				// Layout first runs with height 0 because the view is WRAP_CONTENT and empty until
				// its content is rendered; removing the listener before the report keeps later
				// layout passes from reporting again.
				if (v.getHeight() > 0) {
					v.removeOnLayoutChangeListener(this);
					// A null listener is allowed and only skips the report.
					if (adLoadListener != null) {
						adLoadListener.onADLoadSuccess();
					}
				}
			}
		});
	}

	public void dealRenderFail() {
		removeContainer();
	}

	public void removeContainer() {
		removeContainerView();
	}

	public void destroy() {
		removeContainer();
	}
}
