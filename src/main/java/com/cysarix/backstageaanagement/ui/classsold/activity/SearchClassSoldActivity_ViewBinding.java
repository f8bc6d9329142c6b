/*
 * Connects the search activity to its layout: each annotated field is set from the view with the
 * matching id, and taps on the back and search views are routed to onViewClicked. unbind reverses
 * this by clearing the fields and removing both click listeners.
 */
package com.cysarix.backstageaanagement.ui.classsold.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.cysarix.backstageaanagement.R;

public class SearchClassSoldActivity_ViewBinding implements Unbinder {
  private SearchClassSoldActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View imgBackClickView;

  private View tevSearchClickView;

  public SearchClassSoldActivity_ViewBinding(SearchClassSoldActivity target) {
    // Given only the activity, binding uses the window's decor view as the root, so every id must
    // be found within the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchClassSoldActivity_ViewBinding(final SearchClassSoldActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout makes binding throw instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackClickView = view;
    // The debouncing listener drops repeated taps that arrive before the first has been handled,
    // and then passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediHint = Utils.findRequiredViewAsType(source, R.id.edi_hint, "field 'ediHint'", EditText.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_search, "field 'tevSearch' and method 'onViewClicked'");
    target.tevSearch = Utils.castView(view, R.id.tev_search, "field 'tevSearch'", TextView.class);
    tevSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchClassSoldActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ediHint = null;
    target.laySearch = null;
    target.tevSearch = null;
    target.xTablayout = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;

    // Removing the listeners releases their references to the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tevSearchClickView.setOnClickListener(null);
    tevSearchClickView = null;
  }
}
