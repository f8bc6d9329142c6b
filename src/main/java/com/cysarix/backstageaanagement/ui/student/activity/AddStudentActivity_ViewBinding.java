/*
 * Binds AddStudentActivity's views and click handlers when ButterKnife.bind(this) runs in
 * onCreate. The constructor looks up each required view in the source, which by default is the
 * window's decor view. It stores each view in the activity's fields and routes clicks on the two
 * category rows and the save button to onViewClicked. unbind clears the fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class AddStudentActivity_ViewBinding implements Unbinder {
  private AddStudentActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View laySelectoneView;
  private View laySelecttwoView;
  private View tevSaveView;

  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before it is cast into the matching field.
    View view;
    target.ediUsername = Utils.findRequiredViewAsType(source, R.id.edi_username, "field 'ediUsername'", EditText.class);
    target.ediUserphone = Utils.findRequiredViewAsType(source, R.id.edi_userphone, "field 'ediUserphone'", EditText.class);
    target.ediUserpassword = Utils.findRequiredViewAsType(source, R.id.edi_userpassword, "field 'ediUserpassword'", EditText.class);
    target.ediCatalogone = Utils.findRequiredViewAsType(source, R.id.edi_catalogone, "field 'ediCatalogone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_selectone, "field 'laySelectone' and method 'onViewClicked'");
    target.laySelectone = Utils.castView(view, R.id.lay_selectone, "field 'laySelectone'", RelativeLayout.class);
    laySelectoneView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediCatalogtwo = Utils.findRequiredViewAsType(source, R.id.edi_catalogtwo, "field 'ediCatalogtwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_selecttwo, "field 'laySelecttwo' and method 'onViewClicked'");
    target.laySelecttwo = Utils.castView(view, R.id.lay_selecttwo, "field 'laySelecttwo'", RelativeLayout.class);
    laySelecttwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_save, "field 'tevSave' and method 'onViewClicked'");
    target.tevSave = Utils.castView(view, R.id.tev_save, "field 'tevSave'", RoundTextView.class);
    tevSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy lets this.target be cleared first, so any later unbind call fails at the
    // null check.
    AddStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ediUsername = null;
    target.ediUserphone = null;
    target.ediUserpassword = null;
    target.ediCatalogone = null;
    target.laySelectone = null;
    target.ediCatalogtwo = null;
    target.laySelecttwo = null;
    target.tevSave = null;

    // Each anonymous listener captures the activity, so removing them lets the views stop
    // referencing it.
    laySelectoneView.setOnClickListener(null);
    laySelectoneView = null;
    laySelecttwoView.setOnClickListener(null);
    laySelecttwoView = null;
    tevSaveView.setOnClickListener(null);
    tevSaveView = null;
  }
}
