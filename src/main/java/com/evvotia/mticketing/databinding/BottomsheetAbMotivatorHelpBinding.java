/*
 * Binds the help bottom sheet's button, two images and four text views to typed fields, and also
 * exposes the layout's root LinearLayout as llContainer. Both inflate methods end in bind, which
 * looks up seven child views in order and throws naming the first missing one; the instance is
 * built only after all seven are found.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class BottomsheetAbMotivatorHelpBinding implements ViewBinding {
  /**
   * This is the same object as llContainer, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivCaptionImage;

  @NonNull
  public final ImageView ivCreative;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the given views; bind has already ensured each one is non-null.
   */
  private BottomsheetAbMotivatorHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView ivCaptionImage, @NonNull ImageView ivCreative,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCaption, @NonNull TextView tvClose,
      @NonNull TextView tvDescription, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivCaptionImage = ivCaptionImage;
    this.ivCreative = ivCreative;
    this.llContainer = llContainer;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAbMotivatorHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflating.
   */
  @NonNull
  public static BottomsheetAbMotivatorHelpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_ab_motivator_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAbMotivatorHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362010;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = 2131362591;
      ImageView ivCaptionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionImage == null) {
        break missingId;
      }

      id = 2131362601;
      ImageView ivCreative = ViewBindings.findChildViewById(rootView, id);
      if (ivCreative == null) {
        break missingId;
      }

      // llContainer is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a LinearLayout, before any later lookup runs.
      LinearLayout llContainer = (LinearLayout) rootView;

      // This uses the same integer id as tvCaption in the sort bottom sheet; lookups are scoped to
      // this rootView, so the two layouts do not clash.
      id = 2131363704;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = 2131363752;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = 2131363887;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // llContainer fills both the root slot and the llContainer slot, so getRoot() and
      // llContainer return the same view.
      return new BottomsheetAbMotivatorHelpBinding(llContainer, btnAdd, ivCaptionImage,
          ivCreative, llContainer, tvCaption, tvClose, tvDescription, tvPrice);
    }
    // Reached only by a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
