/*
 * Binds the meal_menu_item layout: a LinearLayout root with two inner LinearLayouts, a RadioButton
 * and a TextView. bind finds the four children in the order llMealMenuContent, llmealType,
 * rbMealType, tvMealType. It returns a holder with all of them or throws a NullPointerException
 * naming the first one absent. The references are final, so the holder always points at the views
 * of the tree it was bound to.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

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
    // Inflated unattached so it gets layout params for parent's type. It is added only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom, and any break skips the rest. For example, if rbMealType is
    // missing, id is left on R.id.rbMealType and tvMealType is never looked up.
    missingId: {
      id = R.id.llMealMenuContent;
      // The view with this id must be a LinearLayout. Another type makes the assignment throw
      // ClassCastException, not the missing-view NullPointerException.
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
      // This id must belong to a RadioButton for the same reason.
      RadioButton rbMealType = ViewBindings.findChildViewById(rootView, id);
      if (rbMealType == null) {
        break missingId;
      }

      id = R.id.tvMealType;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      // The constructor takes llMealMenuContent and llmealType as two LinearLayout arguments in a
      // row, so swapping them here would compile and silently mix the two fields up.
      return new MealMenuItemBinding((LinearLayout) rootView, llMealMenuContent, llmealType,
          rbMealType, tvMealType);
    }
    // Reached only by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
