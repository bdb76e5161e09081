/*
 * Binds one city list row to typed fields. The row is a FrameLayout root holding a tappable
 * FrameLayout and the city TextView. inflate builds the row from its layout resource and bind
 * resolves both children by ID. If either child is absent, bind throws with the missing ID's
 * resource name.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class CityListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
    // Without a parent the row's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false sizes the row for that parent without adding it.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListItemBinding bind(@NonNull View rootView) {
    int id;
    // flTapCity is checked before tvCity. If both are missing, only flTapCity is named, because
    // the first null breaks out.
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

      // The cast requires the row's root to be a FrameLayout, separate from the flTapCity child.
      return new CityListItemBinding((FrameLayout) rootView, flTapCity, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
