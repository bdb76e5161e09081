/*
 * Binds the dialog_success_pass_changed layout, a ConstraintLayout with a title text view and an
 * AppCompatButton. inflate builds the view tree and delegates to bind. bind finds both children by
 * id before building the binding, so a returned binding always holds both views. If either id is
 * absent, it throws a NullPointerException naming that id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Two final view fields plus the root, all set once in the constructor.
 */
public final class DialogSuccessPassChangedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton okDialogBtn;

  @NonNull
  public final TextView successDialogTitle;

  private DialogSuccessPassChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton okDialogBtn, @NonNull TextView successDialogTitle) {
    this.rootView = rootView;
    this.okDialogBtn = okDialogBtn;
    this.successDialogTitle = successDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessPassChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessPassChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned is always the layout's root; attachToParent true calls addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_success_pass_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessPassChangedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // okDialogBtn is found first, so if both views are missing the message names okDialogBtn.
      id = R.id.okDialogBtn;
      // The view found under this id must be an AppCompatButton, or assigning it here throws
      // ClassCastException.
      AppCompatButton okDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (okDialogBtn == null) {
        break missingId;
      }

      id = R.id.successDialogTitle;
      TextView successDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (successDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogSuccessPassChangedBinding((ConstraintLayout) rootView, okDialogBtn,
          successDialogTitle);
    }
    // Reached only when one of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
