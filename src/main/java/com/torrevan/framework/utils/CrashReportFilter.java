/*
 * Accepts only names ending in ".cr", so CrashHandler lists just its saved crash reports.
 */
package com.torrevan.framework.utils;

import java.io.File;
import java.io.FilenameFilter;

// 搜索出的文件以CRASH_REPORTER_EXTENSION文件后缀名结尾
class CrashReportFilter implements FilenameFilter {

	final CrashHandler crashHandler;

	CrashReportFilter(final CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public boolean accept(final File dir, final String name) {
		return name.endsWith(".cr");
	}
}
