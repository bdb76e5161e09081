/*
 * Binds the onboarding layout's ConstraintLayout root and six child views to final public fields:
 * a button, an image, two text views and two plain views. Callers then reach these views without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * each child by ID and only then calls the private constructor. getRoot returns the layout root
 * for attaching to a container or returning from a fragment, and the binding does not change once
 * built.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class FragmentOnboardingBinding {
  /**
   * Holds the layout root that was inflated or bound, and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView onBoardDescription;

  @NonNull
  public final ImageView onBoardImage;

  @NonNull
  public final TextView onBoardTitle;

  /**
   * Both gradient views are typed as plain View, so bind accepts any view type under these IDs.
   */
  @NonNull
  public final View vGradientBottom;

  @NonNull
  public final View vGradientTop;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields can be null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo,
      @NonNull TextView onBoardDescription, @NonNull ImageView onBoardImage,
      @NonNull TextView onBoardTitle, @NonNull View vGradientBottom, @NonNull View vGradientTop) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.onBoardDescription = onBoardDescription;
    this.onBoardImage = onBoardImage;
    this.onBoardTitle = onBoardTitle;
    this.vGradientBottom = vGradientBottom;
    this.vGradientTop = vGradientTop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while adding it separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.evvotia.common.R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The successful path casts rootView to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.onBoardDescription;
      TextView onBoardDescription = ViewBindings.findChildViewById(rootView, id);
      if (onBoardDescription == null) {
        break missingId;
      }

      id = R.id.onBoardImage;
      ImageView onBoardImage = ViewBindings.findChildViewById(rootView, id);
      if (onBoardImage == null) {
        break missingId;
      }

      id = R.id.onBoardTitle;
      TextView onBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (onBoardTitle == null) {
        break missingId;
      }

      id = com.evvotia.common.R.id.vGradientBottom;
      View vGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (vGradientBottom == null) {
        break missingId;
      }

      id = R.id.vGradientTop;
      View vGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (vGradientTop == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnGo, onBoardDescription,
          onBoardImage, onBoardTitle, vGradientBottom, vGradientTop);
    }
    // id still holds the last ID tried: if btnGo is found but onBoardDescription is not, the
    // message names onBoardDescription's resource, in the form package:id/onBoardDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
