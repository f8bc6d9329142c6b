package com.evletor.library.utils;

import java.util.Collection;

/**
 * 判空工具
 */
public class Validate {

    /**
     * true for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * true for null and for an empty or blank String; any other object, an empty list included,
     * is not empty.
     */
    public static boolean isEmptyOrStrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return ((String) obj).trim().length() == 0;
        }
        return false;
    }

    /**
     * The string, or "" when it is empty; never null.
     */
    public static String isEmptyReturnStr(String str) {
        return isEmpty(str) ? "" : str;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
