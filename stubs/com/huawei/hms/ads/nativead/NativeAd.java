// Stand-in for an HMS native ad (the ad service is not rebuilt): its texts are placeholders that
// name its ad id. The user's "dislike" in the ad's own menu calls dislikeAdListener.
package com.huawei.hms.ads.nativead;

import android.util.Log;

public class NativeAd {
	/**
	 * Public here, and read by tests to fire a dislike; the HMS NativeAd exposes no such field.
	 */
	public DislikeAdListener dislikeAdListener;
	private final String adId;
	private final MediaContent mediaContent = new MediaContent();

	NativeAd(String adId) {
		this.adId = adId;
	}

	public interface NativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd nativeAd);
	}

	public static class MediaContent {
	}

	public static class VideoOperator {
	}

	public String getTitle() { return "Ad " + adId; }

	public String getDescription() { return "Description of ad " + adId; }

	public String getAdSource() { return "Source of ad " + adId; }

	public String getCallToAction() { return "Open ad " + adId; }

	public MediaContent getMediaContent() { return mediaContent; }

	public VideoOperator getVideoOperator() { return new VideoOperator(); }

	public void setDislikeAdListener(DislikeAdListener listener) { dislikeAdListener = listener; }

	public void destroy() {
		Log.i("NativeAd", "destroy " + adId);
	}
}
