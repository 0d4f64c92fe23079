// Stand-in for the HMS update SDK's description of an offered update.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Empty here; the SDK's class describes the offered version.
 */
public class ApkUpgradeInfo implements Serializable {
}
