/*
 * Checks whether a path names an existing file or directory; a null path or a refused access check
 * gives false instead of an exception.
 */
package com.evletor.library.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String path) {
        if (path == null) {
            return false;
        }
        try {
            return new File(path).exists();
        } catch (SecurityException e) {
            return false;
        }
    }
}
