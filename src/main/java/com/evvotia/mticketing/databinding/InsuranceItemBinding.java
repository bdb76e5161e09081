/*
 * Holds the views of the insurance_item layout: a ConstraintLayout root, caption and description
 * TextViews, an info ImageView, a cbEnableInsurance CheckBox and an insuranceDivider TextView. The
 * inflate overloads create the view and hand it to bind. bind resolves each child by id and throws
 * on the first one missing, so a returned instance always has every field set. clInsurance is the
 * root itself rather than a separate child, so it and getRoot return the same view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class InsuranceItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingConfirmationInsuranceCaption;

  @NonNull
  public final TextView bookingConfirmationInsuranceDescription;

  @NonNull
  public final ImageView bookingConfirmationInsuranceInfo;

  @NonNull
  public final CheckBox cbEnableInsurance;

  /**
   * This is the same ConstraintLayout as rootView, because bind assigns the cast root to it
   * without a lookup.
   */
  @NonNull
  public final ConstraintLayout clInsurance;

  @NonNull
  public final TextView insuranceDivider;

  private InsuranceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingConfirmationInsuranceCaption,
      @NonNull TextView bookingConfirmationInsuranceDescription,
      @NonNull ImageView bookingConfirmationInsuranceInfo, @NonNull CheckBox cbEnableInsurance,
      @NonNull ConstraintLayout clInsurance, @NonNull TextView insuranceDivider) {
    this.rootView = rootView;
    this.bookingConfirmationInsuranceCaption = bookingConfirmationInsuranceCaption;
    this.bookingConfirmationInsuranceDescription = bookingConfirmationInsuranceDescription;
    this.bookingConfirmationInsuranceInfo = bookingConfirmationInsuranceInfo;
    this.cbEnableInsurance = cbEnableInsurance;
    this.clInsurance = clInsurance;
    this.insuranceDivider = insuranceDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does that only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.insurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it naming the first absent view. If
      // the info ImageView is missing, its id is reported even when cbEnableInsurance and the
      // divider are missing too.
      id = R.id.booking_confirmation_insurance_caption;
      TextView bookingConfirmationInsuranceCaption =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceCaption == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_insurance_description;
      TextView bookingConfirmationInsuranceDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceDescription == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_insurance_info;
      ImageView bookingConfirmationInsuranceInfo =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationInsuranceInfo == null) {
        break missingId;
      }

      // The CheckBox is only located here; its checked state is left as the layout defines it.
      id = R.id.cbEnableInsurance;
      CheckBox cbEnableInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableInsurance == null) {
        break missingId;
      }

      // clInsurance needs no null check because it is the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first four lookups.
      ConstraintLayout clInsurance = (ConstraintLayout) rootView;

      id = R.id.insuranceDivider;
      TextView insuranceDivider = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDivider == null) {
        break missingId;
      }

      return new InsuranceItemBinding((ConstraintLayout) rootView, bookingConfirmationInsuranceCaption,
          bookingConfirmationInsuranceDescription, bookingConfirmationInsuranceInfo, cbEnableInsurance,
          clInsurance, insuranceDivider);
    }
    // Reached only through a break, with id naming the missing view. getResourceName makes that id
    // readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
