/*
 * One static HashMap serves the whole process: registering a channel again replaces its ids, and
 * an unknown channel gives null.
 */
package com.callevex.sdk;

import java.util.HashMap;
import java.util.Map;

/** Holds the ad ids that the app registers per channel at start-up. */
public class MySDK {

	private static final Map<String, IdModel> idModels = new HashMap<String, IdModel>();

	public static void setIdModel(String channel, IdModel idModel) {
		idModels.put(channel, idModel);
	}

	public static IdModel getIdModel(String channel) {
		return idModels.get(channel);
	}
}
