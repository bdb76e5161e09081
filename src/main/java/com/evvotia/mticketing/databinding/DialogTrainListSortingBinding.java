/*
 * Holds the dialog_train_list_sorting layout: a LinearLayout root with four groups (arrival,
 * departure, price, travel time), each made of a LinearLayout container, an IconView and a
 * TextView. Every inflate path ends in bind, which looks up the twelve children by ID in a fixed
 * order and stops at the first one that is absent. A successful bind gives non-null references to
 * all twelve, so callers need no further lookups. A missing view surfaces as a
 * NullPointerException naming its resource.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.IconView;

import androidx.viewbinding.ViewBindings;

public final class DialogTrainListSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. bind constructs the object only
   * after every lookup succeeded, so none of these fields is null.
   */
  @NonNull
  public final LinearLayout arrivalContainer;

  @NonNull
  public final IconView arrivalIcon;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final LinearLayout departureContainer;

  @NonNull
  public final IconView departureIcon;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final IconView priceIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout travelTimeContainer;

  @NonNull
  public final IconView travelTimeIcon;

  @NonNull
  public final TextView travelTimeText;

  private DialogTrainListSortingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivalContainer, @NonNull IconView arrivalIcon,
      @NonNull TextView arrivalText, @NonNull LinearLayout departureContainer,
      @NonNull IconView departureIcon, @NonNull TextView departureText,
      @NonNull LinearLayout priceContainer, @NonNull IconView priceIcon,
      @NonNull TextView priceText, @NonNull LinearLayout travelTimeContainer,
      @NonNull IconView travelTimeIcon, @NonNull TextView travelTimeText) {
    this.rootView = rootView;
    this.arrivalContainer = arrivalContainer;
    this.arrivalIcon = arrivalIcon;
    this.arrivalText = arrivalText;
    this.departureContainer = departureContainer;
    this.departureIcon = departureIcon;
    this.departureText = departureText;
    this.priceContainer = priceContainer;
    this.priceIcon = priceIcon;
    this.priceText = priceText;
    this.travelTimeContainer = travelTimeContainer;
    this.travelTimeIcon = travelTimeIcon;
    this.travelTimeText = travelTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainListSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainListSortingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout rather than the parent, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.dialog_train_list_sorting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; addView appends the view after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainListSortingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; only passing
    // every check reaches the constructor. For example, if arrival_text is absent, the first two
    // lookups succeed, id is set to R.id.arrival_text, and the break skips the remaining nine
    // lookups.
    missingId: {
      id = R.id.arrival_container;
      // findChildViewById searches only beneath rootView, so the root itself can never be matched
      // here.
      LinearLayout arrivalContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrivalContainer == null) {
        break missingId;
      }

      id = R.id.arrival_icon;
      IconView arrivalIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrivalIcon == null) {
        break missingId;
      }

      id = R.id.arrival_text;
      TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.departure_container;
      LinearLayout departureContainer = ViewBindings.findChildViewById(rootView, id);
      if (departureContainer == null) {
        break missingId;
      }

      id = R.id.departure_icon;
      IconView departureIcon = ViewBindings.findChildViewById(rootView, id);
      if (departureIcon == null) {
        break missingId;
      }

      id = R.id.departure_text;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_icon;
      IconView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.travel_time_container;
      LinearLayout travelTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeContainer == null) {
        break missingId;
      }

      id = R.id.travel_time_icon;
      IconView travelTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeIcon == null) {
        break missingId;
      }

      id = R.id.travel_time_text;
      TextView travelTimeText = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new DialogTrainListSortingBinding((LinearLayout) rootView, arrivalContainer,
          arrivalIcon, arrivalText, departureContainer, departureIcon, departureText,
          priceContainer, priceIcon, priceText, travelTimeContainer, travelTimeIcon,
          travelTimeText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
