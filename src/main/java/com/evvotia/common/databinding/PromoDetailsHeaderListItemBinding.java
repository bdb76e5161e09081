/*
 * Holds the views of one promo details header row as typed final fields, so callers reach them
 * without repeated id lookups. Instances come only from the static factories: inflate builds the
 * view tree from the layout resource and passes it to bind. bind finds each required child, casts
 * the root, and calls the private constructor. A binding therefore exists only once every required
 * view has been found, and a missing view stops bind with an exception that names its id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class PromoDetailsHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  @NonNull
  public final CardView cvPromo;

  @NonNull
  public final View descriptionCorners;

  @NonNull
  public final AppCompatImageView ivPromoImage;

  @NonNull
  public final AppCompatTextView tvCaption;

  @NonNull
  public final AppCompatTextView tvPeriodText;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * each argument for null.
   */
  private PromoDetailsHeaderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clHeaderContainer,
      @NonNull CardView cvPromo, @NonNull View descriptionCorners,
      @NonNull AppCompatImageView ivPromoImage, @NonNull AppCompatTextView tvCaption,
      @NonNull AppCompatTextView tvPeriodText, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clHeaderContainer = clHeaderContainer;
    this.cvPromo = cvPromo;
    this.descriptionCorners = descriptionCorners;
    this.ivPromoImage = ivPromoImage;
    this.tvCaption = tvCaption;
    this.tvPeriodText = tvPeriodText;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while attaching
    // is done by hand below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.promo_details_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailsHeaderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id set to the first
    // view that was not found, and the message below names that view.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is taken by a
      // cast. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.cv_promo;
      CardView cvPromo = ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.descriptionCorners;
      View descriptionCorners = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCorners == null) {
        break missingId;
      }

      id = R.id.ivPromoImage;
      AppCompatImageView ivPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvPeriodText;
      AppCompatTextView tvPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PromoDetailsHeaderListItemBinding((ConstraintLayout) rootView, clHeader,
          clHeaderContainer, cvPromo, descriptionCorners, ivPromoImage, tvCaption, tvPeriodText,
          tvPrice);
    }
    // This point is reached only through a break. For example, if tvCaption is missing, id still
    // holds R.id.tvCaption and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
