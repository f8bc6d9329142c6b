/*
 * Connects a KCDIFYActivity to its layout. The constructor looks up each view by resource id and
 * stores it in the matching field of the activity. For nine of those views it also installs a
 * click listener that forwards to the activity's onViewClicked(View). unbind() reverses this: it
 * nulls the activity fields and detaches the listeners through references this class keeps.
 * Binding needs the activity's content to be set already, and unbind may run only once per
 * binding.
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

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class KCDIFYActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private KCDIFYActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can still remove its listener after
   * the activity's own field for that view has been nulled.
   */
  private View imgBackView;

  private View ralayTitlebarView;

  private View ralayTitlebar1View;

  private View laySearchView;

  private View tevSettingpriceView;

  private View tevZkView;

  private View tevJgView;

  private View tevCancelView;

  private View tevSelectallView;

  public KCDIFYActivity_ViewBinding(KCDIFYActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public KCDIFYActivity_ViewBinding(final KCDIFYActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws when the view is not of the requested class. A layout change therefore fails here at
    // bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // onViewClicked, so the passed view is the only thing that tells the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and need no stored reference
    // for unbind.
    target.tevTitle = Utils.findRequiredViewAsType(source, R.id.tev_title, "field 'tevTitle'", TextView.class);
    target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ralay_titlebar, "field 'ralayTitlebar' and method 'onViewClicked'");
    target.ralayTitlebar = Utils.castView(view, R.id.ralay_titlebar, "field 'ralayTitlebar'", LinearLayout.class);
    ralayTitlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevTitle1 = Utils.findRequiredViewAsType(source, R.id.tev_title1, "field 'tevTitle1'", TextView.class);
    target.imgJt1 = Utils.findRequiredViewAsType(source, R.id.img_jt1, "field 'imgJt1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ralay_titlebar1, "field 'ralayTitlebar1' and method 'onViewClicked'");
    target.ralayTitlebar1 = Utils.castView(view, R.id.ralay_titlebar1, "field 'ralayTitlebar1'", LinearLayout.class);
    ralayTitlebar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onViewClicked'");
    // lay_search must be a RoundLinearLayout from the roundcorners library; a plain LinearLayout
    // in the layout would fail this cast.
    target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    laySearchView = view;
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
    target.layEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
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
  }

  @Override
  public void unbind() {
    KCDIFYActivity target = this.target;
    // The target doubles as the bound flag: a second call finds null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on. Code in the activity that reads these fields after unbind gets null.
    target.imgBack = null;
    target.tevTitle = null;
    target.imgJt = null;
    target.ralayTitlebar = null;
    target.tevTitle1 = null;
    target.imgJt1 = null;
    target.ralayTitlebar1 = null;
    target.laySearch = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.tevSettingprice = null;
    target.tevZk = null;
    target.tevJg = null;
    target.layEdit = null;
    target.layBottom = null;
    target.reyTitle1 = null;
    target.tevCancel = null;
    target.tevSelectnum = null;
    target.tevSelectall = null;
    target.reyTitle2 = null;

    // Listeners are detached through the kept references because the activity fields were just
    // nulled. Each detach drops an anonymous listener that holds the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ralayTitlebarView.setOnClickListener(null);
    ralayTitlebarView = null;
    ralayTitlebar1View.setOnClickListener(null);
    ralayTitlebar1View = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    tevSettingpriceView.setOnClickListener(null);
    tevSettingpriceView = null;
    tevZkView.setOnClickListener(null);
    tevZkView = null;
    tevJgView.setOnClickListener(null);
    tevJgView = null;
    tevCancelView.setOnClickListener(null);
    tevCancelView = null;
    tevSelectallView.setOnClickListener(null);
    tevSelectallView = null;
  }
}
