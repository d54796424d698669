/*
 * Process-wide startup. It installs CrashHandler before anything else so that later failures are
 * reported, caches the screen size in GlobalConfig, and opens the preference store. It then reads
 * the device and app identifiers and saves the channel and version. An anonymous user token is
 * requested only when ApiParams holds none, and finally the image loader is configured.
 */
package com.norratec.watch;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.torrevan.framework.utils.CrashHandler;
import com.norratec.watch.bean.UserTokenJson;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.util.AppInfoUtils;
import com.norratec.watch.util.DeviceUtils;
import com.norratec.watch.util.GlobalConfig;
import com.norratec.watch.util.PreferencesUtils;
import com.norratec.watch.util.ScreenUtil;

import java.io.File;
import java.net.URLEncoder;

public class MyApplication extends Application {

	private String imei;

	private String androidId;

	private String appVersion;

	private String channel;

	/**
	 * 网络请求用户默认token(用户未登录状态)
	 */
	private void requestUserAuth() {
		// When the device id from onCreate is empty, an installation id is used instead with its
		// dashes stripped, so "ab-cd" becomes "abcd".
		if (TextUtils.isEmpty(this.imei)) {
			this.imei = DeviceUtils.getInstallationId(this);
			this.imei = imei.replace("-", "");
		}

		final HttpMethod httpType = HttpMethod.POST;
		final String json_token = "&ttimeToken=";
		// Only Build.MODEL is URL-encoded, because device model names can contain spaces; the
		// other values are inserted as they are.
		final String url = "https://api.watchapp.example/watch/userApi/" + "getUserAuth"
				+ "?osType=android" + "&deviceType="
				+ URLEncoder.encode(Build.MODEL) + "&imei="
				+ this.imei + "&android_id=" + this.androidId + "&v="
				+ this.appVersion + json_token + ApiParams.getToken() + "&channel="
				+ this.channel;
		// The response is parsed as JSON into UserTokenJson and handed to UserTokenCallback.
		final UserTokenCallback callback = new UserTokenCallback(this,
				new JsonParser(), UserTokenJson.class);
		final HttpRequestParams params = new HttpRequestParams(httpType, url,
				callback);
		HttpRequest.send(params);
	}

	/**
	 * <p>
	 * 数据缓存初始化
	 * </p>
	 * 
	 * @param context
	 */
	public static void initImageLoader(final Context context) {
		// 初始化图片加载框架
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		// Must run before any ImageLoader use; the config runs loading threads at priority 3
		// (NORM_PRIORITY - 2), keeps a 52,428,800-byte disk cache, and serves the newest requests
		// first (LIFO).
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Installed first so crashes in the rest of onCreate are caught.
		CrashHandler.getInstance().init(this);
		// 建立生成部分目录
		File filePath = new File("/mnt/sdcard/ebank/");
		if (!filePath.exists()) {
			filePath.mkdirs();
		}
		GlobalConfig.screenWidth = ScreenUtil.getScreenWidth(this);
		GlobalConfig.screenHeight = ScreenUtil.getScreenHeight(this);
		PreferencesUtils.initPreferences(this, "ttime_watch_config",
				Context.MODE_PRIVATE);
		this.imei = ScreenUtil.getDeviceId(this);
		this.androidId = ScreenUtil.getAndroidId(this);
		this.appVersion = AppInfoUtils.getVersionName(this);
		this.channel = AppInfoUtils.getChannel(this);
		// A missing channel becomes "" so that neither preferences nor the token URL receive the
		// text "null".
		if (this.channel == null) {
			this.channel = "";
		}
		PreferencesUtils.putString("channel", this.channel);
		PreferencesUtils.putString("version", this.appVersion);
		// 获取公共参数token
		if ("".equals(ApiParams.getToken())) {
			// Skipped when a token is already stored, so the request runs only while no token is
			// held.
			requestUserAuth();
		}
		// 数据缓存初始化
		initImageLoader(this.getApplicationContext());
	}

}
