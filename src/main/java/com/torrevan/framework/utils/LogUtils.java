/*
 * Logging wrapper. Each enabled call writes to logcat and also appends the message, as a
 * Properties block under STACK_TRACE, to one shared log file in the crash directory. DEBUG, which
 * is on by default, gates most methods. v() also logs when IS_DEBUG is set, and Logger() logs only
 * when IS_DEBUG is set. File writes are synchronized because every call reuses one static
 * Properties object.
 */
package com.torrevan.framework.utils;

import android.text.format.Time;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

public class LogUtils {
	public static final String TAG = "funshion";

	/**
	 * Can be changed at runtime through setDEBUG; it applies to every e, d and i call.
	 */
	private static boolean DEBUG = true;
	private static boolean PRINTLOG = false;
	private static boolean IS_DEBUG = false;
	private static Properties mDeviceCrashInfo = new Properties();
	private static final String STACK_TRACE = "STACK_TRACE";
	private static final String CRASH_REPORTER_EXTENSION = ".info";
	private static final String CRASH_REPORTER_FILENAME = "logs-info";
	/**
	 * The same directory that CrashHandler writes its reports into.
	 */
	private static final String CRASH_REPORTER_PATH = "/mnt/sdcard/ebank/";

	public static void Logger(final String msg) {
		if (IS_DEBUG) {
			saveCrashInfoToFile(msg);
			Log.e(TAG, msg);
		}

	}

	public static void e(final String msg) {
		if (DEBUG) {
			saveCrashInfoToFile(msg);
			Log.e(TAG, msg);

		}
	}

	public static void e(final String tag, final String msg) {
		if (DEBUG) {
			saveCrashInfoToFile(msg);
			Log.e(tag, msg);

		}
	}

	public static void e(final String tag, final String msg,
			final Throwable tr) {
		if (DEBUG) {
			saveCrashInfoToFile(msg);
			Log.e(tag, msg, tr);
		}
	}

	public static void d(final String tag, final String msg) {
		if (DEBUG) {
			saveCrashInfoToFile(msg);
			Log.d(tag, msg);
		}
	}

	public static void i(final String msg) {
		if (DEBUG) {
			saveCrashInfoToFile(msg);
			Log.i(TAG, msg);
		}
	}

	public static void i(final String tag, final String msg) {
		if (DEBUG) {
			saveCrashInfoToFile(msg);
			Log.i(tag, msg);

		}
	}

	public static void i(final String tag, final String msg,
			final Throwable tr) {
		if (DEBUG) {
			saveCrashInfoToFile(msg);
			Log.i(tag, msg, tr);
		}
	}

	public static boolean isDEBUG() {
		return DEBUG;
	}

	public static boolean isPRINTLOG() {
		return PRINTLOG;
	}

	public static boolean isPrintlog() {
		return PRINTLOG;
	}

	/**
	 * 保存日志信息到文件中，文件超过10M时改名归档
	 * 
	 * @param msg
	 * @return 返回文件路径, 便于将文件传送到服务器
	 */
	private static synchronized String saveCrashInfoToFile(String msg) {

		// Overwrites the only entry, so each store writes just the current message plus the
		// timestamp header that Properties.store adds.
		mDeviceCrashInfo.put(STACK_TRACE, msg);

		String fileName_ = null;
		try {
			fileName_ = CRASH_REPORTER_PATH + CRASH_REPORTER_FILENAME
					+ CRASH_REPORTER_EXTENSION;

			File crashFile = new File(fileName_);
			if (crashFile.exists()) {
				long fileSize = crashFile.length();
				// Rotation starts once the file is larger than 10,485,760 bytes (10 * 1024 *
				// 1024).
				if (fileSize > 10 * 1024 * 1024) {
					Time t = new Time("GMT+8");
					t.setToNow();
					// The month is zero-based, hence the +1; the time part is not zero-padded, so
					// 9:05:07 becomes 90507.
					int date = t.year * 10000 + (t.month + 1) * 100 + t.monthDay;
					int time = t.hour * 10000 + t.minute * 100 + t.second;
					String fileName = CRASH_REPORTER_FILENAME + "-" + date + "-"
							+ time + CRASH_REPORTER_EXTENSION;
					// After a successful rename the original path is gone, so the following delete
					// has nothing to remove; if the rename fails, the delete discards the
					// oversized file instead.
					crashFile.renameTo(new File(CRASH_REPORTER_PATH + fileName));
					crashFile.delete();
				}
			}

			// Opened in append mode, so each message adds to the file rather than replacing it.
			try (FileOutputStream trace = new FileOutputStream(CRASH_REPORTER_PATH
					+ CRASH_REPORTER_FILENAME + CRASH_REPORTER_EXTENSION, true)) {
				mDeviceCrashInfo.store(trace, "");
				trace.flush();
			}
			// Returns the log file path, or null when writing failed.
			return fileName_;
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing report file...", e);
		}
		return null;
	}

	public static void setDEBUG(final boolean debug) {
		DEBUG = debug;
	}

	public static void setPRINTLOG(final boolean printlog) {
		PRINTLOG = printlog;
	}

	public static void v(final String msg) {
		// Unlike the other levels, verbose logging also runs when IS_DEBUG is set, even if DEBUG
		// is off.
		if (DEBUG || IS_DEBUG) {
			saveCrashInfoToFile(msg);
			Log.v(TAG, msg);
		}
	}

	public static void v(final String tag, final String msg) {
		if (DEBUG || IS_DEBUG) {
			saveCrashInfoToFile(msg);
			Log.v(tag, msg);
		}
	}
}
