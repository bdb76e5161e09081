/*
 * Inflates or wraps the enter_exists_password_view layout, whose ConstraintLayout root holds
 * twenty typed views including buttons, a password field, frames, progress bars and text views.
 * Both inflate overloads end in bind, which looks up nineteen children by id in a fixed order. The
 * twentieth view, passwordBottomSheet, is the root itself. If every lookup succeeds, bind passes
 * all twenty views to the private constructor in the same order. Otherwise it throws a
 * NullPointerException naming the first missing id, so later missing children are not reported
 * until that one is restored.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

public final class EnterExistsPasswordViewBinding implements ViewBinding {
  /**
   * Holds the same object as passwordBottomSheet, because bind passes the root for both.
   */
  private final ConstraintLayout rootView;

  public final Button btnEnter;

  public final Button btnEnterWithSingleCode;

  public final EditText etPassword;

  public final FrameLayout flEnter;

  public final FrameLayout flRequestCode;

  public final FrameLayout flTap;

  public final ImageButton ibShowPass;

  public final ImageButton icButtonInfo;

  public final ImageView ivPassIcon;

  public final TextInputLayout layoutPassword;

  public final LinearLayout llLayoutPassword;

  public final LinearLayout llPasswordHelp;

  /**
   * Not looked up by id: bind assigns the root to it, so it can never be missing and equals
   * getRoot().
   */
  public final ConstraintLayout passwordBottomSheet;

  public final ProgressBar pbSingleCode;

  public final ProgressBar progress;

  public final TextView tvCaption;

  public final TextView tvDescription;

  public final TextView tvGoBack;

  public final TextView tvPassError;

  public final TextView tvPassHelp;

  /**
   * Several parameters share a type, such as five TextViews, three FrameLayouts and two Buttons.
   * Swapping two of them here or in bind's call would still compile but would wire the wrong views
   * to the fields, so the order must stay identical in both places.
   */
  private EnterExistsPasswordViewBinding(ConstraintLayout rootView,
      Button btnEnter, Button btnEnterWithSingleCode,
      EditText etPassword, FrameLayout flEnter,
      FrameLayout flRequestCode, FrameLayout flTap,
      ImageButton ibShowPass, ImageButton icButtonInfo,
      ImageView ivPassIcon, TextInputLayout layoutPassword,
      LinearLayout llLayoutPassword, LinearLayout llPasswordHelp,
      ConstraintLayout passwordBottomSheet, ProgressBar pbSingleCode,
      ProgressBar progress, TextView tvCaption, TextView tvDescription,
      TextView tvGoBack, TextView tvPassError, TextView tvPassHelp) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnEnterWithSingleCode = btnEnterWithSingleCode;
    this.etPassword = etPassword;
    this.flEnter = flEnter;
    this.flRequestCode = flRequestCode;
    this.flTap = flTap;
    this.ibShowPass = ibShowPass;
    this.icButtonInfo = icButtonInfo;
    this.ivPassIcon = ivPassIcon;
    this.layoutPassword = layoutPassword;
    this.llLayoutPassword = llLayoutPassword;
    this.llPasswordHelp = llPasswordHelp;
    this.passwordBottomSheet = passwordBottomSheet;
    this.pbSingleCode = pbSingleCode;
    this.progress = progress;
    this.tvCaption = tvCaption;
    this.tvDescription = tvDescription;
    this.tvGoBack = tvGoBack;
    this.tvPassError = tvPassError;
    this.tvPassHelp = tvPassHelp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EnterExistsPasswordViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnterExistsPasswordViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent, and bind
    // receives the ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.enter_exists_password_view, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView; the
    // one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnterExistsPasswordViewBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break exits to the message code with id still set to the lookup that failed. For
    // example, if btnEnter and btnEnterWithSingleCode are found but etPassword is not, the
    // exception names the etPassword id and no later child is checked.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnEnterWithSingleCode;
      Button btnEnterWithSingleCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnterWithSingleCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.flEnter;
      FrameLayout flEnter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEnter == null) {
        break missingId;
      }

      id = R.id.flRequestCode;
      FrameLayout flRequestCode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRequestCode == null) {
        break missingId;
      }

      id = R.id.flTap;
      FrameLayout flTap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTap == null) {
        break missingId;
      }

      id = R.id.ibShowPass;
      ImageButton ibShowPass = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibShowPass == null) {
        break missingId;
      }

      // A failure here reports the layout's id name ic_button_info, which differs from the field
      // name icButtonInfo.
      id = R.id.ic_button_info;
      ImageButton icButtonInfo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (icButtonInfo == null) {
        break missingId;
      }

      id = R.id.ivPassIcon;
      ImageView ivPassIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPassIcon == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      // The cast requires this id to resolve to a TextInputLayout; a view of another class throws
      // a ClassCastException instead of the missing-view message.
      TextInputLayout layoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.llLayoutPassword;
      LinearLayout llLayoutPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayoutPassword == null) {
        break missingId;
      }

      id = R.id.llPasswordHelp;
      LinearLayout llPasswordHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPasswordHelp == null) {
        break missingId;
      }

      // No id is assigned or checked for this step because the root cannot be absent. id keeps the
      // llPasswordHelp value until the next lookup overwrites it, and no break can occur in
      // between.
      ConstraintLayout passwordBottomSheet = (ConstraintLayout) rootView;

      id = R.id.pbSingleCode;
      ProgressBar pbSingleCode = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbSingleCode == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvPassError;
      TextView tvPassError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tvPassHelp;
      TextView tvPassHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassHelp == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; passwordBottomSheet and
      // rootView are the same view passed twice.
      return new EnterExistsPasswordViewBinding((ConstraintLayout) rootView, btnEnter,
          btnEnterWithSingleCode, etPassword, flEnter, flRequestCode, flTap, ibShowPass,
          icButtonInfo, ivPassIcon, layoutPassword, llLayoutPassword, llPasswordHelp,
          passwordBottomSheet, pbSingleCode, progress, tvCaption, tvDescription, tvGoBack,
          tvPassError, tvPassHelp);
    }
    // Reached only through a break. The resource name comes from the root's Resources, so the
    // message names the missing child's id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
