/*
 * Wraps the low_speed_train_message_item layout, a ConstraintLayout holding a close ImageView and
 * two TextViews, so callers reach those children through typed final fields instead of repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves every
 * child once and creates the instance. bind can also be called directly on a tree inflated
 * elsewhere.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class LowSpeedTrainMessageItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseLowSpeed;

  @NonNull
  public final TextView tvLowSpeedCaption;

  @NonNull
  public final TextView tvLowSpeedMessage;

  private LowSpeedTrainMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseLowSpeed, @NonNull TextView tvLowSpeedCaption,
      @NonNull TextView tvLowSpeedMessage) {
    this.rootView = rootView;
    this.ivCloseLowSpeed = ivCloseLowSpeed;
    this.tvLowSpeedCaption = tvLowSpeedCaption;
    this.tvLowSpeedMessage = tvLowSpeedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowSpeedTrainMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowSpeedTrainMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while
    // attachToRoot false keeps the returned view the layout root rather than the parent; attaching
    // is then done explicitly just below.
    View root = inflater.inflate(R.layout.low_speed_train_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowSpeedTrainMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If tvLowSpeedCaption is absent, the break leaves id set to R.id.tvLowSpeedCaption,
    // tvLowSpeedMessage is never looked up, and the exception names the caption's resource.
    missingId: {
      id = R.id.ivCloseLowSpeed;
      ImageView ivCloseLowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLowSpeed == null) {
        break missingId;
      }

      id = R.id.tvLowSpeedCaption;
      TextView tvLowSpeedCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLowSpeedCaption == null) {
        break missingId;
      }

      id = R.id.tvLowSpeedMessage;
      TextView tvLowSpeedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLowSpeedMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new LowSpeedTrainMessageItemBinding((ConstraintLayout) rootView, ivCloseLowSpeed,
          tvLowSpeedCaption, tvLowSpeedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
