/*
 * Binds the bottomsheet_train_preorder layout, whose LinearLayout root holds the tvCaption,
 * tvClose and tvPreorderPrice text views. Both inflate overloads end in bind. bind looks the three
 * views up in a fixed order and either returns a binding holding all of them or throws, naming the
 * first one that is absent.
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

public final class BottomsheetTrainPreorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPreorderPrice;

  private BottomsheetTrainPreorderBinding(@NonNull LinearLayout rootView,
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
  public static BottomsheetTrainPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTrainPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the manual addView below does it instead, so
    // bind always receives the layout root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_train_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTrainPreorderBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run caption, close, then price. If several are missing, only the first in this
      // order is reported.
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
      TextView tvPreorderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderPrice == null) {
        break missingId;
      }

      return new BottomsheetTrainPreorderBinding((LinearLayout) rootView, tvCaption, tvClose,
          tvPreorderPrice);
    }
    // getResourceName turns the failing id into its full resource name. For example, with only
    // tvPreorderPrice absent the message ends in that name. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
