/*
 * Binds the generic scheme layout, which has a RelativeLayout root, to its RecyclerView and text
 * view. bind finds both by id and throws a NullPointerException naming the first one absent;
 * inflate builds the tree and then calls bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class GenericSchemeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvGenericScheme;

  @NonNull
  public final TextView tvUseParams;

  private GenericSchemeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvGenericScheme, @NonNull TextView tvUseParams) {
    this.rootView = rootView;
    this.rvGenericScheme = rvGenericScheme;
    this.tvUseParams = tvUseParams;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached and is added to parent only on request, so attachToParent
    // being true requires a non-null parent.
    View root = inflater.inflate(R.layout.generic_scheme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericSchemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If rvGenericScheme is absent, the block exits with id set to R.id.rvGenericScheme, and
    // tvUseParams is never looked up.
    missingId: {
      id = R.id.rvGenericScheme;
      RecyclerView rvGenericScheme = ViewBindings.findChildViewById(rootView, id);
      if (rvGenericScheme == null) {
        break missingId;
      }

      id = R.id.tvUseParams;
      TextView tvUseParams = ViewBindings.findChildViewById(rootView, id);
      if (tvUseParams == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both views
      // were found.
      return new GenericSchemeLayoutBinding((RelativeLayout) rootView, rvGenericScheme,
          tvUseParams);
    }
    // The thrown message carries the resource name of whichever id failed, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
