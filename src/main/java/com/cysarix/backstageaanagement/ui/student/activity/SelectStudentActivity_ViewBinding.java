/*
 * Connects SelectStudentActivity's view fields to the views in its layout and sends clicks on the
 * cancel, select-all and save views to its onViewClicked. The one-argument constructor searches
 * the activity's window decor view; the two-argument one does the lookups in field order. The
 * description strings name the field and method in the error raised when a required view is
 * missing or has the wrong type. unbind nulls the fields and detaches the listeners.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class SelectStudentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SelectStudentActivity target;

  /**
   * Kept only so unbind can detach their click listeners after the activity's fields are nulled.
   */
  private View tevCancelView;
  private View tevSelectallView;
  private View tevSaveView;

  public SelectStudentActivity_ViewBinding(SelectStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectStudentActivity_ViewBinding(final SelectStudentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tev_cancel, "field 'tevCancel' and method 'onViewClicked'");
    target.tevCancel = Utils.castView(view, R.id.tev_cancel, "field 'tevCancel'", TextView.class);
    tevCancelView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tevTitle = Utils.findRequiredViewAsType(source, R.id.tev_title, "field 'tevTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_selectall, "field 'tevSelectall' and method 'onViewClicked'");
    target.tevSelectall = Utils.castView(view, R.id.tev_selectall, "field 'tevSelectall'", TextView.class);
    tevSelectallView = view;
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
    view = Utils.findRequiredView(source, R.id.tev_save, "field 'tevSave' and method 'onViewClicked'");
    target.tevSave = Utils.castView(view, R.id.tev_save, "field 'tevSave'", RoundTextView.class);
    tevSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectStudentActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevCancel = null;
    target.tevTitle = null;
    target.tevSelectall = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.tevSave = null;
    target.layBottom = null;

    // Clearing listeners removes the views' references to the activity held by the anonymous click
    // handlers.
    tevCancelView.setOnClickListener(null);
    tevCancelView = null;
    tevSelectallView.setOnClickListener(null);
    tevSelectallView = null;
    tevSaveView.setOnClickListener(null);
    tevSaveView = null;
  }
}
