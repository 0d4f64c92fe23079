// Stand-in for HMS JOS: the apps client's init only logs, and the app update client plays the app
// store's update check. It offers the update a test or run sets in offeredUpdate (none by default).
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class JosApps {
	public static final int NO_UPGRADE_INFO = 3;
	public static final int HAS_UPGRADE_INFO = 7;
	public static ApkUpgradeInfo offeredUpdate;

	public static JosAppsClient getJosAppsClient(Activity activity, Object appParams) {
		return new JosAppsClient();
	}

	public static AppUpdateClient getAppUpdateClient(Context context) {
		return new AppUpdateClient();
	}

	public static class JosAppsClient {
		public void init() { Log.i("JosApps", "init"); }
	}

	public static class AppUpdateClient {
		/**
		 * Answers before returning, with no app store query; the HMS client replies later, once
		 * the store answers.
		 */
		public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
			Log.i("JosApps", "checkAppUpdate");
			Intent intent = new Intent();
			if (offeredUpdate == null) {
				intent.putExtra("status", NO_UPGRADE_INFO);
			} else {
				intent.putExtra("status", HAS_UPGRADE_INFO);
				intent.putExtra("updatesdk_update_info", offeredUpdate);
			}
			callBack.onUpdateInfo(intent);
		}

		public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
			Log.i("JosApps", "showUpdateDialog " + info + " force " + forceUpdate);
		}
	}
}
