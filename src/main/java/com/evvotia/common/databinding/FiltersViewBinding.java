/*
 * Binds the filters_view layout. Its LinearLayout root doubles as llFilters and contains the
 * RecyclerView rvFilters. inflate creates the layout and passes it to bind. bind casts the root
 * and looks up the one child, throwing a NullPointerException with that child's resource name if
 * it is missing.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class FiltersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final RecyclerView rvFilters;

  private FiltersViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFilters,
      @NonNull RecyclerView rvFilters) {
    this.rootView = rootView;
    this.llFilters = llFilters;
    this.rvFilters = rvFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.filters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, because the root is the llFilters view itself. Any other root
      // type throws ClassCastException.
      LinearLayout llFilters = (LinearLayout) rootView;

      id = R.id.rvFilters;
      // Returns null when no view under the root has the rvFilters id, which leads to the error
      // path.
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      return new FiltersViewBinding((LinearLayout) rootView, llFilters, rvFilters);
    }
    // id can only be R.id.rvFilters here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
