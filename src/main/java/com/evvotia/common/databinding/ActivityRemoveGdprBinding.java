/*
 * Gives typed, final access to the views of the activity_remove_gdpr layout, so callers do not
 * look views up by hand. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind fetches each required child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. The root must be a
 * CoordinatorLayout, and getRoot and the public authorizationContainer field return the same
 * object. Every field is assigned once, in the private constructor, and never changes afterwards.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

public final class ActivityRemoveGdprBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object for this and for authorizationContainer, so
   * the two fields are always identical.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout authorizationContainer;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CoordinatorLayout clSnackbar;

  @NonNull
  public final ConstraintLayout clUserData;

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
   * Unlike firstName, middleName, lastName and phone, which are TextInputEditText, this field is
   * an AutoCompleteTextView, so code that handles all five inputs alike has to work through a
   * shared supertype such as EditText.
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
   * Only bind calls this. Arguments match by position, and many share a type: nine TextViews, five
   * divider Views, five TextInputLayouts, four TextInputEditTexts and three CoordinatorLayouts.
   * Reordering these parameters, or the matching call in bind, would still compile but would put
   * views in the wrong fields.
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

  /**
   * Returns the CoordinatorLayout that bind received, the top of the inflated tree, which is also
   * authorizationContainer.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater creates no
   * layout params for the root, so layout_ attributes on the root element are not applied at this
   * point.
   */
  @NonNull
  public static ActivityRemoveGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding the view. Adding is then done by hand below, so bind receives the
    // layout's own root in both cases and never the parent.
    View root = inflater.inflate(R.layout.activity_remove_gdpr, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; @Nullable on parent holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, whatever inflated it. The cast to
   * CoordinatorLayout runs before any lookup, so a root of another type fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ActivityRemoveGdprBinding bind(@NonNull View rootView) {
    // The root view doubles as the authorization container
    CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;
    // Declared outside the labeled block so that the throw after the block can still read the id
    // of the lookup that failed.
    int id;
    // Each lookup stores its id and then breaks out on null. The block ends in a return, so the
    // throw after it runs only after a break. For example, if btnSend and clSnackbar are found but
    // clUserData is not, id still holds R.id.clUserData when the break runs, and the message names
    // that resource.
    missingId: {
      id = R.id.btnSend;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // The result is cast to the variable's type, so a view of another class under this id fails
      // here with ClassCastException, not with null.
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

      // Typed as AutoCompleteTextView; a layout that uses a TextInputEditText under this id would
      // fail the cast here.
      id = R.id.email;
      AutoCompleteTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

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

      // Required like every other view: a layout without this LinearLayout makes bind throw even
      // though the rest of the form is present.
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
      TextInputLayout middleNameLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Looked up after all the form fields, so if several views are missing, the message names
      // only the earliest one in this order.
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

      // Last required lookup; reaching the return below means every earlier lookup succeeded and
      // no field will be null.
      id = R.id.tvRequest1;
      TextView tvRequest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest1 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the already cast coordinatorlayout, which
      // becomes authorizationContainer. The remaining arguments must follow the constructor's
      // parameter order exactly.
      return new ActivityRemoveGdprBinding((CoordinatorLayout) rootView, coordinatorlayout,
          btnSend, clSnackbar, clUserData, dividerEmail, dividerFirstName, dividerLastName, dividerMiddleName, dividerPhone, email, emailLayout, firstName, firstNameLayout, focus, lastName, lastNameLayout, middleName, middleNameLayout, phone, phoneLayout, scrollRemoveGdpr, tvCaption0, tvCaption1, tvCaption2, tvDescription0, tvDescription1, tvDescription2, tvDescription3, tvRequest0, tvRequest1);
    }

    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
