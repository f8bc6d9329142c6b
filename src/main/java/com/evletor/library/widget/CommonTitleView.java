/*
 * A title bar that inflates its own layout into this RelativeLayout and holds three texts: back, a
 * label beside it and the title. The back text finishes the hosting screen when the view's context
 * is an Activity. The setters only change texts, so they can be called at any time after
 * construction.
 */
package com.evletor.library.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evletor.library.R;

/**
 * 通用标题栏: a back button that closes the screen, a text beside it and a centred title.
 */
public class CommonTitleView extends RelativeLayout {

    private TextView tevBack;
    private TextView tevLeft;
    private TextView tevTitle;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_common_title, this, true);
        tevBack = (TextView) findViewById(R.id.title_back);
        tevLeft = (TextView) findViewById(R.id.title_left);
        tevTitle = (TextView) findViewById(R.id.title_text);
        tevBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not itself an Activity, such as a wrapped one, makes the back
                // click do nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tevTitle.setText(title);
    }

    /**
     * 设置返回键旁的文字 (a string resource)
     */
    public void setLeftString(int resId) {
        // Takes a string resource id, not text.
        tevLeft.setText(resId);
    }
}
