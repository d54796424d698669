/*
 * Reads the app's own package data: the version name from the package info and a channel string
 * from the manifest's application meta-data.
 */
package com.norratec.watch.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用信息：版本名和渠道
 */
public class AppInfoUtils {

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// On lookup failure callers get an empty string, unlike getChannel, which returns
			// null.
			return "";
		}
	}

	/**
	 * 渠道取自清单的 meta-data "UMENG_CHANNEL"，没有时返回 null
	 */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data at all, hence the check.
			Bundle meta = info.metaData;
			return meta == null ? null : meta.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
