// Stand-in for the HMS native ad view: a vertical layout that keeps the views and the ad it is given.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NativeView extends LinearLayout {
	private View titleView;
	private MediaView mediaView;
	private View adSourceView;
	private View callToActionView;
	private NativeAd nativeAd;

	public NativeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleView(View view) { titleView = view; }

	public View getTitleView() { return titleView; }

	public void setMediaView(MediaView view) { mediaView = view; }

	public MediaView getMediaView() { return mediaView; }

	public void setAdSourceView(View view) { adSourceView = view; }

	public View getAdSourceView() { return adSourceView; }

	public void setCallToActionView(View view) { callToActionView = view; }

	public View getCallToActionView() { return callToActionView; }

	/**
	 * Only stores the ad; the HMS NativeView also registers it with the view for impression and
	 * click tracking.
	 */
	public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
