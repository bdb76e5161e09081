/*
 * Wraps the layout activity_remove_gdpr, whose root is a CoordinatorLayout. The layout holds a
 * scroll view, a nested CoordinatorLayout, a ConstraintLayout, five text inputs each paired with a
 * TextInputLayout and a divider, caption, description and request texts, and a send button.
 * inflate builds the tree and hands the root to bind. bind looks up twenty-nine required children
 * by ID in a fixed order and throws a NullPointerException naming the first one absent. When every
 * child is found, the private constructor stores them, with the root itself as
 * authorizationContainer, in public final fields.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRemoveGdprBinding {
  /**
   * Holds the same object as authorizationContainer, because bind passes the one root view for
   * both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is not a separate child. bind casts the root itself to this type, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout authorizationContainer;

  @NonNull
  public final Button btnSend;

  /**
   * A second CoordinatorLayout, found by ID under the root and distinct from
   * authorizationContainer.
   */
  @NonNull
  public final CoordinatorLayout clSnackbar;

  @NonNull
  public final ConstraintLayout clUserData;

  /**
   * The five divider fields are typed as plain View, so callers get only base View methods on them
   * without a cast.
   */
  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerFirstName;

  @NonNull
  public final View dividerLastName;

  @NonNull
  public final View dividerMiddleName;

  @NonNull
  public final View dividerPhone;

  /**
   * Unlike the other four inputs, this one is an AutoCompleteTextView rather than a
   * TextInputEditText. It is still paired with a TextInputLayout, emailLayout.
   */
  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final LinearLayout focus;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText middleName;

  @NonNull
  public final TextInputLayout middleNameLayout;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ScrollView scrollRemoveGdpr;

  @NonNull
  public final TextView tvCaption0;

  @NonNull
  public final TextView tvCaption1;

  @NonNull
  public final TextView tvCaption2;

  @NonNull
  public final TextView tvDescription0;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvRequest0;

  @NonNull
  public final TextView tvRequest1;

  /**
   * Private and reached only from bind, after every argument has passed its null check. Many
   * neighbouring parameters share a type, so swapping two in the call from bind would still
   * compile but would store the wrong views. Keep the two lists in the same order.
   */
  private ActivityRemoveGdprBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout authorizationContainer, @NonNull Button btnSend,
      @NonNull CoordinatorLayout clSnackbar, @NonNull ConstraintLayout clUserData,
      @NonNull View dividerEmail, @NonNull View dividerFirstName, @NonNull View dividerLastName,
      @NonNull View dividerMiddleName, @NonNull View dividerPhone,
      @NonNull AutoCompleteTextView email, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLayout,
      @NonNull LinearLayout focus, @NonNull TextInputEditText lastName,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText middleName,
      @NonNull TextInputLayout middleNameLayout, @NonNull TextInputEditText phone,
      @NonNull TextInputLayout phoneLayout, @NonNull ScrollView scrollRemoveGdpr,
      @NonNull TextView tvCaption0, @NonNull TextView tvCaption1, @NonNull TextView tvCaption2,
      @NonNull TextView tvDescription0, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvRequest0, @NonNull TextView tvRequest1) {
    this.rootView = rootView;
    this.authorizationContainer = authorizationContainer;
    this.btnSend = btnSend;
    this.clSnackbar = clSnackbar;
    this.clUserData = clUserData;
    this.dividerEmail = dividerEmail;
    this.dividerFirstName = dividerFirstName;
    this.dividerLastName = dividerLastName;
    this.dividerMiddleName = dividerMiddleName;
    this.dividerPhone = dividerPhone;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.focus = focus;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.middleName = middleName;
    this.middleNameLayout = middleNameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.scrollRemoveGdpr = scrollRemoveGdpr;
    this.tvCaption0 = tvCaption0;
    this.tvCaption1 = tvCaption1;
    this.tvCaption2 = tvCaption2;
    this.tvDescription0 = tvDescription0;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvRequest0 = tvRequest0;
    this.tvRequest1 = tvRequest1;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveGdprBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent layout params until
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveGdprBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied by addView below. That call needs parent
    // to be non-null whenever attachToParent is true. bind then runs on the newly inflated root.
    View root = inflater.inflate(R.layout.activity_remove_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveGdprBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. Each step assigns it before the lookup, so after a break it
    // names the view that failed.
    int id;
    missingId: {
      // The root itself serves as authorizationContainer, so a root that is not a
      // CoordinatorLayout throws ClassCastException before any lookup.
      CoordinatorLayout authorizationContainer = (CoordinatorLayout) rootView;

      // Lookups follow this fixed order, and the first failure ends the block. Views after it are
      // not checked, so one exception reports at most one missing ID.
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.clSnackbar;
      CoordinatorLayout clSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (clSnackbar == null) {
        break missingId;
      }

      id = R.id.clUserData;
      ConstraintLayout clUserData = ViewBindings.findChildViewById(rootView, id);
      if (clUserData == null) {
        break missingId;
      }

      id = R.id.dividerEmail;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.dividerFirstName;
      View dividerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirstName == null) {
        break missingId;
      }

      id = R.id.dividerLastName;
      View dividerLastName = ViewBindings.findChildViewById(rootView, id);
      if (dividerLastName == null) {
        break missingId;
      }

      id = R.id.dividerMiddleName;
      View dividerMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddleName == null) {
        break missingId;
      }

      id = R.id.dividerPhone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.email;
      AutoCompleteTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The ID constants use mixed naming, such as email_layout next to firstNameLayout. Each
      // constant must match the ID declared in the layout, or its lookup returns null and bind
      // throws here.
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      // Looked up and required like the others. If focus is absent, bind throws even though every
      // input before it was found.
      id = R.id.focus;
      LinearLayout focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.middleName;
      TextInputEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.middleNameLayout;
      TextInputLayout middleNameLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleNameLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The scroll view is required like every other child, so a layout without it fails at this
      // step with its resource name in the message.
      id = R.id.scroll_remove_gdpr;
      ScrollView scrollRemoveGdpr = ViewBindings.findChildViewById(rootView, id);
      if (scrollRemoveGdpr == null) {
        break missingId;
      }

      id = R.id.tvCaption0;
      TextView tvCaption0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption0 == null) {
        break missingId;
      }

      id = R.id.tvCaption1;
      TextView tvCaption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption1 == null) {
        break missingId;
      }

      id = R.id.tvCaption2;
      TextView tvCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption2 == null) {
        break missingId;
      }

      id = R.id.tvDescription0;
      TextView tvDescription0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription0 == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvRequest0;
      TextView tvRequest0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest0 == null) {
        break missingId;
      }

      // The last lookup. If only tvRequest1 is missing, all twenty-eight earlier views were found,
      // and the exception names tvRequest1.
      id = R.id.tvRequest1;
      TextView tvRequest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest1 == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. The root is passed twice, once as
      // rootView and once as authorizationContainer.
      return new ActivityRemoveGdprBinding((CoordinatorLayout) rootView, authorizationContainer,
          btnSend, clSnackbar, clUserData, dividerEmail, dividerFirstName, dividerLastName,
          dividerMiddleName, dividerPhone, email, emailLayout, firstName, firstNameLayout, focus,
          lastName, lastNameLayout, middleName, middleNameLayout, phone, phoneLayout,
          scrollRemoveGdpr, tvCaption0, tvCaption1, tvCaption2, tvDescription0, tvDescription1,
          tvDescription2, tvDescription3, tvRequest0, tvRequest1);
    }
    // Runs only after a break. For example, if btnSend is present but clSnackbar is missing, id
    // equals R.id.clSnackbar here. The message is then the fixed prefix followed by that ID's full
    // package:type/entry name, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
