/*
 * Binds a passage list item, a RelativeLayout root with a check image and a passage-number text.
 * Either inflate method builds the tree, and bind then finds the two children and stores them in
 * final fields.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class WagonsPassageListItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView passageNumber;

  private WagonsPassageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkImage, @NonNull TextView passageNumber) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.passageNumber = passageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonsPassageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created unattached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsPassageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wagons_passage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonsPassageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both views are missing, the message names
      // check_image, since the first break skips the second lookup.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.passage_number;
      TextView passageNumber = ViewBindings.findChildViewById(rootView, id);
      if (passageNumber == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new WagonsPassageListItemBinding((RelativeLayout) rootView, checkImage, passageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
