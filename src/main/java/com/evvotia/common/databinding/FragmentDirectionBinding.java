/*
 * Holds typed references to the views of the direction layout, including a nested binding for an
 * included shimmer view. The `inflate` methods create the view tree and hand it to `bind`, which
 * checks each required child in turn. `bind` either returns a populated instance or throws, naming
 * the first missing id. `directionMainScreen` and the root are the same `FrameLayout`.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evvotia.common.R;

public final class FragmentDirectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout directionMainScreen;

  @NonNull
  public final TextInputEditText etDirectionsSearch;

  @NonNull
  public final LinearLayout llNotFound;

  @NonNull
  public final RecyclerView rvDirections;

  /**
   * A nested binding object rather than a `View`; the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final StationsShimmerViewBinding stationsShimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDirectionsChooseNotFoundCity;

  @NonNull
  public final TextView tvDirectionsEmptyText;

  /**
   * Only `bind` calls this, after every lookup and the nested bind have completed.
   */
  private FragmentDirectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout directionMainScreen, @NonNull TextInputEditText etDirectionsSearch,
      @NonNull LinearLayout llNotFound, @NonNull RecyclerView rvDirections,
      @NonNull StationsShimmerViewBinding stationsShimmerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvDirectionsChooseNotFoundCity, @NonNull TextView tvDirectionsEmptyText) {
    this.rootView = rootView;
    this.directionMainScreen = directionMainScreen;
    this.etDirectionsSearch = etDirectionsSearch;
    this.llNotFound = llNotFound;
    this.rvDirections = rvDirections;
    this.stationsShimmerView = stationsShimmerView;
    this.toolbar = toolbar;
    this.tvDirectionsChooseNotFoundCity = tvDirectionsChooseNotFoundCity;
    this.tvDirectionsEmptyText = tvDirectionsEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the layout root is returned. The optional parent
    // still supplies layout params, and attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_direction, parent, false);
    // Requires a non-null `parent` when `attachToParent` is true, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with `id` still set to the view that was missing.
    // Lookups run in order, so only the first absent view is reported.
    missingId: {
      // Unchecked cast with no id lookup: a root that is not a `FrameLayout` throws
      // `ClassCastException` here instead of the missing-view error.
      FrameLayout directionMainScreen = (FrameLayout) rootView;

      id = R.id.etDirectionsSearch;
      TextInputEditText etDirectionsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDirectionsSearch == null) {
        break missingId;
      }

      id = R.id.llNotFound;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      id = R.id.rvDirections;
      RecyclerView rvDirections = ViewBindings.findChildViewById(rootView, id);
      if (rvDirections == null) {
        break missingId;
      }

      id = R.id.stations_shimmer_view;
      // Found as a plain `View`; its concrete type is handled by the nested binding.
      View stationsShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (stationsShimmerView == null) {
        break missingId;
      }
      // Runs only once the include's root is known to be present. The nested binding resolves its
      // own child views inside its `bind`, not in this method.
      StationsShimmerViewBinding binding_stationsShimmerView = StationsShimmerViewBinding.bind(stationsShimmerView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDirectionsChooseNotFoundCity;
      TextView tvDirectionsChooseNotFoundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionsChooseNotFoundCity == null) {
        break missingId;
      }

      id = R.id.tvDirectionsEmptyText;
      TextView tvDirectionsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionsEmptyText == null) {
        break missingId;
      }

      // The root is passed twice, once cast for `rootView` and once as `directionMainScreen`, so
      // both fields refer to the same view.
      return new FragmentDirectionBinding((FrameLayout) rootView, directionMainScreen,
          etDirectionsSearch, llNotFound, rvDirections, binding_stationsShimmerView, toolbar,
          tvDirectionsChooseNotFoundCity, tvDirectionsEmptyText);
    }
    // Converts the id into its full resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
