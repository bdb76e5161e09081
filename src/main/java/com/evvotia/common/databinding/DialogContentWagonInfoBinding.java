/*
 * Binds the wagon-information layout: a ScrollView root, exposed both through getRoot and as
 * wagonInfoScreen, above 20 children found by id, of which four are TextViews and sixteen are
 * LinearLayouts. inflate creates the tree from the layout and hands it to bind, which fetches the
 * children in a fixed order and throws naming the first missing id. Every field is final and
 * non-null after construction, so callers can read or change the bound views at once. The binding
 * keeps no other state.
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

public final class DialogContentWagonInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like the other three TextViews, this field is filled by a lookup whose generic result is cast
   * at the assignment in bind.
   */
  @NonNull
  public final TextView description;

  /**
   * The sixteen LinearLayout fields depend on the layout using that element for each id. A view of
   * another type with one of these ids throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout descriptionContainer;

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
  public final TextView twoStorey;

  /**
   * Not a child: bind casts the root to fill it, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView wagonInfoScreen;

  /**
   * Twenty-two positional parameters, sixteen of them LinearLayouts in a row, so a swap in this
   * list or in the call in bind still compiles. Keep both in the same order as the fields.
   */
  private DialogContentWagonInfoBinding(@NonNull final ScrollView rootView,
      @NonNull final TextView description, @NonNull final LinearLayout descriptionContainer,
      @NonNull final LinearLayout icCarriageBaggage, @NonNull final LinearLayout icCarriageBed,
      @NonNull final LinearLayout icCarriageCar,
      @NonNull final LinearLayout icCarriageConditioner, @NonNull final LinearLayout icCarriageFood,
      @NonNull final LinearLayout icCarriageHygiene, @NonNull final LinearLayout icCarriageMeals,
      @NonNull final LinearLayout icCarriageNonRefundable,
      @NonNull final LinearLayout icCarriagePetTransportation,
      @NonNull final LinearLayout icCarriagePress, @NonNull final LinearLayout icCarriageTv,
      @NonNull final LinearLayout icCarriageWifi, @NonNull final LinearLayout icGrantedRefund,
      @NonNull final LinearLayout icServicesReturnAlways,
      @NonNull final LinearLayout llServiceClass, @NonNull final TextView price,
      @NonNull final TextView serviceClass, @NonNull final TextView twoStorey,
      @NonNull final ScrollView wagonInfoScreen) {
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
    this.twoStorey = twoStorey;
    this.wagonInfoScreen = wagonInfoScreen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentWagonInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    // Form with no parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentWagonInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false, so attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_content_wagon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentWagonInfoBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break here leaves id at the failing lookup. The success path returns from inside the
    // block, so the lines after it run only on a miss.
    missingId: {
      // Lookups follow the field order, starting with description; when several views are absent,
      // the message names the earliest in this sequence.
      id = R.id.description;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      final LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      // The ic_ ids are checked one after another. If ic_carriage_food and ic_carriage_tv are both
      // missing, the search stops at ic_carriage_food, and the later ids are never tried.
      id = R.id.ic_carriage_baggage;
      final LinearLayout icCarriageBaggage = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageBaggage == null) {
        break missingId;
      }

      id = R.id.ic_carriage_bed;
      final LinearLayout icCarriageBed = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageBed == null) {
        break missingId;
      }

      id = R.id.ic_carriage_car;
      final LinearLayout icCarriageCar = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageCar == null) {
        break missingId;
      }

      id = R.id.ic_carriage_conditioner;
      final LinearLayout icCarriageConditioner = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageConditioner == null) {
        break missingId;
      }

      id = R.id.ic_carriage_food;
      final LinearLayout icCarriageFood = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageFood == null) {
        break missingId;
      }

      id = R.id.ic_carriage_hygiene;
      final LinearLayout icCarriageHygiene = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageHygiene == null) {
        break missingId;
      }

      id = R.id.ic_carriage_meals;
      final LinearLayout icCarriageMeals = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageMeals == null) {
        break missingId;
      }

      id = R.id.ic_carriage_non_refundable;
      final LinearLayout icCarriageNonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageNonRefundable == null) {
        break missingId;
      }

      id = R.id.ic_carriage_pet_transportation;
      final LinearLayout icCarriagePetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (icCarriagePetTransportation == null) {
        break missingId;
      }

      id = R.id.ic_carriage_press;
      final LinearLayout icCarriagePress = ViewBindings.findChildViewById(rootView, id);
      if (icCarriagePress == null) {
        break missingId;
      }

      id = R.id.ic_carriage_tv;
      final LinearLayout icCarriageTv = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageTv == null) {
        break missingId;
      }

      id = R.id.ic_carriage_wifi;
      final LinearLayout icCarriageWifi = ViewBindings.findChildViewById(rootView, id);
      if (icCarriageWifi == null) {
        break missingId;
      }

      // Same pattern continues: each assignment to id precedes its search, so the name reported
      // always matches the null result.
      id = R.id.ic_granted_refund;
      final LinearLayout icGrantedRefund = ViewBindings.findChildViewById(rootView, id);
      if (icGrantedRefund == null) {
        break missingId;
      }

      id = R.id.ic_services_return_always;
      final LinearLayout icServicesReturnAlways = ViewBindings.findChildViewById(rootView, id);
      if (icServicesReturnAlways == null) {
        break missingId;
      }

      id = R.id.llServiceClass;
      final LinearLayout llServiceClass = ViewBindings.findChildViewById(rootView, id);
      if (llServiceClass == null) {
        break missingId;
      }

      id = R.id.price;
      final TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.service_class;
      final TextView serviceClass = ViewBindings.findChildViewById(rootView, id);
      if (serviceClass == null) {
        break missingId;
      }

      // Last of the 20 lookups; reaching the next line means every child was found with a
      // compatible type.
      id = R.id.two_storey;
      final TextView twoStorey = ViewBindings.findChildViewById(rootView, id);
      if (twoStorey == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a non-ScrollView root shows up
      // as ClassCastException rather than as a missing id.
      final ScrollView wagonInfoScreen = (ScrollView) rootView;

      // rootView is cast again for the first argument. Both casts yield the same object, so
      // rootView and wagonInfoScreen are identical.
      return new DialogContentWagonInfoBinding((ScrollView) rootView, description,
          descriptionContainer, icCarriageBaggage, icCarriageBed, icCarriageCar,
          icCarriageConditioner, icCarriageFood, icCarriageHygiene, icCarriageMeals,
          icCarriageNonRefundable, icCarriagePetTransportation, icCarriagePress, icCarriageTv,
          icCarriageWifi, icGrantedRefund, icServicesReturnAlways, llServiceClass, price,
          serviceClass, twoStorey, wagonInfoScreen);
    }
    // id holds the last value assigned before the break, so the resource name, in the form
    // package:id/name, is that of the failing lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example the prefix and
    // then package:id/price when only the price view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
