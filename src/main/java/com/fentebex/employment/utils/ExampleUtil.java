/*
 * Tells whether a string has no content left once the characters that trim removes are gone.
 */
package com.fentebex.employment.utils;

/**
 * 字符串判断工具
 */
public class ExampleUtil {

    /**
     * 为null、空串或只有空白时返回true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
