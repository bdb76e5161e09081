/*
 * Binds the single_time_code_view layout, whose root is a ConstraintLayout, to typed references
 * for its buttons, containers, progress bar, PinView and text views. Callers either inflate the
 * layout through one of the inflate overloads, which always finish in bind, or call bind directly
 * on a view they already have. bind looks up each required child by id and returns a binding that
 * holds them all, or it throws with the name of the first id it could not find.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class SingleTimeCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnEnterWithPresistentPassword;

  @NonNull
  public final FrameLayout flBtnEnter;

  @NonNull
  public final LinearLayout llOneTimeCode;

  @NonNull
  public final LinearLayout llOneTimeCodeContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PinView pvCode;

  @NonNull
  public final ConstraintLayout singleTimeCodeBottomSheet;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoBack;

  /**
   * Only bind calls this, and only after every child has been found, so every argument is
   * non-null.
   */
  private SingleTimeCodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnter,
      @NonNull Button btnEnterWithPresistentPassword, @NonNull FrameLayout flBtnEnter,
      @NonNull LinearLayout llOneTimeCode, @NonNull LinearLayout llOneTimeCodeContainer,
      @NonNull ProgressBar progress, @NonNull PinView pvCode,
      @NonNull ConstraintLayout singleTimeCodeBottomSheet, @NonNull TextView tvCaption,
      @NonNull TextView tvCodeError, @NonNull TextView tvDescription, @NonNull TextView tvGoBack) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnEnterWithPresistentPassword = btnEnterWithPresistentPassword;
    this.flBtnEnter = flBtnEnter;
    this.llOneTimeCode = llOneTimeCode;
    this.llOneTimeCodeContainer = llOneTimeCodeContainer;
    this.progress = progress;
    this.pvCode = pvCode;
    this.singleTimeCodeBottomSheet = singleTimeCodeBottomSheet;
    this.tvCaption = tvCaption;
    this.tvCodeError = tvCodeError;
    this.tvDescription = tvDescription;
    this.tvGoBack = tvGoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTimeCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // root is not attached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTimeCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent without attaching it. Attaching is then done separately below, so bind
    // always gets the inflated root and never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.single_time_code_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTimeCodeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the one that
    // failed. Lookups run in this order, so if tvCaption and tvGoBack are both absent, tvCaption's
    // id is the one reported.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnEnterWithPresistentPassword;
      Button btnEnterWithPresistentPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterWithPresistentPassword == null) {
        break missingId;
      }

      id = R.id.flBtnEnter;
      FrameLayout flBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (flBtnEnter == null) {
        break missingId;
      }

      id = R.id.llOneTimeCode;
      LinearLayout llOneTimeCode = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeCode == null) {
        break missingId;
      }

      id = R.id.llOneTimeCodeContainer;
      LinearLayout llOneTimeCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeCodeContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pvCode;
      PinView pvCode = ViewBindings.findChildViewById(rootView, id);
      if (pvCode == null) {
        break missingId;
      }

      // The bottom sheet is the root view itself, so this step cannot break out, but the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout singleTimeCodeBottomSheet = (ConstraintLayout) rootView;

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCodeError;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, so no field of the binding is ever
      // null.
      return new SingleTimeCodeViewBinding((ConstraintLayout) rootView, btnEnter,
          btnEnterWithPresistentPassword, flBtnEnter, llOneTimeCode, llOneTimeCodeContainer,
          progress, pvCode, singleTimeCodeBottomSheet, tvCaption, tvCodeError, tvDescription,
          tvGoBack);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and it
    // throws if the root's Resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
