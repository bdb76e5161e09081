/*
 * Binds the gender/coupe-type dialog layout: a LinearLayout root, also exposed as
 * selectGenderScreen, and one RecyclerView found beneath it. inflate creates the tree and calls
 * bind, the only path to the private constructor, which throws an exception naming the id if the
 * RecyclerView is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class FragmentSelectGenderCoupeTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView genderCoupeTypeRecyclerView;

  /**
   * Alias for the root; bind fills it by casting rootView, so it never differs from getRoot().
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

  @Override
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than through inflate, so that bind gets the dialog layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_select_gender_coupe_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGenderCoupeTypeDialogBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.genderCoupeTypeRecyclerView;
      RecyclerView genderCoupeTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genderCoupeTypeRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; reached only once the
      // RecyclerView has been found.
      LinearLayout selectGenderScreen = (LinearLayout) rootView;

      return new FragmentSelectGenderCoupeTypeDialogBinding((LinearLayout) rootView,
          genderCoupeTypeRecyclerView, selectGenderScreen);
    }
    // Here id can only be genderCoupeTypeRecyclerView, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
