/*
 * Finds the launcher activity by the class name the intent carries and builds it through its whole
 * start-up. It prints the pending sign-in request and the latest toast, then prints the isClient
 * flag after the long looper run.
 */
package com.MF.chaoshen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the app as Android does, from the manifest's launcher intent, runs the main
 * looper through its first 90 seconds and prints the log. It asserts nothing, and the default test
 * run leaves it out: run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		// Robolectric keeps Log output in memory; pointing its stream at standard output is what
		// prints the app's log as it happens.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("launcher intent: " + launcher);
		// The class comes from the intent, not from a fixed name, so this launches whatever the
		// manifest declares; asSubclass throws ClassCastException if that is not an Activity.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
		// peek leaves the request queued; if the app started nothing for a result, signIn is null
		// and the next line throws NullPointerException.
		ShadowActivity.IntentForResult signIn = shadowOf(activity).peekNextStartedActivityForResult();
		System.out.println("sign-in request: " + signIn.intent + ", request code " + signIn.requestCode);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
		// The cast assumes the launcher is UnityPlayerActivity; any other launcher class fails
		// here with ClassCastException, but only after the 90 s run.
		System.out.println("after 90 s: isClient = " + ((UnityPlayerActivity) activity).isClient);
	}
}
