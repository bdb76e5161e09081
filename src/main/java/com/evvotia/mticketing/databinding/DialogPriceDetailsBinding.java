/*
 * Binds the views of the dialog_price_details layout to typed fields so callers can reach them
 * without their own lookups. A binding comes either from inflate, which inflates the layout and
 * hands the result to bind, or from bind called directly on a view that is already inflated. bind
 * looks up each of the 29 child views by id in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. The instance is built only when every
 * view is found. Every field is final and is set once in the private constructor, so the binding
 * holds no mutable state.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPriceDetailsBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot. bind casts whatever
   * view it receives to NestedScrollView, so the root must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGarantyOfReturn;

  @NonNull
  public final LinearLayout llHandyBaggage;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llMeals;

  @NonNull
  public final LinearLayout llPetTransportation;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final LinearLayout llServisSbor;

  @NonNull
  public final LinearLayout llSpecBaggage;

  @NonNull
  public final ImageView promoDivider;

  @NonNull
  public final TextView tvGarantyOfReturn;

  @NonNull
  public final TextView tvGarantyOfReturnCaption;

  @NonNull
  public final TextView tvHandyBaggage;

  @NonNull
  public final TextView tvHandyBaggageCaption;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvInsuranceCaption;

  @NonNull
  public final TextView tvMeals;

  @NonNull
  public final TextView tvMealsCaption;

  @NonNull
  public final TextView tvPetTransportation;

  @NonNull
  public final TextView tvPetTransportationCaption;

  @NonNull
  public final TextView tvPromoCaption;

  @NonNull
  public final TextView tvPromocodeDiscount;

  @NonNull
  public final TextView tvServisSbor;

  @NonNull
  public final TextView tvServisSborCaption;

  @NonNull
  public final TextView tvSpecBaggage;

  @NonNull
  public final TextView tvSpecBaggageCaption;

  @NonNull
  public final TextView tvStarDescr;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTotalPriceCaption;

  /**
   * Only bind calls this constructor, and only after finding every view, so each argument is
   * already non-null. The parameters follow the same order as the lookups in bind.
   */
  private DialogPriceDetailsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llGarantyOfReturn, @NonNull LinearLayout llHandyBaggage,
      @NonNull LinearLayout llInsurance, @NonNull LinearLayout llMeals,
      @NonNull LinearLayout llPetTransportation, @NonNull LinearLayout llPromoCode,
      @NonNull LinearLayout llServisSbor, @NonNull LinearLayout llSpecBaggage,
      @NonNull ImageView promoDivider, @NonNull TextView tvGarantyOfReturn,
      @NonNull TextView tvGarantyOfReturnCaption, @NonNull TextView tvHandyBaggage,
      @NonNull TextView tvHandyBaggageCaption, @NonNull TextView tvInsurance,
      @NonNull TextView tvInsuranceCaption, @NonNull TextView tvMeals,
      @NonNull TextView tvMealsCaption, @NonNull TextView tvPetTransportation,
      @NonNull TextView tvPetTransportationCaption, @NonNull TextView tvPromoCaption,
      @NonNull TextView tvPromocodeDiscount, @NonNull TextView tvServisSbor,
      @NonNull TextView tvServisSborCaption, @NonNull TextView tvSpecBaggage,
      @NonNull TextView tvSpecBaggageCaption, @NonNull TextView tvStarDescr,
      @NonNull TextView tvSummary, @NonNull TextView tvTotalPriceCaption) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llGarantyOfReturn = llGarantyOfReturn;
    this.llHandyBaggage = llHandyBaggage;
    this.llInsurance = llInsurance;
    this.llMeals = llMeals;
    this.llPetTransportation = llPetTransportation;
    this.llPromoCode = llPromoCode;
    this.llServisSbor = llServisSbor;
    this.llSpecBaggage = llSpecBaggage;
    this.promoDivider = promoDivider;
    this.tvGarantyOfReturn = tvGarantyOfReturn;
    this.tvGarantyOfReturnCaption = tvGarantyOfReturnCaption;
    this.tvHandyBaggage = tvHandyBaggage;
    this.tvHandyBaggageCaption = tvHandyBaggageCaption;
    this.tvInsurance = tvInsurance;
    this.tvInsuranceCaption = tvInsuranceCaption;
    this.tvMeals = tvMeals;
    this.tvMealsCaption = tvMealsCaption;
    this.tvPetTransportation = tvPetTransportation;
    this.tvPetTransportationCaption = tvPetTransportationCaption;
    this.tvPromoCaption = tvPromoCaption;
    this.tvPromocodeDiscount = tvPromocodeDiscount;
    this.tvServisSbor = tvServisSbor;
    this.tvServisSborCaption = tvServisSborCaption;
    this.tvSpecBaggage = tvSpecBaggage;
    this.tvSpecBaggageCaption = tvSpecBaggageCaption;
    this.tvStarDescr = tvStarDescr;
    this.tvSummary = tvSummary;
    this.tvTotalPriceCaption = tvTotalPriceCaption;
  }

  /**
   * Returns the NestedScrollView that bind received, which is the top of the bound hierarchy;
   * every child field sits somewhere under it.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a container.
   */
  @NonNull
  public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params for the root.
    // It also makes inflate return the root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_price_details, parent, false);
    // Attaching is done here by hand instead. parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root and throws if any required view is absent, so a
    // broken layout fails here rather than at a later field access.
    return bind(root);
  }

  /**
   * Works on any hierarchy inflated from dialog_price_details or one with the same ids and view
   * types. On success, each field refers to a view inside rootView.
   */
  @NonNull
  public static DialogPriceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the id that failed. Control can leave the block normally only through
    // its final return.
    missingId: {
      id = R.id.llContent;
      // A null result means no view with this id was found under rootView. The result is also cast
      // to the declared type by inference, so a view of another class carrying this id fails with
      // ClassCastException rather than returning null.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGarantyOfReturn;
      LinearLayout llGarantyOfReturn = ViewBindings.findChildViewById(rootView, R.id.llGarantyOfReturn);
      if (llGarantyOfReturn == null) {
        break missingId;
      }

      id = R.id.llHandyBaggage;
      LinearLayout llHandyBaggage = ViewBindings.findChildViewById(rootView, R.id.llHandyBaggage);
      if (llHandyBaggage == null) {
        break missingId;
      }

      id = R.id.llInsurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, R.id.llInsurance);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.llMeals;
      LinearLayout llMeals = ViewBindings.findChildViewById(rootView, R.id.llMeals);
      if (llMeals == null) {
        break missingId;
      }

      id = R.id.llPetTransportation;
      LinearLayout llPetTransportation = ViewBindings.findChildViewById(rootView, R.id.llPetTransportation);
      if (llPetTransportation == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      LinearLayout llPromoCode = ViewBindings.findChildViewById(rootView, R.id.llPromoCode);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.llServisSbor;
      LinearLayout llServisSbor = ViewBindings.findChildViewById(rootView, R.id.llServisSbor);
      if (llServisSbor == null) {
        break missingId;
      }

      id = R.id.llSpecBaggage;
      LinearLayout llSpecBaggage = ViewBindings.findChildViewById(rootView, R.id.llSpecBaggage);
      if (llSpecBaggage == null) {
        break missingId;
      }

      // The divider's resource id is promo_divider, in snake case, while the field is
      // promoDivider. The lookup uses the id exactly as it appears in the layout.
      id = R.id.promo_divider;
      ImageView promoDivider = ViewBindings.findChildViewById(rootView, R.id.promo_divider);
      if (promoDivider == null) {
        break missingId;
      }

      id = R.id.tvGarantyOfReturn;
      TextView tvGarantyOfReturn = ViewBindings.findChildViewById(rootView, R.id.tvGarantyOfReturn);
      if (tvGarantyOfReturn == null) {
        break missingId;
      }

      id = R.id.tvGarantyOfReturnCaption;
      TextView tvGarantyOfReturnCaption = ViewBindings.findChildViewById(rootView, R.id.tvGarantyOfReturnCaption);
      if (tvGarantyOfReturnCaption == null) {
        break missingId;
      }

      id = R.id.tvHandyBaggage;
      TextView tvHandyBaggage = ViewBindings.findChildViewById(rootView, R.id.tvHandyBaggage);
      if (tvHandyBaggage == null) {
        break missingId;
      }

      id = R.id.tvHandyBaggageCaption;
      TextView tvHandyBaggageCaption = ViewBindings.findChildViewById(rootView, R.id.tvHandyBaggageCaption);
      if (tvHandyBaggageCaption == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, R.id.tvInsurance);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvInsuranceCaption;
      TextView tvInsuranceCaption = ViewBindings.findChildViewById(rootView, R.id.tvInsuranceCaption);
      if (tvInsuranceCaption == null) {
        break missingId;
      }

      id = R.id.tvMeals;
      TextView tvMeals = ViewBindings.findChildViewById(rootView, R.id.tvMeals);
      if (tvMeals == null) {
        break missingId;
      }

      id = R.id.tvMealsCaption;
      TextView tvMealsCaption = ViewBindings.findChildViewById(rootView, R.id.tvMealsCaption);
      if (tvMealsCaption == null) {
        break missingId;
      }

      id = R.id.tvPetTransportation;
      TextView tvPetTransportation = ViewBindings.findChildViewById(rootView, R.id.tvPetTransportation);
      if (tvPetTransportation == null) {
        break missingId;
      }

      id = R.id.tvPetTransportationCaption;
      TextView tvPetTransportationCaption = ViewBindings.findChildViewById(rootView, R.id.tvPetTransportationCaption);
      if (tvPetTransportationCaption == null) {
        break missingId;
      }

      id = R.id.tvPromoCaption;
      TextView tvPromoCaption = ViewBindings.findChildViewById(rootView, R.id.tvPromoCaption);
      if (tvPromoCaption == null) {
        break missingId;
      }

      id = R.id.tvPromocodeDiscount;
      TextView tvPromocodeDiscount = ViewBindings.findChildViewById(rootView, R.id.tvPromocodeDiscount);
      if (tvPromocodeDiscount == null) {
        break missingId;
      }

      id = R.id.tvServisSbor;
      TextView tvServisSbor = ViewBindings.findChildViewById(rootView, R.id.tvServisSbor);
      if (tvServisSbor == null) {
        break missingId;
      }

      id = R.id.tvServisSborCaption;
      TextView tvServisSborCaption = ViewBindings.findChildViewById(rootView, R.id.tvServisSborCaption);
      if (tvServisSborCaption == null) {
        break missingId;
      }

      id = R.id.tvSpecBaggage;
      TextView tvSpecBaggage = ViewBindings.findChildViewById(rootView, R.id.tvSpecBaggage);
      if (tvSpecBaggage == null) {
        break missingId;
      }

      id = R.id.tvSpecBaggageCaption;
      TextView tvSpecBaggageCaption = ViewBindings.findChildViewById(rootView, R.id.tvSpecBaggageCaption);
      if (tvSpecBaggageCaption == null) {
        break missingId;
      }

      id = R.id.tvStarDescr;
      TextView tvStarDescr = ViewBindings.findChildViewById(rootView, R.id.tvStarDescr);
      if (tvStarDescr == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, R.id.tvSummary);
      if (tvSummary == null) {
        break missingId;
      }

      // This is the last of the 29 lookups. If several views are absent, only the first in this
      // order is reported: with both llMeals and tvSummary missing, the message names llMeals.
      id = R.id.tvTotalPriceCaption;
      TextView tvTotalPriceCaption = ViewBindings.findChildViewById(rootView, R.id.tvTotalPriceCaption);
      if (tvTotalPriceCaption == null) {
        break missingId;
      }

      // All 29 views were found, so the instance is built here. The cast throws ClassCastException
      // if rootView is not a NestedScrollView, which none of the lookups above checks.
      return new DialogPriceDetailsBinding((NestedScrollView) rootView, llContent, llGarantyOfReturn,
          llHandyBaggage, llInsurance, llMeals, llPetTransportation, llPromoCode, llServisSbor,
          llSpecBaggage, promoDivider, tvGarantyOfReturn, tvGarantyOfReturnCaption, tvHandyBaggage,
          tvHandyBaggageCaption, tvInsurance, tvInsuranceCaption, tvMeals, tvMealsCaption,
          tvPetTransportation, tvPetTransportationCaption, tvPromoCaption, tvPromocodeDiscount,
          tvServisSbor, tvServisSborCaption, tvSpecBaggage, tvSpecBaggageCaption, tvStarDescr,
          tvSummary, tvTotalPriceCaption);
    }
    // Reached only through a break. getResourceName turns the recorded int id into its full name
    // in the form package:id/entry, so a missing tvSummary yields a name ending in id/tvSummary.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message is "Missing required view with
    // ID: " followed by that name, so the caller sees which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
