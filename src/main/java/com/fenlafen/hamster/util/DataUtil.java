/*
 * Stores one best-score integer in the app's default shared preferences, which are opened lazily
 * on first access, and maps a level number to a scale factor.
 */
package com.fenlafen.hamster.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlafen.hamster.Skeleton;

public class DataUtil 
{
	private static String GAME_RECORD = "game_score";
	private static SharedPreferences _preferences;
	
	private static void ensureInit()
	{
		if(_preferences==null)
		{
			// Skeleton.instance must already be set before the first score read or write.
			_preferences = PreferenceManager.getDefaultSharedPreferences(Skeleton.instance);
		}
	}

	public static void setScoreRecord(int score)
	{
		ensureInit();
		SharedPreferences.Editor editor = _preferences.edit();
		editor.putInt(GAME_RECORD, score);
		editor.commit();
	}
	
	public static int getScoreRecord()
	{
		ensureInit();
		// Yields 0 until a record has been saved.
		return _preferences.getInt(GAME_RECORD, 0);
	}
	
    public static float getScale(int level) {
        // Level 10 gives 0.5 + 0.3 = 0.8.
        return 0.5f + 0.03f * level;
    }
}
