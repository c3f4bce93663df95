package com.qq.e.ads.nativ;

/**
 * Stand-in for Tencent's GDT ad SDK, which no registry serves. The stand-in's template views take
 * their size from their layout, so the size asked for is not kept.
 */
public class ADSize {

	public ADSize(int width, int height) {
	}
}
