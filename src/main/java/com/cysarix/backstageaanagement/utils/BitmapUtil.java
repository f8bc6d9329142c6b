package com.cysarix.backstageaanagement.utils;

import android.graphics.Bitmap;

import com.cysarix.backstageaanagement.ui.my.MyFragment;

public class BitmapUtil {

    /**
     * Decodes a base64 image; null if the bytes are no image. The decoding is MyFragment's.
     */
    public static Bitmap sendImage(String base64) {
        return new MyFragment().sendImage(base64);
    }
}
