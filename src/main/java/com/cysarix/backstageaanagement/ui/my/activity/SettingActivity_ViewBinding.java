/*
 * Connects SettingActivity's layout to it by binding tevLogOut and tevVersionname to the
 * activity's fields and sending clicks on four views to its onViewClicked. The privacy policy,
 * user agreement and feedback views are looked up only to get listeners. They get no activity
 * field, so they are kept just in this class. unbind clears the two fields, then detaches and
 * drops all four listeners, and throws if called a second time.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tevLogOutView;

  private View tevPrivacypolicyView;

  private View tevUseragreementView;

  private View tevQuestionfeedbackView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tev_log_out, "field 'tevLogOut' and method 'onViewClicked'");
    target.tevLogOut = Utils.castView(view, R.id.tev_log_out, "field 'tevLogOut'", TextView.class);
    tevLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevVersionname = Utils.findRequiredViewAsType(source, R.id.tev_versionname, "field 'tevVersionname'", TextView.class);
    // The description names only the method because no activity field receives this view. A
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.tev_privacypolicy, "method 'onViewClicked'");
    tevPrivacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_useragreement, "method 'onViewClicked'");
    tevUseragreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_questionfeedback, "method 'onViewClicked'");
    tevQuestionfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevLogOut = null;
    target.tevVersionname = null;

    // Detaching the listeners releases the activity they capture, which otherwise stays reachable
    // from these views.
    tevLogOutView.setOnClickListener(null);
    tevLogOutView = null;
    tevPrivacypolicyView.setOnClickListener(null);
    tevPrivacypolicyView = null;
    tevUseragreementView.setOnClickListener(null);
    tevUseragreementView = null;
    tevQuestionfeedbackView.setOnClickListener(null);
    tevQuestionfeedbackView = null;
  }
}
