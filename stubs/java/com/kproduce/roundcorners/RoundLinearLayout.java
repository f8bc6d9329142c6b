// Stand-in for RoundCorners (com.kproduce.roundcorners) RoundLinearLayout: a plain LinearLayout (no corner clipping).
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
