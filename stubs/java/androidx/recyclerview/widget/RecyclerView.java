// Stand-in for androidx.recyclerview's RecyclerView: a vertical list (or grid) that binds rows only as they come into view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Rows are laid out top to bottom (N to a line for a grid) and bound from position 0 down to the row that crosses the
 * bottom edge of the view, so a row below the visible area is bound only once it is scrolled into view. Any notify
 * call rebinds the bound rows on the next layout.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** Bound rows, by position from 0. */
    private final ArrayList<ViewHolder> mRows = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> mScrap = new SparseArray<>();
    private boolean mDirty;
    private boolean mInFill;
    private boolean mAllBound;
    private int mContentHeight;
    private int mPendingPosition = NO_POSITION;
    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRecyclerViews.remove(this);
        // rows of the old adapter are dropped
        for (ViewHolder h : mRows) h.mPosition = NO_POSITION;
        mRows.clear();
        mScrap.clear();
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) adapter.mRecyclerViews.add(this);
        dataChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        dataChanged();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** Brings row position to the top (as far as the list can scroll) on the next layout. */
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    void dataChanged() {
        mDirty = true;
        requestLayout();
        invalidate();
    }

    @Override
    public void requestLayout() {
        // rows bound and measured during a layout pass do not ask for another one
        if (!mInFill) super.requestLayout();
    }

    private int viewportHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Binds and measures the rows from position 0 until the one whose line starts at or below bottom (and at least up to position until). */
    private void fill(int width, int bottom, int until) {
        mInFill = true;
        int count = mAdapter == null || mLayout == null ? 0 : mAdapter.getItemCount();
        if (mDirty || mRows.size() > count) {
            for (ViewHolder h : mRows) {
                h.mPosition = NO_POSITION;
                ArrayList<ViewHolder> pool = mScrap.get(h.mItemViewType);
                if (pool == null) mScrap.put(h.mItemViewType, pool = new ArrayList<>());
                pool.add(h);
            }
            mRows.clear();
            removeAllViewsInLayout();
            mDirty = false;
        }
        int span = mLayout == null ? 1 : Math.max(1, mLayout.spanCount());
        int cellWidth = width / span;
        int col = 0, top = 0, lineHeight = 0, p = 0;
        for (; p < count; p++) {
            if (col == span) {
                top += lineHeight;
                col = 0;
                lineHeight = 0;
            }
            // Rows that scroll above the visible area stay bound and laid out here, unlike
            // RecyclerView, which recycles rows that leave the view; a row is bound again only
            // after a notify call or a new adapter.
            if (col == 0 && top >= bottom && p > until) break;
            ViewHolder h = p < mRows.size() ? mRows.get(p) : bindNew(p);
            View v = h.itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            v.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                            lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            lp.topMargin + lp.bottomMargin, lp.height));
            h.mLeft = col * cellWidth;
            h.mTop = top;
            lineHeight = Math.max(lineHeight, v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            col++;
        }
        mContentHeight = top + lineHeight;
        mAllBound = p >= count;
        mInFill = false;
    }

    private ViewHolder bindNew(int position) {
        int type = mAdapter.getItemViewType(position);
        ArrayList<ViewHolder> pool = mScrap.get(type);
        ViewHolder h = pool != null && !pool.isEmpty() ? pool.remove(pool.size() - 1) : mAdapter.onCreateViewHolder(this, type);
        h.mItemViewType = type;
        h.mPosition = position;
        mRows.add(h);
        ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
        addViewInLayout(h.itemView, -1, lp == null ? generateDefaultLayoutParams() : lp, true);
        mAdapter.onBindViewHolder(h, position);
        return h;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int mode = MeasureSpec.getMode(heightSpec), height = MeasureSpec.getSize(heightSpec);
        if (mode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
            return;
        }
        // wrap_content: as tall as the rows, up to the limit given
        int padV = getPaddingTop() + getPaddingBottom();
        fill(width - getPaddingLeft() - getPaddingRight(), mode == MeasureSpec.AT_MOST ? getScrollY() + height - padV : Integer.MAX_VALUE, -1);
        int content = mContentHeight + padV;
        setMeasuredDimension(width, mode == MeasureSpec.AT_MOST ? Math.min(content, height) : content);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight(), height = viewportHeight();
        int y = getScrollY();
        if (mPendingPosition != NO_POSITION) {
            int until = mPendingPosition;
            mPendingPosition = NO_POSITION;
            fill(width, y + height, until);
            y = until < mRows.size() ? mRows.get(until).mTop : mContentHeight;
        }
        fill(width, y + height, -1);
        if (mAllBound) y = Math.min(y, mContentHeight - height);
        y = Math.max(0, y);
        if (y != getScrollY()) {
            super.scrollTo(0, y);
            fill(width, y + height, -1);
        }
        for (ViewHolder h : mRows) {
            View v = h.itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int left = getPaddingLeft() + h.mLeft + lp.leftMargin, top = getPaddingTop() + h.mTop + lp.topMargin;
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
    }

    /**
     * Scrolls to the absolute offset, clamped to the content once every row is bound; RecyclerView
     * itself ignores scrollTo and scrolls only by an amount or to a position.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (mAllBound) y = Math.min(y, mContentHeight - viewportHeight());
        y = Math.max(0, y);
        if (y != getScrollY()) {
            super.scrollTo(0, y);
            // binds the rows that came into view
            requestLayout();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) return getScrollY() > 0;
        return !mAllBound || getScrollY() < mContentHeight - viewportHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - mLastY) > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    /**
     * A drag scrolls by the finger's movement alone: lifting the finger starts no fling here,
     * unlike RecyclerView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (mLastY - e.getY()));
            mLastY = e.getY();
        }
        return true;
    }

    /** Last row wholly inside the visible area, or NO_POSITION. */
    int findLastCompletelyVisible() {
        if (mDirty) return NO_POSITION;
        int top = getScrollY() + getPaddingTop(), bottom = top + viewportHeight(), found = NO_POSITION;
        for (ViewHolder h : mRows) {
            if (h.itemView.getTop() >= top && h.itemView.getBottom() <= bottom) found = h.mPosition;
        }
        return found;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        int spanCount() {
            return 1;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        int mLeft, mTop;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        /**
         * Same as the layout position in this stub; RecyclerView can tell the two apart while
         * adapter changes wait for a layout.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : mRecyclerViews) rv.dataChanged();
        }

        /**
         * Rebinds every bound row on the next layout, not just the row at position as RecyclerView
         * does.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }
}
