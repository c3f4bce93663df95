/*
 * Owns one container of each kind for its whole life, registers the ids in MySDK before either
 * load and destroys both containers in onDestroy; the activity itself is the ADLoadListener of
 * both.
 */
package com.callevex.example;

import android.app.Activity;
import android.os.Bundle;

import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.utils.CYLogUtils;
import com.callevex.nativead.tencent.TXNativeCustomBannerContainer;
import com.callevex.nativead.tencent.TXNativeTempletOnePic1280x720Container;
import com.callevex.sdk.IdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;

/**
 * What an app does: registers its GDT ids, then shows the custom banner near the top and the
 * 1280x720 template ad lower down, and logs what it is told of them.
 */
public class ExampleActivity extends Activity implements ADLoadListener {

	private TXNativeCustomBannerContainer bannerContainer = new TXNativeCustomBannerContainer();
	private TXNativeTempletOnePic1280x720Container templetContainer = new TXNativeTempletOnePic1280x720Container();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MySDK.setIdModel(PChannel.TAG_GDT, new IdModel("appid", "natid", "natid_pic_1280x720"));
		// On a 1920 px high screen, 0.05 puts the banner's top at 96 px, drawn at scale 0.9.
		bannerContainer.loadNativeAD(this, 0.05f, 0.9f, this);
		// 0.6 × 1920 puts the template ad's top at 1152 px.
		templetContainer.loadNativeADTemplet1280x720(this, 0.6f, this);
	}

	@Override
	protected void onDestroy() {
		// Both containers are destroyed before super.onDestroy, while the content view still holds
		// their views.
		bannerContainer.destroy();
		templetContainer.destroy();
		super.onDestroy();
	}

	@Override
	public void onADLoadSuccess() {
		CYLogUtils.log("example", "loaded");
	}

	@Override
	public void onADLoadFail(String msg) {
		CYLogUtils.log("example", "failed " + msg);
	}
}
