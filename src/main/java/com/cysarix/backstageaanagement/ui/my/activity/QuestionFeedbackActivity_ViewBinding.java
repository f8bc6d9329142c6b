/*
 * Connects QuestionFeedbackActivity's annotated fields to views looked up by id under a source
 * view, and sends clicks on the submit view to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields
 * and the listener, and may run only once.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class QuestionFeedbackActivity_ViewBinding implements Unbinder {
  private QuestionFeedbackActivity target;

  private View tevSubmitView;

  public QuestionFeedbackActivity_ViewBinding(QuestionFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionFeedbackActivity_ViewBinding(final QuestionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type, so layout changes must keep these ids.
    target.idEditorDetail = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'idEditorDetail'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    // The submit view is also kept in tevSubmitView, so unbind can still remove its listener after
    // the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.tev_submit, "field 'tevSubmit' and method 'onViewClicked'");
    target.tevSubmit = Utils.castView(view, R.id.tev_submit, "field 'tevSubmit'", RoundTextView.class);
    tevSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEditorDetail = null;
    target.idEditorDetailFontCount = null;
    target.tevSubmit = null;

    tevSubmitView.setOnClickListener(null);
    tevSubmitView = null;
  }
}
