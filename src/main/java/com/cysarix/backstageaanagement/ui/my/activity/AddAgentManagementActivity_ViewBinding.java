/*
 * Wires AddAgentManagementActivity's fields to its views by id, casting each to the field's type.
 * Clicks on both the role field and the save button go to the same onViewClicked(View) handler,
 * which tells them apart by id. unbind clears the fields and both listeners, and it throws if
 * called a second time.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

public class AddAgentManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is how a second unbind is detected.
   */
  private AddAgentManagementActivity target;

  /**
   * Kept only so unbind can remove the role field's click listener.
   */
  private View ediRolejurisdictionView;

  /**
   * Kept only so unbind can remove the save button's click listener.
   */
  private View tevSaveView;

  public AddAgentManagementActivity_ViewBinding(AddAgentManagementActivity target) {
    // The decor view serves as the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddAgentManagementActivity_ViewBinding(final AddAgentManagementActivity target, View source) {
    this.target = target;

    View view;
    target.ediUsername = Utils.findRequiredViewAsType(source, R.id.edi_username, "field 'ediUsername'", EditText.class);
    target.ediUserphone = Utils.findRequiredViewAsType(source, R.id.edi_userphone, "field 'ediUserphone'", EditText.class);
    target.ediUseraccount = Utils.findRequiredViewAsType(source, R.id.edi_useraccount, "field 'ediUseraccount'", EditText.class);
    target.ediUserpassword = Utils.findRequiredViewAsType(source, R.id.edi_userpassword, "field 'ediUserpassword'", EditText.class);
    // The lookup fails with an error naming the field and method if the view is missing; the
    // result is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.edi_rolejurisdiction, "field 'ediRolejurisdiction' and method 'onViewClicked'");
    target.ediRolejurisdiction = Utils.castView(view, R.id.edi_rolejurisdiction, "field 'ediRolejurisdiction'", TextView.class);
    ediRolejurisdictionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click listener is attached to it.
    target.laySelectone = Utils.findRequiredViewAsType(source, R.id.lay_selectone, "field 'laySelectone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_save, "field 'tevSave' and method 'onViewClicked'");
    target.tevSave = Utils.castView(view, R.id.tev_save, "field 'tevSave'", RoundTextView.class);
    tevSaveView = view;
    // Uses the same debouncing wrapper as the role field, so quick double taps on save are
    // filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAgentManagementActivity target = this.target;
    // Stops a repeat unbind from touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ediUsername = null;
    target.ediUserphone = null;
    target.ediUseraccount = null;
    target.ediUserpassword = null;
    target.ediRolejurisdiction = null;
    target.laySelectone = null;
    target.tevSave = null;

    // Listeners are removed before the view references are dropped, so neither view keeps calling
    // into the activity.
    ediRolejurisdictionView.setOnClickListener(null);
    ediRolejurisdictionView = null;
    tevSaveView.setOnClickListener(null);
    tevSaveView = null;
  }
}
