/*
 * Loads a single express template ad for the 1280x720 picture slot and shows it in a scaled
 * container at the given y. It first makes sure storage permission is granted, then reads the app
 * and template placement ids, clears the previous ad, and asks for one ad that autoplays video
 * muted. The loaded view is rendered and handed to addContainer together with the load listener. A
 * render failure or a close from the SDK leads to cleanup, and destroy() releases the held view
 * and removes the container.
 */
package com.callevex.nativead.tencent;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.LinearLayout;

import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.container.ContainerNativeTempletScaleFixedImpl;
import com.callevex.nativead.common.utils.CYLogUtils;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class TXNativeTempletOnePic1280x720Container extends ContainerNativeTempletScaleFixedImpl {

    /**
     * The express view currently shown, kept so that destroy() and a later load can release it.
     */
    private NativeExpressADView nativeExpressADView;

    @Override
    public void destroy() {
        // The SDK view is destroyed and cleared, so a repeated call skips this step;
        // removeContainer() runs every time.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
        removeContainer();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void loadNativeADTemplet1280x720(final Activity activity, float y, final ADLoadListener adLoadListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only storage permission is checked here; if it is missing it is requested and the
            // method returns without loading.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return;
            }
        }
        String appID = MySDK.getIdModel(PChannel.TAG_GDT).getAppid();
        // Uses the placement id for the 1280x720 picture template, not the plain native id.
        String posID = MySDK.getIdModel(PChannel.TAG_GDT).getNatid_pic_1280x720();
        destroy();
        // The ad size asks for full parent width, with height following the rendered content.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT), appID, posID, new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onNoAD(AdError adError) {
                // The failure string is the error code directly followed by the message.
                CYLogUtils.log("加载广告失败", adError.getErrorCode() + adError.getErrorMsg());
                if (adLoadListener!= null) {
                    adLoadListener.onADLoadFail(adError.getErrorCode() + adError.getErrorMsg());
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A view left from an earlier load is destroyed before being replaced; only the
                // first view in the list is used.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                nativeExpressADView = list.get(0);
                CYLogUtils.log("广告条数", list.size());
                // render() runs before the view is added; its result arrives later in
                // onRenderSuccess or onRenderFail, and success is left to the listener passed to
                // addContainer.
                nativeExpressADView.render();
                addContainer(activity, nativeExpressADView, y, adLoadListener);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                // dealRenderFail() runs first, then the listener gets a failure with an empty
                // message.
                dealRenderFail();
                if (adLoadListener != null) {
                    adLoadListener.onADLoadFail("");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {

            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                // A close from the SDK releases the view and removes the container through the
                // overridden destroy().
                destroy();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {

            }
        });
        // Video creatives autoplay muted, with policy value 0 passed to the SDK as is.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build());
        // Only one ad is requested, matching the single view this container holds.
        nativeExpressAD.loadAD(1);
    }
}
