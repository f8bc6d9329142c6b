/*
 * Wires NoticeListActivity's @BindView fields to the views under a root. Clicks on img_back and
 * ralay_righttitlebar, the two ids in its @OnClick, are routed to its onViewClicked. unbind nulls
 * the nine fields, removes both listeners, and may be called only once.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View imgBackView;

  private View ralayRighttitlebarView;

  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Uses the decor view, so the content view must be set before this runs; NoticeListActivity
    // binds only after baseSetContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws at bind time with the quoted field
    // description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The listener passes the clicked view through, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ralayTitlebar = Utils.findRequiredViewAsType(source, R.id.ralay_titlebar, "field 'ralayTitlebar'", LinearLayout.class);
    target.tevRighttitle = Utils.findRequiredViewAsType(source, R.id.tev_righttitle, "field 'tevRighttitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralay_righttitlebar, "field 'ralayRighttitlebar' and method 'onViewClicked'");
    target.ralayRighttitlebar = Utils.castView(view, R.id.ralay_righttitlebar, "field 'ralayRighttitlebar'", LinearLayout.class);
    ralayRighttitlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyNoticelist is looked up by id my_recyclerView; the field name differs from the id.
    target.recyNoticelist = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'recyNoticelist'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ralayTitlebar = null;
    target.tevRighttitle = null;
    target.ralayRighttitlebar = null;
    target.recyNoticelist = null;
    target.swipeView = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;

    // Clearing each listener drops an anonymous listener that holds a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ralayRighttitlebarView.setOnClickListener(null);
    ralayRighttitlebarView = null;
  }
}
