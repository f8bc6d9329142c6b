package com.evletor.library.global;

/**
 * 库内常量
 */
public class Const {
    /**
     * 下载的安装包文件名. It begins with "/" because callers both append it to a directory path
     * and pass it as a file name.
     */
    public static String APK_NAME = "/administration.apk";
    /**
     * 下载进度 0-100; -1 means the download failed.
     */
    public static int loading_process = 0;
}
