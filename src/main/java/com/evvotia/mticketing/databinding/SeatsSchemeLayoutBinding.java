/*
 * Binds the seats_scheme_layout layout, whose root is itself a SeatsSchemeView. No child lookup is
 * done: bind casts the root and stores the same object as both the root and the seatsScheme field.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.SeatsSchemeView;

public final class SeatsSchemeLayoutBinding implements ViewBinding {
  @NonNull
  private final SeatsSchemeView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final SeatsSchemeView seatsScheme;

  private SeatsSchemeLayoutBinding(@NonNull SeatsSchemeView rootView,
      @NonNull SeatsSchemeView seatsScheme) {
    this.rootView = rootView;
    this.seatsScheme = seatsScheme;
  }

  @Override
  @NonNull
  public SeatsSchemeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatsSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatsSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seats_scheme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatsSchemeLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard, and it gives the
    // message rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    SeatsSchemeView seatsScheme = (SeatsSchemeView) rootView;

    return new SeatsSchemeLayoutBinding((SeatsSchemeView) rootView, seatsScheme);
  }
}
