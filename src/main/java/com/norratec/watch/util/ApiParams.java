/*
 * Reads the login token, user id, city id and version strings saved through PreferencesUtils,
 * returning an empty string or "0" when a key is absent.
 */
package com.norratec.watch.util;

public class ApiParams {
	public static String getToken(){
		return PreferencesUtils.getString("token", "");
	}
	
	/**
	 * 返回当前登录用户的ID
	 */
	public static String getUid(){
		return PreferencesUtils.getString("uid", "0");
	}
	
	public static String getCityId(){
		return PreferencesUtils.getString("cityId", "0");
	}
	
	public static String getVersion(){
		return PreferencesUtils.getString("version", "");
	}
}
