/*
 * Connects StudentFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores it in the fragment's fields, and gives seven clickable views a debounced listener
 * that forwards to onViewClicked. References to those clickable views are kept only so unbind can
 * detach their listeners. The constructor must run before the fragment touches its fields, and
 * unbind, which clears fields and listeners, may be called only once.
 */
package com.cysarix.backstageaanagement.ui.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.library.widget.MarqueeTextView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class StudentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StudentFragment target;

  /**
   * Held so unbind can remove each listener; three of these views have no matching fragment field.
   */
  private View laySearchView;
  private View tevAddstudentView;
  private View relayNoticeCloseView;
  private View relayNoticeView;
  private View layAddstudentView;
  private View layAddkcView;
  private View tevRefreshView;

  public StudentFragment_ViewBinding(final StudentFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field, rather
    // than later at first use.
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
    target.ralayTitlebar = Utils.findRequiredViewAsType(source, R.id.ralay_titlebar, "field 'ralayTitlebar'", RelativeLayout.class);
    // Views that are both a field and a click target are looked up untyped first and then cast, so
    // the same View can be kept for its listener.
    view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onViewClicked'");
    target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", RoundLinearLayout.class);
    laySearchView = view;
    // The debouncing listener drops quick repeat taps so onViewClicked is not called twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener goes to the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tevToatle = Utils.findRequiredViewAsType(source, R.id.tev_toatle, "field 'tevToatle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_addstudent, "field 'tevAddstudent' and method 'onViewClicked'");
    target.tevAddstudent = Utils.castView(view, R.id.tev_addstudent, "field 'tevAddstudent'", RoundTextView.class);
    tevAddstudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layNocontent = Utils.findRequiredViewAsType(source, R.id.lay_nocontent, "field 'layNocontent'", LinearLayout.class);
    target.laySolk = Utils.findRequiredViewAsType(source, R.id.lay_solk, "field 'laySolk'", LinearLayout.class);
    target.tevTitlename = Utils.findRequiredViewAsType(source, R.id.tev_titlename, "field 'tevTitlename'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.tevNoticecontent = Utils.findRequiredViewAsType(source, R.id.tev_noticecontent, "field 'tevNoticecontent'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.relay_noticeclose, "field 'relayNoticeclose' and method 'onViewClicked'");
    target.relayNoticeclose = Utils.castView(view, R.id.relay_noticeclose, "field 'relayNoticeclose'", RelativeLayout.class);
    relayNoticeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_notice, "field 'relayNotice' and method 'onViewClicked'");
    target.relayNotice = Utils.castView(view, R.id.relay_notice, "field 'relayNotice'", RelativeLayout.class);
    relayNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_addstudent, lay_addkc and tev_refresh are only click targets, so no fragment field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.lay_addstudent, "method 'onViewClicked'");
    layAddstudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_addkc, "method 'onViewClicked'");
    layAddkcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_refresh, "method 'onViewClicked'");
    tevRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so this binding no longer keeps the fragment
    // reachable.
    this.target = null;

    // With these fields nulled, the fragment must not touch these views after unbind.
    target.icNonetwork = null;
    target.ralayTitlebar = null;
    target.laySearch = null;
    target.myRecyclerView = null;
    target.tevToatle = null;
    target.tevAddstudent = null;
    target.layNocontent = null;
    target.laySolk = null;
    target.tevTitlename = null;
    target.swipeView = null;
    target.tevNoticecontent = null;
    target.relayNoticeclose = null;
    target.relayNotice = null;

    // Each listener's anonymous class holds the fragment, so removing it stops the views from
    // referencing the fragment.
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    tevAddstudentView.setOnClickListener(null);
    tevAddstudentView = null;
    relayNoticeCloseView.setOnClickListener(null);
    relayNoticeCloseView = null;
    relayNoticeView.setOnClickListener(null);
    relayNoticeView = null;
    layAddstudentView.setOnClickListener(null);
    layAddstudentView = null;
    layAddkcView.setOnClickListener(null);
    layAddkcView = null;
    tevRefreshView.setOnClickListener(null);
    tevRefreshView = null;
  }
}
