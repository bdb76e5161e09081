/*
 * Binds the generic_scheme_layout_new layout, whose LinearLayout root holds a single RecyclerView
 * found by ID. bind either returns an instance holding that RecyclerView or throws, naming the
 * missing ID; inflate builds the layout and then calls bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class GenericSchemeLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGenericScheme;

  private GenericSchemeLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGenericScheme) {
    this.rootView = rootView;
    this.rvGenericScheme = rvGenericScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only one child is required, so the only failure from lookup is a missing rvGenericScheme; the
   * search covers views under rootView but not rootView itself.
   */
  @NonNull
  public static GenericSchemeLayoutNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.rvGenericScheme;
      RecyclerView rvGenericScheme = ViewBindings.findChildViewById(rootView, id);
      if (rvGenericScheme == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new GenericSchemeLayoutNewBinding((LinearLayout) rootView, rvGenericScheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GenericSchemeLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericSchemeLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root reaches bind. When attachToParent is true,
    // parent must be non-null, and the view is added before bind runs.
    View root = inflater.inflate(R.layout.generic_scheme_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
