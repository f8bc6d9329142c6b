// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager library): shows one page at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the current page and the pages within the offscreen limit, and shows the current page
 * only (the others are GONE). No swiping: the page changes with setCurrentItem. Calls from another
 * thread are carried out on the main thread.
 */
public class ViewPager extends FrameLayout {

    private volatile PagerAdapter mAdapter;
    private volatile int mCurItem;
    private volatile int mOffscreenPageLimit = 1;
    private final Map<Integer, Object> mItems = new HashMap<>();
    private PagerAdapter mItemsAdapter;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mCurItem = 0;
        runOnMain();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = limit < 1 ? 1 : limit;
        runOnMain();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mCurItem = item;
        runOnMain();
    }

    private void runOnMain() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            populate();
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    populate();
                }
            });
        }
    }

    /**
     * Main thread: creates missing pages around the current one, marks the current page as
     * primary and shows only its view.
     */
    private void populate() {
        PagerAdapter adapter = mAdapter;
        if (adapter != mItemsAdapter) {
            removeAllViews();
            mItems.clear();
            mItemsAdapter = adapter;
        }
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        int cur = Math.max(0, Math.min(mCurItem, count - 1));
        mCurItem = cur;
        int first = Math.max(0, cur - mOffscreenPageLimit);
        int last = Math.min(count - 1, cur + mOffscreenPageLimit);
        // The current page is made first so that it exists even if another page fails.
        instantiate(adapter, cur);
        for (int i = first; i <= last; i++) {
            instantiate(adapter, i);
        }
        Object current = mItems.get(cur);
        adapter.setPrimaryItem(this, cur, current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, current) ? View.VISIBLE : View.GONE);
        }
    }

    private void instantiate(PagerAdapter adapter, int position) {
        if (!mItems.containsKey(position)) {
            mItems.put(position, adapter.instantiateItem(this, position));
        }
    }
}
