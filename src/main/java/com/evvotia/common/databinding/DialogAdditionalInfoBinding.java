/*
 * Binds dialog_additional_info, a ConstraintLayout root with a caption TextView and a LinearLayout
 * container. bind looks up the container and then the caption by ID and throws naming the first
 * absent one; the root itself serves as both rootView and llMainContainer, so a binding only
 * exists when both children were found.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * Additional info dialog.
 */
public final class DialogAdditionalInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found under the ID ll_info_container, which is spelled differently from the field, unlike the
   * caption's ID.
   */
  public final LinearLayout llInfoContainer;

  /**
   * The ConstraintLayout root itself, the same object getRoot returns.
   */
  public final ConstraintLayout llMainContainer;

  public final TextView tvAdditionalInfoCaption;

  private DialogAdditionalInfoBinding(ConstraintLayout rootView,
      LinearLayout llInfoContainer, ConstraintLayout llMainContainer,
      TextView tvAdditionalInfoCaption) {
    this.rootView = rootView;
    this.llInfoContainer = llInfoContainer;
    this.llMainContainer = llMainContainer;
    this.tvAdditionalInfoCaption = tvAdditionalInfoCaption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAdditionalInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAdditionalInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_additional_info, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAdditionalInfoBinding bind(View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      // Taken by casting the root, so it needs no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, and only after ll_info_container was
      // found.
      ConstraintLayout llMainContainer = (ConstraintLayout) rootView;

      id = R.id.tvAdditionalInfoCaption;
      TextView tvAdditionalInfoCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfoCaption == null) {
        break missingId;
      }

      return new DialogAdditionalInfoBinding((ConstraintLayout) rootView, llInfoContainer,
          llMainContainer, tvAdditionalInfoCaption);
    }
    // Reports ll_info_container if the container is missing, otherwise tvAdditionalInfoCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
