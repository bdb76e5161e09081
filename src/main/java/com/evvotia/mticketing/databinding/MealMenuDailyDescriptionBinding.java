/*
 * Binds the meal_menu_daily_description layout, whose root is a single TextView. That TextView is
 * exposed both by getRoot and as tvDailyDescription. bind does no child lookups, so it fails only
 * on a null root or one that is not a TextView.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class MealMenuDailyDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView. Setting text through either reference changes the one view.
   */
  @NonNull
  public final TextView tvDailyDescription;

  private MealMenuDailyDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView tvDailyDescription) {
    this.rootView = rootView;
    this.tvDailyDescription = tvDailyDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealMenuDailyDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealMenuDailyDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.meal_menu_daily_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealMenuDailyDescriptionBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a TextView.
    TextView tvDailyDescription = (TextView) rootView;

    return new MealMenuDailyDescriptionBinding((TextView) rootView, tvDailyDescription);
  }
}
