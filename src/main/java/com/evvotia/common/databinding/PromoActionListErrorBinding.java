/*
 * Binds the error state of a promo list: a LinearLayout root holding a card, a retry container, an
 * image and two AppCompat text views. The inflate overloads inflate the matching layout and pass
 * the root to bind. bind resolves the five children by id in order and throws with the first
 * missing id's name rather than returning a partial binding.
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

import com.evvotia.common.R;

public final class PromoActionListErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up by an id with an underscore, which the field name drops.
   */
  public final CardView cvPromo;

  public final FrameLayout flPromoTryAgain;

  public final AppCompatImageView ivPromoImage;

  public final AppCompatTextView tvErrorText;

  public final AppCompatTextView tvTryAgain;

  private PromoActionListErrorBinding(LinearLayout rootView, CardView cvPromo,
      FrameLayout flPromoTryAgain, AppCompatImageView ivPromoImage, AppCompatTextView tvErrorText,
      AppCompatTextView tvTryAgain) {
    this.rootView = rootView;
    this.cvPromo = cvPromo;
    this.flPromoTryAgain = flPromoTryAgain;
    this.ivPromoImage = ivPromoImage;
    this.tvErrorText = tvErrorText;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run card, retry container, image, error text, then retry text. The first null breaks
   * out with id still set to that view's id, and later views are not searched.
   */
  public static PromoActionListErrorBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    missingId: {
      id = R.id.cv_promo;
      CardView cvPromo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.flPromoTryAgain;
      FrameLayout flPromoTryAgain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPromoTryAgain == null) {
        break missingId;
      }

      id = R.id.ivPromoImage;
      // The cast assumes the view with this id is an AppCompatImageView or a subclass; any other
      // type fails here with a ClassCastException instead of the missing-view exception.
      AppCompatImageView ivPromoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      AppCompatTextView tvErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      AppCompatTextView tvTryAgain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // rootView is cast only now, so a non-LinearLayout root surfaces after all children are
      // found.
      return new PromoActionListErrorBinding((LinearLayout) rootView, cvPromo, flPromoTryAgain,
          ivPromoImage, tvErrorText, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PromoActionListErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromoActionListErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attach as false keeps the inflated row as the return value while parent still
    // provides layout params; attaching is then done by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.promo_action_list_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
