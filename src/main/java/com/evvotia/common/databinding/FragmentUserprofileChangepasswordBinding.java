/*
 * Turns the inflated change-password layout into one object of typed references to its child
 * views, so callers read fields instead of calling findViewById. The two static inflate overloads
 * build the view tree from R.layout.fragment_userprofile_changepassword and pass its root to bind.
 * bind looks up all thirteen children by id and hands them, with the root, to the private
 * constructor. A binding therefore exists only when every listed child was found; otherwise bind
 * throws before any instance is made.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

/**
 * Every field is final and set once in the constructor, so one binding stays tied to the single
 * view tree that bind received.
 */
public final class FragmentUserprofileChangepasswordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which ViewBinding requires; its concrete type comes
   * from the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout changePassLayout;

  @NonNull
  public final TextInputEditText changePassText;

  @NonNull
  public final ScrollView changePasswordScroll;

  @NonNull
  public final TextInputLayout confirmChangePassLayout;

  @NonNull
  public final TextInputEditText confirmChangePassText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputLayout lkProfileChangeOldPasswordLayout;

  @NonNull
  public final TextInputEditText lkProfileChangeOldPasswordText;

  @NonNull
  public final Button lkProfileChangePasswordButton;

  @NonNull
  public final ImageButton lkProfileToggleVisibilityNewPasswordBtn;

  @NonNull
  public final ImageButton lkProfileToggleVisibilityOldPasswordBtn;

  @NonNull
  public final FrameLayout oldPasswordLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null
   * there.
   */
  private FragmentUserprofileChangepasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout changePassLayout, @NonNull TextInputEditText changePassText,
      @NonNull ScrollView changePasswordScroll, @NonNull TextInputLayout confirmChangePassLayout,
      @NonNull TextInputEditText confirmChangePassText, @NonNull FrameLayout frameLayout,
      @NonNull TextInputLayout lkProfileChangeOldPasswordLayout,
      @NonNull TextInputEditText lkProfileChangeOldPasswordText,
      @NonNull Button lkProfileChangePasswordButton,
      @NonNull ImageButton lkProfileToggleVisibilityNewPasswordBtn,
      @NonNull ImageButton lkProfileToggleVisibilityOldPasswordBtn,
      @NonNull FrameLayout oldPasswordLayout, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.changePassLayout = changePassLayout;
    this.changePassText = changePassText;
    this.changePasswordScroll = changePasswordScroll;
    this.confirmChangePassLayout = confirmChangePassLayout;
    this.confirmChangePassText = confirmChangePassText;
    this.frameLayout = frameLayout;
    this.lkProfileChangeOldPasswordLayout = lkProfileChangeOldPasswordLayout;
    this.lkProfileChangeOldPasswordText = lkProfileChangeOldPasswordText;
    this.lkProfileChangePasswordButton = lkProfileChangePasswordButton;
    this.lkProfileToggleVisibilityNewPasswordBtn = lkProfileToggleVisibilityNewPasswordBtn;
    this.lkProfileToggleVisibilityOldPasswordBtn = lkProfileToggleVisibilityOldPasswordBtn;
    this.oldPasswordLayout = oldPasswordLayout;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the new root itself rather than the
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_userprofile_changepassword, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserprofileChangepasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one's id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; at that point
    // id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.change_pass_layout;
      // findChildViewById searches the views below rootView, not rootView itself; a root that is
      // not a ViewGroup yields null and stops at this first id.
      TextInputLayout changePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePassLayout == null) {
        break missingId;
      }

      id = R.id.change_passText;
      TextInputEditText changePassText = ViewBindings.findChildViewById(rootView, id);
      if (changePassText == null) {
        break missingId;
      }

      id = R.id.changePasswordScroll;
      ScrollView changePasswordScroll = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordScroll == null) {
        break missingId;
      }

      id = R.id.confirm_change_pass_layout;
      TextInputLayout confirmChangePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangePassLayout == null) {
        break missingId;
      }

      id = R.id.confirm_change_passText;
      TextInputEditText confirmChangePassText = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangePassText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.lkProfileChangeOldPasswordLayout;
      TextInputLayout lkProfileChangeOldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (lkProfileChangeOldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.lkProfileChangeOldPasswordText;
      TextInputEditText lkProfileChangeOldPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (lkProfileChangeOldPasswordText == null) {
        break missingId;
      }

      id = R.id.lkProfileChangePasswordButton;
      Button lkProfileChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (lkProfileChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.lkProfileToggleVisibilityNewPasswordBtn;
      ImageButton lkProfileToggleVisibilityNewPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (lkProfileToggleVisibilityNewPasswordBtn == null) {
        break missingId;
      }

      id = R.id.lkProfileToggleVisibilityOldPasswordBtn;
      ImageButton lkProfileToggleVisibilityOldPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (lkProfileToggleVisibilityOldPasswordBtn == null) {
        break missingId;
      }

      id = R.id.oldPasswordLayout;
      FrameLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // when every child was found.
      return new FragmentUserprofileChangepasswordBinding((CoordinatorLayout) rootView,
          changePassLayout, changePassText, changePasswordScroll, confirmChangePassLayout,
          confirmChangePassText, frameLayout, lkProfileChangeOldPasswordLayout,
          lkProfileChangeOldPasswordText, lkProfileChangePasswordButton,
          lkProfileToggleVisibilityNewPasswordBtn, lkProfileToggleVisibilityOldPasswordBtn,
          oldPasswordLayout, textView3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. For example, if both change_pass_layout and textView3 are missing,
    // only change_pass_layout is named, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
