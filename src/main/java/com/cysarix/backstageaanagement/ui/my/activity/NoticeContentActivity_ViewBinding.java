/*
 * Binds the four views NoticeContentActivity declares with @BindView, looking each up by id under
 * the given root, and clears them again in unbind.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class NoticeContentActivity_ViewBinding implements Unbinder {
  private NoticeContentActivity target;

  /**
   * Searches the window decor view, so the content view must be set first.
   */
  public NoticeContentActivity_ViewBinding(NoticeContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeContentActivity_ViewBinding(NoticeContentActivity target, View source) {
    this.target = target;

    target.tevTitle = Utils.findRequiredViewAsType(source, R.id.tev_title, "field 'tevTitle'", TextView.class);
    target.tevTime = Utils.findRequiredViewAsType(source, R.id.tev_time, "field 'tevTime'", TextView.class);
    target.imgImportant = Utils.findRequiredViewAsType(source, R.id.img_important, "field 'imgImportant'", ImageView.class);
    // The WebView field is bound to id lay_webexplanation; findRequiredViewAsType throws if that
    // id is missing or holds another view type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.lay_webexplanation, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeContentActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevTitle = null;
    target.tevTime = null;
    target.imgImportant = null;
    target.webview = null;
  }
}
