/*
 * Binds the filters_view layout, whose LinearLayout root is also exposed as llFilters, to the
 * RecyclerView rvFilters found inside it. Both inflate forms go through bind. bind casts the root
 * and requires rvFilters, throwing NullPointerException with the resource name if it is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FiltersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilters;

  /**
   * Typed as the androidx RecyclerView, so a layout whose rvFilters is another widget class makes
   * bind throw ClassCastException.
   */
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
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters apply, then attaches by hand when
    // asked.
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
      // llFilters is the root itself, not a found child, so it needs no null check.
      LinearLayout llFilters = (LinearLayout) rootView;

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, R.id.rvFilters);
      if (rvFilters == null) {
        break missingId;
      }

      return new FiltersViewBinding((LinearLayout) rootView, llFilters, rvFilters);
    }
    // Reached only when rvFilters was absent; id still equals R.id.rvFilters.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
