// Stand-in for the HMS ad request (the ad service is not rebuilt). While failCode is not 0, a test
// makes every banner, native and rewarded load fail with that error code.
package com.huawei.hms.ads;

public class AdParam {
	/**
	 * This switch exists only in this stub; with the real AdParam, the ad service decides whether
	 * a load fails.
	 */
	public static int failCode = 0;

	public static class Builder {
		public AdParam build() {
			return new AdParam();
		}
	}
}
