/*
 * ButterKnife's binder for SelectCurriculumActivity. Its constructor looks up each bound id in the
 * source view, casts it into the matching activity field, and attaches debounced click listeners.
 * Eight of these listeners call onViewClicked(View), and img_back calls the no-argument
 * onViewClicked. It keeps the clickable views so that unbind can detach their listeners, null the
 * activity's fields, and refuse a second call.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class SelectCurriculumActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private SelectCurriculumActivity target;

  /**
   * References are kept only for clickable views, so that unbind can remove their listeners.
   */
  private View tevCancelView;

  private View tevLaststepView;

  private View tevMoreView;

  private View laySelectoneView;

  private View laySelecttwoView;

  private View laySelectclasstypeView;

  private View laySelectclassnameView;

  private View tevOpenclassView;

  private View imgBackView;

  public SelectCurriculumActivity_ViewBinding(SelectCurriculumActivity target) {
    // By default the search source is the window's decor view, so ids are looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCurriculumActivity_ViewBinding(final SelectCurriculumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the given description, if the id is
    // not in the layout; castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.tev_cancel, "field 'tevCancel' and method 'onViewClicked'");
    target.tevCancel = Utils.castView(view, R.id.tev_cancel, "field 'tevCancel'", TextView.class);
    tevCancelView = view;
    // The debouncing listener ignores a second click that comes before it re-enables itself on the
    // main thread, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and no extra reference is kept
    // for them.
    target.tevTitle = Utils.findRequiredViewAsType(source, R.id.tev_title, "field 'tevTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_laststep, "field 'tevLaststep' and method 'onViewClicked'");
    target.tevLaststep = Utils.castView(view, R.id.tev_laststep, "field 'tevLaststep'", TextView.class);
    tevLaststepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevStudentnum = Utils.findRequiredViewAsType(source, R.id.tev_studentnum, "field 'tevStudentnum'", TextView.class);
    target.recyStudent = Utils.findRequiredViewAsType(source, R.id.recy_student, "field 'recyStudent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tev_more, "field 'tevMore' and method 'onViewClicked'");
    target.tevMore = Utils.castView(view, R.id.tev_more, "field 'tevMore'", TextView.class);
    tevMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediCatalogone = Utils.findRequiredViewAsType(source, R.id.edi_catalogone, "field 'ediCatalogone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_selectone, "field 'laySelectone' and method 'onViewClicked'");
    target.laySelectone = Utils.castView(view, R.id.lay_selectone, "field 'laySelectone'", RelativeLayout.class);
    laySelectoneView = view;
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
    target.ediClasstype = Utils.findRequiredViewAsType(source, R.id.edi_classtype, "field 'ediClasstype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_selectclasstype, "field 'laySelectclasstype' and method 'onViewClicked'");
    target.laySelectclasstype = Utils.castView(view, R.id.lay_selectclasstype, "field 'laySelectclasstype'", RelativeLayout.class);
    laySelectclasstypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediClassname = Utils.findRequiredViewAsType(source, R.id.edi_classname, "field 'ediClassname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_selectclassname, "field 'laySelectclassname' and method 'onViewClicked'");
    target.laySelectclassname = Utils.castView(view, R.id.lay_selectclassname, "field 'laySelectclassname'", RelativeLayout.class);
    laySelectclassnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_openclass, "field 'tevOpenclass' and method 'onViewClicked'");
    target.tevOpenclass = Utils.castView(view, R.id.tev_openclass, "field 'tevOpenclass'", RoundTextView.class);
    tevOpenclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // img_back is a LinearLayout; its listener calls the no-argument overload, which only finishes
    // the activity.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCurriculumActivity target = this.target;
    // A second unbind throws, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbind.
    target.tevCancel = null;
    target.tevTitle = null;
    target.tevLaststep = null;
    target.tevStudentnum = null;
    target.recyStudent = null;
    target.tevMore = null;
    target.ediCatalogone = null;
    target.laySelectone = null;
    target.ediCatalogtwo = null;
    target.laySelecttwo = null;
    target.ediClasstype = null;
    target.laySelectclasstype = null;
    target.ediClassname = null;
    target.laySelectclassname = null;
    target.tevOpenclass = null;
    target.layBottom = null;
    target.imgBack = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tevCancelView.setOnClickListener(null);
    tevCancelView = null;
    tevLaststepView.setOnClickListener(null);
    tevLaststepView = null;
    tevMoreView.setOnClickListener(null);
    tevMoreView = null;
    laySelectoneView.setOnClickListener(null);
    laySelectoneView = null;
    laySelecttwoView.setOnClickListener(null);
    laySelecttwoView = null;
    laySelectclasstypeView.setOnClickListener(null);
    laySelectclasstypeView = null;
    laySelectclassnameView.setOnClickListener(null);
    laySelectclassnameView = null;
    tevOpenclassView.setOnClickListener(null);
    tevOpenclassView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
