/*
 * Binds fragment_preload_dialog, whose FrameLayout root holds a ConstraintLayout, a FrameLayout
 * and two TextViews, an SvgAnimatedLayersView and a LottieAnimationView. bind resolves these six
 * children by id in field order and throws a NullPointerException naming the first id it cannot
 * find. Both inflate overloads route through bind, so every instance has all six references set.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.preloader.services.SvgAnimatedLayersView;

public final class FragmentPreloadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FrameLayout mAdviceLayout;

  @NonNull
  public final TextView mAdviceText;

  @NonNull
  public final SvgAnimatedLayersView mAnimatedLayersView;

  @NonNull
  public final LottieAnimationView mEasterEgg;

  @NonNull
  public final TextView mMessageTextView;

  private FragmentPreloadDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull FrameLayout mAdviceLayout,
      @NonNull TextView mAdviceText, @NonNull SvgAnimatedLayersView mAnimatedLayersView,
      @NonNull LottieAnimationView mEasterEgg, @NonNull TextView mMessageTextView) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.mAdviceLayout = mAdviceLayout;
    this.mAdviceText = mAdviceText;
    this.mAnimatedLayersView = mAnimatedLayersView;
    this.mEasterEgg = mEasterEgg;
    this.mMessageTextView = mMessageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreloadDialogBinding bind(@NonNull View view) {
    int id;
    // Each step reassigns id and breaks out on null, so the lookups after a missing view never
    // run.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(view, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.mAdviceLayout;
      FrameLayout mAdviceLayout = ViewBindings.findChildViewById(view, id);
      if (mAdviceLayout == null) {
        break missingId;
      }

      id = R.id.mAdviceText;
      TextView mAdviceText = ViewBindings.findChildViewById(view, id);
      if (mAdviceText == null) {
        break missingId;
      }

      id = R.id.mAnimatedLayersView;
      // The lookup returns the instance the inflater already created; bind neither constructs nor
      // configures it.
      SvgAnimatedLayersView mAnimatedLayersView = ViewBindings.findChildViewById(view, id);
      if (mAnimatedLayersView == null) {
        break missingId;
      }

      id = R.id.mEasterEgg;
      LottieAnimationView mEasterEgg = ViewBindings.findChildViewById(view, id);
      if (mEasterEgg == null) {
        break missingId;
      }

      id = R.id.mMessageTextView;
      TextView mMessageTextView = ViewBindings.findChildViewById(view, id);
      if (mMessageTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; if the layout's root is another class, this cast throws
      // ClassCastException even though every child was found.
      return new FragmentPreloadDialogBinding((FrameLayout) view, clParent, mAdviceLayout,
          mAdviceText, mAnimatedLayersView, mEasterEgg, mMessageTextView);
    }
    // getResourceName turns the integer id left by the break into a readable name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPreloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets a parent supply layout parameters even
    // when the root is not attached to it.
    View root = inflater.inflate(R.layout.fragment_preload_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
