/*
 * Process-wide uncaught-exception handler. init() saves the previous default handler and installs
 * this singleton in its place. On a crash it sets an "isException" preference and shows a toast on
 * its own thread. It then gathers package and Build fields into a shared Properties, writes them
 * with the stack trace to a timestamped .cr file, waits 5 seconds and kills the process.
 * sendPreviousReportsToServer lists the saved .cr files in name order, passes each to postReport
 * and deletes it.
 */
package com.torrevan.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;

import com.norratec.watch.util.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

/**
 * <p>
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 * </P>
 * <p>
 * 需要在Application中注册，为了要在程序启动器就监控整个程序。初始化当前对象对未捕获异常的接管，并可以获取崩溃时的设置信息。
 * </p>
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";

	public static final boolean DEBUG = false;
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// CrashHandler单例
	private static CrashHandler INSTANCE;
	// 上下文
	Context mContext;
	// 用来存储设备信息和异常信息
	private Properties mDeviceCrashInfo = new Properties();

	/**
	 * Keys used in the report Properties written by saveCrashInfoToFile.
	 */
	private static final String VERSION_NAME = "versionName";
	private static final String VERSION_CODE = "versionCode";
	private static final String STACK_TRACE = "STACK_TRACE";
	private static final String CRASH_REPORTER_EXTENSION = ".cr";
	/**
	 * The same directory that MyApplication and LogUtils write into.
	 */
	private static final String CRASH_REPORTER_PATH = "/mnt/sdcard/ebank/";

	/**
	 * <p>
	 * 保证只有一个CrashHandler实例。
	 * </P>
	 * 
	 * @return
	 */
	public static CrashHandler getInstance() {
		// Created lazily on first call; the constructor also creates the report directory.
		if (INSTANCE == null)
			INSTANCE = new CrashHandler();
		return INSTANCE;
	}

	/**
	 * 保证只有一个CrashHandler实例<br>
	 * <b>创建SD卡目录，用于存储调试信息。</b>
	 */
	private CrashHandler() {
		File filePath = new File(CRASH_REPORTER_PATH);
		if (!filePath.exists()) {
			filePath.mkdirs();
		}
	}

	/**
	 * 
	 * <p>
	 * 初始化
	 * </p>
	 * 
	 * @param context
	 */
	public void init(Context context) {
		// Must be called once at startup; the saved previous handler is the fallback for crashes
		// that have no message.
		mContext = context;
		// 获取系统默认的UncaughtException处理器
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理出现错误的线程，如果用户没有处理则让系统默认的异常处理器来处理。
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The preference is written before any other handling, so it is recorded even if report
		// writing later fails.
		PreferencesUtils.putBoolean("isException", true);
		// 保存崩溃信息到sdcard
		if (!handleException(ex) && mDefaultHandler != null) {
			// 由系统默认处理器来处理
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			// Reached when handleException succeeded or there is no previous handler; the 5-second
			// sleep gives CrashToastThread time to show its toast.
			try {
				// 让当前线程（用户线程）休眠5秒再销毁
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				Log.e(TAG, "Error : ", e);
			}
		}
		// 杀死当前进程
		android.os.Process.killProcess(android.os.Process.myPid());
		// Always reached after a delegate handler returns or the sleep ends, so a crash always
		// ends the process here.
		System.exit(0);
		LogUtils.e("uncaughtException", ex.getMessage());
	}

	/**
	 * 
	 * <p>
	 * 自定义错误处理,收集错误信息,保存错误报告等操作.
	 * </p>
	 * 
	 * @param ex
	 * @return
	 */
	private boolean handleException(Throwable ex) {
		// A null throwable counts as handled, so the process sleeps and exits without writing a
		// report.
		if (ex == null) {
			Log.w(TAG, "handleException --- ex==null");
			return true;
		}
		final String msg = ex.getLocalizedMessage();
		// For an exception with no message this returns false, no file is written, and
		// uncaughtException hands it to the previous handler.
		if (msg == null) {
			return false;
		}
		// 使用Toast来显示异常信息
		new CrashToastThread(this, msg).start();
		// 收集设备参数信息
		collectCrashDeviceInfo(mContext);

		// Also prints the trace to the log, alongside the file report.
		ex.printStackTrace();
		// 保存错误信息到文件中
		saveCrashInfoToFile(ex);
		return true;
	}

	/**
	 * 
	 * <p>
	 * 发送崩溃报告到服务器
	 * </p>
	 * 
	 * @param file
	 */
	private void postReport(File file) {
	}

	private String[] getCrashReportFiles(final Context context) {
		final File reportDir = new File(CRASH_REPORTER_PATH);

		final FilenameFilter filter = new CrashReportFilter(this);
		// File.list returns null if the directory is missing, which the caller checks.
		return reportDir.list(filter);
	}

	/**
	 * 发送给服务器错误报告
	 * 
	 * @param context
	 */
	private void sendCrashReportsToServer(final Context context) {
		final String[] crFiles = getCrashReportFiles(context);
		if (crFiles != null && crFiles.length > 0) {
			// The TreeSet orders the names lexicographically before sending.
			final TreeSet<String> sortedFiles = new TreeSet<String>();
			sortedFiles.addAll(Arrays.asList(crFiles));

			for (final String fileName : sortedFiles) {
				final File cr = new File(CRASH_REPORTER_PATH, fileName);
				postReport(cr);
				// Each file is deleted right after postReport, whatever that call did.
				cr.delete();// 删除已发送的报告
			}
		}
	}

	/**
	 * 发送之前保存的错误报告
	 */
	public void sendPreviousReportsToServer() {
		// Uses the context from init(), so init must have run first.
		sendCrashReportsToServer(mContext);
	}

	/**
	 * <p>
	 * 收集程序崩溃的环境信息
	 * </p>
	 * 
	 * @param context
	 */
	public void collectCrashDeviceInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				// A missing versionName is stored as "not set" because Properties rejects null
				// values.
				String versionName = packageInfo.versionName == null ? "not set" : packageInfo.versionName;
				String versionCode = packageInfo.versionCode + "";
				mDeviceCrashInfo.put(VERSION_NAME, versionName);
				mDeviceCrashInfo.put(VERSION_CODE, versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "Error while collect package info", e);
		}
		// 解释该类中的变量
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Build fields are static, so get(null) reads them; the "" + turns null values
				// into the text "null", which Properties accepts.
				mDeviceCrashInfo.put(field.getName(), "" + field.get(null));
			} catch (Exception e) {
				Log.e(TAG, "Error while collect crash info", e);
			}
		}
	}

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex
	 * @return 返回文件路径, 便于将文件传送到服务器
	 */
	private String saveCrashInfoToFile(Throwable ex) {
		// 获取exception具体信息
		Writer info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);
		// Each cause in the chain is printed after the top-level trace.
		Throwable cause = ex.getCause();
		// 循环着把所有的异常信息写入writer中
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		// 转化成字符串信息
		String result = info.toString();
		printWriter.close();
		// handleException already returned for a null message, so this value is non-null as
		// Properties requires.
		mDeviceCrashInfo.put("EXEPTION", ex.getLocalizedMessage());
		mDeviceCrashInfo.put(STACK_TRACE, result);
		String fileName_ = null;
		try {
			Time t = new Time("GMT+8");
			t.setToNow(); // 取得系统时间。
			// Time.month is zero-based, hence the +1, which puts the month in the middle two
			// digits of a yyyymmdd number.
			int date = t.year * 10000 + (t.month + 1) * 100 + t.monthDay;
			// Not zero-padded: 9:05:07 gives 90507, and 00:00:05 gives 5.
			int time = t.hour * 10000 + t.minute * 100 + t.second;
			String fileName = "crash-" + date + "-" + time
					+ CRASH_REPORTER_EXTENSION;
			fileName_ = CRASH_REPORTER_PATH + fileName;
			// The stream is not in append mode, so two crashes within the same second overwrite
			// one file.
			try (FileOutputStream trace = new FileOutputStream(fileName_)) {
				mDeviceCrashInfo.store(trace, "");
				trace.flush();
			}
			// Returns the report path, or null after a write failure.
			return fileName_;
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing report file...", e);
		}
		return null;
	}

}
