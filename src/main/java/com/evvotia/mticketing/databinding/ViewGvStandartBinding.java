/*
 * Binds the view_gv_standart layout to eleven typed view fields plus its ConstraintLayout root.
 * inflate creates the view tree and hands it to bind. bind resolves ten children by id in a fixed
 * order and stops at the first one that is absent, reporting it through a NullPointerException, so
 * a returned binding never holds a null field. clGrantedRefund is not looked up at all: it is the
 * root itself cast to ConstraintLayout, so it and getRoot() refer to the same object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ViewGvStandartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so setting visibility or listeners on it affects the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout clGrantedRefund;

  @NonNull
  public final TextView garantyReturnDot;

  @NonNull
  public final ImageView ivCaptionImage;

  @NonNull
  public final LinearLayout llCaption;

  @NonNull
  public final LinearLayout llGVBottom;

  @NonNull
  public final RadioButton rbAddGV;

  @NonNull
  public final RadioButton rbNoGv;

  @NonNull
  public final TextView tvGVError;

  @NonNull
  public final TextView tvGarantyOfReturnDescription;

  @NonNull
  public final TextView tvGarantyOfReturnPriceDescription;

  @NonNull
  public final TextView tvGrantedRefundCaption;

  private ViewGvStandartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGrantedRefund, @NonNull TextView garantyReturnDot,
      @NonNull ImageView ivCaptionImage, @NonNull LinearLayout llCaption,
      @NonNull LinearLayout llGVBottom, @NonNull RadioButton rbAddGV,
      @NonNull RadioButton rbNoGv, @NonNull TextView tvGVError,
      @NonNull TextView tvGarantyOfReturnDescription,
      @NonNull TextView tvGarantyOfReturnPriceDescription,
      @NonNull TextView tvGrantedRefundCaption) {
    this.rootView = rootView;
    this.clGrantedRefund = clGrantedRefund;
    this.garantyReturnDot = garantyReturnDot;
    this.ivCaptionImage = ivCaptionImage;
    this.llCaption = llCaption;
    this.llGVBottom = llGVBottom;
    this.rbAddGV = rbAddGV;
    this.rbNoGv = rbNoGv;
    this.tvGVError = tvGVError;
    this.tvGarantyOfReturnDescription = tvGarantyOfReturnDescription;
    this.tvGarantyOfReturnPriceDescription = tvGarantyOfReturnPriceDescription;
    this.tvGrantedRefundCaption = tvGrantedRefundCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGvStandartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGvStandartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. The addView below does the attaching, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.view_gv_standart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGvStandartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This value comes from the root instead of from findChildViewById, so this entry can never
      // trigger the missing-id path; the cast throws ClassCastException if the root is another
      // view type.
      ConstraintLayout clGrantedRefund = (ConstraintLayout) rootView;

      // The checks run in this order and the first null wins: if both rbAddGV and tvGVError were
      // absent, only rbAddGV would be named in the message.
      id = R.id.garanty_return_dot;
      TextView garantyReturnDot = ViewBindings.findChildViewById(rootView, id);
      if (garantyReturnDot == null) {
        break missingId;
      }

      id = R.id.ivCaptionImage;
      ImageView ivCaptionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionImage == null) {
        break missingId;
      }

      id = R.id.llCaption;
      LinearLayout llCaption = ViewBindings.findChildViewById(rootView, id);
      if (llCaption == null) {
        break missingId;
      }

      id = R.id.llGVBottom;
      LinearLayout llGVBottom = ViewBindings.findChildViewById(rootView, id);
      if (llGVBottom == null) {
        break missingId;
      }

      id = R.id.rbAddGV;
      RadioButton rbAddGV = ViewBindings.findChildViewById(rootView, id);
      if (rbAddGV == null) {
        break missingId;
      }

      id = R.id.rbNoGv;
      RadioButton rbNoGv = ViewBindings.findChildViewById(rootView, id);
      if (rbNoGv == null) {
        break missingId;
      }

      id = R.id.tvGVError;
      TextView tvGVError = ViewBindings.findChildViewById(rootView, id);
      if (tvGVError == null) {
        break missingId;
      }

      id = R.id.tvGarantyOfReturnDescription;
      TextView tvGarantyOfReturnDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGarantyOfReturnDescription == null) {
        break missingId;
      }

      id = R.id.tvGarantyOfReturnPriceDescription;
      TextView tvGarantyOfReturnPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGarantyOfReturnPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvGrantedRefundCaption;
      TextView tvGrantedRefundCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantedRefundCaption == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both arguments are the same
      // instance.
      return new ViewGvStandartBinding((ConstraintLayout) rootView, clGrantedRefund, garantyReturnDot,
          ivCaptionImage, llCaption, llGVBottom, rbAddGV, rbNoGv, tvGVError,
          tvGarantyOfReturnDescription, tvGarantyOfReturnPriceDescription, tvGrantedRefundCaption);
    }
    // id still holds the value set just before the failed lookup, so getResourceName gives the
    // name of that one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
