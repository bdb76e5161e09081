/*
 * Binds a vertical route block whose root is a LinearLayout and keeps its three required children:
 * the origin and destination TextViews and the route ImageView. inflate produces the tree and
 * passes it to bind. bind looks up each child in turn and throws a NullPointerException naming the
 * first absent ID.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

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
    // No parent is given, so the block is inflated detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainCitiesVerticalIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting parent set layout parameters.
    // Attaching with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.train_cities_vertical_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCitiesVerticalIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set. The order is city_from, city_to, then
    // route_vertical_icon, so if city_to and route_vertical_icon are both absent, city_to is
    // named.
    missingId: {
      id = R.id.city_from;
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
      // If a view of another class holds this ID, the assignment throws ClassCastException instead
      // of reporting it missing.
      ImageView routeVerticalIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeVerticalIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new TrainCitiesVerticalIncludeBinding((LinearLayout) rootView, cityFrom, cityTo,
          routeVerticalIcon);
    }
    // The resource name, such as id/city_to, is appended to the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
