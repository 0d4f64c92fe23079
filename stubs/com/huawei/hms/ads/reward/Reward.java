// Stand-in for the reward of an HMS rewarded ad.
package com.huawei.hms.ads.reward;

/**
 * Carries no name or amount, unlike the HMS reward.
 */
public class Reward {
}
