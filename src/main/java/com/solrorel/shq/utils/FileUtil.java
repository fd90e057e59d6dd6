package com.solrorel.shq.utils;

import android.os.Environment;

import java.text.DecimalFormat;

/**
 * File helpers: external storage check and readable file sizes.
 */
public class FileUtil {

    /**
     * Whether external storage is mounted and writable.
     */
    public static boolean checkSaveLocationExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A byte count as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
