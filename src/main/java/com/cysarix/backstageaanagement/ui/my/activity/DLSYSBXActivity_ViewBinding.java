/*
 * Binds the views of DLSYSBXActivity's layout into its fields and routes clicks on four of them to
 * onViewClicked, and unbind undoes both. Each view is looked up by id under a root view and cast
 * to its field's type, and the four clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears target first, so a second call throws.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.cysarix.backstageaanagement.R;

public class DLSYSBXActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private DLSYSBXActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View imgBackView;
  private View ralayTitlebarView;
  private View ralayTitlebar1View;
  private View laySearchView;

  public DLSYSBXActivity_ViewBinding(DLSYSBXActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DLSYSBXActivity_ViewBinding(final DLSYSBXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description naming the field and
    // method goes into that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run again; all four
    // views call onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.tevTitle = Utils.findRequiredViewAsType(source, R.id.tev_title, "field 'tevTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralay_titlebar, "field 'ralayTitlebar' and method 'onViewClicked'");
    target.ralayTitlebar = Utils.castView(view, R.id.ralay_titlebar, "field 'ralayTitlebar'", LinearLayout.class);
    ralayTitlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tevTitle1 = Utils.findRequiredViewAsType(source, R.id.tev_title1, "field 'tevTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralay_titlebar1, "field 'ralayTitlebar1' and method 'onViewClicked'");
    target.ralayTitlebar1 = Utils.castView(view, R.id.ralay_titlebar1, "field 'ralayTitlebar1'", LinearLayout.class);
    ralayTitlebar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reyTitle1 = Utils.findRequiredViewAsType(source, R.id.rey_title1, "field 'reyTitle1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onViewClicked'");
    target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    DLSYSBXActivity target = this.target;
    // Guards against a second unbind, since the fields were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.imgBack = null;
    target.tevTitle = null;
    target.ralayTitlebar = null;
    target.tevTitle1 = null;
    target.ralayTitlebar1 = null;
    target.reyTitle1 = null;
    target.laySearch = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.xTablayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ralayTitlebarView.setOnClickListener(null);
    ralayTitlebarView = null;
    ralayTitlebar1View.setOnClickListener(null);
    ralayTitlebar1View = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
  }
}
