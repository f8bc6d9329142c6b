package com.evletor.library.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * true for null, "" and a string of whitespace only.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
