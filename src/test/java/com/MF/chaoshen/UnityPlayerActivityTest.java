/*
 * Drives the app's UnityPlayerActivity under Robolectric against the HMS stubs. It checks
 * start-up, forwarding to Unity, the back dialog, exit, sign-in, anti-addiction reporting, the
 * update check and the banner, native and rewarded ads. Each test launches the activity from the
 * manifest and drives lifecycle and input through the controller. It then advances the paused main
 * looper to fire the activity's timers and the answers the stubs post. Results are read mostly
 * from log lines that the stubs and the Unity player write under fixed tags, tallied by count.
 * Static stub switches are reset before every test.
 */
package com.MF.chaoshen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.unity3d.player.UnityPlayer;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	/**
	 * Set by launch; every test calls launch first, so both are null until then.
	 */
	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;

	/**
	 * Stub statics outlive a test within one JVM, so they are cleared here: no player info, no
	 * update offered, and every ad load succeeds.
	 */
	@Before
	public void reset() {
		PlayersClient.playerExtraInfo = null;
		JosApps.offeredUpdate = null;
		AdParam.failCode = 0;
	}

	/** Starts the activity as Android does, from the manifest's launcher intent. */
	private void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails fast if the manifest's launcher is no longer this activity, since every test here
		// drives that class.
		assertEquals(UnityPlayerActivity.class.getName(), launcher.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible, so the sign-in request, the
		// update check and the preloads are already under way on return.
		controller = Robolectric.buildActivity(UnityPlayerActivity.class, launcher).setup();
		activity = controller.get();
	}

	/**
	 * Matches text as a substring of the message, so a short text such as GAMEEND also counts
	 * longer lines; returns 0 when the tag logged nothing.
	 */
	private static int count(String tag, String text) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) n++;
		}
		return n;
	}

	private static boolean logged(String tag, String text) {
		return count(tag, text) > 0;
	}

	/**
	 * Moves the paused looper's clock forward and runs every task due by then, delayed ones
	 * included; idle(0) runs only what is already due.
	 */
	private static void idle(long seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	/** Runs action with System.exit trapped, and checks that it asks to end the process with 0. */
	private static void assertExits(Runnable action) {
		SecurityManager previous = System.getSecurityManager();
		// This manager allows every permission but turns System.exit into a SecurityException that
		// carries the status, so the JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission permission) {}

			@Override public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			// This is reached only if action returned normally; fail throws an AssertionError,
			// which is no RuntimeException and so escapes the catch below.
			fail("System.exit was not called");
		} catch (RuntimeException e) {
			Throwable cause = e;
			while (!(cause instanceof SecurityException) && cause.getCause() != null) cause = cause.getCause();
			assertEquals("exit 0", cause.getMessage());
		} finally {
			// The previous manager is restored in finally, so a failed check never leaves exit
			// blocked for later tests.
			System.setSecurityManager(previous);
		}
	}

	/**
	 * Answers the queued sign-in request with RESULT_OK and an account whose open id is open-1,
	 * after setting the player info the PlayersClient stub returns. peek leaves the request
	 * queued, so one test can sign in more than once.
	 */
	private void signIn(PlayerExtraInfo info) {
		PlayersClient.playerExtraInfo = info;
		ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
		Intent account = new Intent().putExtra(HuaweiIdAuthManager.EXTRA_OPEN_ID, "open-1");
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, account);
	}

	/**
	 * The adult flag is the only part that varies; the other arguments are the same in every test.
	 */
	private static PlayerExtraInfo player(boolean adult) {
		return new PlayerExtraInfo(true, adult, "player-1", "open-1", 30);
	}

	/**
	 * Index 0 is the Unity player; which view sits at 1 depends on what the activity added first
	 * after launch.
	 */
	private View contentChild(int index) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	/** Clicks the dialog's 确定, which must go to the home screen and end the process. */
	private void assertConfirmGoesHomeAndExits(final AlertDialog dialog) {
		assertExits(new Runnable() {
			public void run() {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				// This also runs anything the click posted, so an exit that happens on the looper
				// is trapped too.
				idle(0);
			}
		});
		// The home intent is read only after the trapped exit, so it must have been started before
		// the exit call.
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	// Start

	@Test
	public void startShowsUnityAndRunsSignInChecksAndTimers() {
		launch();
		View content = contentChild(0);
		assertTrue(content instanceof UnityPlayer);
		assertTrue(content.hasFocus());
		// getNext removes the sign-in request; 3000 is its request code, and other codes are
		// logged as unknown.
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(3000, signIn.requestCode);
		assertTrue(logged("JosApps", "init"));
		assertTrue(logged("JosApps", "checkAppUpdate"));
		assertEquals("防沉迷检测已开启", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("xxx", "预加载成功"));
		// The banner waits 8 s: nothing is loaded at 7 s, and the load appears once the eighth
		// second passes.
		idle(7);
		assertFalse(logged("BannerView", "loadAd"));
		idle(1);
		assertTrue(logged("BannerView", "loadAd"));
		// isClient turns true at 90 s: it is still false at 8 + 81 = 89 s and true one second
		// later.
		idle(81);
		assertFalse(activity.isClient);
		idle(1);
		assertTrue(activity.isClient);
	}

	// Forwarding to Unity

	@Test
	public void lifecycleAndInputReachUnity() {
		launch();
		assertTrue(logged("Unity", "start"));
		assertTrue(logged("Unity", "resume"));
		activity.onLowMemory();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		// Both onLowMemory and the critical trim level reach Unity as lowMemory, hence exactly 2.
		assertEquals(2, count("Unity", "lowMemory"));
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		assertTrue(logged("Unity", "configurationChanged"));
		controller.windowFocusChanged(true);
		assertTrue(logged("Unity", "windowFocusChanged true"));
		// A key up and an ACTION_MULTIPLE event built from the characters "ab" are both forwarded;
		// key downs are not.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 5, 5, 0);
		scroll.setSource(InputDevice.SOURCE_CLASS_POINTER);
		activity.dispatchGenericMotionEvent(scroll);
		// KEYCODE_A has the value 29, which is how the forwarded event appears in the log.
		assertTrue(logged("Unity", "action=ACTION_UP, keyCode=29"));
		assertTrue(logged("Unity", "action=ACTION_MULTIPLE"));
		assertTrue(logged("Unity", "MotionEvent { action=ACTION_DOWN"));
		assertTrue(logged("Unity", "MotionEvent { action=ACTION_SCROLL"));
		// A full teardown must reach Unity as pause, then stop, and destroy as quit.
		controller.pause().stop().destroy();
		assertTrue(logged("Unity", "pause"));
		assertTrue(logged("Unity", "stop"));
		assertTrue(logged("Unity", "quit"));
	}

	@Test
	public void otherTrimLevelsAndKeyDownsStayOutOfUnity() {
		launch();
		// Only the critical level counts: RUNNING_LOW and BACKGROUND forward nothing, and neither
		// does a key down.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertFalse(logged("Unity", "lowMemory"));
		assertFalse(logged("Unity", "injectEvent"));
	}

	// Back key

	@Test
	public void backAsksBeforeLeavingAndCancelGoesOn() {
		launch();
		// A back key down opens a confirm dialog instead of leaving.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("确定退出吗？", shadowOf(dialog).getMessage().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Cancel closes the dialog and the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// A second back press builds a fresh dialog, and its confirm goes home and exits with
		// status 0.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertConfirmGoesHomeAndExits(again);
	}

	// Exit

	@Test
	public void exitFinishesAndEndsTheProcess() {
		launch();
		assertExits(new Runnable() {
			public void run() {
				activity.Exit();
			}
		});
		// finish must come before the exit call, since the trapped exit aborts Exit at that point.
		assertTrue(activity.isFinishing());
	}

	// Sign-in result

	@Test
	public void signedInQueriesThePlayer() {
		launch();
		signIn(null);
		assertTrue(logged("TAG", "sign in success."));
		// The query is logged with the current transaction id, which is still null because no game
		// has begun.
		assertTrue(logged("PlayersClient", "getPlayerExtraInfo null"));
	}

	@Test
	public void signInWithoutDataFailureOrOtherCodeQueriesNothing() {
		launch();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// RESULT_CANCELED without data is logged as a null intent.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertTrue(logged("TAG", "signIn intent is null"));
		// Empty data fails to parse as an account.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
		assertTrue(logged("TAG", "parseAuthResultFromIntent failed"));
		// A code other than 3000 is logged as unknown, even with RESULT_OK.
		activity.onActivityResult(1234, Activity.RESULT_OK, new Intent());
		assertTrue(logged("TAG", "unknown requestCode in onActivityResult"));
		// None of these three results queries the player.
		assertFalse(logged("PlayersClient", "getPlayerExtraInfo"));
	}

	// Anti-addiction

	@Test
	public void minorBeginsTheGameAndIsCheckedEveryFifteenMinutes() {
		launch();
		// A player who is not adult begins a game, which gives the activity a transaction id.
		signIn(player(false));
		assertTrue(logged("PlayersClient", "submitPlayerEvent GAMEBEGIN"));
		String transactionId = activity.transactionId;
		assertNotNull(transactionId);
		// After 15 minutes the player is queried again with that transaction id.
		idle(15 * 60);
		assertTrue(logged("PlayersClient", "getPlayerExtraInfo " + transactionId));
		// More than 90 s have passed since launch, so a pause ends the game exactly once.
		controller.pause();
		assertEquals(1, count("PlayersClient", "submitPlayerEvent GAMEEND " + transactionId));
	}

	@Test
	public void adultOrErrorBeginsNothing() {
		launch();
		// An adult, then a failed query with no info: both are logged as 7022, and neither begins
		// a game.
		signIn(player(true));
		signIn(null);
		assertTrue(logged("fcm", "7022：已经成年或者未实名认证"));
		idle(15 * 60);
		controller.pause().stop().destroy();
		assertFalse(activity.isChild);
		assertFalse(logged("PlayersClient", "submitPlayerEvent"));
		// Only the two sign-in queries occur: with no child, the 15-minute check never runs.
		assertEquals(2, count("PlayersClient", "getPlayerExtraInfo"));
	}

	@Test
	public void gameEndWaitsNinetySecondsAfterStart() {
		launch();
		signIn(player(false));
		// Before 90 s have passed, a stop and restart neither ends the game nor begins a new one.
		controller.pause().stop().restart().resume();
		assertFalse(logged("PlayersClient", "GAMEEND"));
		idle(90);
		String first = activity.transactionId;
		// After 90 s, a stop ends the first game once.
		controller.pause().stop();
		assertEquals(1, count("PlayersClient", "submitPlayerEvent GAMEEND " + first));
		// Resuming after an end begins a new game, two begins in all, with a new transaction id.
		controller.restart().resume();
		assertEquals(2, count("PlayersClient", "submitPlayerEvent GAMEBEGIN"));
		String second = activity.transactionId;
		// The second game ends at once with no wait of its own, so the 90 s are counted from
		// launch.
		controller.pause().stop().destroy();
		assertEquals(1, count("PlayersClient", "submitPlayerEvent GAMEEND " + second));
	}

	// Trial and real-name callbacks

	@Test
	public void trialTimeoutSignsInAgainAndRealNameIsChecked() {
		launch();
		// Clears the first sign-in request, so the next read sees the one the timeout starts.
		shadowOf(activity).getNextStartedActivityForResult();
		// A trial timeout reruns init, the update check and sign-in, so each is now seen twice.
		activity.client.gameTrialProcess.onTrialTimeout();
		assertEquals(2, count("JosApps", "init"));
		assertEquals(2, count("JosApps", "checkAppUpdate"));
		assertEquals(3000, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		// A passed real-name check only shows a toast and opens no dialog.
		activity.client.gameTrialProcess.onCheckRealNameResult(true);
		assertEquals("已实名", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A failed check shows a dialog whose confirm goes home and exits.
		activity.client.gameTrialProcess.onCheckRealNameResult(false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("未实名，请您重新登录并实名认证", shadowOf(dialog).getMessage().toString());
		assertConfirmGoesHomeAndExits(dialog);
	}

	// Update check

	@Test
	public void offeredUpdateShowsTheDialog() {
		// Set before launch, because the update check runs during start; the activity must keep
		// that same object and ask the client to show it.
		JosApps.offeredUpdate = new ApkUpgradeInfo();
		launch();
		assertTrue(logged("JosApps", "showUpdateDialog"));
		assertSame(JosApps.offeredUpdate, activity.apkUpgradeInfo);
	}

	@Test
	public void noUpdateOnlyLogsItsStatus() {
		launch();
		assertFalse(logged("JosApps", "showUpdateDialog"));
		// With no offer, only the status, NO_UPGRADE_INFO, is logged.
		assertTrue(logged("xxx", "onUpdateInfo status: " + JosApps.NO_UPGRADE_INFO));
	}

	// Banner

	@Test
	public void bannerLoadsAtTheBottomAfterEightSeconds() {
		launch();
		// 8 s is the banner's delay after launch.
		idle(8);
		LinearLayout container = (LinearLayout) contentChild(1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		// The container measures 1100 by 150 pixels and sits at the bottom centre of the content
		// frame.
		assertEquals(1100, params.width);
		assertEquals(150, params.height);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertTrue(container.getChildAt(0) instanceof BannerView);
		// The ad id, the 360x57 size and the 60 s refresh are the values the activity set, as the
		// BannerView stub logs them.
		assertTrue(logged("BannerView", "loadAd YOUR_BANNER_AD_ID 360x57 refresh 60 s"));
		assertTrue(logged("zzz", "onAdLoaded"));
	}

	@Test
	public void bannerFailureIsLogged() {
		// The stub reads failCode when the banner loads, 8 s in, and passes it to onAdFailed,
		// which the activity logs.
		AdParam.failCode = 3;
		launch();
		idle(8);
		assertTrue(logged("zzz", "当广告加载失败时调用。: 3"));
	}

	// Native ad

	private FrameLayout showNativeAd() {
		// The stub posts its answer, so idle(0) must run it before the ad frame is filled.
		activity.showad();
		idle(0);
		return activity.frameLayout.findViewById(R.id.frame_layout_ad);
	}

	@Test
	public void nativeAdShowsAndCloses() {
		launch();
		FrameLayout ad = showNativeAd();
		assertEquals("Ad YOUR_NATIVE_AD_ID", ((TextView) ad.findViewById(R.id.ad_title)).getText().toString());
		assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_media).getVisibility());
		assertEquals("Source of ad YOUR_NATIVE_AD_ID", ((TextView) ad.findViewById(R.id.ad_source)).getText().toString());
		assertEquals("Open ad YOUR_NATIVE_AD_ID", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
		// The native ad's frame is added to the content frame right after the Unity player.
		assertSame(activity.frameLayout, contentChild(1));
		// Close detaches frameLayout from its parent and empties the ad frame.
		ad.findViewById(R.id.close_btn).performClick();
		assertNull(activity.frameLayout.getParent());
		assertEquals(0, ad.getChildCount());
		// After 20 s a new request loads again, two loads in all.
		idle(20);
		showNativeAd();
		assertEquals(2, count("NativeAdLoader", "loadAd"));
	}

	@Test
	public void nativeAdLoadsOnceInTwentySecondsAndOneAtATime() {
		launch();
		// A second request at 19 s loads nothing. At 20 s a third also loads nothing, because an
		// ad is still shown: one load and one child.
		showNativeAd();
		idle(19);
		showNativeAd();
		idle(1);
		FrameLayout ad = showNativeAd();
		assertEquals(1, count("NativeAdLoader", "loadAd"));
		assertEquals(1, ad.getChildCount());
	}

	@Test
	public void failedNativeLoadAllowsAnother() {
		AdParam.failCode = 3;
		launch();
		showNativeAd();
		// A failed load is logged with its error code and fills nothing.
		assertTrue(logged("xxx", "onAdFailed: 3"));
		AdParam.failCode = 0;
		// After the wait the next load succeeds and fills the frame, so the failure did not leave
		// an ad counted as shown.
		idle(20);
		assertEquals(1, showNativeAd().getChildCount());
	}

	@Test
	public void dislikeRemovesTheAdAndResumeClearsIt() throws Exception {
		launch();
		FrameLayout ad = showNativeAd();
		// globalNativeAd is private, so reflection fetches the shown ad in order to fire its
		// dislike as the ad's own menu would.
		java.lang.reflect.Field field = UnityPlayerActivity.class.getDeclaredField("globalNativeAd");
		field.setAccessible(true);
		((NativeAd) field.get(activity)).dislikeAdListener.onAdDisliked();
		// A dislike empties the ad frame and hides frameLayout.
		assertEquals(0, ad.getChildCount());
		assertEquals(View.GONE, activity.frameLayout.getVisibility());

		controller.pause().resume();
		idle(20);
		ad = showNativeAd();
		assertEquals(1, ad.getChildCount());
		// Resuming while an ad is shown removes it and sets nativeAdAllowed again.
		controller.pause().resume();
		assertEquals(0, ad.getChildCount());
		assertTrue(activity.nativeAdAllowed);
	}

	// Rewarded ad

	@Test
	public void rewardSendsTheCallbackAndPreloadsTheNext() {
		launch();
		// Each of Goumai, Fanbei and Zhifu shows the loaded ad and sends its own callback to ADS
		// with an empty message. Each show also starts the next load, and idle(0) completes it
		// before the next call. That gives 1 + 3 = 4 loads.
		activity.Goumai();
		assertTrue(logged("Unity", "UnitySendMessage(ADS, GoumaiCallBack, )"));
		idle(0);
		activity.Fanbei();
		idle(0);
		activity.Zhifu();
		assertTrue(logged("Unity", "UnitySendMessage(ADS, FanbeiCallBack, )"));
		assertTrue(logged("Unity", "UnitySendMessage(ADS, ZhifuCallBack, )"));
		assertEquals(4, count("RewardAd", "loadAd"));
	}

	@Test
	public void rewardNotLoadedSaysPleaseWaitAndLoadsAgain() {
		AdParam.failCode = 3;
		// The start preload fails; failCode is cleared so that the load which the failed Goumai
		// starts will succeed.
		launch();
		AdParam.failCode = 0;
		activity.Goumai();
		// With no ad loaded, Goumai shows a toast, sends nothing and loads again; idle(0)
		// completes that load for the second call.
		assertEquals("No video, please wait", ShadowToast.getTextOfLatestToast());
		assertFalse(logged("Unity", "UnitySendMessage"));
		idle(0);
		activity.Goumai();
		assertTrue(logged("Unity", "UnitySendMessage(ADS, GoumaiCallBack, )"));
	}

	// HMS floating button

	@Test
	public void floatingButtonShowsOnResumeAndHidesOnPause() {
		launch();
		// The floating button is shown on each resume and hidden on each pause.
		assertEquals(1, count("Buoy", "showFloatWindow"));
		controller.pause();
		assertEquals(1, count("Buoy", "hideFloatWindow"));
		controller.resume();
		assertEquals(2, count("Buoy", "showFloatWindow"));
	}

	// New intent

	@Test
	public void newIntentIsKept() {
		launch();
		Intent intent = new Intent("again");
		controller.newIntent(intent);
		// getIntent must afterwards return that exact object.
		assertSame(intent, activity.getIntent());
	}
}
