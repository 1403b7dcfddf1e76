/*
 * Sums the file sizes under a directory recursively and formats the total. It can also delete a
 * directory's contents recursively, leaving the directory itself in place.
 */
package com.valrevan.ebao.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小计算和清除
 */
public class DataCleanManager {

	/**
	 * 缓存目录大小，如 1.5MB
	 */
	public static String getTotalCacheSize(File dir) throws Exception {
		return getFormatSize(getFolderSize(dir));
	}

	/**
	 * 清除缓存目录下的文件
	 */
	public static void cleanInternalCache(File dir) {
		deleteDir(dir);
	}

	private static long getFolderSize(File file) {
		long size = 0;
		File[] files = file.listFiles();
		// listFiles returns null for a plain file or an unreadable path, so a file counts its own
		// length and anything else counts as zero.
		if (files == null) {
			return file.isFile() ? file.length() : 0;
		}
		for (File f : files) {
			size += f.isDirectory() ? getFolderSize(f) : f.length();
		}
		return size;
	}

	private static void deleteDir(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteDir(f);
			}
			// Subdirectory contents are deleted first, since File.delete fails on a non-empty
			// directory; any failures are ignored.
			f.delete();
		}
	}

	private static String getFormatSize(double size) {
		// Each step divides by 1024: 1,572,864 bytes gives 1536 KB, then 1.5 MB, shown as 1.50MB.
		// Anything below 1024 bytes gives 0K.
		double kb = size / 1024;
		if (kb < 1) {
			return "0K";
		}
		double mb = kb / 1024;
		if (mb < 1) {
			return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}
		double gb = mb / 1024;
		if (gb < 1) {
			return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}
		return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
	}
}
