package com.qq.e.ads.nativ;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for Tencent's GDT ad SDK, which no registry serves: one ad. Exposures and clicks are
 * reported on android.util.Log, tag GDT.
 */
public class NativeADDataRef {

	private String title;
	private String desc;
	private String imgUrl;

	public NativeADDataRef(String title, String desc, String imgUrl) {
		this.title = title;
		this.desc = desc;
		this.imgUrl = imgUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * Only logs here; the GDT SDK reports the exposure to its servers.
	 */
	public void onExposured(View view) {
		Log.i("GDT", "exposure " + title);
	}

	public void onClicked(View view) {
		Log.i("GDT", "click " + title);
	}
}
