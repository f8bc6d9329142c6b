/*
 * Connects CurriculumFragment's annotated fields to views inside an inflated layout and sends
 * clicks on the refresh and title views to onViewClicked. The constructor must run on the UI
 * thread with the layout's root view. Each Utils.findRequiredView call throws if its id is missing
 * from that layout. unbind clears the fields and listeners and can run only once: the second call
 * finds target null and throws IllegalStateException.
 */
package com.cysarix.backstageaanagement.ui.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  /**
   * These two views are kept so unbind can remove the click listeners set on them.
   */
  private View tevRefreshView;
  private View tevTitleView;

  @UiThread
  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    tevRefreshView = view;
    // DebouncingOnClickListener lets through only the first of several clicks arriving together
    // before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_title, "field 'tevTitle' and method 'onViewClicked'");
    target.tevTitle = Utils.castView(view, R.id.tev_title, "field 'tevTitle'", TextView.class);
    tevTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    target.ralayTitlebar = Utils.findRequiredViewAsType(source, R.id.ralay_titlebar, "field 'ralayTitlebar'", LinearLayout.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    // Bound as a plain View, so no type cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails instead of touching views
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.tevRefresh = null;
    target.icNonetwork = null;
    target.tevTitle = null;
    target.imgJt = null;
    target.ralayTitlebar = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.viewLine = null;

    // Clearing the listeners drops their reference to the fragment held through target.
    tevRefreshView.setOnClickListener(null);
    tevRefreshView = null;
    tevTitleView.setOnClickListener(null);
    tevTitleView = null;
  }
}
