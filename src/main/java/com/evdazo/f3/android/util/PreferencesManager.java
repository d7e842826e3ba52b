/*
 * Read-only access to the client's main preferences file, where each getter reads one fixed key.
 * The getters for user id, password and SIM id take the caller's default. The others fall back to
 * an empty string or 0, so callers can tell that a value has not been set.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 客户端配置（SharedPreferences），每个 get 方法读一个键
 */
public class PreferencesManager {

	/**
	 * Public so that tests can write to the same file directly, as ConstantsTest does.
	 */
	public static final String PREFERENCES_NAME = "f3_preferences";

	private final SharedPreferences preferences;

	public PreferencesManager(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public String getUserId(String def) {
		return preferences.getString("UserId", def);
	}

	public String getUserPassword(String def) {
		return preferences.getString("UserPassword", def);
	}

	public String getSIMId(String def) {
		return preferences.getString("SIMId", def);
	}

	public String getUDPMainServer() {
		return preferences.getString("UDPMainServer", "");
	}

	public int getUDPMainServerPort() {
		return preferences.getInt("UDPMainServerPort", 0);
	}

	public String getRegToicpCMCC() {
		return preferences.getString("RegToicpCMCC", "");
	}

	public String getRegToicpUNICOM() {
		return preferences.getString("RegToicpUNICOM", "");
	}

	public String getRegToicpTELECOM() {
		return preferences.getString("RegToicpTELECOM", "");
	}

	public String getCentralServer() {
		return preferences.getString("CentralServer", "");
	}

	public String getHttpMainServer() {
		return preferences.getString("HttpMainServer", "");
	}
}
