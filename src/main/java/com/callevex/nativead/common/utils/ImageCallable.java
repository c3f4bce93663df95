/*
 * Meant to run through an executor: call blocks while it reads the whole picture, and a failure to
 * read or decode comes out as an exception.
 */
package com.callevex.nativead.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Reads the picture at a URL (http, https or file) and decodes it, subsampled by a power of two
 * until it fits the bounds, so its aspect ratio stays.
 */
public class ImageCallable implements Callable<Bitmap> {

	private String url;
	private int maxWidth;
	private int maxHeight;

	public ImageCallable(String url, int maxWidth, int maxHeight) {
		this.url = url;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	@Override
	public Bitmap call() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// All the bytes are kept because they are decoded twice, once for the bounds and once for
		// the pixels.
		try (InputStream in = new URL(url).openStream()) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
		}
		byte[] data = out.toByteArray();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = 1;
		// Example: a 1280x720 picture in 400x400 bounds tries 1, then 2, then 4, which fits at
		// 320x180, so inSampleSize is 4.
		while (options.outWidth / options.inSampleSize > maxWidth
				|| options.outHeight / options.inSampleSize > maxHeight) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		// Null means the bytes are not a picture BitmapFactory can decode; this includes the case
		// where the bounds pass found nothing and the loop stayed at 1.
		if (bitmap == null) {
			throw new IOException("Cannot decode " + url);
		}
		return bitmap;
	}
}
