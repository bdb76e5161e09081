/*
 * Wraps the activity_promo_action_details layout, exposing its root ConstraintLayout as clMain,
 * along with a search text field, a close button, a LinearLayout for search directions and a
 * RecyclerView. Both inflate overloads create the tree, attach it to a parent only on request, and
 * end in bind. bind casts the root first and then looks up four IDs in a fixed order, throwing on
 * the first one that is missing.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class ActivityPromoActionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, assigned by bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatEditText etSearchDirection;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llSearchDirections;

  @NonNull
  public final RecyclerView rvPromoDetails;

  private ActivityPromoActionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatEditText etSearchDirection,
      @NonNull ImageButton ibClose, @NonNull LinearLayout llSearchDirections,
      @NonNull RecyclerView rvPromoDetails) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.etSearchDirection = etSearchDirection;
    this.ibClose = ibClose;
    this.llSearchDirections = llSearchDirections;
    this.rvPromoDetails = rvPromoDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params for parent;
    // addView attaches it only when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_promo_action_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoActionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // These IDs are camelCase in the layout resources, unlike the snake_case IDs used by the
      // other bindings.
      id = R.id.etSearchDirection;
      AppCompatEditText etSearchDirection = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchDirection == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.llSearchDirections;
      // Lookup order is etSearchDirection, ibClose, llSearchDirections, rvPromoDetails; e.g. if
      // ibClose and rvPromoDetails are both missing, the break here never runs because ibClose
      // already broke out, and the message names ibClose.
      LinearLayout llSearchDirections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearchDirections == null) {
        break missingId;
      }

      id = R.id.rvPromoDetails;
      RecyclerView rvPromoDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPromoDetails == null) {
        break missingId;
      }

      return new ActivityPromoActionDetailsBinding((ConstraintLayout) rootView, clMain,
          etSearchDirection, ibClose, llSearchDirections, rvPromoDetails);
    }
    // Turns the ID left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
