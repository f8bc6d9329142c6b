/*
 * Binds AddUserActivity's views and click handlers to a given activity, and undoes it in unbind.
 * The constructor fills the seven view fields from a root view and routes clicks on the role field
 * and the save button to the same onViewClicked(View). unbind nulls those fields, detaches both
 * listeners, and can run only once per binding.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  private View rolejurisdictionView;

  private View saveView;

  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // the layout or the view has another type.
    target.ediUsername = Utils.findRequiredViewAsType(source, R.id.edi_username, "field 'ediUsername'", EditText.class);
    target.ediUserphone = Utils.findRequiredViewAsType(source, R.id.edi_userphone, "field 'ediUserphone'", EditText.class);
    target.ediUseraccount = Utils.findRequiredViewAsType(source, R.id.edi_useraccount, "field 'ediUseraccount'", EditText.class);
    target.ediUserpassword = Utils.findRequiredViewAsType(source, R.id.edi_userpassword, "field 'ediUserpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edi_rolejurisdiction, "field 'ediRolejurisdiction' and method 'onViewClicked'");
    target.ediRolejurisdiction = Utils.castView(view, R.id.edi_rolejurisdiction, "field 'ediRolejurisdiction'", TextView.class);
    rolejurisdictionView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Both handlers pass the clicked view, so onViewClicked must tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.laySelectone = Utils.findRequiredViewAsType(source, R.id.lay_selectone, "field 'laySelectone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_save, "field 'tevSave' and method 'onViewClicked'");
    target.tevSave = Utils.castView(view, R.id.tev_save, "field 'tevSave'", RoundTextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ediUsername = null;
    target.ediUserphone = null;
    target.ediUseraccount = null;
    target.ediUserpassword = null;
    target.ediRolejurisdiction = null;
    target.laySelectone = null;
    target.tevSave = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    rolejurisdictionView.setOnClickListener(null);
    rolejurisdictionView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
