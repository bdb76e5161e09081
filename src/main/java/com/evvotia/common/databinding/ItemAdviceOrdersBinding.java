/*
 * Binds the item_advice_orders layout: a LinearLayout root with one required close image. inflate
 * inflates the layout and passes the root to bind. bind returns the holder when the image is found
 * and otherwise throws a NullPointerException naming the missing ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvotia.common.R;

public final class ItemAdviceOrdersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAdviceClose;

  private ItemAdviceOrdersBinding(LinearLayout rootView,
      ImageView ivAdviceClose) {
    this.rootView = rootView;
    this.ivAdviceClose = ivAdviceClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAdviceOrdersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdviceOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation, so a non-null parent only supplies layout params here,
    // and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_advice_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAdviceOrdersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_advice_close;
      ImageView ivAdviceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceClose == null) {
        break missingId;
      }

      // Reached only when iv_advice_close exists; the root must be a LinearLayout for this cast to
      // succeed.
      return new ItemAdviceOrdersBinding((LinearLayout) rootView, ivAdviceClose);
    }
    // The only break comes from the single lookup, so the name reported is always that of
    // iv_advice_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
