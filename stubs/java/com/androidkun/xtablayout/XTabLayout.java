// Stand-in for XTabLayout (com.androidkun:XTabLayout): a row of text tabs, one selected (coloured and underlined).
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class XTabLayout extends LinearLayout {
    /**
     * The colours are fixed here, whereas the library's XTabLayout takes its selected and normal
     * text colours and its indicator colour from xml attributes; this constructor only passes
     * those attributes on to LinearLayout.
     */
    private static final int COLOR_SELECTED = 0xFF3CD194;
    private static final int COLOR_NORMAL = 0xFF666666;

    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private final Paint mIndicator = new Paint();

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mIndicator.setColor(COLOR_SELECTED);
    }

    public Tab newTab() {
        return new Tab();
    }

    /** The first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        // Tabs share the width equally and never scroll, even where the layout's xml asks for the
        // library's scrollable tab mode.
        addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (mSelected == null) selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return mTabs.get(index);
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    private void selectTab(Tab tab) {
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (tab == mSelected) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        Tab old = mSelected;
        if (old != null) {
            old.mView.setTextColor(COLOR_NORMAL);
            for (OnTabSelectedListener l : listeners) l.onTabUnselected(old);
        }
        mSelected = tab;
        tab.mView.setTextColor(COLOR_SELECTED);
        invalidate();
        for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected != null) {
            View v = mSelected.mView;
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(v.getLeft() + v.getWidth() / 4f, getHeight() - h, v.getRight() - v.getWidth() / 4f, getHeight(), mIndicator);
        }
    }

    public final class Tab {
        private final TextView mView;
        private int mPosition = -1;

        Tab() {
            mView = new TextView(getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(14);
            mView.setTextColor(COLOR_NORMAL);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            mView.setPadding(0, pad, 0, pad);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            selectTab(this);
        }
    }
}
