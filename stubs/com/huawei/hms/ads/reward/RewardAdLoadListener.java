// Stand-in for the HMS rewarded ad's load listener.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
	void onRewardedLoaded();

	void onRewardAdFailedToLoad(int errorCode);
}
