/*
 * Binds UseragreementActivity's webView field from its layout, throwing if the view is missing or
 * is not a WebView. unbind nulls that field and throws when called twice.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class UseragreementActivity_ViewBinding implements Unbinder {
  private UseragreementActivity target;

  public UseragreementActivity_ViewBinding(UseragreementActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UseragreementActivity_ViewBinding(UseragreementActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UseragreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
