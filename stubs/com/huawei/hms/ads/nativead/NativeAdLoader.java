// Stand-in for the HMS native ad loader (the ad service is not rebuilt): a load is answered on the
// main looper after the call returns, with a new NativeAd or, while AdParam.failCode is set,
// onAdFailed.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
	private final Builder builder;

	private NativeAdLoader(Builder builder) {
		this.builder = builder;
	}

	/**
	 * Nothing is fetched: failCode, read at call time, decides the outcome, whereas the HMS loader
	 * asks the ad service.
	 */
	public void loadAd(AdParam param) {
		Log.i("NativeAdLoader", "loadAd " + builder.adId);
		final int failCode = AdParam.failCode;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (failCode != 0) builder.adListener.onAdFailed(failCode);
				else builder.loadedListener.onNativeAdLoaded(new NativeAd(builder.adId));
			}
		});
	}

	public static class Builder {
		private final String adId;
		private NativeAd.NativeAdLoadedListener loadedListener;
		private AdListener adListener = new AdListener();

		public Builder(Context context, String adId) {
			this.adId = adId;
		}

		public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
			loadedListener = listener;
			return this;
		}

		public Builder setAdListener(AdListener listener) {
			adListener = listener;
			return this;
		}

		public NativeAdLoader build() {
			return new NativeAdLoader(this);
		}
	}
}
