/*
 * Reads and writes strings and ints in the private SharedPreferences file "config". A missing key
 * reads as a fixed default instead of failing.
 */
package com.fentebex.employment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具
 */
public class SpUtil {

    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串
     */
    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，未保存时返回""
     */
    public static String getString(Context context, String key) {
        // A missing key reads as "", so a caller cannot tell it apart from a stored empty string.
        return getSp(context).getString(key, "");
    }

    /**
     * 保存整数
     */
    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * 读取整数，未保存时返回-1
     */
    public static int getInt(Context context, String key) {
        // A stored -1 reads the same as a missing key. A key that was saved with putString makes
        // getInt throw ClassCastException.
        return getSp(context).getInt(key, -1);
    }
}
