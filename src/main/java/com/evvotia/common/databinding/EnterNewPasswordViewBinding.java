/*
 * Wraps the view tree of the enter_new_password_view layout so callers reach its sixteen public
 * views as typed final fields. Either inflate overload builds the tree and hands it to bind, which
 * looks up the children by resource id and passes them to the private constructor. Code holding an
 * already inflated view can call bind directly. A binding is only produced when every looked-up
 * view is present, because bind throws on the first missing one. The root must be a
 * ConstraintLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

@SuppressWarnings("all")
public final class EnterNewPasswordViewBinding implements ViewBinding {
  /**
   * Same object as passwordBottomSheet; it stays private and is exposed through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button btnEnter;

  @NonNull public final EditText etPassword;

  @NonNull public final FrameLayout flRequestCode;

  @NonNull public final FrameLayout flTap;

  @NonNull public final ImageButton ibShowPass;

  @NonNull public final ImageButton icButtonInfo;

  @NonNull public final ImageView ivPassIcon;

  @NonNull public final TextInputLayout layoutPassword;

  @NonNull public final LinearLayout llLayoutPassword;

  @NonNull public final LinearLayout llPasswordHelp;

  @NonNull public final ConstraintLayout passwordBottomSheet;

  @NonNull public final ProgressBar progress;

  @NonNull public final TextView tvCaption;

  @NonNull public final TextView tvDescription;

  @NonNull public final TextView tvPassError;

  @NonNull public final TextView tvPassHelp;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the binding.
   */
  private EnterNewPasswordViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnter,
      @NonNull EditText etPassword, @NonNull FrameLayout flRequestCode,
      @NonNull FrameLayout flTap, @NonNull ImageButton ibShowPass,
      @NonNull ImageButton icButtonInfo, @NonNull ImageView ivPassIcon,
      @NonNull TextInputLayout layoutPassword, @NonNull LinearLayout llLayoutPassword,
      @NonNull LinearLayout llPasswordHelp, @NonNull ConstraintLayout passwordBottomSheet,
      @NonNull ProgressBar progress, @NonNull TextView tvCaption, @NonNull TextView tvDescription,
      @NonNull TextView tvPassError, @NonNull TextView tvPassHelp) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etPassword = etPassword;
    this.flRequestCode = flRequestCode;
    this.flTap = flTap;
    this.ibShowPass = ibShowPass;
    this.icButtonInfo = icButtonInfo;
    this.ivPassIcon = ivPassIcon;
    this.layoutPassword = layoutPassword;
    this.llLayoutPassword = llLayoutPassword;
    this.llPasswordHelp = llPasswordHelp;
    this.passwordBottomSheet = passwordBottomSheet;
    this.progress = progress;
    this.tvCaption = tvCaption;
    this.tvDescription = tvDescription;
    this.tvPassError = tvPassError;
    this.tvPassHelp = tvPassHelp;
  }

  /**
   * Returns the same ConstraintLayout that inflate produced or that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* XML attributes are not turned into layout
   * params until the caller adds the view somewhere.
   */
  @NonNull
  public static EnterNewPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterNewPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. The parent
    // still supplies layout params, but the view handed to bind is the inflated root itself and
    // not the parent.
    View root = inflater.inflate(R.layout.enter_new_password_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the expected ids in a fixed order and stops at the first one not found under rootView.
   * If a layout lacks several views, only the earliest in this sequence is reported; for example,
   * btnEnter is reported before etPassword.
   */
  @NonNull
  public static EnterNewPasswordViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.flRequestCode;
      FrameLayout flRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (flRequestCode == null) {
        break missingId;
      }

      id = R.id.flTap;
      FrameLayout flTap = ViewBindings.findChildViewById(rootView, id);
      if (flTap == null) {
        break missingId;
      }

      id = R.id.ibShowPass;
      ImageButton ibShowPass = ViewBindings.findChildViewById(rootView, id);
      if (ibShowPass == null) {
        break missingId;
      }

      id = R.id.ic_button_info;
      ImageButton icButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (icButtonInfo == null) {
        break missingId;
      }

      id = R.id.ivPassIcon;
      ImageView ivPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPassIcon == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.llLayoutPassword;
      LinearLayout llLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutPassword == null) {
        break missingId;
      }

      id = R.id.llPasswordHelp;
      LinearLayout llPasswordHelp = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordHelp == null) {
        break missingId;
      }

      // The bottom sheet is the root itself, so it needs no lookup and no null check. The cast
      // throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout passwordBottomSheet = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPassError;
      TextView tvPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tvPassHelp;
      TextView tvPassHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvPassHelp == null) {
        break missingId;
      }

      return new EnterNewPasswordViewBinding((ConstraintLayout) rootView, btnEnter, etPassword,
          flRequestCode, flTap, ibShowPass, icButtonInfo, ivPassIcon, layoutPassword,
          llLayoutPassword, llPasswordHelp, passwordBottomSheet, progress, tvCaption, tvDescription,
          tvPassError, tvPassHelp);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // text names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
