package com.cysarix.backstageaanagement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-size picture of the image preview screen.
 */
public class PreViewImageView extends ImageView {

    public PreViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
