// Stand-in for Fresco's (com.facebook.fresco) ImagePipelineConfig: the settings its builder is given.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineConfig {
    private final Context mContext;
    private final boolean mDownsampleEnabled;

    private ImagePipelineConfig(Builder builder) {
        mContext = builder.mContext;
        mDownsampleEnabled = builder.mDownsampleEnabled;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private boolean mDownsampleEnabled;

        private Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder setDownsampleEnabled(boolean downsampleEnabled) {
            mDownsampleEnabled = downsampleEnabled;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
