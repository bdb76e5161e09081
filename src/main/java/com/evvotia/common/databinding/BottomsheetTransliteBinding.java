/*
 * Binds the bottomsheet_translite layout: a LinearLayout root holding a button, a middle-name
 * EditText with a clear icon inside a TextInputLayout and a ConstraintLayout, caption, close and
 * description texts, and a spacer. Callers reach bind either through an inflate overload or
 * directly with an existing tree. bind looks up each child by id in a fixed order and casts it. It
 * exposes the root a second time as llContainer.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

public final class BottomsheetTransliteBinding implements ViewBinding {
  /**
   * Same object as llContainer; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTranslite;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final ImageView ivClearMiddleName;

  @NonNull
  public final TextInputLayout layoutMiddleName;

  /**
   * Not found by id but taken from the root itself, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as ConstraintLayout despite its prefix; bind casts to that type, so the layout must
   * use a ConstraintLayout under this id.
   */
  @NonNull
  public final ConstraintLayout llLayoutMiddleName;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  /**
   * Plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View vSpacer;

  private BottomsheetTransliteBinding(@NonNull LinearLayout rootView, @NonNull Button btnTranslite,
      @NonNull EditText etMiddleName, @NonNull ImageView ivClearMiddleName,
      @NonNull TextInputLayout layoutMiddleName, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout llLayoutMiddleName, @NonNull TextView tvCaption,
      @NonNull TextView tvClose, @NonNull TextView tvDescription, @NonNull View vSpacer) {
    this.rootView = rootView;
    this.btnTranslite = btnTranslite;
    this.etMiddleName = etMiddleName;
    this.ivClearMiddleName = ivClearMiddleName;
    this.layoutMiddleName = layoutMiddleName;
    this.llContainer = llContainer;
    this.llLayoutMiddleName = llLayoutMiddleName;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.vSpacer = vSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTransliteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTransliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own LinearLayout. Attachment is done separately by
    // addView, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.bottomsheet_translite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTransliteBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves the missing view's id behind.
      id = R.id.btnTranslite;
      Button btnTranslite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTranslite == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.ivClearMiddleName;
      ImageView ivClearMiddleName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearMiddleName == null) {
        break missingId;
      }

      id = R.id.layoutMiddleName;
      // A view under this id of another class throws ClassCastException here; only a missing view
      // leads to the named exception.
      TextInputLayout layoutMiddleName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleName == null) {
        break missingId;
      }

      // This cast runs after four lookups, so a missing btnTranslite, etMiddleName,
      // ivClearMiddleName or layoutMiddleName is reported before a wrong root type could fail
      // here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llLayoutMiddleName;
      ConstraintLayout llLayoutMiddleName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMiddleName == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vSpacer;
      // No cast, so only a missing spacer can stop the binding.
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      // All nine looked-up views were found; the root is passed twice, as rootView and as
      // llContainer.
      return new BottomsheetTransliteBinding((LinearLayout) rootView, btnTranslite, etMiddleName,
          ivClearMiddleName, layoutMiddleName, llContainer, llLayoutMiddleName, tvCaption, tvClose,
          tvDescription, vSpacer);
    }
    // For example, if only tvDescription is missing, id ends as that id, and getResourceName puts
    // its full resource name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
