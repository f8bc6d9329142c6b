/*
 * A TextView that always claims to have focus, so TextView behaviour that waits for focus, such as
 * a marquee scroll, runs even while another view holds focus.
 */
package com.evletor.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the real focus state entirely.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
    
}
