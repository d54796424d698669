/*
 * Holds app-wide public statics: screen size fields filled in at runtime, directory paths under
 * one base folder on external storage, and mutable integer values.
 */
package com.norratec.watch.util;

import android.os.Environment;

// 所有常量统一放在这里 嘻嘻
public class GlobalConfig {

	/** 屏幕宽高，应用启动时设置 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Built once when the class is first loaded, so every directory constant below uses the
	 * external storage path of that moment.
	 */
	public static final String BASE_DIR = Environment
	        .getExternalStorageDirectory().toString() + "/feibao/";

	public static final String CACHE_DIR = BASE_DIR + "cache/";
	public static final String SMALL_IMAGE_DIR = CACHE_DIR + "img_small/";
	public static final String BIG_IMAGE_DIR = CACHE_DIR + "img_big/";
	public static final String USER_FILE_DIR = BASE_DIR + "/user_file";
	public static final String WEATHER_FILE_DIR = BASE_DIR + "/weather_file";
	public static final String WEATHER_HUMIDITY_FILE_DIR = BASE_DIR + "/weather_shidu_file";
	public static final String ADVERT_DIR = BASE_DIR + "/guanggao/";

	/**
	 * These are not final, so each name gives only the starting value, and any code may change it.
	 */
	public static int VALUE_10 = 10;
	public static int VALUE_20 = 20;
	public static int VALUE_60 = 60;
	public static int VALUE_70 = 70;
	public static int VALUE_80 = 80;
	public static int VALUE_90 = 90;
	public static int VALUE_100 = 100;
	public static int VALUE_110 = 110;
	public static int VALUE_120 = 120;
	public static int VALUE_130 = 130;
	public static int VALUE_140 = 140;
	public static int VALUE_150 = 150;

	public static int firstValue = 0;
	public static int secondValue = 0;

}
