// Stand-in for the HMS native ad's media view: it keeps the content it is given; its placeholder
// is the solid background that the layout gives it.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	private NativeAd.MediaContent mediaContent;

	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only stores the content; the HMS MediaView displays it.
	 */
	public void setMediaContent(NativeAd.MediaContent mediaContent) {
		this.mediaContent = mediaContent;
	}
}
