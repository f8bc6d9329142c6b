/*
 * ButterKnife binding for PreViewImageViewActivity. Constructing it looks up R.id.img_pre in the
 * given view, or in the activity's decor view when only the activity is passed, and stores the
 * result in imgPre. unbind later clears that field along with the stored target.
 */
package com.cysarix.backstageaanagement.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.widget.PreViewImageView;

public class PreViewImageViewActivity_ViewBinding implements Unbinder {
  private PreViewImageViewActivity target;

  public PreViewImageViewActivity_ViewBinding(PreViewImageViewActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PreViewImageViewActivity_ViewBinding(PreViewImageViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view is not a PreViewImageView.
    target.imgPre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'imgPre'", PreViewImageView.class);
  }

  @Override
  public void unbind() {
    PreViewImageViewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPre = null;
  }
}
