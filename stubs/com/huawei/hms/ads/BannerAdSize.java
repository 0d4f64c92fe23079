// Stand-in for the HMS banner size, in dp.
package com.huawei.hms.ads;

public class BannerAdSize {
	public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(360, 57);

	private final int width;
	private final int height;

	private BannerAdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
