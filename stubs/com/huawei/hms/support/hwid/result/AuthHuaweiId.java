// Stand-in for the signed-in HMS account.
package com.huawei.hms.support.hwid.result;

/**
 * Empty here; the HMS class carries the account's ids and profile.
 */
public class AuthHuaweiId {
}
