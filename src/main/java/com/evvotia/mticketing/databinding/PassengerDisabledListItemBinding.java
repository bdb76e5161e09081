/*
 * Binds the passenger_disabled_list_item layout. The inflate methods build it, and bind finds its
 * eight required child views by id and stores them, along with the LinearLayout root, in final
 * fields. A binding is created only when every view is present; otherwise bind throws, naming the
 * first missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.IconView;

import androidx.viewbinding.ViewBindings;

public final class PassengerDisabledListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as IconView, so the view with this id must be of that class or a subclass; a view of
   * another class under this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final IconView ivDisabledPassengerEdit;

  @NonNull
  public final LinearLayout llBirthDate;

  @NonNull
  public final LinearLayout llDocNumber;

  @NonNull
  public final LinearLayout llDocType;

  @NonNull
  public final TextView passengerBirthDate;

  @NonNull
  public final TextView passengerDoc;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView tvPassengerDocTypeDisabled;

  private PassengerDisabledListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconView ivDisabledPassengerEdit, @NonNull LinearLayout llBirthDate,
      @NonNull LinearLayout llDocNumber, @NonNull LinearLayout llDocType,
      @NonNull TextView passengerBirthDate, @NonNull TextView passengerDoc,
      @NonNull TextView passengerName, @NonNull TextView tvPassengerDocTypeDisabled) {
    this.rootView = rootView;
    this.ivDisabledPassengerEdit = ivDisabledPassengerEdit;
    this.llBirthDate = llBirthDate;
    this.llDocNumber = llDocNumber;
    this.llDocType = llDocType;
    this.passengerBirthDate = passengerBirthDate;
    this.passengerDoc = passengerDoc;
    this.passengerName = passengerName;
    this.tvPassengerDocTypeDisabled = tvPassengerDocTypeDisabled;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerDisabledListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set. For example, a
    // missing llDocType leaves id equal to R.id.llDocType, and the four later views are never
    // looked up.
    missingId: {
      id = R.id.ivDisabledPassengerEdit;
      IconView ivDisabledPassengerEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDisabledPassengerEdit == null) {
        break missingId;
      }

      id = R.id.llBirthDate;
      LinearLayout llBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (llBirthDate == null) {
        break missingId;
      }

      id = R.id.llDocNumber;
      LinearLayout llDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDocNumber == null) {
        break missingId;
      }

      id = R.id.llDocType;
      LinearLayout llDocType = ViewBindings.findChildViewById(rootView, id);
      if (llDocType == null) {
        break missingId;
      }

      id = R.id.passenger_birth_date;
      TextView passengerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthDate == null) {
        break missingId;
      }

      id = R.id.passenger_doc;
      TextView passengerDoc = ViewBindings.findChildViewById(rootView, id);
      if (passengerDoc == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.tvPassengerDocTypeDisabled;
      TextView tvPassengerDocTypeDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerDocTypeDisabled == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new PassengerDisabledListItemBinding((LinearLayout) rootView,
          ivDisabledPassengerEdit, llBirthDate, llDocNumber, llDocType, passengerBirthDate,
          passengerDoc, passengerName, tvPassengerDocTypeDisabled);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengerDisabledListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PassengerDisabledListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout root, which bind needs;
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.passenger_disabled_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
