/*
 * Binds the generic_scheme_layout layout, whose LinearLayout root holds a RecyclerView and a
 * TextView. bind looks up both by ID and throws, naming the first that is missing; inflate creates
 * the layout, optionally adds it to a parent, and then calls bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class GenericSchemeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGenericScheme;

  @NonNull
  public final TextView tvUseParams;

  private GenericSchemeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGenericScheme, @NonNull TextView tvUseParams) {
    this.rootView = rootView;
    this.rvGenericScheme = rvGenericScheme;
    this.tvUseParams = tvUseParams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rvGenericScheme is checked before tvUseParams, so when both are absent the error names
   * rvGenericScheme.
   */
  @NonNull
  public static GenericSchemeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its ID below.
    int id;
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

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException
      // here.
      return new GenericSchemeLayoutBinding((LinearLayout) rootView, rvGenericScheme, tvUseParams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GenericSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because attachToRoot is false. If
    // attachToParent is true, parent must be non-null, and it is attached before bind can throw.
    View root = inflater.inflate(R.layout.generic_scheme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
