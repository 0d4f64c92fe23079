// Stand-in for the player info that the HMS anti-addiction server answers with.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
	private final boolean isRealName;
	private final boolean isAdult;
	private final String playerId;
	private final String openId;
	private final int playerDuration;

	public PlayerExtraInfo(boolean isRealName, boolean isAdult, String playerId, String openId, int playerDuration) {
		this.isRealName = isRealName;
		this.isAdult = isAdult;
		this.playerId = playerId;
		this.openId = openId;
		this.playerDuration = playerDuration;
	}

	public boolean getIsRealName() { return isRealName; }

	public boolean getIsAdult() { return isAdult; }

	public String getPlayerId() { return playerId; }

	public String getOpenId() { return openId; }

	public int getPlayerDuration() { return playerDuration; }
}
