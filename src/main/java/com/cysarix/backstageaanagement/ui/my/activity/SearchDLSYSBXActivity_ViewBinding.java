/*
 * Connects SearchDLSYSBXActivity's annotated fields to views found by id under a source view, and
 * sends clicks on the back and search views to the activity's single onViewClicked, which switches
 * on view id. Each clickable view is also held in its own field, so unbind can remove its
 * listener. The one-argument constructor takes the window's decor view as the source. unbind nulls
 * every bound field, detaches both listeners and throws if called again.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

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

public class SearchDLSYSBXActivity_ViewBinding implements Unbinder {
  private SearchDLSYSBXActivity target;

  private View imgBackView;

  private View tevSearchView;

  public SearchDLSYSBXActivity_ViewBinding(SearchDLSYSBXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDLSYSBXActivity_ViewBinding(final SearchDLSYSBXActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and then used for the field, for the click listener and for
    // later unbinding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups throw when an id is missing or has another view type, so every id here must
    // exist in the activity's layout.
    target.ediHint = Utils.findRequiredViewAsType(source, R.id.edi_hint, "field 'ediHint'", EditText.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    // The search view gets the same handler as the back view; onViewClicked tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tev_search, "field 'tevSearch' and method 'onViewClicked'");
    target.tevSearch = Utils.castView(view, R.id.tev_search, "field 'tevSearch'", TextView.class);
    tevSearchView = view;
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
    SearchDLSYSBXActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of touching
    // cleared fields.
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

    // Listeners are removed through the kept views, because the activity's fields were nulled just
    // above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tevSearchView.setOnClickListener(null);
    tevSearchView = null;
  }
}
