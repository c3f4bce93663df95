package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent's GDT ad SDK, which no registry serves: template ads, those in NativeAD.ADS,
 * each in a NativeExpressADView.
 */
public class NativeExpressAD {

	private Context context;
	private String posId;
	private NativeExpressADListener listener;

	public NativeExpressAD(Context context, ADSize adSize, String appId, String posId,
			NativeExpressADListener listener) {
		this.context = context;
		this.posId = posId;
		this.listener = listener;
	}

	/** The stand-in serves pictures only, so the option changes nothing. */
	public void setVideoOption(VideoOption videoOption) {
	}

	public void loadAD(int count) {
		// Served from NativeAD.ADS, unlike the GDT SDK, which fetches template ads from its
		// servers.
		final List<NativeADDataRef> ads = NativeAD.served(posId, count);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (ads.isEmpty()) {
				listener.onNoAD(NativeAD.NO_AD);
				return;
			}
			List<NativeExpressADView> views = new ArrayList<NativeExpressADView>();
			for (NativeADDataRef ad : ads) {
				views.add(new NativeExpressADView(context, ad, listener));
			}
			listener.onADLoaded(views);
		});
	}

	public interface NativeExpressADListener {

		void onNoAD(AdError adError);

		void onADLoaded(List<NativeExpressADView> list);

		void onRenderFail(NativeExpressADView adView);

		void onRenderSuccess(NativeExpressADView adView);

		void onADExposure(NativeExpressADView adView);

		void onADClicked(NativeExpressADView adView);

		void onADClosed(NativeExpressADView adView);

		void onADLeftApplication(NativeExpressADView adView);

		void onADOpenOverlay(NativeExpressADView adView);

		void onADCloseOverlay(NativeExpressADView adView);
	}
}
