/*
 * Binds the bottomsheet_wagon_info layout. inflate turns the layout resource into views, and bind
 * then looks up 24 named children under the LinearLayout root in a fixed sequence and hands them
 * to the private constructor, whose instance exposes them as final public fields. The children are
 * seven text views, one scroll view and sixteen LinearLayouts, fourteen of those with ic-prefixed
 * names. Any failed lookup aborts with a NullPointerException naming the id, so an instance that
 * exists has every field set.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvotia.common.R;

public final class BottomsheetWagonInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and it is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  /**
   * This and the thirteen ic fields after it are looked up in declaration order; this class only
   * stores them and never changes their visibility or content.
   */
  @NonNull
  public final LinearLayout icCarriageBaggage;

  @NonNull
  public final LinearLayout icCarriageBed;

  @NonNull
  public final LinearLayout icCarriageCar;

  @NonNull
  public final LinearLayout icCarriageConditioner;

  @NonNull
  public final LinearLayout icCarriageFood;

  @NonNull
  public final LinearLayout icCarriageHygiene;

  @NonNull
  public final LinearLayout icCarriageMeals;

  @NonNull
  public final LinearLayout icCarriageNonRefundable;

  @NonNull
  public final LinearLayout icCarriagePetTransportation;

  @NonNull
  public final LinearLayout icCarriagePress;

  @NonNull
  public final LinearLayout icCarriageTv;

  @NonNull
  public final LinearLayout icCarriageWifi;

  @NonNull
  public final LinearLayout icGrantedRefund;

  @NonNull
  public final LinearLayout icServicesReturnAlways;

  @NonNull
  public final LinearLayout llServiceClass;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView serviceClass;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvServicesCaption;

  @NonNull
  public final TextView twoStorey;

  @NonNull
  public final ScrollView wagonInfoScreen;

  /**
   * Parameters run in field order: sixteen LinearLayouts, seven TextViews and a ScrollView.
   * Neighbours of one type are interchangeable to the compiler, so a swapped pair of arguments
   * would compile and wire the wrong view to a field; keep this list and the call in bind aligned.
   */
  private BottomsheetWagonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout descriptionContainer,
      @NonNull LinearLayout icCarriageBaggage, @NonNull LinearLayout icCarriageBed,
      @NonNull LinearLayout icCarriageCar, @NonNull LinearLayout icCarriageConditioner,
      @NonNull LinearLayout icCarriageFood, @NonNull LinearLayout icCarriageHygiene,
      @NonNull LinearLayout icCarriageMeals, @NonNull LinearLayout icCarriageNonRefundable,
      @NonNull LinearLayout icCarriagePetTransportation, @NonNull LinearLayout icCarriagePress,
      @NonNull LinearLayout icCarriageTv, @NonNull LinearLayout icCarriageWifi,
      @NonNull LinearLayout icGrantedRefund, @NonNull LinearLayout icServicesReturnAlways,
      @NonNull LinearLayout llServiceClass, @NonNull TextView price,
      @NonNull TextView serviceClass, @NonNull TextView tvCaption, @NonNull TextView tvClose,
      @NonNull TextView tvServicesCaption, @NonNull TextView twoStorey,
      @NonNull ScrollView wagonInfoScreen) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.icCarriageBaggage = icCarriageBaggage;
    this.icCarriageBed = icCarriageBed;
    this.icCarriageCar = icCarriageCar;
    this.icCarriageConditioner = icCarriageConditioner;
    this.icCarriageFood = icCarriageFood;
    this.icCarriageHygiene = icCarriageHygiene;
    this.icCarriageMeals = icCarriageMeals;
    this.icCarriageNonRefundable = icCarriageNonRefundable;
    this.icCarriagePetTransportation = icCarriagePetTransportation;
    this.icCarriagePress = icCarriagePress;
    this.icCarriageTv = icCarriageTv;
    this.icCarriageWifi = icCarriageWifi;
    this.icGrantedRefund = icGrantedRefund;
    this.icServicesReturnAlways = icServicesReturnAlways;
    this.llServiceClass = llServiceClass;
    this.price = price;
    this.serviceClass = serviceClass;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvServicesCaption = tvServicesCaption;
    this.twoStorey = twoStorey;
    this.wagonInfoScreen = wagonInfoScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWagonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params,
    // and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWagonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling inflate not to attach lets the inflater build layout params for
    // the root from parent without adding it; addView below does the attaching, so the view is
    // added at most once whatever the flag.
    View root = inflater.inflate(R.layout.bottomsheet_wagon_info, parent, false);
    // With attachToParent true a null parent fails here with a NullPointerException, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWagonInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The labelled block lets each failed check jump straight to the error code after it, while
    // full success leaves through the return inside it, so the throw is reached only by a break.
    missingId: {
      id = R.id.description;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // with this id but another class throws ClassCastException here rather than reaching the
      // null check.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.ic_carriage_baggage;
      LinearLayout icCarriageBaggage = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageBaggage == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent. If both
      // ic_carriage_bed and ic_carriage_wifi are missing, the exception names only
      // ic_carriage_bed, and once that view exists the next bind reports ic_carriage_wifi.
      id = R.id.ic_carriage_bed;
      LinearLayout icCarriageBed = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageBed == null) {
        break missingId;
      }

      id = R.id.ic_carriage_car;
      LinearLayout icCarriageCar = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageCar == null) {
        break missingId;
      }

      id = R.id.ic_carriage_conditioner;
      LinearLayout icCarriageConditioner = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageConditioner == null) {
        break missingId;
      }

      id = R.id.ic_carriage_food;
      LinearLayout icCarriageFood = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageFood == null) {
        break missingId;
      }

      id = R.id.ic_carriage_hygiene;
      LinearLayout icCarriageHygiene = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageHygiene == null) {
        break missingId;
      }

      id = R.id.ic_carriage_meals;
      LinearLayout icCarriageMeals = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageMeals == null) {
        break missingId;
      }

      id = R.id.ic_carriage_non_refundable;
      LinearLayout icCarriageNonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageNonRefundable == null) {
        break missingId;
      }

      id = R.id.ic_carriage_pet_transportation;
      LinearLayout icCarriagePetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (icCarriagePetTransportation == null) {
        break missingId;
      }

      id = R.id.ic_carriage_press;
      LinearLayout icCarriagePress = ViewBindings.findChildViewById(rootView, id);
      if (icCarriagePress == null) {
        break missingId;
      }

      id = R.id.ic_carriage_tv;
      LinearLayout icCarriageTv = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageTv == null) {
        break missingId;
      }

      id = R.id.ic_carriage_wifi;
      LinearLayout icCarriageWifi = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageWifi == null) {
        break missingId;
      }

      id = R.id.ic_granted_refund;
      LinearLayout icGrantedRefund = ViewBindings.findChildViewById(rootView, id);
      if (icGrantedRefund == null) {
        break missingId;
      }

      id = R.id.ic_services_return_always;
      LinearLayout icServicesReturnAlways = ViewBindings.findChildViewById(rootView, id);
      if (icServicesReturnAlways == null) {
        break missingId;
      }

      id = R.id.llServiceClass;
      LinearLayout llServiceClass = ViewBindings.findChildViewById(rootView, id);
      if (llServiceClass == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.service_class;
      TextView serviceClass = ViewBindings.findChildViewById(rootView, id);
      if (serviceClass == null) {
        break missingId;
      }

      // tvCaption, tvClose and wagon_info_screen are the same three ids the animals and kids
      // bottom sheet bindings look up, here read from a different layout resource.
      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvServicesCaption;
      TextView tvServicesCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesCaption == null) {
        break missingId;
      }

      id = R.id.two_storey;
      TextView twoStorey = ViewBindings.findChildViewById(rootView, id);
      if (twoStorey == null) {
        break missingId;
      }

      id = R.id.wagon_info_screen;
      ScrollView wagonInfoScreen = ViewBindings.findChildViewById(rootView, id);
      if (wagonInfoScreen == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root cast comes last, so a root of the
      // wrong type throws ClassCastException only after every child was found.
      return new BottomsheetWagonInfoBinding((LinearLayout) rootView, description,
          descriptionContainer, icCarriageBaggage, icCarriageBed, icCarriageCar,
          icCarriageConditioner, icCarriageFood, icCarriageHygiene, icCarriageMeals,
          icCarriageNonRefundable, icCarriagePetTransportation, icCarriagePress, icCarriageTv,
          icCarriageWifi, icGrantedRefund, icServicesReturnAlways, llServiceClass, price,
          serviceClass, tvCaption, tvClose, tvServicesCaption, twoStorey, wagonInfoScreen);
    }
    // id still holds the failed lookup's resource id, which getResourceName expands to a
    // package:id/entry string; for example the message ends in :id/price when price is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
