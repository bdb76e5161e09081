/*
 * Holds typed references to the five required child views of the ticket_meal_item layout, whose
 * root must be a LinearLayout. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each child by ID and only then calls the private constructor. A missing child
 * makes bind throw with that ID's resource name, so no instance exists with a null field.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class TicketMealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout llMealCaptionContainer;

  @NonNull
  public final TextView tvMealCaption;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvMealStatus;

  private TicketMealItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull LinearLayout llMealCaptionContainer, @NonNull TextView tvMealCaption,
      @NonNull TextView tvMealName, @NonNull TextView tvMealStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.llMealCaptionContainer = llMealCaptionContainer;
    this.tvMealCaption = tvMealCaption;
    this.tvMealName = tvMealName;
    this.tvMealStatus = tvMealStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketMealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ticket_meal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketMealItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookups run in the order divider, llMealCaptionContainer, tvMealCaption, tvMealName,
    // tvMealStatus, and the first null breaks out with id set to that view's ID. For example, a
    // layout lacking both tvMealName and tvMealStatus is reported as missing tvMealName.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llMealCaptionContainer;
      LinearLayout llMealCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMealCaptionContainer == null) {
        break missingId;
      }

      id = R.id.tvMealCaption;
      TextView tvMealCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCaption == null) {
        break missingId;
      }

      id = R.id.tvMealName;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tvMealStatus;
      TextView tvMealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMealStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and the cast requires the view passed to bind
      // to be a LinearLayout.
      return new TicketMealItemBinding((LinearLayout) rootView, divider, llMealCaptionContainer,
          tvMealCaption, tvMealName, tvMealStatus);
    }
    // Converts the failing numeric ID into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
