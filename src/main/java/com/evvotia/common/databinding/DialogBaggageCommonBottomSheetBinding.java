/*
 * Wraps one inflated bottom-sheet layout whose root is a LinearLayout, holding typed references to
 * its buttons, price rows, captions, progress bar, scroll container and six nested section
 * bindings. Callers get an instance from inflate, which inflates the layout resource and hands the
 * root to bind, or they call bind on a view they already inflated. bind resolves every child by
 * resource ID in a fixed order, binds the nested sections through their own binding classes, and
 * stops with a NullPointerException naming the first ID it cannot find. Each field is final and is
 * set only after its lookup succeeds, so callers read views directly without further lookups or
 * null checks.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evvotia.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBaggageCommonBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's
   * top-level element must be a LinearLayout or binding fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * A nested binding, not a plain view: bind finds the view with ID baggage_common_view and passes
   * it to DialogBaggageCommonViewBinding.bind, so that section's children are reached through this
   * object.
   */
  public final DialogBaggageCommonViewBinding baggageCommonView;

  public final DialogBaggageHandyViewBinding baggageHandyView;

  public final DialogBaggageSpecViewBinding baggageSpecView;

  /**
   * Declared as ImageView, so the view carrying this ID must be an ImageView (or a subclass) for
   * the cast in bind to succeed.
   */
  public final ImageView btnCollapse;

  public final Button btnServiceActions;

  public final ConstraintLayout clNavigation;

  public final FrameLayout flContainer;

  public final LinearLayout llBaggagePrice;

  public final LinearLayout llBreakfastPrice;

  public final LinearLayout llDinnerPrice;

  public final LinearLayout llHandyPrice;

  public final LinearLayout llLunchPrice;

  public final LinearLayout llPetTransportationPrice;

  public final LinearLayout llPriceContainer;

  public final LinearLayout llPrices;

  public final LinearLayout llSpecPrice;

  public final LinearLayout llTotalFee;

  public final LinearLayout llTotalPrice;

  /**
   * Typed as FrameLayout even though its name starts like the LinearLayout rows; bind casts to
   * FrameLayout, so changing the element type in the layout means changing this field's type too.
   */
  public final FrameLayout llViewsContainer;

  /**
   * Like the other nested bindings, built inside bind before the remaining lookups run, so a
   * failure inside its own bind surfaces from there.
   */
  public final DialogMealTypeMenuViewBinding mealTypeMenuView;

  public final DialogMealsViewBinding mealsView;

  public final NestedScrollView nsvContainer;

  public final DialogPetTransportationViewBinding petTransportationView;

  public final ProgressBar progress;

  public final TextView tvBack;

  public final TextView tvBreakfastPrice;

  public final TextView tvBreakfastPriceCaption;

  public final TextView tvCaption;

  public final TextView tvClose;

  public final TextView tvDinnerPrice;

  public final TextView tvDinnerPriceCaption;

  public final TextView tvError;

  public final TextView tvHandyPrice;

  public final TextView tvHandyPriceCaption;

  public final TextView tvLunchPrice;

  public final TextView tvLunchPriceCaption;

  public final TextView tvPetTransportationPrice;

  public final TextView tvPetTransportationPriceCaption;

  public final TextView tvPriceCaption;

  public final TextView tvPriceStatus;

  public final TextView tvSpecPrice;

  public final TextView tvSpecPriceCaption;

  public final TextView tvTotalFeeCaption;

  public final TextView tvTotalFeePrice;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private DialogBaggageCommonBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DialogBaggageCommonViewBinding baggageCommonView,
      @NonNull DialogBaggageHandyViewBinding baggageHandyView,
      @NonNull DialogBaggageSpecViewBinding baggageSpecView, @NonNull ImageView btnCollapse,
      @NonNull Button btnServiceActions, @NonNull ConstraintLayout clNavigation,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llBaggagePrice,
      @NonNull LinearLayout llBreakfastPrice, @NonNull LinearLayout llDinnerPrice,
      @NonNull LinearLayout llHandyPrice, @NonNull LinearLayout llLunchPrice,
      @NonNull LinearLayout llPetTransportationPrice, @NonNull LinearLayout llPriceContainer,
      @NonNull LinearLayout llPrices, @NonNull LinearLayout llSpecPrice,
      @NonNull LinearLayout llTotalFee, @NonNull LinearLayout llTotalPrice,
      @NonNull FrameLayout llViewsContainer, @NonNull DialogMealTypeMenuViewBinding mealTypeMenuView,
      @NonNull DialogMealsViewBinding mealsView, @NonNull NestedScrollView nsvContainer,
      @NonNull DialogPetTransportationViewBinding petTransportationView,
      @NonNull ProgressBar progress, @NonNull TextView tvBack, @NonNull TextView tvBreakfastPrice,
      @NonNull TextView tvBreakfastPriceCaption, @NonNull TextView tvCaption,
      @NonNull TextView tvClose, @NonNull TextView tvDinnerPrice,
      @NonNull TextView tvDinnerPriceCaption, @NonNull TextView tvError,
      @NonNull TextView tvHandyPrice, @NonNull TextView tvHandyPriceCaption,
      @NonNull TextView tvLunchPrice, @NonNull TextView tvLunchPriceCaption,
      @NonNull TextView tvPetTransportationPrice,
      @NonNull TextView tvPetTransportationPriceCaption, @NonNull TextView tvPriceCaption,
      @NonNull TextView tvPriceStatus, @NonNull TextView tvSpecPrice,
      @NonNull TextView tvSpecPriceCaption, @NonNull TextView tvTotalFeeCaption,
      @NonNull TextView tvTotalFeePrice) {
    // Arguments are matched by position with the call in bind; many of them share a type, so
    // swapping two TextView arguments would still compile but wire the wrong views to the fields.
    this.rootView = rootView;
    this.baggageCommonView = baggageCommonView;
    this.baggageHandyView = baggageHandyView;
    this.baggageSpecView = baggageSpecView;
    this.btnCollapse = btnCollapse;
    this.btnServiceActions = btnServiceActions;
    this.clNavigation = clNavigation;
    this.flContainer = flContainer;
    this.llBaggagePrice = llBaggagePrice;
    this.llBreakfastPrice = llBreakfastPrice;
    this.llDinnerPrice = llDinnerPrice;
    this.llHandyPrice = llHandyPrice;
    this.llLunchPrice = llLunchPrice;
    this.llPetTransportationPrice = llPetTransportationPrice;
    this.llPriceContainer = llPriceContainer;
    this.llPrices = llPrices;
    this.llSpecPrice = llSpecPrice;
    this.llTotalFee = llTotalFee;
    this.llTotalPrice = llTotalPrice;
    this.llViewsContainer = llViewsContainer;
    this.mealTypeMenuView = mealTypeMenuView;
    this.mealsView = mealsView;
    this.nsvContainer = nsvContainer;
    this.petTransportationView = petTransportationView;
    this.progress = progress;
    this.tvBack = tvBack;
    this.tvBreakfastPrice = tvBreakfastPrice;
    this.tvBreakfastPriceCaption = tvBreakfastPriceCaption;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvDinnerPrice = tvDinnerPrice;
    this.tvDinnerPriceCaption = tvDinnerPriceCaption;
    this.tvError = tvError;
    this.tvHandyPrice = tvHandyPrice;
    this.tvHandyPriceCaption = tvHandyPriceCaption;
    this.tvLunchPrice = tvLunchPrice;
    this.tvLunchPriceCaption = tvLunchPriceCaption;
    this.tvPetTransportationPrice = tvPetTransportationPrice;
    this.tvPetTransportationPriceCaption = tvPetTransportationPriceCaption;
    this.tvPriceCaption = tvPriceCaption;
    this.tvPriceStatus = tvPriceStatus;
    this.tvSpecPrice = tvSpecPrice;
    this.tvSpecPriceCaption = tvSpecPriceCaption;
    this.tvTotalFeeCaption = tvTotalFeeCaption;
    this.tvTotalFeePrice = tvTotalFeePrice;
  }

  /**
   * Satisfies ViewBinding; this is the view a caller attaches or shows, and the fields below are
   * all descendants of it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated layout is not attached anywhere and the caller
   * must add getRoot() to a container or dialog itself.
   */
  @NonNull
  public static DialogBaggageCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaggageCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so LayoutInflater returns the layout's own root
    // rather than the parent; the parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.dialog_baggage_common_bottom_sheet, parent, false);
    // Attaching is done by hand after inflation so bind still receives the layout root; if
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required ID fails at inflation time
    // with the message built at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree matches the layout, including one inflated elsewhere; it
   * performs no inflation, only lookups, casts and nested binds.
   */
  @NonNull
  public static DialogBaggageCommonBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the labeled block reports.
    int id;
    // Each failed lookup breaks out of this block; the success path returns from inside it, so the
    // statements after the block run only when a view is missing.
    missingId: {
      id = R.id.baggage_common_view;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches, which is why every lookup is followed by a null check.
      View baggageCommonView = ViewBindings.findChildViewById(rootView, id);
      if (baggageCommonView == null) {
        break missingId;
      }
      // Called right after the null check, before the next lookup; the nested binding performs its
      // own lookups on this subtree and may throw for its own missing views.
      DialogBaggageCommonViewBinding binding_baggageCommonView = DialogBaggageCommonViewBinding.bind(baggageCommonView);

      id = R.id.baggage_handy_view;
      View baggageHandyView = ViewBindings.findChildViewById(rootView, id);
      if (baggageHandyView == null) {
        break missingId;
      }
      DialogBaggageHandyViewBinding binding_baggageHandyView = DialogBaggageHandyViewBinding.bind(baggageHandyView);

      id = R.id.baggage_spec_view;
      View baggageSpecView = ViewBindings.findChildViewById(rootView, id);
      if (baggageSpecView == null) {
        break missingId;
      }
      DialogBaggageSpecViewBinding binding_baggageSpecView = DialogBaggageSpecViewBinding.bind(baggageSpecView);

      // Lookups run in a fixed order, so when several IDs are missing the exception names the
      // earliest one in this sequence, e.g. if both tvBack and tvError are absent the message
      // names tvBack.
      id = R.id.btnCollapse;
      // The cast happens before the null check; a view with this ID but of another class throws
      // ClassCastException here rather than the NullPointerException built below.
      ImageView btnCollapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btnServiceActions;
      Button btnServiceActions = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnServiceActions == null) {
        break missingId;
      }

      id = R.id.clNavigation;
      ConstraintLayout clNavigation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNavigation == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.llBaggagePrice;
      LinearLayout llBaggagePrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBaggagePrice == null) {
        break missingId;
      }

      id = R.id.llBreakfastPrice;
      LinearLayout llBreakfastPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBreakfastPrice == null) {
        break missingId;
      }

      id = R.id.llDinnerPrice;
      LinearLayout llDinnerPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDinnerPrice == null) {
        break missingId;
      }

      id = R.id.llHandyPrice;
      LinearLayout llHandyPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHandyPrice == null) {
        break missingId;
      }

      id = R.id.llLunchPrice;
      LinearLayout llLunchPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLunchPrice == null) {
        break missingId;
      }

      id = R.id.llPetTransportationPrice;
      LinearLayout llPetTransportationPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPetTransportationPrice == null) {
        break missingId;
      }

      id = R.id.llPriceContainer;
      LinearLayout llPriceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.llPrices;
      LinearLayout llPrices = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrices == null) {
        break missingId;
      }

      id = R.id.llSpecPrice;
      LinearLayout llSpecPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSpecPrice == null) {
        break missingId;
      }

      id = R.id.llTotalFee;
      LinearLayout llTotalFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotalFee == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayout llTotalPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.llViewsContainer;
      // Cast to FrameLayout to match the field's type; the layout element for this ID must be a
      // FrameLayout or subclass.
      FrameLayout llViewsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llViewsContainer == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to a nested binding's bind rather than stored
      // directly; the same holds for the other nested section lookups.
      id = R.id.meal_type_menu_view;
      View mealTypeMenuView = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeMenuView == null) {
        break missingId;
      }
      DialogMealTypeMenuViewBinding binding_mealTypeMenuView = DialogMealTypeMenuViewBinding.bind(mealTypeMenuView);

      id = R.id.meals_view;
      View mealsView = ViewBindings.findChildViewById(rootView, id);
      if (mealsView == null) {
        break missingId;
      }
      DialogMealsViewBinding binding_mealsView = DialogMealsViewBinding.bind(mealsView);

      // The scroll container is looked up like any other child; bind does not check how the views
      // are nested, only that each ID exists somewhere under rootView.
      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.pet_transportation_view;
      View petTransportationView = ViewBindings.findChildViewById(rootView, id);
      if (petTransportationView == null) {
        break missingId;
      }
      DialogPetTransportationViewBinding binding_petTransportationView = DialogPetTransportationViewBinding.bind(petTransportationView);

      // ProgressBar and error TextView are required like every other view, so a layout variant
      // that omits either one cannot be bound even if a screen never shows it.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBreakfastPrice;
      TextView tvBreakfastPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastPrice == null) {
        break missingId;
      }

      id = R.id.tvBreakfastPriceCaption;
      TextView tvBreakfastPriceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDinnerPrice;
      TextView tvDinnerPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerPrice == null) {
        break missingId;
      }

      id = R.id.tvDinnerPriceCaption;
      TextView tvDinnerPriceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHandyPrice;
      TextView tvHandyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandyPrice == null) {
        break missingId;
      }

      id = R.id.tvHandyPriceCaption;
      TextView tvHandyPriceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandyPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvLunchPrice;
      TextView tvLunchPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLunchPrice == null) {
        break missingId;
      }

      id = R.id.tvLunchPriceCaption;
      TextView tvLunchPriceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLunchPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvPetTransportationPrice;
      TextView tvPetTransportationPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPetTransportationPrice == null) {
        break missingId;
      }

      id = R.id.tvPetTransportationPriceCaption;
      TextView tvPetTransportationPriceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPetTransportationPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvPriceCaption;
      TextView tvPriceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvPriceStatus;
      TextView tvPriceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStatus == null) {
        break missingId;
      }

      id = R.id.tvSpecPrice;
      TextView tvSpecPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecPriceCaption;
      TextView tvSpecPriceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvTotalFeeCaption;
      TextView tvTotalFeeCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeCaption == null) {
        break missingId;
      }

      // Last lookup; if it succeeds every required view was found and none of the breaks above was
      // taken.
      id = R.id.tvTotalFeePrice;
      TextView tvTotalFeePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeePrice == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a non-LinearLayout root yields
      // ClassCastException only once every child ID has been found.
      return new DialogBaggageCommonBottomSheetBinding((LinearLayout) rootView,
          binding_baggageCommonView, binding_baggageHandyView, binding_baggageSpecView, btnCollapse,
          btnServiceActions, clNavigation, flContainer, llBaggagePrice, llBreakfastPrice,
          llDinnerPrice, llHandyPrice, llLunchPrice, llPetTransportationPrice, llPriceContainer,
          llPrices, llSpecPrice, llTotalFee, llTotalPrice, llViewsContainer, binding_mealTypeMenuView,
          binding_mealsView, nsvContainer, binding_petTransportationView, progress, tvBack, tvBreakfastPrice,
          tvBreakfastPriceCaption, tvCaption, tvClose, tvDinnerPrice, tvDinnerPriceCaption,
          tvError, tvHandyPrice, tvHandyPriceCaption, tvLunchPrice, tvLunchPriceCaption,
          tvPetTransportationPrice, tvPetTransportationPriceCaption, tvPriceCaption, tvPriceStatus,
          tvSpecPrice, tvSpecPriceCaption, tvTotalFeeCaption, tvTotalFeePrice);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full
    // package:type/entry name so the message is readable, e.g. a name ending in id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that callers of bind and inflate never receive a
    // partially wired binding; the missing ID is the only detail in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
