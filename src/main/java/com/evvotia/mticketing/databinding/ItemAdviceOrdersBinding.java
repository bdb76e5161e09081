/*
 * Gives typed access to the item_advice_orders layout: a LinearLayout root and one required
 * ImageView with the id iv_advice_close. inflate builds the tree and passes it to bind. bind
 * either returns the holder or throws a NullPointerException that names the missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAdviceOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdviceClose;

  private ItemAdviceOrdersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdviceClose) {
    this.rootView = rootView;
    this.ivAdviceClose = ivAdviceClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdviceOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdviceOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view gets layout params for parent's type without being
    // added. It is added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_advice_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdviceOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any break here always means iv_advice_close was not found. The code
    // after the block turns that id into its resource name for the message.
    missingId: {
      id = R.id.iv_advice_close;
      ImageView ivAdviceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemAdviceOrdersBinding((LinearLayout) rootView, ivAdviceClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
