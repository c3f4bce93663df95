package com.qq.e.ads.nativ;

/**
 * Stand-in for Tencent's GDT ad SDK, which no registry serves. Its template views take their size
 * from their layout.
 */
public class ADSize {

	/**
	 * Width and height are ignored here, unlike the GDT SDK, which keeps them.
	 */
	public ADSize(int width, int height) {
	}
}
