/*
 * Finds each view field of DetailedActivity in the inflated layout and assigns it, then clears
 * those fields again on unbind. The one-argument constructor searches the activity's window decor
 * view, so it must run after the content view is set, as onCreate does by binding after
 * baseSetContentView.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cysarix.backstageaanagement.R;

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  public DetailedActivity_ViewBinding(DetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailedActivity_ViewBinding(DetailedActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all eight ids.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.recyRechargedetails = Utils.findRequiredViewAsType(source, R.id.recy_rechargedetails, "field 'recyRechargedetails'", RecyclerView.class);
    target.recyRefunddetails = Utils.findRequiredViewAsType(source, R.id.recy_refunddetails, "field 'recyRefunddetails'", RecyclerView.class);
    target.swipeRechargeview = Utils.findRequiredViewAsType(source, R.id.swipe_rechargeview, "field 'swipeRechargeview'", SwipeRefreshLayout.class);
    target.swipeRefundview = Utils.findRequiredViewAsType(source, R.id.swipe_refundview, "field 'swipeRefundview'", SwipeRefreshLayout.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    // A second unbind throws instead of clearing twice. The target is cleared first so the binding
    // no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.recyRechargedetails = null;
    target.recyRefunddetails = null;
    target.swipeRechargeview = null;
    target.swipeRefundview = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
  }
}
