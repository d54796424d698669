/*
 * Static helpers that read display size from the window manager, look up the status bar height
 * through reflection, and return device identifiers from the telephony service and secure
 * settings.
 */
package com.norratec.watch.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtil {

	/**
	 * 获取分辨率
	 */
	public static int getActivityScreenWidth(Activity mActivity){
		// Reads the metrics of the activity's own window display. The two methods below reach the
		// same display through the window service of any context.
		DisplayMetrics dm = new DisplayMetrics();  
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		//屏幕宽度  
		int screenWidth = dm.widthPixels;  
		return screenWidth;
	}
	
	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context context){
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
	    return outMetrics.widthPixels;
	}
	
	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Context context){
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
	    return outMetrics.heightPixels;
	}
	
	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context) {
		 
		Class<?> c = null;
 
		Object obj = null;
 
		Field field = null;
 
		int x = 0, sbar = 0;
 
		try {
 
			// Reflects the internal dimension class to get the status_bar_height resource id, then
			// converts it to pixels. If the class, the field or the lookup fails, the trace is
			// logged and 0 is returned, so callers must handle 0.
			c = Class.forName("com.android.internal.R$dimen");
 
			obj = c.newInstance();
 
			field = c.getField("status_bar_height");
 
			x = (Integer) field.get(obj);
 
			sbar = context.getResources().getDimensionPixelSize(x);
 
		} catch (Exception e1) {
 
			e1.printStackTrace();
 
		}
 
		return sbar;
 
	}

	
	public static String getDeviceId(Context context)
	{
	    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	    // Returns whatever the telephony service reports, with no fallback here.
	    return telephonyManager.getDeviceId();
	}
	
	public static String getAndroidId(Context context){
		return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * 商品图片区域高度：图片按屏幕宽度显示为正方形
	 */
	public static int getImageHeight(Context context) {
		// The image area is square, so a screen 1080 px wide gives a 1080 px tall area.
		return getScreenWidth(context);
	}

}
