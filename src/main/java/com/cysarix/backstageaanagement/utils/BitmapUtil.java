package com.cysarix.backstageaanagement.utils;

import android.graphics.Bitmap;

import com.cysarix.backstageaanagement.ui.my.MyFragment;

public class BitmapUtil {

    /**
     * Decodes a base64 image; null if the bytes are no image. The decoding is MyFragment's.
     */
    public static Bitmap decodeBase64(String base64) {
        return new MyFragment().decodeBase64(base64);
    }
}
