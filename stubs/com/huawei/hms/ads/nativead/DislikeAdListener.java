// Stand-in for the HMS native ad's dislike listener, called from the ad's own menu.
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
	void onAdDisliked();
}
