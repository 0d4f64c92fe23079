/*
 * Checks that launching the app's launcher activity starts the Umeng SDK only after twenty
 * seconds, with the activity's app key and channel. Robolectric builds the activity from the
 * manifest's launcher intent. The test then advances the paused main looper to one second short of
 * the delay and then to the delay itself, reading UMConfigure's static state each time.
 */
package com.MF.chaoshen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Analytics: the real Umeng SDK, which initialises once per JVM, so this class runs alone. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Test
	public void umengStartsAfterTwentySecondsWithKeyAndChannel() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<UnityPlayerActivity> controller =
				Robolectric.buildActivity(UnityPlayerActivity.class, launcher).setup();
		// The activity is cycled before any time passes, so the delayed start must still fire
		// after a pause and resume.
		controller.pause().resume();
		// At 19 s the start is one second short and the SDK must still report itself
		// uninitialised.
		ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
		assertFalse(UMConfigure.getInitStatus());
		// The twentieth second runs the delayed start, which sets the key, the channel and the
		// init flag and writes under the UMConfigure log tag.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(UnityPlayerActivity.UmKey, UMConfigure.sAppkey);
		assertEquals(UnityPlayerActivity.channel, UMConfigure.sChannel);
		assertTrue(UMConfigure.getInitStatus());
		assertTrue(ShadowLog.getLogsForTag("UMConfigure").size() > 0);
		// A second pause and resume after the SDK is up only has to run without throwing.
		controller.pause().resume();
	}
}
