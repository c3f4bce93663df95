/*
 * Two callbacks: onClosed with no argument, and onClicked with the view that was clicked.
 */
package com.callevex.nativead.common.container;

import android.view.View;

public interface UIListener {

	void onClosed();

	void onClicked(View view);
}
