/*
 * Wraps one shared SharedPreferences instance behind static getters and setters. One of the
 * initPreferences overloads must run first; until then mPreferences is null, and every other
 * method throws NullPointerException. A later initPreferences call swaps the instance, so all
 * following reads and writes go to the newly named file. Each write method opens its own editor
 * and calls commit, which stores the change before returning on the calling thread.
 */
package com.norratec.watch.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

	private static final String DEFAULT_NAME = "config";

	private static final int DEFAULT_MODE = Context.MODE_PRIVATE;

	/**
	 * The one instance shared by every method; it is replaced by each initPreferences call.
	 */
	private static SharedPreferences mPreferences;

	private PreferencesUtils() {

	}

	/**
	 * 
	 * 清除所有数据
	 */

	public static void clear() {

		// Removes every key in the file, so afterwards ApiParams.getUid falls back to "0".
		mPreferences.edit().clear().commit();

	}

	public static boolean contains(String key) {

		return mPreferences.contains(key);

	}

	/**
	 * 
	 * 获取保存的数据
	 */

	public static boolean getBoolean(String key, boolean defValue) {

		return mPreferences.getBoolean(key, defValue);

	}

	public static float getFloat(String key, float defValue) {

		return mPreferences.getFloat(key, defValue);

	}

	public static int getInt(String key, int defValue) {

		return mPreferences.getInt(key, defValue);

	}

	public static long getLong(String key, long defValue) {

		return mPreferences.getLong(key, defValue);

	}

	/**
	 * Returns defValue when the key is absent. A key stored with another type makes
	 * SharedPreferences throw ClassCastException.
	 */
	public static String getString(String key, String defValue) {

		return mPreferences.getString(key, defValue);

	}

	/**
	 * 
	 * 初始化SharedPreferencesHelper 默认名称为config，默认模式为MODE_PRIVATE
	 */

	public static void initPreferences(Context context) {

		mPreferences = context.getSharedPreferences(DEFAULT_NAME, DEFAULT_MODE);

	}

	/**
	 * 
	 * 初始化SharedPreferencesHelper
	 * 
	 * 
	 * 
	 * @param mode
	 *            模式
	 */

	public static void initPreferences(Context context, int mode) {

		mPreferences = context.getSharedPreferences(DEFAULT_NAME, mode);

	}

	/**
	 * 
	 * 初始化SharedPreferencesHelper
	 * 
	 * 
	 * 
	 * @param name
	 *            配置文件名
	 * 
	 * @param mode
	 *            模式
	 */

	public static void initPreferences(Context context, String name, int mode) {

		mPreferences = context.getSharedPreferences(name, mode);

	}

	/**
	 * 
	 * 保存数据
	 */

	public static void putBoolean(String key, boolean value) {

		// Each put commits on its own, so setting several keys takes several separate writes that
		// are not applied together.
		mPreferences.edit().putBoolean(key, value).commit();

	}

	public static void putFloat(String key, float value) {

		mPreferences.edit().putFloat(key, value).commit();

	}

	public static void putInt(String key, int value) {

		mPreferences.edit().putInt(key, value).commit();

	}

	public static void putLong(String key, long value) {

		mPreferences.edit().putLong(key, value).commit();

	}

	public static void putString(String key, String value) {

		mPreferences.edit().putString(key, value).commit();

	}

	public static void remove(String key) {

		mPreferences.edit().remove(key).commit();

	}

}
