/*
 * ContainerNativeCustomImpl adds the view from getView and calls shutDownExecutor in destroy
 * before removing it.
 */
package com.callevex.nativead.common.container;

import android.view.View;

/** The view of a custom native ad, built by the container from the loaded ads. */
public abstract class ContainerUI {

	public abstract View getView();

	/** Stops the UI's own work (timers, worker threads) before its view leaves the screen. */
	public abstract void shutDownExecutor();
}
