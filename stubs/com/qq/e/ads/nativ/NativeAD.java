package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tencent's GDT ad SDK, which no registry serves: the ads in ADS by position id, handed
 * over later on the main thread.
 */
public class NativeAD {

	/**
	 * Ads come from this static map, unlike the GDT SDK, which fetches them from its servers.
	 */
	public static final Map<String, List<NativeADDataRef>> ADS = new HashMap<String, List<NativeADDataRef>>();
	static final AdError NO_AD = new AdError(404, "no ad");

	private String posId;
	private NativeAdListener listener;

	public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
		this.posId = posId;
		this.listener = listener;
	}

	public void loadAD(int count) {
		final List<NativeADDataRef> ads = served(posId, count);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (ads.isEmpty()) {
				listener.onNoAD(NO_AD);
			} else {
				listener.onADLoaded(ads);
			}
		});
	}

	/** Up to count of the ads served for the position. */
	static List<NativeADDataRef> served(String posId, int count) {
		List<NativeADDataRef> ads = ADS.getOrDefault(posId, new ArrayList<NativeADDataRef>());
		return new ArrayList<NativeADDataRef>(ads.subList(0, Math.min(count, ads.size())));
	}

	public interface NativeAdListener {

		void onADLoaded(List<NativeADDataRef> list);

		void onNoAD(AdError adError);

		void onADStatusChanged(NativeADDataRef nativeADDataRef);

		void onADError(NativeADDataRef nativeADDataRef, AdError adError);
	}
}
