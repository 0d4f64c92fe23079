// Stand-in for the HMS anti-addiction trial and real-name callbacks.
package com.huawei.hms.jos.games.player;

public interface GameTrialProcess {
	void onTrialTimeout();

	void onCheckRealNameResult(boolean hasRealName);
}
