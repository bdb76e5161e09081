/*
 * Binds a small promo tile whose LinearLayout root also serves as the small-promo container,
 * together with a card, an image and two AppCompat text views. bind finds the four children by id
 * and either returns a full binding or throws naming the first one missing. The inflate overloads
 * inflate the tile's layout and route it through bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.evvotia.common.R;

public final class PromoActionListItemSmallBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView cvPromo;

  public final AppCompatImageView ivPromoImage;

  /**
   * Same object as rootView, so changes made through either field apply to one view.
   */
  public final LinearLayout llSmallPromo;

  public final AppCompatTextView tvCaption;

  public final AppCompatTextView tvPeriodText;

  private PromoActionListItemSmallBinding(LinearLayout rootView, CardView cvPromo,
      AppCompatImageView ivPromoImage, LinearLayout llSmallPromo, AppCompatTextView tvCaption,
      AppCompatTextView tvPeriodText) {
    this.rootView = rootView;
    this.cvPromo = cvPromo;
    this.ivPromoImage = ivPromoImage;
    this.llSmallPromo = llSmallPromo;
    this.tvCaption = tvCaption;
    this.tvPeriodText = tvPeriodText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Of the five fields, four come from lookups and one is the root itself; the first failed lookup
   * breaks out with id still naming it.
   */
  public static PromoActionListItemSmallBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    missingId: {
      id = R.id.cv_promo;
      CardView cvPromo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.ivPromoImage;
      AppCompatImageView ivPromoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      // The root view itself is the small promo container.
      LinearLayout llSmallPromo = (LinearLayout) rootView;

      // After the root step, id still holds the image's id, but nothing can fail there, and this
      // assignment resets id before it could be reported.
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

      // rootView is cast here and again above, and both casts refer to the same LinearLayout.
      return new PromoActionListItemSmallBinding((LinearLayout) rootView, cvPromo, ivPromoImage,
          llSmallPromo, tvCaption, tvPeriodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PromoActionListItemSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromoActionListItemSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done afterwards by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promo_action_list_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
