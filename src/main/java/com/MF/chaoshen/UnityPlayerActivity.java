/*
 * Hosts the Unity player as the whole content view and connects it to the HMS sign-in, app update,
 * anti-addiction and ad services, plus Umeng analytics. onCreate starts everything, some of it on
 * delayed main-thread posts: the banner at 8 s, analytics at 20 s, the player-info gate at 90 s
 * and the first age check at 15 minutes. Sign-in returns through onActivityResult to LogInSuccess,
 * which calls OnGameBegin for a minor; the transactionId it gets back is used by the 15-minute
 * TimeCallBack loop and closed by OnGameFinish on pause, stop or destroy. Public methods such as
 * showad, Goumai, Fanbei and Zhifu move their work onto the UI thread, and a rewarded-ad reward is
 * reported back to Unity with UnitySendMessage to the ADS object.
 */
package com.MF.chaoshen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import java.io.Serializable;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle, key and motion callbacks are forwarded to mUnityPlayer, and the rest of the class
 * drives the SDK flows described above.
 */
public class UnityPlayerActivity extends Activity
{	protected UnityPlayer mUnityPlayer; 
	/**
	 * Holds the native-ad overlay inflated by the most recent loadAd; showNativeAd, the close
	 * button and onAdFailed all act on this latest instance.
	 */
	public FrameLayout frameLayout;
	/**
	 * Refers to this activity, so anonymous listeners can use it for Toasts, dialogs, ads and
	 * analytics setup.
	 */
	public Activity act;
	/**
	 * Passed with channel to UMConfigure.init when the 20-second post in onCreate runs.
	 */
	public static String UmKey="YOUR_UMENG_APP_KEY";
	public static String channel="huawei";
	/**
	 * Throttles showad: a call clears it and a post sets it back 20 s later, so at most one
	 * native-ad request is made in each 20-second window.
	 */
	public  boolean showadAllowed = true;
	/**
	 * Static and starting at 0. It selects which Unity callback onRewarded sends: 1, 2 or 3, while
	 * any other value sends nothing.
	 */
	private static int rewardCallback=0;
	public boolean nativeAdAllowed=true;
	/**
	 * Default for the status and failcause extras, so a logged -10000 means the extra was absent
	 * from the update intent.
	 */
	public final int UPD_DEFAULT_VALUE = -10000;
	private final String Rewarded_ID = "YOUR_REWARDED_AD_ID";
	private final String Banner_ID = "YOUR_BANNER_AD_ID";
	private final String Native_ID = "YOUR_NATIVE_AD_ID";
	/**
	 * Created lazily by loadRewardAd and reused; it is loaded again after every close and after
	 * every show attempt made while it is not loaded.
	 */
	private RewardAd rewardAd;
	/**
	 * Set only when the update callback carries ApkUpgradeInfo, and then passed to
	 * showUpdateDialog.
	 */
	public ApkUpgradeInfo apkUpgradeInfo;
	private static String TAG = "xxx";
	/**
	 * Static, so it is shared across instances; onDestroy destroys it and sets it to null, and
	 * bannerShow destroys any earlier one before creating a replacement.
	 */
	private static BannerView bannerView;
	public PlayersClient client;
	/**
	 * Stays false for the first 90 seconds after onCreate, so onStart and onResume skip the
	 * player-info query until then. isChild is set in OnGameBegin while a minor's game session is
	 * begun or open, and cleared when the begin fails or OnGameFinish ends it. OnGameFinish runs
	 * only when both flags are true.
	 */
	public boolean isClient= false;
	public boolean isChild= false;
	/**
	 * Filled from the GAMEBEGIN response, passed to getPlayerExtraInfo by TimeCallBack, and set
	 * back to null once OnGameFinish submits GAMEEND.
	 */
	public String  transactionId;
//Native
	public FrameLayout adFrameLayout;
	/**
	 * The native ad currently rendered; showNativeAd destroys the previous one before storing a
	 * new one here.
	 */
	private NativeAd globalNativeAd;

	/**
	 * requestWindowFeature has to run before content is set. Timeline from this method: the banner
	 * at 8 s, analytics at 20 s, isClient at 90 s and the first age check at 900 s.
	 */
	@Override protected void onCreate(Bundle savedInstanceState)
	{	requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		act=this;
		// Each delayed Handler here uses the main looper, since onCreate runs on the UI thread.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				UMConfigure.init(act, UmKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
				MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
				UMConfigure.setProcessEvent(true);
			}
		},20000);

		/*************************华为方法调用区**************************/
//		SDK 初始化接口
//Game 服务的实例化入口 实例化Players 接口，用于查询游戏内的用户信息
		huaweiPlayersClient();

		// Init, the update check and sign-in run once here, and again whenever onTrialTimeout
		// fires. huaweiLogin starts the sign-in activity, and its result arrives in
		// onActivityResult with request code 3000.
		huaweiInit();
		huaweiCheckUpd();
		huaweiLogin();

		// Starts the self-rescheduling check loop; its first run is 15 minutes from now.
		CallSelfPre15Min();
		// Until this post runs, only the sign-in result can call LogInSuccess; after it, onStart
		// and onResume also query.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				isClient=true;

			}
		},90000);
		// Preloads the rewarded ad so the first Goumai, Fanbei or Zhifu call can show it without
		// waiting for a load.
		this.loadRewardAd();
		new Handler().postDelayed(new Runnable() {
			public void run() {
		bannerShow();
			}
		},8000);

	}
	/**
	 * finish only schedules teardown, and System.exit ends the process at once afterwards.
	 */
	public  void Exit()
	{
		this.finish();
		System.exit(0);
	}





	/**
	 * Example: calls at 0 s and 5 s make one request; a call at 21 s may make another, but only if
	 * nativeAdAllowed has been reset by then.
	 */
	public void showad(){
		Log.e(TAG, "jin1");
	if(showadAllowed){
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// nativeAdAllowed lets only one native ad be in flight or on screen. It is reset when
				// the load fails, when the close button is pressed, and on resume.
				if(nativeAdAllowed){
				loadAd();
				nativeAdAllowed=false;
				}
			}
		});
		showadAllowed=false;
		// new Handler() binds to the calling thread's Looper, so showad must be called on a thread
		// that has one.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showadAllowed=true;
				System.out.println(showadAllowed);
			}
		},20000);
	}
	}
	public void Goumai() {
		// rewardCallback must be set before rewardAdShow runs, because onRewarded reads it later to
		// pick the Unity callback.
		rewardCallback = 1;
		Log.e(TAG, "Goumai");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				rewardAdShow();
			}
		});


	}
	/**
	 * Same flow as Goumai, but it stores 2, so a reward sends FanbeiCallBack.
	 */
	public void Fanbei() {
		rewardCallback = 2;
		Log.e(TAG, "Fanbei");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				rewardAdShow();
			}
		});
	}
	/**
	 * Same flow as Goumai, but it stores 3, so a reward sends ZhifuCallBack.
	 */
	public void Zhifu() {
		rewardCallback = 3;
		Log.e(TAG, "Zhifu");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				rewardAdShow();
			}
		});

	}


	/**
	 * Stores the new intent so later getIntent calls see it instead of the launch intent.
	 */
	@Override protected void onNewIntent(Intent intent)
	{  setIntent(intent); }
	/**
	 * The open session is ended first, then the static banner is destroyed and set to null so a
	 * later instance starts without it, and Unity quits before super.onDestroy.
	 */
	@Override protected void onDestroy ()
	{
		if (isClient && isChild) {
			OnGameFinish();
		}
		if (bannerView != null) {
			bannerView.destroy();
			bannerView = null;
		}
		mUnityPlayer.quit();
		super.onDestroy();

	}
	@Override protected void onPause()
	{		

		// Pause, stop and destroy each end a minor's open session. A normal trip to the background
		// runs both onPause and onStop, and OnGameFinish ends the session only once.
		if (isClient && isChild) {
			OnGameFinish();
		}
		// Unity is paused after the platform pause; the floating window hidden here is shown again
		// in onResume.
		super.onPause();
		mUnityPlayer.pause();
		MobclickAgent.onPause(this);
		Games.getBuoyClient(UnityPlayerActivity.this).hideFloatWindow();
		

	}
	@Override protected void onResume()
	{ 
		// onStart and onResume both query when isClient is set, so a return from background
		// queries twice. For a minor, each query calls OnGameBegin, which begins only one session.
		if (isClient) {
			LogInSuccess();
		}
		super.onResume();
		mUnityPlayer.resume();
		// adFrameLayout is assigned together with globalNativeAd, so it is non-null here. The held
		// ad is not set to null, so every later resume clears the slot and allows a new load.
		if (globalNativeAd != null) {
			adFrameLayout.removeAllViews();
		nativeAdAllowed=true;
        }
		MobclickAgent.onResume(this);

		Games.getBuoyClient(UnityPlayerActivity.this).showFloatWindow();


	}
	/**
	 * The player-info query runs before super.onStart and before Unity starts.
	 */
	@Override protected void onStart()
	{
		if (isClient) {
			LogInSuccess();
		}
		super.onStart(); mUnityPlayer.start();
	}
	/**
	 * Ends an open minor session before stopping the activity and Unity.
	 */
	@Override protected void onStop()
	{
		if (isClient && isChild) {
			OnGameFinish();
		}
		super.onStop(); mUnityPlayer.stop();
	}
	@Override public void onLowMemory()
	{
			super.onLowMemory(); mUnityPlayer.lowMemory();
	}
	@Override public void onTrimMemory(int level)
	{	  super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL reaches Unity; every other trim level is handled by
		// the platform alone.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) mUnityPlayer.lowMemory(); }
	@Override public void onConfigurationChanged(Configuration newConfig)
	{	  super.onConfigurationChanged(newConfig);mUnityPlayer.configurationChanged(newConfig); }
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{ super.onWindowFocusChanged(hasFocus); mUnityPlayer.windowFocusChanged(hasFocus); }
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{	  if (event.getAction() == KeyEvent.ACTION_MULTIPLE) return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event); }
	/**
	 * Every key-up, the back key included, is injected into Unity.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{	  return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed here by returning true, so Unity never receives its key-down. Confirm
		// sends the user to the home screen and ends the process, and cancel only closes the
		// dialog. Every other key goes to the platform, not to Unity.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{			new AlertDialog.Builder(this).setTitle("退出").setMessage("确定退出吗？")
					.setPositiveButton("确定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

				Intent home = new Intent(Intent.ACTION_MAIN);
				home.addCategory(Intent.CATEGORY_HOME);
				home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(home);
								System.exit(0);

				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
			
					dialog.cancel();
						
				}
			}).show();
				return true;
			} else return super.onKeyDown(keyCode,event);
	}
	/**
	 * Touch and generic motion events are injected into Unity without filtering.
	 */
	@Override public boolean onTouchEvent(MotionEvent event)
	{	  return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{	  return mUnityPlayer.injectEvent(event); }


	/*********************华为方法实现区**********************/

	//实例化参数
	public void huaweiPlayersClient () {
		// client must exist before LogInSuccess, OnGameBegin, TimeCallBack or OnGameFinish run,
		// which is why onCreate calls this method first.
		client = Games.getPlayersClient(UnityPlayerActivity.this);
		Log.e("fcm", "试玩===" + client);
		//设置游戏防沉迷成功的回调
		client.setGameTrialProcess(new GameTrialProcess() {

			//试玩时间结束的回调
			@Override
			public void onTrialTimeout() {
				// A trial timeout repeats the full init, update check and sign-in sequence, which
				// opens the sign-in activity again.
				huaweiInit();
				huaweiCheckUpd();
				huaweiLogin();


			}

			//移动设备上可以实名认证，同步方式返回是否已实名认证的结果
			@Override
			public void onCheckRealNameResult (final boolean hasRealName){
				// This Toast shows for both outcomes; only the not-real-name branch goes on to the
				// exit dialog.
				Toast.makeText(act, "实名认证", Toast.LENGTH_LONG).show();
				Log.e("fcm", "hasRealName====" + hasRealName);
				if (hasRealName) {
					Log.e("fcm", "已实名，继续后续的游戏登录处理");
					Toast.makeText(act, "已实名", Toast.LENGTH_LONG).show();
				} else {
					Log.e("fcm", "未实名，建议您提示玩家后退出游戏或引导玩家重新登录并实名认证");
					// The dialog's only button sends the user to the home screen and ends the
					// process.
					new AlertDialog.Builder(act).setTitle("实名认证")
							.setMessage("未实名，请您重新登录并实名认证")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick (DialogInterface dialog,int which){

									Intent home = new Intent(Intent.ACTION_MAIN);
									home.addCategory(Intent.CATEGORY_HOME);
									home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(home);

									System.exit(0);

								}
							}).show();
				}

			}
		});
	}



	private void huaweiInit () {
		// Passes null init parameters; this method is called again after a trial timeout.
		JosApps.getJosAppsClient(this, null).init();
		Log.i(TAG, "初始化成功 | init success");
	}

	//App版本更新
	private void huaweiCheckUpd () {
		// The check is asynchronous, and all results come back through the callback below.
		JosApps.getAppUpdateClient(this).checkAppUpdate(this, new CheckUpdateCallBack() {
			@Override
			public void onUpdateInfo(Intent intent){
				if (intent != null) {


					//返回状态码。
					int status = intent.getIntExtra("status", UPD_DEFAULT_VALUE);
					//返回错误码。
					int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);
					//返回错误原因。
					String rtnMessage = intent.getStringExtra("failreason");

					Serializable info = intent.getSerializableExtra("updatesdk_update_info");
					// instanceof is false for a missing extra, so the update dialog opens only
					// when upgrade info was actually returned.
					if (info instanceof ApkUpgradeInfo) {
						Log.i(TAG, "There is a new update");
						apkUpgradeInfo = (ApkUpgradeInfo) info;

						// Show update dialog
						JosApps.getAppUpdateClient(UnityPlayerActivity.this).showUpdateDialog(UnityPlayerActivity.this, apkUpgradeInfo, true);
						Log.i(TAG, "checkUpdatePop success");
					}

					Log.i(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
				}
			}


			// 此处无需处理
			@Override
			public void onMarketInstallInfo(Intent intent) {
				Log.i(TAG, "onMarketInstallInfo");
			}

			@Override
			public void onMarketStoreError(int status) {
				Log.i(TAG, "onMarketStoreError, errCode = " + status);
			}

			@Override
			public void onUpdateStoreError(int status) {
				Log.i(TAG, "onUpdateStoreError, errCode = " + status);
			}
		});

		Log.i(TAG, "初始化成功 | init success");

	}

	/**
	 * Uses the game sign-in parameters. The request code 3000 must match the case in
	 * onActivityResult.
	 */
	private void huaweiLogin () {
		Log.i(TAG, "huaweiLogin 开始");

		HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
		HuaweiIdAuthParams authParams = authParamsHelper.createParams();

		HuaweiIdAuthService service = HuaweiIdAuthManager.getService(this, authParams);
		startActivityForResult(service.getSignInIntent(), 3000);

		Log.i(TAG, "huaweiLogin 完成");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("登录结果", "requestCode = " + requestCode);
		// Only code 3000 is handled; any other code is logged and ignored.
		switch (requestCode) {
			case 3000:
				handleSignInResult(data);
				break;
			default:
				Log.e("TAG", "unknown requestCode in onActivityResult");
				break;
		}
	}

	private void handleSignInResult(Intent data) {
		// A null result intent ends here, so no player-info query follows.
		if (data == null) {
			Log.i("TAG", "signIn intent is null");
			return;
		}

		HuaweiIdAuthManager.parseAuthResultFromIntent(data).addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
			@Override
			public void onSuccess(AuthHuaweiId authHuaweiId) {
				// 使用获取到的授权对象 authHuaweiId 可以获取用户账号的相关信息。
				Log.i("TAG", "sign in success.");
				// This call is not gated by isClient, so a successful sign-in queries right away,
				// even within the first 90 seconds.
				LogInSuccess();
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				Log.e("TAG", "parseAuthResultFromIntent failed");
			}
		});
	}

	//判断实名认证，是否超出
	public void LogInSuccess(){
		//游戏登录成功后，向游戏防沉迷服务端查询用户的防沉迷信息，未成年则注册游戏事件
		client.getPlayerExtraInfo(null).addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
			@Override
			public void onSuccess(PlayerExtraInfo playerExtraInfo) {
				if(playerExtraInfo != null) {
					Log.e("fcm","IsRealName: " + playerExtraInfo.getIsRealName() + ", IsAdult: " + playerExtraInfo.getIsAdult() + ", PlayerId: " + playerExtraInfo.getOpenId() + ", PlayerDuration: " + playerExtraInfo.getPlayerDuration());
					// Only an explicit non-adult result starts a session; adult players and a null
					// info object lead to no further calls.
					if (playerExtraInfo.getIsAdult() == false) {
						Log.e("fcm","玩家未成年");
						//未成年，注册游戏事件
						OnGameBegin();
					}
				}  else {
					Log.e("fcm","玩家信息为空");
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// Failures are only logged: non-API exceptions are ignored, and every listed code
				// leads only to a log line without blocking play.
				if(e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					String rtnCode = "rtnCode:" + apiException.getStatusCode();
					int errorCode = apiException.getStatusCode();
					Log.e("fcm",rtnCode);
					if (errorCode == 7022) {
						//表示已经成年或者未实名认证
						Log.e("fcm","7022：已经成年或者未实名认证");
						Log.e("fcm","The player is an adult or has not been authenticated by real name");
					} else if ((errorCode == 7002 && NetworkUtil.isNetworkAvailable(UnityPlayerActivity.this)) || errorCode == 7006) {
						Log.e("fcm","Allow the player to enter the game without checking the remaining time");
					}
				}
			}
		});
	}

	//注册游戏防沉迷事件
	public void OnGameBegin(){
		// One session at a time: isChild stays set until the begin fails or OnGameFinish ends it.
		if (isChild) {
			return;
		}
		isChild=true;
		// A new UUID is made for every session. If the response cannot be parsed, transactionId stays
		// null and no session is open.
		String traceId = UUID.randomUUID().toString();//客户端自己生成一个UUID，用来关联体验游戏事件
		// The fresh traceId tags GAMEBEGIN. On success the response is read as JSON, for example
		// {"transactionId":"abc"} gives transactionId "abc".
		client.submitPlayerEvent(traceId, "GAMEBEGIN").addOnSuccessListener(new OnSuccessListener<String>() {
			@Override
			public void onSuccess(String playerEvent) {
				try {
					transactionId = new JSONObject(playerEvent).getString("transactionId");
				} catch (JSONException e) {
					Log.e("fcm","parse jsonArray meet json exception");
					isChild=false;
					return;
				}
				Log.e("fcm","submitPlayerEvent traceId: " + playerEvent);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// Clearing the flag on failure lets a later LogInSuccess call try to begin again.
				isChild=false;
				if(e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					String rtnCode = "rtnCode:" + apiException.getStatusCode();
					int errorCode = apiException.getStatusCode();
					Log.e("fcm",rtnCode);
					if (errorCode == 7022){
						//表示该玩家已经成年或者未实名认证，此时不需要上报进入游戏事件
						Log.e("fcm","该玩家已经成年或者未实名认证，此时不需要上报进入游戏事件。");
						Log.e("fcm","The player is an adult or has not been authenticated by real name");
					} else if((errorCode == 7002 && NetworkUtil.isNetworkAvailable(UnityPlayerActivity.this)) || errorCode == 7006) {
						Log.e("fcm","Allow the player to enter the game without checking the remaining time");
					}
				}
			}
		});
	}

	// 15分钟检测方法{建议15分钟调用一次}
	public void TimeCallBack() {
		// Queries with the current transactionId, which stays null until GAMEBEGIN is answered;
		// both outcomes are only logged.
		client.getPlayerExtraInfo(transactionId).addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
			@Override
			public void onSuccess(PlayerExtraInfo playerExtraInfo) {
				//根据transactionId向游戏防沉迷服务端查询用户的防沉迷信息。
				if(playerExtraInfo != null) {
					Log.e("fcm","IsRealName: " + playerExtraInfo.getIsRealName() + ", IsAdult: " + playerExtraInfo.getIsAdult() + ", PlayerId: " + playerExtraInfo.getPlayerId() + "OpenId:" + playerExtraInfo.getOpenId() + ", PlayerDuration: " + playerExtraInfo.getPlayerDuration());
				} else {
					//玩家额外信息为空
					Log.e("fcm","玩家额外信息为空");
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if(e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					String rtnCode = "rtnCode:" + apiException.getStatusCode();
					int errorCode = apiException.getStatusCode();
					Log.e("fcm",rtnCode);
					if (errorCode == 7023) {
						Log.e("fcm","It is recommended to check every 15 minutes.");
					} else if ((errorCode == 7002 && NetworkUtil.isNetworkAvailable(UnityPlayerActivity.this)) || errorCode == 7006) {
						//未找到额外信息，允许玩家进入游戏
						Log.e("fcm","No additional user information was found and allow the player to enter the game");
					}
				}
			}
		});
	}

	// 调用本方法调用自调
	public void CallSelfPre15Min() {
		// This Toast repeats on every cycle, not only on the first call.
		Toast.makeText(act, "防沉迷检测已开启", Toast.LENGTH_LONG).show();
		// 过15分钟调用防沉迷回调方法
		Log.e("fcm","十五分钟后调用方程米检测");

		// 15 * 60 * 1000 is 900000 ms. Each run posts the next one, and TimeCallBack runs only
		// while isChild is true.
		new Handler().postDelayed(
				new Runnable() {
					public void run() {
						// The chain ends once the activity is destroyed.
						if (isDestroyed()) {
							return;
						}
						Log.e("fcm","调用年龄检查");
						if (isChild) {
							TimeCallBack();
						}
						CallSelfPre15Min();
					}
				},
				15 * 60 * 1000);


	}
	public void OnGameFinish() {
		// Ends the open session once. Before GAMEBEGIN is answered there is no transactionId, so
		// the session stays open for a later pause, stop or destroy to end.
		if (transactionId == null) {
			return;
		}
		// The flag is cleared before the asynchronous submit, so a pause followed quickly by a
		// stop sends GAMEEND only once.
		isChild=false;
		//提交防沉迷事件
		Toast.makeText(act, "防沉迷检测已开启", Toast.LENGTH_LONG).show();
		client.submitPlayerEvent(transactionId, "GAMEEND")
				.addOnSuccessListener(new OnSuccessListener<String>() {
			@Override
			public void onSuccess(String playerEvent) {
				//提交玩家事件成功
				Log.e("fcm","submitPlayerEvent traceId: " + playerEvent);
			}

		})
				.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					String rtnCode = "rtnCode:" + apiException.getStatusCode();
					Log.e("fcm",rtnCode);
					//提交玩家事件失败
				}
			}
		});
		// Clearing right away works because the id was already passed to submitPlayerEvent; a
		// later OnGameFinish then returns at once.
		transactionId = null;
	}

	/*************************Native******************************/
	private void loadAd() {
		// Every load inflates a new overlay and adds it to the content view before the ad arrives.
		// onAdFailed resets nativeAdAllowed and removes the overlay.
		frameLayout = (FrameLayout) this.getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);
		// The overlay wraps its content and is centred on screen.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);   //创建布局属性
		lp.gravity = Gravity.CENTER;                                    //布局位于屏幕中间
		NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, Native_ID);
		// On load, the ad is rendered first and the dislike listener is attached after it.
		builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
			@Override
			public void onNativeAdLoaded(final NativeAd nativeAd) {
				Log.e(TAG, "获取完成调用");
				showNativeAd(nativeAd);
				// 自定义关闭原因
				nativeAd.setDislikeAdListener(new DislikeAdListener() {
					@Override
					public void onAdDisliked() {
						// 关闭后删除原生广告
						adFrameLayout.removeAllViews();
						nativeAd.destroy();
						frameLayout.setVisibility(View.GONE);
						Log.e(TAG, "获取失败调用 ");
					}
				});
			}
		})
				.setAdListener(new AdListener() {
					@Override
					public void onAdFailed(int errorCode) {
						Log.e(TAG, "onAdFailed: " + errorCode);
						// Allows the next showad to try again and detaches this attempt's overlay.
						nativeAdAllowed=true;
						((ViewGroup) findViewById(android.R.id.content)).removeView(frameLayout);
					}
				});
		// Loading is asynchronous, and the overlay is attached right away, so it sits on screen
		// empty until the ad arrives or fails.
		builder.build().loadAd(new AdParam.Builder().build());
		this.addContentView(frameLayout, lp);
	}

	//获取到nativeAd后，将其渲染到NativeView视图中。
	private void showNativeAd(NativeAd nativeAd) {
		// 先销毁之前的原生广告
		if (globalNativeAd != null) {
			globalNativeAd.destroy();
		}
		globalNativeAd = nativeAd;
		//背景布局
		adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);

		//创建一个用于显示原生广告的NativeView组件
		final NativeView view = (NativeView) this.getLayoutInflater().inflate(R.layout.ad_native, null);
		//初始化Native组件【标题 描述】
		initNativeView(globalNativeAd, view);
		// Clears any earlier NativeView from the slot so only the new ad is shown.
		adFrameLayout.removeAllViews();
		adFrameLayout.addView(view);

	}

	/**
	 * Registers the title, media, source and call-to-action views, fills them from the ad, wires
	 * the close button and binds the ad last.
	 */
	private void initNativeView(final NativeAd ad, NativeView view) {
		view.setTitleView(view.findViewById(R.id.ad_title));

		((TextView) view.getTitleView()).setText(ad.getTitle());

		view.setMediaView(view.findViewById(R.id.ad_media));

		view.setAdSourceView(view.findViewById(R.id.ad_source));//广告标识
		view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));//点击查看详情

		// The media view receives the ad's media content after it has been registered on the
		// NativeView.
		view.getMediaView().setMediaContent(ad.getMediaContent());

		if (null != ad.getAdSource()) {
			((TextView) view.getAdSourceView()).setText(ad.getAdSource());
		}
		// INVISIBLE keeps the view's space in the layout when the ad has no source text; the
		// call-to-action button below is handled the same way.
		view.getAdSourceView().setVisibility(null != ad.getAdSource() ? View.VISIBLE : View.INVISIBLE);

		if (null != ad.getCallToAction()) {
			((Button) view.getCallToActionView()).setText(ad.getCallToAction());
		}
		view.getCallToActionView().setVisibility(null != ad.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

		ad.getVideoOperator();

		view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// nativeAdAllowed is reset only when an ad was held. The overlay is detached through
				// its parent, so it must still be attached when the button is pressed.
				if (globalNativeAd != null) {
					globalNativeAd.destroy();
					nativeAdAllowed=true;
				}

				adFrameLayout.removeAllViews();
				((ViewGroup) frameLayout.getParent()).removeView(frameLayout);

			}
		});
		Log.e(TAG, "initNativeView: " + ad.getTitle());
		Log.e(TAG, "initNativeView1: " + ad.getMediaContent());
		Log.e(TAG, "ad_source: " + ad.getDescription());
		Log.e(TAG, "initNativeView1: " + ad.getAdSource());


		//广告素材信息绑定完成之后，需要调用“setNativeAd()”方法将此广告素材与NativeView进行绑定。
		view.setNativeAd(ad);
	}

	/*********************Banner*************************/
	private void bannerShow() {

		// Each call adds a new horizontal container at the bottom centre, sized 1100 by 150
		// pixels, to the content view.
		Log.e(TAG, "-----------------------------------------------");
		//创建布局属性
		FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(1100, 150);

		LinearLayout linearLayout = new LinearLayout(act);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);


		lp1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;          //布局位于屏幕底部中间
		//添加到当前布局中
		act.addContentView(linearLayout, lp1);

		// Any earlier banner is destroyed before a new one is assigned to the static field.
		if (bannerView != null) {
			linearLayout.removeView(bannerView);
			bannerView.destroy();
		}
		bannerView = new BannerView(act);

//每一个广告位ID都对应一个广告类型，这里的广告位ID指：Banner广告填Banner_ID
		bannerView.setAdId(Banner_ID);
		// The banner requests the 360x57 size and sets a refresh interval of 60.
		bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
		bannerView.setBannerRefresh(60L);
		bannerView.setBackgroundColor(Color.TRANSPARENT);

// 将广告内容视图添加到广告视图。

		linearLayout.addView(bannerView);


// 设置广告监听器。
		bannerView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.e("zzz","onAdLoaded" );
			}

			@Override
			public void onAdFailed(int errorCode) {
				Log.e("zzz","当广告加载失败时调用。: "+errorCode );
			}

			@Override
			public void onAdOpened() {
				Log.e("zzz","onAdOpened" );
			}

			@Override
			public void onAdClicked() {
				Log.e("zzz","onAdClicked" );
			}

			@Override
			public void onAdLeave() {
				Log.e("zzz","onAdLeave" );
			}

			@Override
			public void onAdClosed() {
				Log.e("zzz","onAdClosed" );
			}
		});

// 调用loadAd接口加载横幅广告。
		bannerView.loadAd(new AdParam.Builder().build());

	}


	/************************视频**************************************/
	private void createRewardAd() {
		// Builds a rewarded ad for Rewarded_ID and stores it in rewardAd.
		Log.e(TAG, "createRewardAd: ");
		rewardAd = new RewardAd(this, Rewarded_ID);
	}

	/**
	 * Creates the ad on first use, then requests a load; the listener only logs, so a failed load
	 * is retried only by a later show attempt or a close.
	 */
	private void loadRewardAd() {
		// 1.创建激励广告实例。
		if (rewardAd == null) {
			rewardAd = new RewardAd(act, Rewarded_ID);
		}

		// 2.设置预加载监听器。
		RewardAdLoadListener listener = new RewardAdLoadListener() {

			@Override
			public void onRewardedLoaded() {
				// 广告预加载成功
				Log.e(TAG, "预加载成功: ");
			}

			@Override
			public void onRewardAdFailedToLoad(int errorCode) {
				// 广告预加载失败
				Log.e(TAG, "预加载失败: " + errorCode);
			}
		};

		// 3.调用预加载接口。
		rewardAd.loadAd(new AdParam.Builder().build(), listener);
	}

	/**
	 * Shows the ad only when it is loaded; otherwise it shows a Toast and starts a new load, so a
	 * later call may succeed.
	 */
	private void rewardAdShow() {
		// 2.播放广告
		if (rewardAd.isLoaded()) {

			// 播放广告，自定义方法，广告展示和奖励回调
			rewardAd.show(act, new RewardAdStatusListener() {

				@Override
				public void onRewardAdOpened() {
					// 广告打开
					Log.e(TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaa ");

				}

				@Override
				public void onRewardAdFailedToShow(int errorCode) {
					// 广告展示失败
					Log.e(TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaa ===" + errorCode);
					// A show failure only shows a Toast; it does not start a reload.
					Toast.makeText(act, "No video, please wait", Toast.LENGTH_LONG).show();

				}

				@Override
				public void onRewardAdClosed() {
					// 广告关闭
					Log.e(TAG, "onRewardAdClosed: ");
					// Reloading after every close keeps an ad ready for the next request.
					loadRewardAd();

				}

				@Override
				public void onRewarded(Reward reward) {
					// 广告奖励颁发，通知Unity对应的回调
					Log.e(TAG, "onRewarded: ");
					// Reads the static code at reward time. Example: Goumai stores 1, and if
					// Fanbei runs before the reward arrives, FanbeiCallBack is sent. The message
					// sent is always empty.
					switch (rewardCallback){
						case  1:
							UnityPlayer.UnitySendMessage("ADS", "GoumaiCallBack", "");
							break;
						case 2:
							UnityPlayer.UnitySendMessage("ADS", "FanbeiCallBack", "");
							break;
						case 3:
							UnityPlayer.UnitySendMessage("ADS", "ZhifuCallBack", "");
							break;
					}

				}

			});
		} else {



			Toast.makeText(act, "No video, please wait", Toast.LENGTH_LONG).show();
			loadRewardAd();
		}
	}

}
