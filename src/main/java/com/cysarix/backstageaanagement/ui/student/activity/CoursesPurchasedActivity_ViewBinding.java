/*
 * Binds CoursesPurchasedActivity's seven views into its fields. Each one is looked up as a
 * required view of the given type within the source, which by default is the window's decor view.
 * No listeners are set. unbind nulls the fields and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysarix.backstageaanagement.R;

public class CoursesPurchasedActivity_ViewBinding implements Unbinder {
  private CoursesPurchasedActivity target;

  public CoursesPurchasedActivity_ViewBinding(CoursesPurchasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursesPurchasedActivity_ViewBinding(CoursesPurchasedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the message
    // names the field.
    target.tevName = Utils.findRequiredViewAsType(source, R.id.tev_name, "field 'tevName'", TextView.class);
    target.tevPhone = Utils.findRequiredViewAsType(source, R.id.tev_phone, "field 'tevPhone'", TextView.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoursesPurchasedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.tevName = null;
    target.tevPhone = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNocontent = null;
    target.myRecyclerView = null;
    target.swipeView = null;
  }
}
