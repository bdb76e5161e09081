/*
 * Binds meal_menu_item: a LinearLayout root with two nested LinearLayouts, a RadioButton and a
 * TextView. inflate creates the tree, and bind resolves the four children in declaration order,
 * stopping at the first absent one with a NullPointerException that names its ID. bind can also
 * wrap a tree inflated elsewhere.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class MealMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMealMenuContent;

  @NonNull
  public final LinearLayout llmealType;

  @NonNull
  public final RadioButton rbMealType;

  @NonNull
  public final TextView tvMealType;

  private MealMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMealMenuContent, @NonNull LinearLayout llmealType,
      @NonNull RadioButton rbMealType, @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.llMealMenuContent = llMealMenuContent;
    this.llmealType = llmealType;
    this.rbMealType = rbMealType;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root, while attachToRoot false keeps the
    // return value the root; the attach below is done only on request.
    View root = inflater.inflate(R.layout.meal_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If rbMealType and tvMealType are both missing, the two LinearLayout lookups succeed, the
    // break happens with id set to R.id.rbMealType, and tvMealType is never checked.
    missingId: {
      id = R.id.llMealMenuContent;
      LinearLayout llMealMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (llMealMenuContent == null) {
        break missingId;
      }

      id = R.id.llmealType;
      LinearLayout llmealType = ViewBindings.findChildViewById(rootView, id);
      if (llmealType == null) {
        break missingId;
      }

      id = R.id.rbMealType;
      // The lookup's generic result is cast at this assignment, so a view of another class under
      // this ID throws ClassCastException here instead of reaching the missing-view exception.
      RadioButton rbMealType = ViewBindings.findChildViewById(rootView, id);
      if (rbMealType == null) {
        break missingId;
      }

      id = R.id.tvMealType;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      return new MealMenuItemBinding((LinearLayout) rootView, llMealMenuContent, llmealType,
          rbMealType, tvMealType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
