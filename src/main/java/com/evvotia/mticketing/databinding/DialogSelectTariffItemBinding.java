/*
 * Binds the dialog_select_tariff_item layout: a ConstraintLayout root with a check image, a title
 * and a description. inflate creates the view tree and delegates to bind. bind finds the three
 * children by id and returns a binding that exposes them as final fields. A caller can bind an
 * already inflated row view without inflating it again.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set in the constructor, so each binding stays tied to the one view tree it
 * was created from.
 */
public final class DialogSelectTariffItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTariffItemCheck;

  @NonNull
  public final TextView tvTariffItemDescription;

  @NonNull
  public final TextView tvTariffItemTitle;

  private DialogSelectTariffItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTariffItemCheck, @NonNull TextView tvTariffItemDescription,
      @NonNull TextView tvTariffItemTitle) {
    this.rootView = rootView;
    this.ivTariffItemCheck = ivTariffItemCheck;
    this.tvTariffItemDescription = tvTariffItemDescription;
    this.tvTariffItemTitle = tvTariffItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params unless attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_select_tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTariffItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order is check image, description, then title, so the exception names the first of
      // these that the tree lacks.
      id = R.id.iv_tariff_item_check;
      ImageView ivTariffItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTariffItemCheck == null) {
        break missingId;
      }

      id = R.id.tv_tariff_item_description;
      TextView tvTariffItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_tariff_item_title;
      TextView tvTariffItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSelectTariffItemBinding((ConstraintLayout) rootView, ivTariffItemCheck,
          tvTariffItemDescription, tvTariffItemTitle);
    }
    // Only a failed lookup reaches here; id is the id of that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
