// Stand-in for RoundCorners (com.kproduce.roundcorners) RoundImageView: a plain ImageView (no corner clipping).
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
