/*
 * Loads native ads from the com.qq.e SDK for a custom banner slot. Once the runtime permissions
 * are granted it reads the app and placement ids, calls destroy(), and requests three ads. A
 * non-empty result is wrapped in a TXContainerBannerUI, added with the given y and scale, and
 * reported as success. Failures are logged and passed to the listener as the error code followed
 * by the message.
 */
package com.callevex.nativead.tencent;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.container.ContainerNativeCustomImpl;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.utils.CYLogUtils;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class TXNativeCustomBannerContainer extends ContainerNativeCustomImpl {

    @Override
    public void loadNativeAD(final Activity activity, float y, float scale, final ADLoadListener adLoadListener) {
        // On API 23+ request the runtime permissions first; the ad is loaded on a later call
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, both are requested with request code 0 and no ad is
            // loaded, so the caller must call again after the grant.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 0);
                return;
            }
        }
        // Both ids come from the same id model, looked up by the channel tag; getNatid supplies
        // the native placement.
        String appID = MySDK.getIdModel(PChannel.TAG_GDT).getAppid();
        String posID = MySDK.getIdModel(PChannel.TAG_GDT).getNatid();
        // destroy() runs before every new request and again when the user closes the banner
        // through the UI listener.
        destroy();
        NativeAD nativeAD = new NativeAD(activity, appID, posID, new NativeAD.NativeAdListener() {

            @Override
            public void onNoAD(AdError adError) {
                // Code and message are joined with no separator, e.g. code 123 and message "x"
                // give "123x".
                CYLogUtils.log("原生广告加载失败", adError.getErrorCode() + adError.getErrorMsg());
                if (adLoadListener != null) {
                    adLoadListener.onADLoadFail(adError.getErrorCode() + adError.getErrorMsg());
                }
            }

            @Override
            public void onADLoaded(List<NativeADDataRef> list) {
                // A null or empty list adds nothing and calls neither listener method.
                if (list != null && list.size() > 0) {
                    CYLogUtils.log("广告条数", list.size());
                    // The inherited containerUI field is set before addContainer receives it.
                    containerUI = new TXContainerBannerUI(activity, list, new UIListener() {

                        @Override
                        public void onClosed() {
                            destroy();
                        }

                        @Override
                        public void onClicked(View view) {
                        }
                    });
                    addContainer(activity, containerUI, y, scale);
                    if (adLoadListener != null) {
                        adLoadListener.onADLoadSuccess();
                    }
                }
            }

            @Override
            public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
                CYLogUtils.log("原生广告加载失败", adError.getErrorCode() + adError.getErrorMsg());
                if (adLoadListener != null) {
                    adLoadListener.onADLoadFail(adError.getErrorCode() + adError.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

            }
        });
        // Asks for three ads, which become the pages of the looping banner.
        nativeAD.loadAD(3);
    }

}
