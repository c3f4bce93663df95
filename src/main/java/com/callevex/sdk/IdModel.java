/*
 * The fields are set once in the constructor and there are no setters, so changing a channel's ids
 * means registering a new IdModel with MySDK.
 */
package com.callevex.sdk;

/** The ad ids of one channel: the app id and the position ids of its ad slots. */
public class IdModel {

	private String appid;
	private String natid;
	private String natid_pic_1280x720;

	public IdModel(String appid, String natid, String natid_pic_1280x720) {
		this.appid = appid;
		this.natid = natid;
		this.natid_pic_1280x720 = natid_pic_1280x720;
	}

	public String getAppid() {
		return appid;
	}

	public String getNatid() {
		return natid;
	}

	public String getNatid_pic_1280x720() {
		return natid_pic_1280x720;
	}
}
