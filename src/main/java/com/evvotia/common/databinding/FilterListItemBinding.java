/*
 * Binds the filter_list_item layout. Its FrameLayout root doubles as flFilterContainer and holds
 * an icon, a LinearLayout and a name label. inflate creates the layout and passes it to bind. bind
 * casts the root and then looks up the three children in the order ivFilterIcon, llFilter,
 * tvFilterName. Only when all three are found does it return an instance. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFilterContainer;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvFilterName;

  private FilterListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFilterContainer, @NonNull ImageView ivFilterIcon,
      @NonNull LinearLayout llFilter, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.flFilterContainer = flFilterContainer;
    this.ivFilterIcon = ivFilterIcon;
    this.llFilter = llFilter;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container field itself, so it is cast rather than searched for. A
      // non-FrameLayout root throws ClassCastException before any lookup.
      FrameLayout flFilterContainer = (FrameLayout) rootView;

      // id records each lookup before it runs, so a break leaves it pointing at the child that was
      // not found.
      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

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

      // Reached only when all three lookups returned a view, so no field is ever null.
      return new FilterListItemBinding((FrameLayout) rootView, flFilterContainer, ivFilterIcon,
          llFilter, tvFilterName);
    }
    // The message carries the full resource name, for example one ending in id/llFilter when that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
