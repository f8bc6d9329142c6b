/*
 * Assigns FeedbackRecordActivity's view fields from its layout and sends clicks on the edit button
 * to onViewClicked. unbind undoes both. The one-argument constructor searches the window decor
 * view, so the content view must already be set.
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

public class FeedbackRecordActivity_ViewBinding implements Unbinder {
  private FeedbackRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View tevEditView;

  public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackRecordActivity_ViewBinding(final FeedbackRecordActivity target, View source) {
    this.target = target;

    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    View view;
    // The edit button is looked up once as a plain view to hold the listener, then cast for the
    // field. A missing id or the wrong type throws with the field and method named.
    view = Utils.findRequiredView(source, R.id.tev_edit, "field 'tevEdit' and method 'onViewClicked'");
    target.tevEdit = Utils.castView(view, R.id.tev_edit, "field 'tevEdit'", RoundTextView.class);
    tevEditView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
    target.tevEdit = null;

    // Removing the listener stops the view from calling back into the activity once the binding is
    // released.
    tevEditView.setOnClickListener(null);
    tevEditView = null;
  }
}
