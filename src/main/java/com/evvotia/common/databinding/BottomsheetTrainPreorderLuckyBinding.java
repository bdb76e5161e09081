/*
 * Binds the bottomsheet_train_preorder_lucky layout: a LinearLayout root with the tvCaption,
 * tvClose and tvPreorderPrice text views. Each inflate overload inflates the layout without
 * letting the inflater attach it, optionally adds it to the parent, then hands the root to bind.
 * bind fails fast on the first required view it cannot find.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class BottomsheetTrainPreorderLuckyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPreorderPrice;

  private BottomsheetTrainPreorderLuckyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaption, @NonNull TextView tvClose, @NonNull TextView tvPreorderPrice) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvPreorderPrice = tvPreorderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTrainPreorderLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTrainPreorderLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so the value returned from inflate is the layout
    // root. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_train_preorder_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTrainPreorderLuckyBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the exception below can name whichever view
      // stopped the chain.
      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvPreorderPrice;
      // The found view is cast to TextView, so a view of another type under this id throws
      // ClassCastException rather than breaking out.
      TextView tvPreorderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderPrice == null) {
        break missingId;
      }

      return new BottomsheetTrainPreorderLuckyBinding((LinearLayout) rootView, tvCaption, tvClose,
          tvPreorderPrice);
    }
    // Reached only through a break. id still holds the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
