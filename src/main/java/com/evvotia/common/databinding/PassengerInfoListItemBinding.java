/*
 * Binds the passenger_info_list_item layout, exposing the contact_email and contact_phone EditText
 * fields, each with the TextInputLayout found under the matching _layout ID. inflate loads the
 * layout and defers to bind, which needs all four IDs present and a LinearLayout root. The first
 * missing ID ends bind with a NullPointerException.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

/**
 * Класс ViewBinding дополнительной информации о пассажире.
 */
public final class PassengerInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each EditText and its TextInputLayout are separate lookups, and both must be present. bind
   * finds the email pair before the phone pair.
   */
  @NonNull
  public final EditText contactEmail;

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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent before bind runs, so a missing child
   * leaves the row attached but with no binding returned.
   */
  @NonNull
  public static PassengerInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerInfoListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run top to bottom. A missing contact_phone_layout is reported only after both email
    // views and contact_phone have been found.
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

      return new PassengerInfoListItemBinding((LinearLayout) rootView, contactEmail,
          contactEmailLayout, contactPhone, contactPhoneLayout);
    }
    // Turns the last assigned id into its resource name. Only a break from the block above gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
