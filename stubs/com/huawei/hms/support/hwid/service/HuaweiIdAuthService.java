// Stand-in for the HMS account sign-in service.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {
	public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN);
	}
}
