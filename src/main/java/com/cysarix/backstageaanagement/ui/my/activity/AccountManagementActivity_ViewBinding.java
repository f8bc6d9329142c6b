/*
 * Wires AccountManagementActivity's fields to its views: each id is looked up in a root view, cast
 * to the field's type, and assigned. Clicks on the save button are routed to onViewClicked. unbind
 * undoes all of this, clearing the fields and the listener, and can run only once.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AccountManagementActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tevSaveView;

  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    // The description string names both the field and the method, so a missing view produces an
    // error saying what needed it.
    view = Utils.findRequiredView(source, R.id.tev_save, "field 'tevSave' and method 'onViewClicked'");
    target.tevSave = Utils.castView(view, R.id.tev_save, "field 'tevSave'", RoundTextView.class);
    tevSaveView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagementActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.tevSave = null;

    // Detaching the listener stops the button from keeping a reference to the activity through the
    // click handler.
    tevSaveView.setOnClickListener(null);
    tevSaveView = null;
  }
}
