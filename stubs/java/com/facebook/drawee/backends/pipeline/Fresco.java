// Stand-in for Fresco (com.facebook.fresco): keeps the context and config it is initialised with; no image pipeline.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static Context sContext;
    private static ImagePipelineConfig sConfig;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void initialize(Context context, ImagePipelineConfig config) {
        sContext = context.getApplicationContext();
        sConfig = config;
    }
}
