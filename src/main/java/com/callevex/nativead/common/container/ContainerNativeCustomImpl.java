/*
 * A subclass loads its ads in loadNativeAD, sets containerUI and shows that UI's view through
 * addContainer; destroy undoes both.
 */
package com.callevex.nativead.common.container;

import android.app.Activity;

/** A custom native ad: the subclass loads the ads and builds its ContainerUI from them. */
public abstract class ContainerNativeCustomImpl extends ContainerImpl {

	protected ContainerUI containerUI;

	public abstract void loadNativeAD(Activity activity, float y, float scale, ADLoadListener adLoadListener);

	public void addContainer(Activity activity, ContainerUI containerUI, float y, float scale) {
		addContainerView(activity, containerUI.getView(), y, scale);
	}

	/**
	 * Stops the UI's work before its view is removed, then clears containerUI so that a second
	 * call does nothing.
	 */
	public void destroy() {
		if (containerUI != null) {
			containerUI.shutDownExecutor();
			removeContainerView();
			containerUI = null;
		}
	}
}
