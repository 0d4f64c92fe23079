// Stand-in for HMS account sign-in (a sign-in service, not rebuilt). getService hands out the
// service whose sign-in intent asks HMS for its sign-in screen; the screen's result comes back
// through onActivityResult, and parseAuthResultFromIntent reads the account from it.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
	/** The extra of a sign-in result that names the signed-in account. */
	public static final String EXTRA_OPEN_ID = "com.huawei.hms.account.OPEN_ID";
	/** The status of a result that carries no account. */
	public static final int NOT_SIGNED_IN = 2002;

	public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
		return new HuaweiIdAuthService();
	}

	public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
		if (data.hasExtra(EXTRA_OPEN_ID)) {
			// The account is always empty, whatever else the intent holds; HMS fills it with the
			// signed-in account's details.
			return Task.forResult(new AuthHuaweiId());
		}
		return Task.forException(new ApiException(NOT_SIGNED_IN));
	}
}
