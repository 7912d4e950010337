/*
 * Measures and empties the app's internal cache directory, plus the external one when external
 * storage is mounted. Both public methods walk the directory trees recursively. getFolderSize adds
 * up file lengths, deleteDir removes every descendant, and getFormatSize turns the byte total into
 * a short text with a single unit.
 */
package com.fentebex.employment.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存大小计算与清除（应用的内部和外部缓存目录）
 */
public class DataCleanManager {

    /**
     * 缓存总大小，带单位（如 12.50KB、3.20MB）
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // When storage is not mounted, only the internal cache counts. getExternalCacheDir can
        // still return null, and getFolderSize treats null as zero bytes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的所有内容，目录本身保留
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error, and the directory is then left as it is.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before it is deleted, because File.delete cannot remove a
            // directory that still has contents.
            deleteDir(child);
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

    //格式化单位
    private static String getFormatSize(long size) {
        // Worked example: 1536 bytes is 1.5 KB, giving "1.50KB"; 3355443 bytes is 3.2 MB, giving
        // "3.20MB". Anything under 1024 bytes, zero included, gives "0K". String.format uses the
        // default locale, so the decimal separator follows it.
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format("%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format("%.2fMB", mb);
        }
        return String.format("%.2fGB", gb);
    }
}
