/*
 * Binds ClassSoldFragment's annotated fields to views in its layout with ButterKnife helpers, and
 * routes clicks on the refresh, title and search views to its onViewClicked. The constructor does
 * every lookup at once, and unbind undoes them. Only the first call to unbind does anything; a
 * second call throws IllegalStateException.
 */
package com.cysarix.backstageaanagement.ui.classsold;

import android.view.View;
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
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class ClassSoldFragment_ViewBinding implements Unbinder {
  private ClassSoldFragment target;

  /**
   * The three click views are kept so unbind can detach their listeners; the other bound views
   * need no saved reference.
   */
  private View tevRefreshView;

  private View tevTitleView;

  private View laySearchView;

  public ClassSoldFragment_ViewBinding(final ClassSoldFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // binding stops at the first absent view.
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    tevRefreshView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has handled the previous one.
    // The three views share this guard, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_title, "field 'tevTitle' and method 'onViewClicked'");
    target.tevTitle = Utils.castView(view, R.id.tev_title, "field 'tevTitle'", TextView.class);
    tevTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    target.ralayTitlebar = Utils.findRequiredViewAsType(source, R.id.ralay_titlebar, "field 'ralayTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onViewClicked'");
    target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.laySolk = Utils.findRequiredViewAsType(source, R.id.lay_solk, "field 'laySolk'", LinearLayout.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
  }

  /**
   * Clears target first, so a second call throws. It then nulls every bound field and detaches the
   * three click listeners, so the views stop calling into the fragment.
   */
  @Override
  public void unbind() {
    ClassSoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevRefresh = null;
    target.icNonetwork = null;
    target.tevTitle = null;
    target.imgJt = null;
    target.ralayTitlebar = null;
    target.laySearch = null;
    target.laySolk = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.xTablayout = null;

    tevRefreshView.setOnClickListener(null);
    tevRefreshView = null;
    tevTitleView.setOnClickListener(null);
    tevTitleView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
  }
}
