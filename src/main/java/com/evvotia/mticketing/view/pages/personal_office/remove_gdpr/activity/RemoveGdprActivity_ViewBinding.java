/*
 * Binds the views of a RemoveGdprActivity layout to the activity's fields and releases them again.
 * The constructor looks up each id under a source view and stores the result in the matching
 * field, checking the widget class where a specific one is declared. unbind clears the same fields
 * and the stored target. Binding must happen before the fields are used, and unbind may run only
 * once per binding.
 */
package com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

public final class RemoveGdprActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it being null to detect a second
   * call.
   */
  private RemoveGdprActivity target;

  public RemoveGdprActivity_ViewBinding(RemoveGdprActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveGdprActivity_ViewBinding(RemoveGdprActivity target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing from the layout, and the AsType variants also
    // throw on a view of another class, so a layout change surfaces at bind time instead of as a
    // later null.
    target.dividerPhone = Utils.findRequiredView(source, R.id.dividerPhone, "field 'dividerPhone'");
    target.dividerEmail = Utils.findRequiredView(source, R.id.dividerEmail, "field 'dividerEmail'");
    target.dividerLastName = Utils.findRequiredView(source, R.id.dividerLastName, "field 'dividerLastName'");
    target.dividerFirstName = Utils.findRequiredView(source, R.id.dividerFirstName, "field 'dividerFirstName'");
    target.dividerMiddleName = Utils.findRequiredView(source, R.id.dividerMiddleName, "field 'dividerMiddleName'");
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.lastNameLayout, "field 'lastNameLayout'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", TextInputEditText.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.firstNameLayout, "field 'firstNameLayout'", TextInputLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextInputEditText.class);
    target.middleNameLayout = Utils.findRequiredViewAsType(source, R.id.middleNameLayout, "field 'middleNameLayout'", TextInputLayout.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.middleName, "field 'middleName'", TextInputEditText.class);
    // Field names differ from the ids here: contactEmailLayout comes from R.id.email_layout, and
    // contactEmailEdit from R.id.email, typed as AutoCompleteTextView.
    target.contactEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'contactEmailLayout'", TextInputLayout.class);
    target.contactEmailEdit = Utils.findRequiredViewAsType(source, R.id.email, "field 'contactEmailEdit'", AutoCompleteTextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", TextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextInputEditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.scroll_remove_gdpr = Utils.findRequiredViewAsType(source, R.id.scroll_remove_gdpr, "field 'scroll_remove_gdpr'", ScrollView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", LinearLayout.class);
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.clSnackbar, "field 'clSnackbar'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    RemoveGdprActivity target = this.target;
    // A second unbind finds target null and throws, because target is cleared before the fields
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind; a field added above needs a matching line here.
    target.dividerPhone = null;
    target.dividerEmail = null;
    target.dividerLastName = null;
    target.dividerFirstName = null;
    target.dividerMiddleName = null;
    target.lastNameLayout = null;
    target.lastName = null;
    target.firstNameLayout = null;
    target.firstName = null;
    target.middleNameLayout = null;
    target.middleName = null;
    target.contactEmailLayout = null;
    target.contactEmailEdit = null;
    target.phoneLayout = null;
    target.phone = null;
    target.btnSend = null;
    target.scroll_remove_gdpr = null;
    target.focus = null;
    target.clSnackbar = null;
  }
}
