// Stand-in for the HMS anti-addiction players client; the game's server is not rebuilt. The player
// info is the one a test or run sets in playerExtraInfo; with none the query fails with 7022 (an
// adult or not real-named). GAMEBEGIN opens a transaction, GAMEEND names the one it is given. The
// trial process is kept so that a test or run calls it as the SDK would.
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

import org.json.JSONObject;

import java.util.UUID;

public class PlayersClient {
	/**
	 * No server is queried: this static field, shared by every client, is the only answer, while
	 * HMS fetches the player's info from its server.
	 */
	public static PlayerExtraInfo playerExtraInfo;
	public GameTrialProcess gameTrialProcess;

	public void setGameTrialProcess(GameTrialProcess process) {
		gameTrialProcess = process;
	}

	public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
		Log.i("PlayersClient", "getPlayerExtraInfo " + transactionId);
		if (playerExtraInfo == null) {
			return Task.forException(new ApiException(7022));
		}
		return Task.forResult(playerExtraInfo);
	}

	public Task<String> submitPlayerEvent(String id, String eventType) {
		Log.i("PlayersClient", "submitPlayerEvent " + eventType + " " + id);
		String transactionId = "GAMEBEGIN".equals(eventType) ? UUID.randomUUID().toString() : id;
		return Task.forResult("{\"transactionId\":" + JSONObject.quote(transactionId) + "}");
	}
}
