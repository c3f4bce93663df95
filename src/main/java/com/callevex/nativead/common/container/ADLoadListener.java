/*
 * Callback for the outcome of one ad load; the tests show a failure's msg as the error code
 * followed by its text, such as 404no ad.
 */
package com.callevex.nativead.common.container;

public interface ADLoadListener {

	void onADLoadSuccess();

	void onADLoadFail(String msg);
}
