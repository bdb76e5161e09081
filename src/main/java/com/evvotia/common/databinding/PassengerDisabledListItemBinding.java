/*
 * Binds the passenger_disabled_list_item layout to eight typed child views plus its LinearLayout
 * root. The inflate overloads load the layout and pass the root to bind. bind resolves each child
 * by ID in order and builds the instance only if all are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.IconView;

/**
 * Класс ViewBinding недоступных редатированию пассажира.
 * DisabledPassengerEdit
 */
public final class PassengerDisabledListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as IconView from the common view package. If the layout puts a different widget class
   * under this ID, bind fails with ClassCastException instead of the missing-view error.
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

  /**
   * Stores the nine references as given. It is reached only from bind, once each lookup has
   * returned non-null.
   */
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerDisabledListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false, then calls addView itself only when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static PassengerDisabledListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_disabled_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerDisabledListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so the break path reports the right ID. For example, if
    // llBirthDate and llDocNumber are found but llDocType is not, the message names llDocType.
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

      // Casts the root to LinearLayout. A layout with another top element fails here even though
      // every child was found.
      return new PassengerDisabledListItemBinding((LinearLayout) rootView,
          ivDisabledPassengerEdit, llBirthDate, llDocNumber, llDocType, passengerBirthDate,
          passengerDoc, passengerName, tvPassengerDocTypeDisabled);
    }
    // Resolves the numeric ID to its resource name for the exception text. It is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
