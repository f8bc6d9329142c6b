/*
 * Connects MyFragment's annotated view fields and its click handler to the views in an inflated
 * layout. The constructor finds each required id in source, casts the view to the field's type and
 * assigns it to target. Seven clickable views also get a debouncing listener that forwards to
 * onViewClicked, and each of those views is kept in a field here. unbind runs once after the
 * constructor: it nulls target's view fields, detaches those listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.cysarix.backstageaanagement.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundImageView;
import com.cysarix.backstageaanagement.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have been released.
   */
  private MyFragment target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners; my_setting and
   * my_notice have no field on the fragment and are held only here.
   */
  private View viewUserPic;

  private View viewMyItem1;

  private View viewMyItem2;

  private View viewTevLogout;

  private View viewMyNotice;

  private View viewMySetting;

  private View viewMyItem3;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and the description string
    // becomes part of that error message.
    View view;
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onViewClicked'");
    target.userPic = Utils.castView(view, R.id.user_pic, "field 'userPic'", RoundImageView.class);
    viewUserPic = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so
    // quick repeated taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.tevKaikenum = Utils.findRequiredViewAsType(source, R.id.tev_kaikenum, "field 'tevKaikenum'", TextView.class);
    target.tevOrdernum = Utils.findRequiredViewAsType(source, R.id.tev_ordernum, "field 'tevOrdernum'", TextView.class);
    target.tevStunum = Utils.findRequiredViewAsType(source, R.id.tev_stunum, "field 'tevStunum'", TextView.class);
    target.tevUsernum = Utils.findRequiredViewAsType(source, R.id.tev_usernum, "field 'tevUsernum'", TextView.class);
    target.tevBalance = Utils.findRequiredViewAsType(source, R.id.tev_balance, "field 'tevBalance'", TextView.class);
    target.tevTotalsales = Utils.findRequiredViewAsType(source, R.id.tev_totalsales, "field 'tevTotalsales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_item1, "field 'myItem1' and method 'onViewClicked'");
    target.myItem1 = Utils.castView(view, R.id.my_item1, "field 'myItem1'", RelativeLayout.class);
    viewMyItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_item2, "field 'myItem2' and method 'onViewClicked'");
    target.myItem2 = Utils.castView(view, R.id.my_item2, "field 'myItem2'", RelativeLayout.class);
    viewMyItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_logout, "field 'tevLogout' and method 'onViewClicked'");
    target.tevLogout = Utils.castView(view, R.id.tev_logout, "field 'tevLogout'", TextView.class);
    viewTevLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inmgNeibuguanli = Utils.findRequiredViewAsType(source, R.id.inmg_neibuguanli, "field 'inmgNeibuguanli'", ImageView.class);
    target.imgJigoudailiguanli = Utils.findRequiredViewAsType(source, R.id.img_jigoudailiguanli, "field 'imgJigoudailiguanli'", ImageView.class);
    target.tevDlusernum = Utils.findRequiredViewAsType(source, R.id.tev_dlusernum, "field 'tevDlusernum'", TextView.class);
    target.tevDakcxys = Utils.findRequiredViewAsType(source, R.id.tev_dakcxys, "field 'tevDakcxys'", TextView.class);
    target.tevDlysbxs = Utils.findRequiredViewAsType(source, R.id.tev_dlysbxs, "field 'tevDlysbxs'", TextView.class);
    target.tevDlzhye = Utils.findRequiredViewAsType(source, R.id.tev_dlzhye, "field 'tevDlzhye'", TextView.class);
    target.layJg1 = Utils.findRequiredViewAsType(source, R.id.lay_jg1, "field 'layJg1'", LinearLayout.class);
    target.layJg2 = Utils.findRequiredViewAsType(source, R.id.lay_jg2, "field 'layJg2'", LinearLayout.class);
    target.layDl = Utils.findRequiredViewAsType(source, R.id.lay_dl, "field 'layDl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_item3, "field 'myItem3' and method 'onViewClicked'");
    target.myItem3 = Utils.castView(view, R.id.my_item3, "field 'myItem3'", RelativeLayout.class);
    viewMyItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevNoticenum = Utils.findRequiredViewAsType(source, R.id.tev_noticenum, "field 'tevNoticenum'", TextView.class);
    // These two ids have no matching fragment field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.my_setting, "method 'onViewClicked'");
    viewMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_notice, "method 'onViewClicked'");
    viewMyNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled at once, so a second unbind fails at the check above
    // without touching released views.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPic = null;
    target.userName = null;
    target.userPhone = null;
    target.tevKaikenum = null;
    target.tevOrdernum = null;
    target.tevStunum = null;
    target.tevUsernum = null;
    target.tevBalance = null;
    target.tevTotalsales = null;
    target.myItem1 = null;
    target.myItem2 = null;
    target.tevLogout = null;
    target.inmgNeibuguanli = null;
    target.imgJigoudailiguanli = null;
    target.tevDlusernum = null;
    target.tevDakcxys = null;
    target.tevDlysbxs = null;
    target.tevDlzhye = null;
    target.layJg1 = null;
    target.layJg2 = null;
    target.layDl = null;
    target.myItem3 = null;
    target.tevNoticenum = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // fragment.
    viewUserPic.setOnClickListener(null);
    viewUserPic = null;
    viewMyItem1.setOnClickListener(null);
    viewMyItem1 = null;
    viewMyItem2.setOnClickListener(null);
    viewMyItem2 = null;
    viewTevLogout.setOnClickListener(null);
    viewTevLogout = null;
    viewMyItem3.setOnClickListener(null);
    viewMyItem3 = null;
    viewMySetting.setOnClickListener(null);
    viewMySetting = null;
    viewMyNotice.setOnClickListener(null);
    viewMyNotice = null;
  }
}
