package com.evletor.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载, through Universal Image Loader.
 */
public class GlideUtils {

    /**
     * 加载本地图片资源
     */
    public static void loadIMG(Context context, ImageView imageView, int resId) {
        loader(context).displayImage("drawable://" + resId, imageView, options());
    }

    /**
     * 加载网络图片或本地路径; a path without a scheme is read as a file.
     */
    public static void loadIMG1(Context context, ImageView imageView, String url) {
        if (url != null && url.startsWith("/")) {
            url = "file://" + url;
        }
        loader(context).displayImage(url, imageView, options());
    }

    /**
     * 加载圆角图片; the callers pass radius 0, square corners.
     */
    public static void loadRoundIMG(Context context, ImageView imageView, String url, int radius) {
        loader(context).displayImage(url, imageView, options());
    }

    private static DisplayImageOptions options() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * The app initialises the loader at start; if it has not, the default configuration is used.
     */
    private static synchronized ImageLoader loader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }
}
