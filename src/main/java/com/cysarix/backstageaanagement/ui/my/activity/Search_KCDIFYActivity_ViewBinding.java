/*
 * Binds the views of Search_KCDIFYActivity's layout to that activity's fields and sends clicks on
 * eight of them to its single onViewClicked(View) handler. The constructor looks up each view by
 * id under a root view and casts it to the field's declared type. For each clickable view it also
 * keeps the view in a field of its own and attaches a debouncing listener. unbind() may run only
 * once after construction: it nulls every field it bound on the activity, then detaches and drops
 * each kept clickable view.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class Search_KCDIFYActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private Search_KCDIFYActivity target;

  /**
   * Clickable views are kept here, apart from the activity's typed fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View imgBackView;

  private View tevSearchView;

  private View tevCancelView;

  private View tevSelectallView;

  private View layEditView;

  private View tevSettingpriceView;

  private View tevZkView;

  private View tevJgView;

  /**
   * Uses the window's decor view as the lookup root, so it has to run after the activity's content
   * view is set, or every required lookup fails.
   */
  public Search_KCDIFYActivity_ViewBinding(Search_KCDIFYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it, and each such listener
   * keeps the activity reachable until unbind detaches it.
   */
  public Search_KCDIFYActivity_ViewBinding(final Search_KCDIFYActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string only
    // feeds that error message. castView then throws if the view is not the declared type of
    // imgBack, a LinearLayout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a rapid double tap reaches onViewClicked once. All eight listeners pass the
    // clicked view, so the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without a click handler goes through findRequiredViewAsType, which looks it up and
    // casts it in one call and keeps no reference in this class.
    target.tevTitle = Utils.findRequiredViewAsType(source, R.id.tev_title, "field 'tevTitle'", TextView.class);
    target.ediHint = Utils.findRequiredViewAsType(source, R.id.edi_hint, "field 'ediHint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tev_search, "field 'tevSearch' and method 'onViewClicked'");
    target.tevSearch = Utils.castView(view, R.id.tev_search, "field 'tevSearch'", TextView.class);
    tevSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.reyTitle1 = Utils.findRequiredViewAsType(source, R.id.rey_title1, "field 'reyTitle1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_cancel, "field 'tevCancel' and method 'onViewClicked'");
    target.tevCancel = Utils.castView(view, R.id.tev_cancel, "field 'tevCancel'", TextView.class);
    tevCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevSelectnum = Utils.findRequiredViewAsType(source, R.id.tev_selectnum, "field 'tevSelectnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_selectall, "field 'tevSelectall' and method 'onViewClicked'");
    target.tevSelectall = Utils.castView(view, R.id.tev_selectall, "field 'tevSelectall'", TextView.class);
    tevSelectallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reyTitle2 = Utils.findRequiredViewAsType(source, R.id.rey_title2, "field 'reyTitle2'", RelativeLayout.class);
    // laySearch and tevSettingprice are cast to the round-corner widget classes, so the layout
    // must declare those exact types or the casts throw.
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    target.reySearch = Utils.findRequiredViewAsType(source, R.id.rey_search, "field 'reySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_settingprice, "field 'tevSettingprice' and method 'onViewClicked'");
    target.tevSettingprice = Utils.castView(view, R.id.tev_settingprice, "field 'tevSettingprice'", RoundTextView.class);
    tevSettingpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_zk, "field 'tevZk' and method 'onViewClicked'");
    target.tevZk = Utils.castView(view, R.id.tev_zk, "field 'tevZk'", TextView.class);
    tevZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_jg, "field 'tevJg' and method 'onViewClicked'");
    target.tevJg = Utils.castView(view, R.id.tev_jg, "field 'tevJg'", TextView.class);
    tevJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_edit, "field 'layEdit' and method 'onViewClicked'");
    target.layEdit = Utils.castView(view, R.id.lay_edit, "field 'layEdit'", LinearLayout.class);
    layEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
  }

  /**
   * Must be called at most once, after the activity is finished with these views. Afterwards every
   * field bound above reads null on the activity.
   */
  @Override
  public void unbind() {
    Search_KCDIFYActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest runs, so even if a later step throws, a repeat call is
    // still rejected.
    this.target = null;

    target.imgBack = null;
    target.tevTitle = null;
    target.ediHint = null;
    target.tevSearch = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.reyTitle1 = null;
    target.tevCancel = null;
    target.tevSelectnum = null;
    target.tevSelectall = null;
    target.reyTitle2 = null;
    target.laySearch = null;
    target.reySearch = null;
    target.tevSettingprice = null;
    target.tevZk = null;
    target.tevJg = null;
    target.layEdit = null;
    target.layBottom = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views stop holding it even if something else keeps them alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tevSearchView.setOnClickListener(null);
    tevSearchView = null;
    tevCancelView.setOnClickListener(null);
    tevCancelView = null;
    tevSelectallView.setOnClickListener(null);
    tevSelectallView = null;
    tevSettingpriceView.setOnClickListener(null);
    tevSettingpriceView = null;
    tevZkView.setOnClickListener(null);
    tevZkView = null;
    tevJgView.setOnClickListener(null);
    tevJgView = null;
    layEditView.setOnClickListener(null);
    layEditView = null;
  }
}
