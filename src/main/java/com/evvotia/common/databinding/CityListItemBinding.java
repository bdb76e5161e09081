/*
 * Holds the views of one city_list_item layout: the FrameLayout root, an inner FrameLayout
 * flTapCity and the tvCity text view. bind resolves both children by id in that order and fails on
 * the first absent one, and both inflate overloads lead into it.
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
import android.widget.TextView;

import com.evvotia.common.R;

public final class CityListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by its own id through the lookup in bind, unlike rootView, which is the inflated root
   * passed in.
   */
  @NonNull
  public final FrameLayout flTapCity;

  @NonNull
  public final TextView tvCity;

  private CityListItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTapCity,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.flTapCity = flTapCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; when attachToParent is false the item stays detached
    // and the caller decides where it goes.
    View root = inflater.inflate(R.layout.city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.flTapCity;
      FrameLayout flTapCity = ViewBindings.findChildViewById(rootView, id);
      if (flTapCity == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after both lookups have succeeded.
      return new CityListItemBinding((FrameLayout) rootView, flTapCity, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
