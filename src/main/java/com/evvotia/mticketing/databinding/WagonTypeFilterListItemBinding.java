/*
 * Binds one wagon-type filter list item, whose root is a FrameLayout holding a LinearLayout and a
 * name TextView. Both inflate methods build the tree and pass it to bind, which checks the two
 * children and returns the holder. getRoot and flFilterContainer refer to the same view object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class WagonTypeFilterListItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFilterContainer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvFilterName;

  private WagonTypeFilterListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFilterContainer, @NonNull LinearLayout llFilter,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.flFilterContainer = flFilterContainer;
    this.llFilter = llFilter;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonTypeFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonTypeFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item is bound before any attaching; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wagon_type_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonTypeFilterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root itself, not a child lookup, so it needs no null check; the
      // cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flFilterContainer = (FrameLayout) rootView;

      // id is not assigned before this point, but both breaks come after an assignment, so the
      // throw below always names a real ID.
      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new WagonTypeFilterListItemBinding((FrameLayout) rootView, flFilterContainer,
          llFilter, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
