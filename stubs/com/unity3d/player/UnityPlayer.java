// Stand-in for the Unity engine's player view (Unity is not rebuilt here): a focusable FrameLayout
// that logs, under the tag "Unity", each call that the activity forwards to it.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Only logs; in Unity this calls the named method on the named GameObject in the scene.
	 */
	public static void UnitySendMessage(String object, String method, String argument) {
		Log.i(TAG, "UnitySendMessage(" + object + ", " + method + ", " + argument + ")");
	}

	public void quit() { Log.i(TAG, "quit"); }

	public void pause() { Log.i(TAG, "pause"); }

	public void resume() { Log.i(TAG, "resume"); }

	public void start() { Log.i(TAG, "start"); }

	public void stop() { Log.i(TAG, "stop"); }

	public void lowMemory() { Log.i(TAG, "lowMemory"); }

	public void configurationChanged(Configuration newConfig) {
		Log.i(TAG, "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		// Always reports the event as taken, while Unity's answer says whether it took it.
		return true;
	}
}
