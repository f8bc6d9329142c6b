// Stand-in for Fresco (com.facebook.fresco): no image pipeline, so initialising keeps nothing.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, ImagePipelineConfig config) {
    }
}
