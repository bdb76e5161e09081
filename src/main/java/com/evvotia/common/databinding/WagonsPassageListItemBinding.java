/*
 * Binds the passage list item layout. `inflate` builds `R.layout.wagons_passage_list_item` and
 * passes its root to `bind`. `bind` requires two children, an `ImageView` and a `TextView`, and
 * stores them with the `RelativeLayout` root in final fields. If either child is missing, `bind`
 * throws an exception naming it, so no partial binding is ever returned.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsPassageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout params here; the view is not attached at this point.
    View root = inflater.inflate(R.layout.wagons_passage_list_item, parent, false);
    // A null `parent` with `attachToParent` set to true throws at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonsPassageListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // `check_image` is looked up first, so when both children are absent the message names
    // `check_image`.
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.passage_number;
      TextView passageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passageNumber == null) {
        break missingId;
      }

      // A root that is not a `RelativeLayout` fails at this cast, even after both children were
      // found.
      return new WagonsPassageListItemBinding((RelativeLayout) rootView, checkImage, passageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
