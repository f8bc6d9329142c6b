/*
 * Binds SearchOrderActivity's views through ButterKnife. The constructor finds each id under the
 * given root and stores the cast view in the activity's field. It also routes the back and search
 * views to onViewClicked, which the activity splits by view id. unbind clears these links and
 * throws if called a second time.
 */
package com.cysarix.backstageaanagement.ui.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.cysarix.backstageaanagement.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  private View imgBackView;

  private View tevSearchView;

  /**
   * Activity form: starts the lookup from the window's decor view, so the content view must
   * already be set.
   */
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if img_back is missing from source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediHint = Utils.findRequiredViewAsType(source, R.id.edi_hint, "field 'ediHint'", EditText.class);
    // laySearch is bound without a click listener; only img_back and tev_search get one.
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_search, "field 'tevSearch' and method 'onViewClicked'");
    target.tevSearch = Utils.castView(view, R.id.tev_search, "field 'tevSearch'", TextView.class);
    tevSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.layNocontent1 = Utils.findRequiredViewAsType(source, R.id.lay_nocontent1, "field 'layNocontent1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    // A nulled target marks the bindings as cleared, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ediHint = null;
    target.laySearch = null;
    target.tevSearch = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.layNocontent1 = null;

    // The views are held in their own fields so their listeners, which capture the activity, can
    // be detached after the activity's fields are nulled.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tevSearchView.setOnClickListener(null);
    tevSearchView = null;
  }
}
