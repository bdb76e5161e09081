/*
 * Holds typed references to the views of the ticket_list_item layout, whose root must be a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view to bind. Both paths end in bind, which looks up every required child by ID
 * and only then calls the private constructor with all of them. Each reference is final and set
 * once, so an instance stays tied to the one view tree it was built from. If any required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated tree through
 * getRoot.
 */
public final class TicketListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollapcer;

  @NonNull
  public final LinearLayout llBaggageContainer;

  @NonNull
  public final LinearLayout llBirthDate;

  @NonNull
  public final LinearLayout llDocNumber;

  @NonNull
  public final LinearLayout llDocType;

  @NonNull
  public final LinearLayout llInsuranceContainer;

  @NonNull
  public final LinearLayout llMealsCollapser;

  @NonNull
  public final LinearLayout llMealsContainer;

  @NonNull
  public final ProgressBar pbElReg;

  @NonNull
  public final TextView tvElReg;

  @NonNull
  public final TextView tvMealsCollapserCaption;

  @NonNull
  public final TextView tvPassengerBirthDate;

  @NonNull
  public final TextView tvPassengerDocNumber;

  @NonNull
  public final TextView tvPassengerDocType;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTicketStatus;

  @NonNull
  public final View vBaggageDiv;

  @NonNull
  public final View vDiv0;

  @NonNull
  public final View vInsuranceDiv;

  /**
   * Declared as ImageView, unlike vBaggageDiv, vDiv0 and vInsuranceDiv, which are plain View. bind
   * assigns the looked-up view to this type, so the layout element with this ID must be an
   * ImageView or the assignment throws a ClassCastException.
   */
  @NonNull
  public final ImageView vMealsDiv;

  /**
   * Called only from bind, and only after every lookup has returned non-null, which is what lets
   * each field carry NonNull.
   */
  private TicketListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollapcer,
      @NonNull LinearLayout llBaggageContainer, @NonNull LinearLayout llBirthDate,
      @NonNull LinearLayout llDocNumber, @NonNull LinearLayout llDocType,
      @NonNull LinearLayout llInsuranceContainer, @NonNull LinearLayout llMealsCollapser,
      @NonNull LinearLayout llMealsContainer, @NonNull ProgressBar pbElReg,
      @NonNull TextView tvElReg, @NonNull TextView tvMealsCollapserCaption,
      @NonNull TextView tvPassengerBirthDate, @NonNull TextView tvPassengerDocNumber,
      @NonNull TextView tvPassengerDocType, @NonNull TextView tvPassengerName,
      @NonNull TextView tvPlace, @NonNull TextView tvTariff, @NonNull TextView tvTicketNumber,
      @NonNull TextView tvTicketStatus, @NonNull View vBaggageDiv, @NonNull View vDiv0,
      @NonNull View vInsuranceDiv, @NonNull ImageView vMealsDiv) {
    this.rootView = rootView;
    this.ivCollapcer = ivCollapcer;
    this.llBaggageContainer = llBaggageContainer;
    this.llBirthDate = llBirthDate;
    this.llDocNumber = llDocNumber;
    this.llDocType = llDocType;
    this.llInsuranceContainer = llInsuranceContainer;
    this.llMealsCollapser = llMealsCollapser;
    this.llMealsContainer = llMealsContainer;
    this.pbElReg = pbElReg;
    this.tvElReg = tvElReg;
    this.tvMealsCollapserCaption = tvMealsCollapserCaption;
    this.tvPassengerBirthDate = tvPassengerBirthDate;
    this.tvPassengerDocNumber = tvPassengerDocNumber;
    this.tvPassengerDocType = tvPassengerDocType;
    this.tvPassengerName = tvPassengerName;
    this.tvPlace = tvPlace;
    this.tvTariff = tvTariff;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketStatus = tvTicketStatus;
    this.vBaggageDiv = vBaggageDiv;
    this.vDiv0 = vDiv0;
    this.vInsuranceDiv = vInsuranceDiv;
    this.vMealsDiv = vMealsDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, already cast to ConstraintLayout
    // there.
    return rootView;
  }

  @NonNull
  public static TicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes produce no layout params and the
    // view is left unattached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding the view. Attaching is done separately below and only when
    // attachToParent is true, and in that case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ticket_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated views go through the same lookups and
    // failure rule as views passed to bind directly.
    return bind(root);
  }

  /**
   * Looks up 23 children of rootView in a fixed order and stops at the first one not found.
   * rootView must be a ConstraintLayout, since the cast in the constructor call otherwise throws a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static TicketListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error code after it, with
    // id still set to the failing ID. The success path returns from inside the block and so skips
    // that code.
    missingId: {
      id = R.id.ivCollapcer;
      // The result of each lookup is assigned to the declared widget type. A view with this ID but
      // another class therefore fails with a ClassCastException here, before the constructor is
      // reached.
      ImageView ivCollapcer = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapcer == null) {
        break missingId;
      }

      id = R.id.llBaggageContainer;
      LinearLayout llBaggageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaggageContainer == null) {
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

      id = R.id.llInsuranceContainer;
      LinearLayout llInsuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceContainer == null) {
        break missingId;
      }

      id = R.id.llMealsCollapser;
      LinearLayout llMealsCollapser = ViewBindings.findChildViewById(rootView, id);
      if (llMealsCollapser == null) {
        break missingId;
      }

      id = R.id.llMealsContainer;
      LinearLayout llMealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMealsContainer == null) {
        break missingId;
      }

      id = R.id.pbElReg;
      ProgressBar pbElReg = ViewBindings.findChildViewById(rootView, id);
      if (pbElReg == null) {
        break missingId;
      }

      id = R.id.tvElReg;
      TextView tvElReg = ViewBindings.findChildViewById(rootView, id);
      if (tvElReg == null) {
        break missingId;
      }

      id = R.id.tvMealsCollapserCaption;
      TextView tvMealsCollapserCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMealsCollapserCaption == null) {
        break missingId;
      }

      id = R.id.tvPassengerBirthDate;
      TextView tvPassengerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerBirthDate == null) {
        break missingId;
      }

      id = R.id.tvPassengerDocNumber;
      TextView tvPassengerDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerDocNumber == null) {
        break missingId;
      }

      id = R.id.tvPassengerDocType;
      TextView tvPassengerDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerDocType == null) {
        break missingId;
      }

      id = R.id.tvPassengerName;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      // If both tvPlace and tvTariff are absent, this break fires first, so the exception names
      // only the tvPlace ID and later lookups are not attempted.
      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tvTicketNumber;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tvTicketStatus;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      id = R.id.vBaggageDiv;
      View vBaggageDiv = ViewBindings.findChildViewById(rootView, id);
      if (vBaggageDiv == null) {
        break missingId;
      }

      id = R.id.vDiv0;
      View vDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv0 == null) {
        break missingId;
      }

      id = R.id.vInsuranceDiv;
      View vInsuranceDiv = ViewBindings.findChildViewById(rootView, id);
      if (vInsuranceDiv == null) {
        break missingId;
      }

      id = R.id.vMealsDiv;
      ImageView vMealsDiv = ViewBindings.findChildViewById(rootView, id);
      if (vMealsDiv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. Arguments must follow the
      // constructor's parameter order: many parameters share a type, so swapping two would still
      // compile but wire the wrong views.
      return new TicketListItemBinding((ConstraintLayout) rootView, ivCollapcer, llBaggageContainer,
          llBirthDate, llDocNumber, llDocType, llInsuranceContainer, llMealsCollapser,
          llMealsContainer, pbElReg, tvElReg, tvMealsCollapserCaption, tvPassengerBirthDate,
          tvPassengerDocNumber, tvPassengerDocType, tvPassengerName, tvPlace, tvTariff,
          tvTicketNumber, tvTicketStatus, vBaggageDiv, vDiv0, vInsuranceDiv, vMealsDiv);
    }
    // getResourceName turns the numeric ID of the first missing view into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers receive either a complete binding or an exception, not a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
