/*
 * The key the app and the tests use to register and look up the GDT ids.
 */
package com.callevex.util;

/** Channel tags under which each ad channel's ids are registered with MySDK. */
public class PChannel {

	public static final String TAG_GDT = "GDT";
}
