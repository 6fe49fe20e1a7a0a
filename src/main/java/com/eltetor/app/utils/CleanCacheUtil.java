/*
 * Walks the internal and external cache directories recursively, either adding up file lengths
 * into a readable size or deleting everything inside them. Both public methods treat a missing
 * external cache (null) as empty. Clearing keeps the two top directories themselves.
 */
package com.eltetor.app.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and external cache).
 */
public class CleanCacheUtil {

    /**
     * The total size as text: "0k" below one kilobyte, otherwise KB, MB, GB or TB with two
     * decimals, e.g. "1.50MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Children are emptied before the delete because File.delete fails on a non-empty
            // directory; a failed delete is ignored.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Worked case: 1,572,864 bytes is 1536 KB, the loop divides once to 1.5 and moves to MB,
        // giving "1.50MB". Anything under 1024 bytes is "0k".
        double kilo = size / 1024;
        if (kilo < 1) {
            return "0k";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kilo;
        int unit = 0;
        // The loop stops at TB, so larger sizes show as a TB count above 1024.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
