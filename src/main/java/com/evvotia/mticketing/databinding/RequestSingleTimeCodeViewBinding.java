/*
 * Wraps the request_single_time_code_view layout: a ConstraintLayout root with twenty required
 * children, including switches, buttons, an email field with its input layout, a progress bar and
 * text views. inflate builds the tree and hands its root to bind. bind looks up the children one
 * by one in a fixed order, stopping at the first one missing, and passes all of them to the
 * private constructor. The root is stored both as rootView and as authBottomSheet, so the two
 * fields are the same view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

public final class RequestSingleTimeCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, cast by bind, and not a separate child.
   */
  @NonNull
  public final ConstraintLayout authBottomSheet;

  @NonNull
  public final SwitchCompat authSwitchAllowBooking;

  @NonNull
  public final SwitchCompat authSwitchAllowSpam;

  @NonNull
  public final TextView authTextAllowBooking;

  @NonNull
  public final TextView authTextAllowSpam;

  @NonNull
  public final SwitchCompat blinkingSwitch;

  @NonNull
  public final FrameLayout btnProceedWithGoogle;

  @NonNull
  public final Button btnRequestCode;

  @NonNull
  public final Button btnUsePresistentPass;

  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final FrameLayout flRequestCode;

  @NonNull
  public final ImageView ivInputIcon;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final LinearLayout llAgreements;

  @NonNull
  public final LinearLayout llAuthHelp;

  @NonNull
  public final LinearLayout llLayoutEmail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAuthError;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvProceedWithGoogleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no parameter receives null.
   */
  private RequestSingleTimeCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authBottomSheet, @NonNull SwitchCompat authSwitchAllowBooking,
      @NonNull SwitchCompat authSwitchAllowSpam, @NonNull TextView authTextAllowBooking,
      @NonNull TextView authTextAllowSpam, @NonNull SwitchCompat blinkingSwitch,
      @NonNull FrameLayout btnProceedWithGoogle, @NonNull Button btnRequestCode,
      @NonNull Button btnUsePresistentPass, @NonNull AutoCompleteTextView etEmail,
      @NonNull FrameLayout flRequestCode, @NonNull ImageView ivInputIcon,
      @NonNull TextInputLayout layoutEmail, @NonNull LinearLayout llAgreements,
      @NonNull LinearLayout llAuthHelp, @NonNull LinearLayout llLayoutEmail,
      @NonNull ProgressBar progress, @NonNull TextView tvAuthError, @NonNull TextView tvCaption,
      @NonNull TextView tvProceedWithGoogleText) {
    this.rootView = rootView;
    this.authBottomSheet = authBottomSheet;
    this.authSwitchAllowBooking = authSwitchAllowBooking;
    this.authSwitchAllowSpam = authSwitchAllowSpam;
    this.authTextAllowBooking = authTextAllowBooking;
    this.authTextAllowSpam = authTextAllowSpam;
    this.blinkingSwitch = blinkingSwitch;
    this.btnProceedWithGoogle = btnProceedWithGoogle;
    this.btnRequestCode = btnRequestCode;
    this.btnUsePresistentPass = btnUsePresistentPass;
    this.etEmail = etEmail;
    this.flRequestCode = flRequestCode;
    this.ivInputIcon = ivInputIcon;
    this.layoutEmail = layoutEmail;
    this.llAgreements = llAgreements;
    this.llAuthHelp = llAuthHelp;
    this.llLayoutEmail = llLayoutEmail;
    this.progress = progress;
    this.tvAuthError = tvAuthError;
    this.tvCaption = tvCaption;
    this.tvProceedWithGoogleText = tvProceedWithGoogleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestSingleTimeCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestSingleTimeCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, since with true the parent would
    // be returned and bind's cast would apply to the wrong view. The parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.request_single_time_code_view, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestSingleTimeCodeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    ConstraintLayout authBottomSheet = (ConstraintLayout) rootView;

    int id;
    // id is reassigned before every lookup, so at a break it names the first child missing in this
    // order. If both etEmail and progress are absent, the search stops at etEmail, and progress is
    // never checked.
    missingId: {
      id = R.id.auth_switch_allow_booking;
      SwitchCompat authSwitchAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (authSwitchAllowBooking == null) {
        break missingId;
      }

      id = R.id.auth_switch_allow_spam;
      SwitchCompat authSwitchAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (authSwitchAllowSpam == null) {
        break missingId;
      }

      id = R.id.auth_text_allow_booking;
      TextView authTextAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (authTextAllowBooking == null) {
        break missingId;
      }

      id = R.id.auth_text_allow_spam;
      TextView authTextAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (authTextAllowSpam == null) {
        break missingId;
      }

      id = R.id.blinking_switch;
      SwitchCompat blinkingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blinkingSwitch == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id that is not a FrameLayout throws ClassCastException here, not the
      // missing-view error.
      id = R.id.btnProceedWithGoogle;
      FrameLayout btnProceedWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedWithGoogle == null) {
        break missingId;
      }

      id = R.id.btnRequestCode;
      Button btnRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCode == null) {
        break missingId;
      }

      id = R.id.btnUsePresistentPass;
      Button btnUsePresistentPass = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePresistentPass == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.flRequestCode;
      FrameLayout flRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (flRequestCode == null) {
        break missingId;
      }

      id = R.id.ivInputIcon;
      ImageView ivInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInputIcon == null) {
        break missingId;
      }

      // The email input is held both as its TextInputLayout wrapper and, through etEmail, as the
      // inner AutoCompleteTextView. Each is found by its own id.
      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.llAgreements;
      LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llAgreements == null) {
        break missingId;
      }

      id = R.id.llAuthHelp;
      LinearLayout llAuthHelp = ViewBindings.findChildViewById(rootView, id);
      if (llAuthHelp == null) {
        break missingId;
      }

      id = R.id.llLayoutEmail;
      LinearLayout llLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutEmail == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAuthError;
      TextView tvAuthError = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthError == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvProceedWithGoogleText;
      TextView tvProceedWithGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedWithGoogleText == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as authBottomSheet, matching the constructor's
      // first two parameters.
      return new RequestSingleTimeCodeViewBinding((ConstraintLayout) rootView, authBottomSheet,
          authSwitchAllowBooking, authSwitchAllowSpam, authTextAllowBooking, authTextAllowSpam,
          blinkingSwitch, btnProceedWithGoogle, btnRequestCode, btnUsePresistentPass, etEmail,
          flRequestCode, ivInputIcon, layoutEmail, llAgreements, llAuthHelp, llLayoutEmail, progress,
          tvAuthError, tvCaption, tvProceedWithGoogleText);
    }
    // The message uses the full package:type/entry resource name of the id where the search
    // stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
