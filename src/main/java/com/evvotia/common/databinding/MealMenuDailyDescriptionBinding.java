/*
 * Binds meal_menu_daily_description, whose whole layout is one TextView, so bind only checks for
 * null and casts the root.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class MealMenuDailyDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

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
    View root = inflater.inflate(R.layout.meal_menu_daily_description, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealMenuDailyDescriptionBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView"; a root that is not a
    // TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDailyDescription = (TextView) rootView;

    return new MealMenuDailyDescriptionBinding((TextView) rootView, tvDailyDescription);
  }
}
