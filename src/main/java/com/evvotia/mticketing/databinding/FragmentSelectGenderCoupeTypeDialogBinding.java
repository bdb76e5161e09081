/*
 * Inflates the fragment_select_gender_coupe_type_dialog layout, or wraps a view tree inflated
 * elsewhere, and exposes its recycler view and root as final fields. Both inflate overloads end in
 * bind, which looks up the one required child by id and throws a NullPointerException naming that
 * id if it is absent, so a returned binding holds no null views.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSelectGenderCoupeTypeDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView genderCoupeTypeRecyclerView;

  /**
   * Not looked up by id: bind passes the cast root for this field as well, so it is always the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout selectGenderScreen;

  private FragmentSelectGenderCoupeTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView genderCoupeTypeRecyclerView,
      @NonNull LinearLayout selectGenderScreen) {
    this.rootView = rootView;
    this.genderCoupeTypeRecyclerView = genderCoupeTypeRecyclerView;
    this.selectGenderScreen = selectGenderScreen;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGenderCoupeTypeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGenderCoupeTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when asked, and addView does it below, so bind
    // receives the inflated root rather than the parent; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_select_gender_coupe_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGenderCoupeTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genderCoupeTypeRecyclerView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none matches, which breaks out with id still naming this view.
      RecyclerView genderCoupeTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genderCoupeTypeRecyclerView == null) {
        break missingId;
      }

      LinearLayout selectGenderScreen = (LinearLayout) rootView;
      LinearLayout selectGenderScreen1 = selectGenderScreen;

      return new FragmentSelectGenderCoupeTypeDialogBinding((LinearLayout) rootView, genderCoupeTypeRecyclerView, selectGenderScreen1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
