// Stand-in for an HMS rewarded ad (the ad service is not rebuilt): a load is answered on the main
// looper after the call returns, with onRewardedLoaded or, while AdParam.failCode is set,
// onRewardAdFailedToLoad. A loaded ad shows once: opened, rewarded, closed.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
	private final String adId;
	private boolean loaded;

	public RewardAd(Context context, String adId) {
		this.adId = adId;
	}

	public void loadAd(AdParam param, final RewardAdLoadListener listener) {
		Log.i("RewardAd", "loadAd " + adId);
		final int failCode = AdParam.failCode;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (failCode != 0) {
					listener.onRewardAdFailedToLoad(failCode);
				} else {
					loaded = true;
					listener.onRewardedLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Shows nothing and fires all three callbacks at once, loaded or not; HMS plays a full-screen
	 * ad first.
	 */
	public void show(Activity activity, RewardAdStatusListener listener) {
		loaded = false;
		listener.onRewardAdOpened();
		listener.onRewarded(new Reward());
		listener.onRewardAdClosed();
	}
}
