// Stand-in for RoundCorners (com.kproduce.roundcorners) RoundTextView: a plain TextView (no corner clipping).
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
