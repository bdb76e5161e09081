/*
 * Binds dialog_additional_info: a ConstraintLayout root holding a LinearLayout container and a
 * caption TextView. bind looks up the container, takes the root itself as llMainContainer, then
 * looks up the caption. A missing child throws a NullPointerException naming its id; otherwise the
 * root and all three fields are set.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAdditionalInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup returns whatever view has this id, so a child of another type fails with
   * ClassCastException at the assignment rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llInfoContainer;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout llMainContainer;

  @NonNull
  public final TextView tvAdditionalInfoCaption;

  private DialogAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llInfoContainer, @NonNull ConstraintLayout llMainContainer,
      @NonNull TextView tvAdditionalInfoCaption) {
    this.rootView = rootView;
    this.llInfoContainer = llInfoContainer;
    this.llMainContainer = llMainContainer;
    this.tvAdditionalInfoCaption = tvAdditionalInfoCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.llInfoContainer;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      // The cast sits between the two lookups: if llInfoContainer is missing, the missing-view
      // error comes first, but if it exists and the root is not a ConstraintLayout, a
      // ClassCastException comes before the caption is checked.
      ConstraintLayout llMainContainer = (ConstraintLayout) rootView;

      id = com.evvotia.mticketing.R.id.tvAdditionalInfoCaption;
      TextView tvAdditionalInfoCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfoCaption == null) {
        break missingId;
      }

      return new DialogAdditionalInfoBinding((ConstraintLayout) rootView, llInfoContainer,
          llMainContainer, tvAdditionalInfoCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent just when attachToParent is
    // true, and bind runs after that.
    View root = inflater.inflate(R.layout.dialog_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
