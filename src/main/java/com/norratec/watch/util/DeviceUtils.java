/*
 * Gives each installation a random UUID. The first call writes the UUID to a file named
 * INSTALLATION in the app's files directory. Every later call in the process returns the cached
 * copy. The method is synchronized, so concurrent first calls cannot create two ids, and the id
 * stays the same across launches while that file remains.
 */
package com.norratec.watch.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class DeviceUtils {
	private static String cachedId = null;

	public static synchronized String getInstallationId(Context context) {
		if (cachedId == null) {
			File installation = new File(context.getFilesDir(), "INSTALLATION");
			try {
				if (!installation.exists()) {
					writeNewIdToFile(installation);
				}
				cachedId = readIdFromFile(installation);
			} catch (Exception e) {
				// Any I/O failure is rethrown unchecked and leaves cachedId null, so the next call
				// reads the file again.
				throw new RuntimeException(e);
			}
		}

		return cachedId;
	}

	private static String readIdFromFile(File file) throws IOException {
		RandomAccessFile f = new RandomAccessFile(file, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		// Written and read with the platform default charset; UUID text is plain ASCII, so it
		// reads back unchanged.
		return new String(bytes);
	}

	private static void writeNewIdToFile(File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		String newId = UUID.randomUUID().toString();
		out.write(newId.getBytes());
		out.close();
	}
}
