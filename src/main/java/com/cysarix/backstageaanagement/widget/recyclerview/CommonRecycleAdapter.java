/*
 * Bridges a list of items to a RecyclerView: every row is inflated from the single layout id given
 * to the constructor, wrapped in a CommonViewHolder, and passed with its item and position to the
 * subclass's convert.
 */
package com.cysarix.backstageaanagement.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter with one row layout; subclasses fill a row in convert.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private Context mContext;
    private List<T> datas;
    private int layoutId;

    public CommonRecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // The list is held by reference, not copied, so the caller's later changes show once the
        // adapter is notified.
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads it.
        return datas == null ? 0 : datas.size();
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);
}
