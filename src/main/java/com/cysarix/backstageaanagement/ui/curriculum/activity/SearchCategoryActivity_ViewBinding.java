/*
 * Binds the activity's two RecyclerView fields to the views with ids recy_one and recy_two, and
 * clears them again in unbind.
 */
package com.cysarix.backstageaanagement.ui.curriculum.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class SearchCategoryActivity_ViewBinding implements Unbinder {
    private SearchCategoryActivity target;

    public SearchCategoryActivity_ViewBinding(SearchCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchCategoryActivity_ViewBinding(SearchCategoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the view is missing or not a RecyclerView.
        target.recyOne = Utils.findRequiredViewAsType(source, R.id.recy_one, "field 'recyOne'", RecyclerView.class);
        target.recyTwo = Utils.findRequiredViewAsType(source, R.id.recy_two, "field 'recyTwo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchCategoryActivity target = this.target;
        // A second unbind throws, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyOne = null;
        target.recyTwo = null;
    }
}
