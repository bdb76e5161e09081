/*
 * Binds the view_gv_standart_old layout, a ConstraintLayout root with a CheckBox, an ImageView and
 * three TextViews, to typed fields. Both inflate overloads delegate to bind. bind returns only
 * once every required child is found and otherwise throws, naming the first id that is absent.
 * clGrantedRefund is the root itself rather than a looked-up child.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ViewGvStandartOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbGrantedRefund;

  /**
   * This holds the root view, not a separate child, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clGrantedRefund;

  @NonNull
  public final ImageView ivGrantedRefund;

  @NonNull
  public final TextView tvGarantyOfReturnDescription;

  @NonNull
  public final TextView tvGarantyOfReturnPriceDescription;

  @NonNull
  public final TextView tvGrantedRefundCaption;

  private ViewGvStandartOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbGrantedRefund, @NonNull ConstraintLayout clGrantedRefund,
      @NonNull ImageView ivGrantedRefund, @NonNull TextView tvGarantyOfReturnDescription,
      @NonNull TextView tvGarantyOfReturnPriceDescription,
      @NonNull TextView tvGrantedRefundCaption) {
    this.rootView = rootView;
    this.cbGrantedRefund = cbGrantedRefund;
    this.clGrantedRefund = clGrantedRefund;
    this.ivGrantedRefund = ivGrantedRefund;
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
  public static ViewGvStandartOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGvStandartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_gv_standart_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGvStandartOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up before the root cast, so a missing cbGrantedRefund is reported
      // even if the root has the wrong type. If the checkbox is present and the root is not a
      // ConstraintLayout, ClassCastException comes next.
      id = R.id.cbGrantedRefund;
      CheckBox cbGrantedRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbGrantedRefund == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so this entry cannot send control to the
      // missing-id path.
      ConstraintLayout clGrantedRefund = (ConstraintLayout) rootView;

      id = R.id.ivGrantedRefund;
      ImageView ivGrantedRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivGrantedRefund == null) {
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

      return new ViewGvStandartOldBinding((ConstraintLayout) rootView, cbGrantedRefund, clGrantedRefund,
          ivGrantedRefund, tvGarantyOfReturnDescription, tvGarantyOfReturnPriceDescription,
          tvGrantedRefundCaption);
    }
    // id names the lookup that just failed. For example, if cbGrantedRefund is found but
    // ivGrantedRefund is absent, id was reassigned before the second lookup and the message
    // carries ivGrantedRefund's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
