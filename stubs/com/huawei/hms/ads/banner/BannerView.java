// Stand-in for the HMS banner view (the ad service is not rebuilt): a load is logged and answered
// on the main looper after the call returns, with onAdLoaded or, while AdParam.failCode is set,
// onAdFailed.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
	private String adId;
	private BannerAdSize size;
	private long refresh;
	private AdListener listener = new AdListener();

	public BannerView(Context context) {
		super(context);
	}

	public void setAdId(String adId) { this.adId = adId; }

	public void setBannerAdSize(BannerAdSize size) { this.size = size; }

	public void setBannerRefresh(long seconds) { refresh = seconds; }

	public void setAdListener(AdListener listener) { this.listener = listener; }

	/**
	 * Unlike the HMS banner, which requests an ad from the ad service, this fetches nothing, and
	 * failCode is read at call time.
	 */
	public void loadAd(AdParam param) {
		Log.i("BannerView", "loadAd " + adId + " " + size + " refresh " + refresh + " s");
		final int failCode = AdParam.failCode;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (failCode != 0) listener.onAdFailed(failCode);
				else listener.onAdLoaded();
			}
		});
	}

	public void destroy() {
		Log.i("BannerView", "destroy " + adId);
	}
}
