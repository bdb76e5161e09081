/*
 * Binds the seats_gender_coupe_type_item layout: a FrameLayout root with one required text view.
 * inflate creates the root and optionally adds it to a parent before passing it to bind. bind
 * finds the text view or throws with the missing id's resource name.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class SeatsGenderCoupeTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView genderCoupeTypeName;

  private SeatsGenderCoupeTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView genderCoupeTypeName) {
    this.rootView = rootView;
    this.genderCoupeTypeName = genderCoupeTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatsGenderCoupeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatsGenderCoupeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seats_gender_coupe_type_item, parent, false);
    // A non-null parent is required when attachToParent is true; the one-argument inflate avoids
    // this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatsGenderCoupeTypeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.genderCoupeTypeName;
      TextView genderCoupeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (genderCoupeTypeName == null) {
        break missingId;
      }

      // The cast to FrameLayout is checked only at run time, so a root of another type fails here
      // with a ClassCastException.
      return new SeatsGenderCoupeTypeItemBinding((FrameLayout) rootView, genderCoupeTypeName);
    }
    // This local String shares the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
