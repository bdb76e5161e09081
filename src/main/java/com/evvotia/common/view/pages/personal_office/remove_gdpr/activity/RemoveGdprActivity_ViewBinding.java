/*
 * Looks up the remove-GDPR form's views in a root view and stores them into the activity's fields,
 * then sets those fields back to null on unbind. The one-argument constructor passes the window's
 * decor view as the root, and the two-argument constructor does the lookups. The activity's fields
 * are shared state: they are non-null only between construction and unbind. Unbind works once per
 * binding; a second call finds the target already null and throws.
 */
package com.evvotia.common.view.pages.personal_office.remove_gdpr.activity;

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
import com.evvotia.common.R;

public final class RemoveGdprActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, where it also marks the
   * binding as cleared.
   */
  private RemoveGdprActivity target;

  public RemoveGdprActivity_ViewBinding(RemoveGdprActivity target) {
    // Needs the activity's window and its content already in place; otherwise the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveGdprActivity_ViewBinding(RemoveGdprActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error. The divider fields are plain views, so no class is checked.
    target.dividerPhone = Utils.findRequiredView(source, R.id.dividerPhone, "field 'dividerPhone'");
    target.dividerEmail = Utils.findRequiredView(source, R.id.dividerEmail, "field 'dividerEmail'");
    target.dividerLastName = Utils.findRequiredView(source, R.id.dividerLastName, "field 'dividerLastName'");
    target.dividerFirstName = Utils.findRequiredView(source, R.id.dividerFirstName, "field 'dividerFirstName'");
    target.dividerMiddleName = Utils.findRequiredView(source, R.id.dividerMiddleName, "field 'dividerMiddleName'");
    // The AsType variant also checks the found view's class and throws on a mismatch.
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.lastNameLayout, "field 'lastNameLayout'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", TextInputEditText.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.firstNameLayout, "field 'firstNameLayout'", TextInputLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextInputEditText.class);
    target.middleNameLayout = Utils.findRequiredViewAsType(source, R.id.middleNameLayout, "field 'middleNameLayout'", TextInputLayout.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.middleName, "field 'middleName'", TextInputEditText.class);
    // Layout ids and field names differ here: email_layout and email map to contactEmailLayout and
    // contactEmailEdit, so renaming either id means editing these lines.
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
    // The target is copied to a local and the field set to null before the views are cleared, so a
    // repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected while the activity object lives
    // on.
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
