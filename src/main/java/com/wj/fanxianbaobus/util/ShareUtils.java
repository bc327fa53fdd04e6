/*
 * Wraps one private SharedPreferences file named "config" in a lazily created shared instance,
 * with a save and get method per value type. Each save opens its own Editor and calls commit(),
 * which writes synchronously, so the value is on disk when the call returns. Each get returns the
 * caller's default when the key is absent.
 */
package com.wj.fanxianbaobus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.wj.fanxianbaobus.App;

public class ShareUtils {

	private static ShareUtils shareUtils;
	private SharedPreferences mSpConfig = null;

	/**
	 * App.getInstance() must already return the running application, since the first getInstance()
	 * call opens the preferences here.
	 */
	private ShareUtils() {
		mSpConfig = App.getInstance().getSharedPreferences("config",
				Context.MODE_PRIVATE);
	}

	public void saveBoolean(String key, boolean b) {
		Editor editor = mSpConfig.edit();
		editor.putBoolean(key, b);
		editor.commit();
	}

	public boolean getBooean(String key, boolean defaultValue) {
		return mSpConfig.getBoolean(key, defaultValue);
	}
	
	public void saveInt(String key, int b) {
		Editor editor = mSpConfig.edit();
		editor.putInt(key, b);
		editor.commit();
	}

	public int getInt(String key, int b) {
		return mSpConfig.getInt(key, b);
	}

	public void saveFloat(String key, float b) {
		Editor editor = mSpConfig.edit();
		editor.putFloat(key, b);
		editor.commit();
	}

	public float getFloat(String key, float b) {
		return mSpConfig.getFloat(key, b);
	}

	public static ShareUtils getInstance() {
		if (shareUtils == null) {
			shareUtils = new ShareUtils();
		}
		return shareUtils;

	}

	public void saveString(String key, String b) {
		Editor editor = mSpConfig.edit();
		editor.putString(key, b);
		editor.commit();
	}

	/**
	 * Returns null when the key has never been saved.
	 */
	public String getString(String key) {
		return mSpConfig.getString(key, null);
	}

	public String getString(String key, String defalut) {
		return mSpConfig.getString(key, defalut);
	}

	public void saveLong(String key, long b) {
		Editor editor = mSpConfig.edit();
		editor.putLong(key, b);
		editor.commit();
	}

	public long getLong(String key, long b) {
		return mSpConfig.getLong(key, b);
	}

}
