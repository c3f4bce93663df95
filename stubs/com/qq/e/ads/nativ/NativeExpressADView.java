package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Tencent's GDT ad SDK, which no registry serves: a template ad, its picture as wide as
 * the view, with a Close control.
 */
public class NativeExpressADView extends FrameLayout {

	private NativeADDataRef ad;
	private NativeExpressAD.NativeExpressADListener listener;

	NativeExpressADView(Context context, NativeADDataRef ad, NativeExpressAD.NativeExpressADListener listener) {
		super(context);
		this.ad = ad;
		this.listener = listener;
	}

	/** Reads the picture, then shows it on the main thread; a picture that can't be read fails. */
	public void render() {
		final Bitmap bitmap = read(ad.getImgUrl());
		new Handler(Looper.getMainLooper()).post(() -> {
			if (bitmap == null) {
				listener.onRenderFail(this);
				return;
			}
			ImageView picture = new ImageView(getContext());
			picture.setAdjustViewBounds(true);
			picture.setImageBitmap(bitmap);
			picture.setOnClickListener(v -> {
				ad.onClicked(v);
				listener.onADClicked(this);
			});
			addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			TextView close = new TextView(getContext());
			close.setText("Close");
			close.setTextColor(Color.WHITE);
			close.setBackgroundColor(0x99000000);
			close.setOnClickListener(v -> listener.onADClosed(this));
			addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
			// No exposure callback ever follows here, unlike the GDT SDK, which calls onADExposure
			// when the ad is shown.
			listener.onRenderSuccess(this);
		});
	}

	private static Bitmap read(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Only removes the children here; the GDT SDK's destroy releases the ad's resources.
	 */
	public void destroy() {
		removeAllViews();
	}
}
