/*
 * Binds the passenger_info_list_item layout, exposing its two EditText fields and the two
 * TextInputLayout containers, each found by a separate id. inflate builds the tree and passes its
 * root to bind, which either returns a binding holding all four views or throws, naming the first
 * id it could not find.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PassengerInfoListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactEmail;

  /**
   * Found by its own id rather than from contactEmail; bind does not check that the EditText sits
   * inside this layout.
   */
  @NonNull
  public final TextInputLayout contactEmailLayout;

  @NonNull
  public final EditText contactPhone;

  @NonNull
  public final TextInputLayout contactPhoneLayout;

  private PassengerInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactEmail, @NonNull TextInputLayout contactEmailLayout,
      @NonNull EditText contactPhone, @NonNull TextInputLayout contactPhoneLayout) {
    this.rootView = rootView;
    this.contactEmail = contactEmail;
    this.contactEmailLayout = contactEmailLayout;
    this.contactPhone = contactPhone;
    this.contactPhoneLayout = contactPhoneLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerInfoListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the four lookups breaks here with id holding that lookup's id. A missing
    // contact_phone_layout, the last lookup, skips only the constructor call.
    missingId: {
      id = R.id.contact_email;
      EditText contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_email_layout;
      TextInputLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayout == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      EditText contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_phone_layout;
      TextInputLayout contactPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new PassengerInfoListItemBinding((LinearLayout) rootView, contactEmail,
          contactEmailLayout, contactPhone, contactPhoneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengerInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout root, not parent, comes back; attaching, which
    // needs a non-null parent, happens next.
    View root = inflater.inflate(R.layout.passenger_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
