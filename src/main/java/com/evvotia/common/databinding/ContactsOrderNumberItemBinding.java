/*
 * Binds the contacts_order_number_item layout, whose ConstraintLayout root holds a FrameLayout, a
 * RadioButton, three LinearLayouts and six text views. The text views are for the order number,
 * the route, and departure and arrival values with their captions. inflate builds the view tree
 * and hands it to bind, which resolves the eleven children in field order and stops at the first
 * absent id with a NullPointerException naming it. Only then does bind cast the root and call the
 * private constructor, and the resulting holder keeps final references to that one inflated tree.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class ContactsOrderNumberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the order bind looks them up in, which is also the order the constructor takes
   * them; keep the three in step when a view is added or removed.
   */
  @NonNull
  public final FrameLayout flClickable;

  @NonNull
  public final LinearLayout llFromTime;

  @NonNull
  public final LinearLayout llRadio1;

  @NonNull
  public final LinearLayout llToTime;

  /**
   * Bound as RadioButton, so the view with id rbSelect must be a RadioButton or a subclass, else
   * the cast on the generic lookup's result throws ClassCastException.
   */
  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvArrivalCaption;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvDepartureCaption;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRoute;

  /**
   * The six TextView parameters at the end can be passed in any order without a compile error, so
   * a swapped pair would, for example, put the arrival view in the tvDeparture field.
   */
  private ContactsOrderNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClickable, @NonNull LinearLayout llFromTime,
      @NonNull LinearLayout llRadio1, @NonNull LinearLayout llToTime,
      @NonNull RadioButton rbSelect, @NonNull TextView tvArrival,
      @NonNull TextView tvArrivalCaption, @NonNull TextView tvDeparture,
      @NonNull TextView tvDepartureCaption, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.flClickable = flClickable;
    this.llFromTime = llFromTime;
    this.llRadio1 = llRadio1;
    this.llToTime = llToTime;
    this.rbSelect = rbSelect;
    this.tvArrival = tvArrival;
    this.tvArrivalCaption = tvArrivalCaption;
    this.tvDeparture = tvDeparture;
    this.tvDepartureCaption = tvDepartureCaption;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsOrderNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsOrderNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent to build the root's layout params; with attachToParent false the
    // ConstraintLayout stays detached.
    View root = inflater.inflate(R.layout.contacts_order_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsOrderNumberItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.flClickable;
      FrameLayout flClickable = ViewBindings.findChildViewById(rootView, id);
      if (flClickable == null) {
        break missingId;
      }

      id = R.id.llFromTime;
      LinearLayout llFromTime = ViewBindings.findChildViewById(rootView, id);
      if (llFromTime == null) {
        break missingId;
      }

      id = R.id.llRadio1;
      LinearLayout llRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (llRadio1 == null) {
        break missingId;
      }

      id = R.id.llToTime;
      LinearLayout llToTime = ViewBindings.findChildViewById(rootView, id);
      if (llToTime == null) {
        break missingId;
      }

      // Example of the reporting order: if rbSelect and tvRoute are both absent, the four earlier
      // checks pass, the fifth breaks, and the message names rbSelect.
      id = R.id.rbSelect;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvArrivalCaption;
      TextView tvArrivalCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalCaption == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvDepartureCaption;
      TextView tvDepartureCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureCaption == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another class throws
      // ClassCastException only after all eleven lookups have passed.
      return new ContactsOrderNumberItemBinding((ConstraintLayout) rootView, flClickable, llFromTime,
          llRadio1, llToTime, rbSelect, tvArrival, tvArrivalCaption, tvDeparture,
          tvDepartureCaption, tvOrderNumber, tvRoute);
    }
    // The message is the fixed prefix plus the full resource name, for example one ending in
    // :id/tvOrderNumber when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
