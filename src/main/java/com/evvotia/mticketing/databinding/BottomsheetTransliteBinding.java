/*
 * Binds the transliteration bottom sheet layout to typed fields. The layout covers a middle-name
 * input with its clear icon and wrapping layouts, caption, close and description texts, an action
 * button and a spacer view. inflate builds the view tree and passes it to bind. bind resolves nine
 * children by ID and reuses the root itself as the container, then builds the binding. If any
 * looked-up child is absent, bind throws and names the first missing ID.
 */
package com.evvotia.mticketing.databinding;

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
import com.evvotia.mticketing.R;

public final class BottomsheetTransliteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTranslite;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final ImageView ivClearMiddleName;

  @NonNull
  public final TextInputLayout layoutMiddleName;

  /**
   * Holds the same object as rootView, so llContainer and getRoot() return one view; changes made
   * through either are seen through both.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Held as a ConstraintLayout, so the view with this ID in the layout must be that class or a
   * subclass.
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
   * Typed as a plain View, so any widget class with this ID satisfies the lookup.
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
    // Passes no parent and no attach, so the root's layout_ attributes stay unapplied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTransliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root. Adding to parent is done
    // below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_translite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTransliteBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved, so the throw after the block reports the lookup that
    // broke out.
    int id;
    // The checks run top to bottom and stop at the first null. For example, if btnTranslite and
    // etMiddleName are found but ivClearMiddleName is not, the error names ivClearMiddleName and
    // nothing after it is checked.
    missingId: {
      id = R.id.btnTranslite;
      Button btnTranslite = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslite == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.ivClearMiddleName;
      ImageView ivClearMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMiddleName == null) {
        break missingId;
      }

      id = R.id.layoutMiddleName;
      TextInputLayout layoutMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleName == null) {
        break missingId;
      }

      // The container is the root view itself
      LinearLayout llContainer = (LinearLayout) rootView;

      // The container assignment above involves no lookup and no null check, so it can never be
      // the ID reported as missing.
      id = R.id.llLayoutMiddleName;
      ConstraintLayout llLayoutMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMiddleName == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vSpacer;
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once for llContainer. A
      // non-LinearLayout root already failed at the earlier cast.
      return new BottomsheetTransliteBinding((LinearLayout) rootView, btnTranslite, etMiddleName,
          ivClearMiddleName, layoutMiddleName, llContainer, llLayoutMiddleName, tvCaption, tvClose,
          tvDescription, vSpacer);
    }
    // getResourceName turns the integer ID held in id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
