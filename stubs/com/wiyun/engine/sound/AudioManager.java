// Stand-in for the 2D engine's sound, which no registry serves, and for the speaker: nothing is heard; each sound
// started or stopped is written to the log under the tag "AudioManager" by its raw resource's name.
package com.wiyun.engine.sound;

import android.util.Log;

import com.wiyun.engine.nodes.Director;

public class AudioManager {
	private static int backgroundMusic;

	public static void preloadEffect(int resId) {
		// Nothing to load: no sound is decoded here.
	}

	public static void playEffect(int resId) {
		Log.i("AudioManager", "effect " + name(resId));
	}

	public static void playBackgroundMusic(int resId) {
		backgroundMusic = resId;
		Log.i("AudioManager", "music " + name(resId));
	}

	public static void stopBackgroundMusic() {
		if (backgroundMusic != 0) {
			Log.i("AudioManager", "stop " + name(backgroundMusic));
			backgroundMusic = 0;
		}
	}

	private static String name(int resId) {
		return Director.getInstance().getContext().getResources().getResourceEntryName(resId);
	}
}
