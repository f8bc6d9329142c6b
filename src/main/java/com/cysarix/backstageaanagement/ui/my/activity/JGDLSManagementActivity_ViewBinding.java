/*
 * Binds three required RelativeLayout views from the activity's layout into its fields and sends
 * clicks on each of them to the activity's single onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and listeners and can run only once.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class JGDLSManagementActivity_ViewBinding implements Unbinder {
  private JGDLSManagementActivity target;

  private View dlsglView;

  private View dlsysbxView;

  private View kcdlfyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public JGDLSManagementActivity_ViewBinding(JGDLSManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JGDLSManagementActivity_ViewBinding(final JGDLSManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source tree; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rey_dlsgl, "field 'reyDlsgl' and method 'onViewClicked'");
    target.reyDlsgl = Utils.castView(view, R.id.rey_dlsgl, "field 'reyDlsgl'", RelativeLayout.class);
    // The view is also kept here so unbind can detach its listener after the activity's field has
    // been nulled.
    dlsglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_dlsysbx, "field 'reyDlsysbx' and method 'onViewClicked'");
    target.reyDlsysbx = Utils.castView(view, R.id.rey_dlsysbx, "field 'reyDlsysbx'", RelativeLayout.class);
    dlsysbxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_kcdlfy, "field 'reyKcdlfy' and method 'onViewClicked'");
    target.reyKcdlfy = Utils.castView(view, R.id.rey_kcdlfy, "field 'reyKcdlfy'", RelativeLayout.class);
    kcdlfyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JGDLSManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw at the check above.
    this.target = null;

    target.reyDlsgl = null;
    target.reyDlsysbx = null;
    target.reyKcdlfy = null;

    dlsglView.setOnClickListener(null);
    dlsglView = null;
    dlsysbxView.setOnClickListener(null);
    dlsysbxView = null;
    kcdlfyView.setOnClickListener(null);
    kcdlfyView = null;
  }
}
