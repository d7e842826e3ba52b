/*
 * Wraps a private preferences file that holds the user's SNS UID, where 0 means no UID has been
 * stored yet.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SNS 模块的配置（SharedPreferences）
 */
public class SNSPreferencesManager {

	public static final String PREFERENCES_NAME = "snsb_preferences";

	private final SharedPreferences preferences;

	public SNSPreferencesManager(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/** 当前用户在 SNS 中的 UID */
	public int getUID() {
		return preferences.getInt("UID", 0);
	}

	public void setUID(int uid) {
		// apply writes to disk in the background, but a getUID call in the same process right
		// afterwards already returns the new value.
		preferences.edit().putInt("UID", uid).apply();
	}
}
