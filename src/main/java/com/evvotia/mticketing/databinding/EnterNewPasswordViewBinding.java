/*
 * Binds the enter_new_password_view layout in the same way as EnterExistsPasswordViewBinding, but
 * without btnEnterWithSingleCode and tvGoBack. inflate creates the tree, and bind resolves fifteen
 * children by ID and uses the root itself as passwordBottomSheet. Only then does it build the
 * immutable holder whose public fields callers read. A missing child ends binding with a
 * NullPointerException that carries the view's resource name.
 */
package com.evvotia.mticketing.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class EnterNewPasswordViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the ConstraintLayout at the top of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FrameLayout flRequestCode;

  @NonNull
  public final FrameLayout flTap;

  @NonNull
  public final ImageButton ibShowPass;

  @NonNull
  public final ImageButton icButtonInfo;

  @NonNull
  public final ImageView ivPassIcon;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final LinearLayout llLayoutPassword;

  @NonNull
  public final LinearLayout llPasswordHelp;

  /**
   * An alias of rootView that bind sets from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout passwordBottomSheet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPassError;

  @NonNull
  public final TextView tvPassHelp;

  /**
   * Private so that instances only come from bind, after every child has been found.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterNewPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without LayoutParams from any container; the caller places
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterNewPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; whether the root is added to it is decided by
    // attachToParent just below.
    View root = inflater.inflate(R.layout.enter_new_password_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterNewPasswordViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error can name the missing view.
    int id;
    // Each failed lookup jumps past the return to the throw below, and id names the view that
    // failed. Because the checks run in order, one missing view yields one error even if later
    // ones are also absent. For example, a layout without ibShowPass reports R.id.ibShowPass.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, R.id.btnEnter);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.flRequestCode;
      FrameLayout flRequestCode = ViewBindings.findChildViewById(rootView, R.id.flRequestCode);
      if (flRequestCode == null) {
        break missingId;
      }

      id = R.id.fl_tap;
      FrameLayout flTap = ViewBindings.findChildViewById(rootView, R.id.fl_tap);
      if (flTap == null) {
        break missingId;
      }

      id = R.id.ibShowPass;
      ImageButton ibShowPass = ViewBindings.findChildViewById(rootView, R.id.ibShowPass);
      if (ibShowPass == null) {
        break missingId;
      }

      id = R.id.ic_button_info;
      ImageButton icButtonInfo = ViewBindings.findChildViewById(rootView, R.id.ic_button_info);
      if (icButtonInfo == null) {
        break missingId;
      }

      id = R.id.ivPassIcon;
      ImageView ivPassIcon = ViewBindings.findChildViewById(rootView, R.id.ivPassIcon);
      if (ivPassIcon == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, R.id.layoutPassword);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.llLayoutPassword;
      LinearLayout llLayoutPassword = ViewBindings.findChildViewById(rootView, R.id.llLayoutPassword);
      if (llLayoutPassword == null) {
        break missingId;
      }

      id = R.id.llPasswordHelp;
      LinearLayout llPasswordHelp = ViewBindings.findChildViewById(rootView, R.id.llPasswordHelp);
      if (llPasswordHelp == null) {
        break missingId;
      }

      // A direct cast with no ID step, so id still holds R.id.llPasswordHelp, and this step cannot
      // break out. A root of any other type throws ClassCastException.
      ConstraintLayout passwordBottomSheet = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tvCaption);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPassError;
      TextView tvPassError = ViewBindings.findChildViewById(rootView, R.id.tvPassError);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tvPassHelp;
      TextView tvPassHelp = ViewBindings.findChildViewById(rootView, R.id.tvPassHelp);
      if (tvPassHelp == null) {
        break missingId;
      }

      // Only reached when all fifteen child lookups returned a view.
      return new EnterNewPasswordViewBinding((ConstraintLayout) rootView, btnEnter, etPassword,
          flRequestCode, flTap, ibShowPass, icButtonInfo, ivPassIcon, layoutPassword,
          llLayoutPassword, llPasswordHelp, passwordBottomSheet, progress, tvCaption, tvDescription,
          tvPassError, tvPassHelp);
    }
    // Resolves the ID into its full resource name for the message; an ID the Resources cannot
    // resolve throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
