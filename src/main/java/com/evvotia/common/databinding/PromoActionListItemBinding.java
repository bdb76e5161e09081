/*
 * Binds a full-size promo list item: a LinearLayout root with a header, a card, an image, a
 * progress container, a shimmer layout, a spacer and three AppCompat text views. inflate produces
 * the layout and hands it to bind. bind fetches the nine children by id in a fixed order and stops
 * at the first one not found, reporting it; otherwise it fills every final field through the
 * private constructor. getRoot then returns the same root that bind received.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.common.R;

public final class PromoActionListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clHeader;

  public final CardView cvPromo;

  public final FrameLayout flProgress;

  public final AppCompatImageView ivPromoImage;

  /**
   * Typed as the shimmer library's layout; the view with this id must be that class or a subclass,
   * or the cast in bind throws.
   */
  public final ShimmerFrameLayout pbGalleryItem;

  /**
   * Held as a plain View, so bind accepts any view type for this id.
   */
  public final View spacer;

  public final AppCompatTextView tvCaption;

  public final AppCompatTextView tvPeriodText;

  public final AppCompatTextView tvPrice;

  private PromoActionListItemBinding(LinearLayout rootView, ConstraintLayout clHeader,
      CardView cvPromo, FrameLayout flProgress, AppCompatImageView ivPromoImage,
      ShimmerFrameLayout pbGalleryItem, View spacer, AppCompatTextView tvCaption,
      AppCompatTextView tvPeriodText, AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.cvPromo = cvPromo;
    this.flProgress = flProgress;
    this.ivPromoImage = ivPromoImage;
    this.pbGalleryItem = pbGalleryItem;
    this.spacer = spacer;
    this.tvCaption = tvCaption;
    this.tvPeriodText = tvPeriodText;
    this.tvPrice = tvPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each step records its id before the search, so when a lookup returns null the break leaves id
   * on that step. With nine steps, a missing tvPrice is found only after the first eight succeed,
   * and the message then names tvPrice's resource.
   */
  public static PromoActionListItemBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cv_promo;
      CardView cvPromo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      // The layout id uses an underscore while the field is camel case; the same holds for
      // cv_promo and pb_gallery_item.
      id = R.id.fl_progress;
      FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivPromoImage;
      AppCompatImageView ivPromoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.pb_gallery_item;
      ShimmerFrameLayout pbGalleryItem = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pbGalleryItem == null) {
        break missingId;
      }

      id = R.id.spacer;
      // No cast is needed because the field is a plain View.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      AppCompatTextView tvCaption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvPeriodText;
      AppCompatTextView tvPeriodText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PromoActionListItemBinding((LinearLayout) rootView, clHeader, cvPromo, flProgress,
          ivPromoImage, pbGalleryItem, spacer, tvCaption, tvPeriodText, tvPrice);
    }
    // Reached only by a break, so id always holds the failed lookup; its resource name gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PromoActionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromoActionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind receives the item itself rather than parent, then attaches it by
    // hand; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.promo_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
