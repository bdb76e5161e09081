/*
 * Gives typed access to the views of the wagon information dialog, so callers can reach them
 * without repeated lookups. Either inflate overload inflates R.layout.dialog_content_wagon_info
 * and hands the result to bind. Callers can also call bind directly on a view tree that already
 * exists. bind looks up twenty child views by ID in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. Otherwise it passes every view it found to the
 * private constructor. The root must be a ScrollView, and it is exposed twice: through getRoot and
 * through the public wagonInfoScreen field.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Every public field is final and is set once, by the constructor.
 */
public final class DialogContentWagonInfoBinding implements ViewBinding {
  /**
   * Holds the same ScrollView that bind received; getRoot is its only accessor, and
   * wagonInfoScreen references the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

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
   * Not found by ID: bind fills it with the root cast to ScrollView, so it is always the object
   * that getRoot returns.
   */
  @NonNull
  public final ScrollView wagonInfoScreen;

  /**
   * Private, so instances come only from bind, which passes each argument only after that view's
   * lookup succeeded; the constructor just stores them.
   */
  private DialogContentWagonInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView description, @NonNull LinearLayout descriptionContainer,
      @NonNull LinearLayout icCarriageBaggage, @NonNull LinearLayout icCarriageBed,
      @NonNull LinearLayout icCarriageCar, @NonNull LinearLayout icCarriageConditioner,
      @NonNull LinearLayout icCarriageFood, @NonNull LinearLayout icCarriageHygiene,
      @NonNull LinearLayout icCarriageMeals, @NonNull LinearLayout icCarriageNonRefundable,
      @NonNull LinearLayout icCarriagePetTransportation, @NonNull LinearLayout icCarriagePress,
      @NonNull LinearLayout icCarriageTv, @NonNull LinearLayout icCarriageWifi,
      @NonNull LinearLayout icGrantedRefund, @NonNull LinearLayout icServicesReturnAlways,
      @NonNull LinearLayout llServiceClass, @NonNull TextView price,
      @NonNull TextView serviceClass, @NonNull TextView twoStorey,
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
    this.twoStorey = twoStorey;
    this.wagonInfoScreen = wagonInfoScreen;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentWagonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached to anything nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentWagonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToParent false, so parent can supply layout params, and
    // attaches by hand only when asked. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_wagon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if a required ID is absent, bind
    // throws while the view stays attached.
    return bind(root);
  }

  @NonNull
  public static DialogContentWagonInfoBinding bind(@NonNull View rootView) {
    // Set to the ID being searched before each lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any failed lookup breaks to the code after this block, while full success returns from
    // inside it; only the first absent view is reported. Example: if every view except two_storey
    // exists, nineteen lookups succeed, id ends as R.id.two_storey, and the message names that
    // resource.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, R.id.description_container);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.ic_carriage_baggage;
      LinearLayout icCarriageBaggage = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_baggage);
      if (icCarriageBaggage == null) {
        break missingId;
      }

      id = R.id.ic_carriage_bed;
      LinearLayout icCarriageBed = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_bed);
      if (icCarriageBed == null) {
        break missingId;
      }

      id = R.id.ic_carriage_car;
      LinearLayout icCarriageCar = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_car);
      if (icCarriageCar == null) {
        break missingId;
      }

      id = R.id.ic_carriage_conditioner;
      LinearLayout icCarriageConditioner = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_conditioner);
      if (icCarriageConditioner == null) {
        break missingId;
      }

      id = R.id.ic_carriage_food;
      LinearLayout icCarriageFood = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_food);
      if (icCarriageFood == null) {
        break missingId;
      }

      id = R.id.ic_carriage_hygiene;
      LinearLayout icCarriageHygiene = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_hygiene);
      if (icCarriageHygiene == null) {
        break missingId;
      }

      id = R.id.ic_carriage_meals;
      LinearLayout icCarriageMeals = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_meals);
      if (icCarriageMeals == null) {
        break missingId;
      }

      id = R.id.ic_carriage_non_refundable;
      LinearLayout icCarriageNonRefundable = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_non_refundable);
      if (icCarriageNonRefundable == null) {
        break missingId;
      }

      id = R.id.ic_carriage_pet_transportation;
      LinearLayout icCarriagePetTransportation = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_pet_transportation);
      if (icCarriagePetTransportation == null) {
        break missingId;
      }

      id = R.id.ic_carriage_press;
      LinearLayout icCarriagePress = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_press);
      if (icCarriagePress == null) {
        break missingId;
      }

      id = R.id.ic_carriage_tv;
      LinearLayout icCarriageTv = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_tv);
      if (icCarriageTv == null) {
        break missingId;
      }

      id = R.id.ic_carriage_wifi;
      LinearLayout icCarriageWifi = ViewBindings.findChildViewById(rootView, R.id.ic_carriage_wifi);
      if (icCarriageWifi == null) {
        break missingId;
      }

      id = R.id.ic_granted_refund;
      LinearLayout icGrantedRefund = ViewBindings.findChildViewById(rootView, R.id.ic_granted_refund);
      if (icGrantedRefund == null) {
        break missingId;
      }

      id = R.id.ic_services_return_always;
      LinearLayout icServicesReturnAlways = ViewBindings.findChildViewById(rootView, R.id.ic_services_return_always);
      if (icServicesReturnAlways == null) {
        break missingId;
      }

      id = R.id.llServiceClass;
      LinearLayout llServiceClass = ViewBindings.findChildViewById(rootView, R.id.llServiceClass);
      if (llServiceClass == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.service_class;
      TextView serviceClass = ViewBindings.findChildViewById(rootView, R.id.service_class);
      if (serviceClass == null) {
        break missingId;
      }

      id = R.id.two_storey;
      TextView twoStorey = ViewBindings.findChildViewById(rootView, R.id.two_storey);
      if (twoStorey == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as wagonInfoScreen, and a root that is not a
      // ScrollView throws ClassCastException instead of the missing-view error.
      ScrollView wagonInfoScreen = (ScrollView) rootView;

      // The root is cast again for the rootView argument, so rootView and wagonInfoScreen
      // reference one object.
      return new DialogContentWagonInfoBinding((ScrollView) rootView, description,
          descriptionContainer, icCarriageBaggage, icCarriageBed, icCarriageCar,
          icCarriageConditioner, icCarriageFood, icCarriageHygiene, icCarriageMeals,
          icCarriageNonRefundable, icCarriagePetTransportation, icCarriagePress, icCarriageTv,
          icCarriageWifi, icGrantedRefund, icServicesReturnAlways, llServiceClass, price,
          serviceClass, twoStorey, wagonInfoScreen);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends bind with this exception, so a partly filled binding is never
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
