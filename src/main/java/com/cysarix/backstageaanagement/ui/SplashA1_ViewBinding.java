/*
 * Wires SplashA1 to its layout. It fills each bound field from the source view and routes
 * btn_update clicks to onViewClicked; unbind clears the fields and the listener. Each lookup is
 * required: findRequiredViewAsType fails with a message naming the field if the id is missing or
 * has the wrong type.
 */
package com.cysarix.backstageaanagement.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class SplashA1_ViewBinding implements Unbinder {
  private SplashA1 target;

  private View btnUpdate;

  @UiThread
  public SplashA1_ViewBinding(SplashA1 target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashA1_ViewBinding(final SplashA1 target, View source) {
    this.target = target;

    View view;
    target.imgUpdateimg = Utils.findRequiredViewAsType(source, R.id.img_updateimg, "field 'imgUpdateimg'", ImageView.class);
    target.tevUpdate = Utils.findRequiredViewAsType(source, R.id.tev_update, "field 'tevUpdate'", ImageView.class);
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
    target.layUp = Utils.findRequiredViewAsType(source, R.id.lay_up, "field 'layUp'", LinearLayout.class);
    target.tevProgressnum = Utils.findRequiredViewAsType(source, R.id.tev_progressnum, "field 'tevProgressnum'", TextView.class);
    target.layJindu = Utils.findRequiredViewAsType(source, R.id.lay_jindu, "field 'layJindu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    btnUpdate = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashA1 target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpdateimg = null;
    target.tevUpdate = null;
    target.progressBarHorizontal = null;
    target.layUp = null;
    target.tevProgressnum = null;
    target.layJindu = null;

    btnUpdate.setOnClickListener(null);
    btnUpdate = null;
  }
}
