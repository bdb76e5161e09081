/*
 * Binds the train_cities_vertical_include layout, a LinearLayout root, to typed fields for the
 * from and to city text views and the route icon. Inflate creates the tree and calls bind, which
 * checks the three children in a fixed order and throws naming the first one it cannot find.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class TrainCitiesVerticalIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityFrom;

  @NonNull
  public final TextView cityTo;

  @NonNull
  public final ImageView routeVerticalIcon;

  private TrainCitiesVerticalIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityFrom, @NonNull TextView cityTo, @NonNull ImageView routeVerticalIcon) {
    this.rootView = rootView;
    this.cityFrom = cityFrom;
    this.cityTo = cityTo;
    this.routeVerticalIcon = routeVerticalIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainCitiesVerticalIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainCitiesVerticalIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout root; attaching, when asked for, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.train_cities_vertical_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCitiesVerticalIncludeBinding bind(@NonNull View rootView) {
    int id = R.id.city_from;
    // Each lookup sets id first, so a break leaves id on the missing child: with city_from found
    // but city_to absent, the message names city_to and route_vertical_icon is never searched.
    missingId: {
      TextView cityFrom = ViewBindings.findChildViewById(rootView, id);
      if (cityFrom == null) {
        break missingId;
      }

      id = R.id.city_to;
      TextView cityTo = ViewBindings.findChildViewById(rootView, id);
      if (cityTo == null) {
        break missingId;
      }

      id = R.id.route_vertical_icon;
      ImageView routeVerticalIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeVerticalIcon == null) {
        break missingId;
      }

      // A root of another class than LinearLayout fails with a ClassCastException only here, after
      // all three children were found.
      return new TrainCitiesVerticalIncludeBinding((LinearLayout) rootView, cityFrom, cityTo,
          routeVerticalIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
