// Stand-in for Fresco's (com.facebook.fresco) ImagePipelineConfig: its builder's calls; no pipeline reads the settings.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineConfig {

    private ImagePipelineConfig() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setDownsampleEnabled(boolean downsampleEnabled) {
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig();
        }
    }
}
