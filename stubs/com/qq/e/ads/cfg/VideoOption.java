package com.qq.e.ads.cfg;

/** Stand-in for Tencent's GDT ad SDK, which no registry serves. It serves pictures only. */
public class VideoOption {

	/**
	 * These setters keep nothing, unlike the GDT SDK's builder, which carries them into the
	 * VideoOption it builds.
	 */
	public static class Builder {

		public Builder setAutoPlayPolicy(int autoPlayPolicy) {
			return this;
		}

		public Builder setAutoPlayMuted(boolean autoPlayMuted) {
			return this;
		}

		public VideoOption build() {
			return new VideoOption();
		}
	}
}
