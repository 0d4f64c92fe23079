// Stand-in for the HMS game service's entry point: it hands out the anti-addiction players client
// and the HMS floating button (the buoy), which only logs.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.util.Log;

public class Games {
	/**
	 * The activity is ignored here, whereas HMS binds the client to it.
	 */
	public static PlayersClient getPlayersClient(Activity activity) {
		return new PlayersClient();
	}

	public static BuoyClient getBuoyClient(Activity activity) {
		return new BuoyClient();
	}

	public static class BuoyClient {
		public void showFloatWindow() { Log.i("Buoy", "showFloatWindow"); }

		public void hideFloatWindow() { Log.i("Buoy", "hideFloatWindow"); }
	}
}
