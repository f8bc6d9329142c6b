/*
 * Wires a SearchActivity to its layout. The constructor looks up seven views under source and
 * stores them in the activity's fields. It also routes clicks on img_back and tev_search to the
 * activity's onViewClicked. The two clickable views are kept here as well, so unbind can detach
 * their listeners after it nulls the activity's fields.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

/**
 * Binds SearchActivity's view fields and its two click handlers. Undone once, by unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View imgBackView;

  private View tevSearchView;

  /**
   * source must already hold the inflated layout. Each required lookup throws when its id is
   * missing, and the quoted description names the field in that error.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // view is reused for each clickable lookup: the same View is cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted back on the main
    // thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same handler and pass themselves, so onViewClicked must branch on
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_search, "field 'tevSearch' and method 'onViewClicked'");
    target.tevSearch = Utils.castView(view, R.id.tev_search, "field 'tevSearch'", TextView.class);
    tevSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only stored in fields and get no listener.
    target.ediHint = Utils.findRequiredViewAsType(source, R.id.edi_hint, "field 'ediHint'", EditText.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tevSearch = null;
    target.ediHint = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;

    // Removing the listeners stops the views from holding the handlers, which reach the activity
    // through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tevSearchView.setOnClickListener(null);
    tevSearchView = null;
  }
}
