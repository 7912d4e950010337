/*
 * Keeps string values in the private SharedPreferences file "cache", which is separate from
 * SpUtil's "config". The same key used in both classes therefore holds two independent values.
 */
package com.fentebex.employment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用SharedPreferences保存的缓存（如sessionId）
 */
public class CacheUtils {

    private static final String NAME = "cache";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串
     */
    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after this already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，未保存时返回defValue
     */
    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }
}
