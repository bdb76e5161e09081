/*
 * Binds the receipt_item layout, a FrameLayout root holding one text view, into typed fields.
 * inflate creates the tree and hands it to bind. bind casts the root, looks up the text view by
 * ID, and either returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class ReceiptItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child lookup: bind stores rootView itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout flFilterContainer;

  @NonNull
  public final TextView tvReceiptName;

  private ReceiptItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFilterContainer,
      @NonNull TextView tvReceiptName) {
    this.rootView = rootView;
    this.flFilterContainer = flFilterContainer;
    this.tvReceiptName = tvReceiptName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. The root is never attached
    // here, which is why addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.receipt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup runs if the view given to bind is not
      // a FrameLayout.
      FrameLayout flFilterContainer = (FrameLayout) rootView;

      id = R.id.tvReceiptName;
      TextView tvReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptName == null) {
        break missingId;
      }

      return new ReceiptItemBinding((FrameLayout) rootView, flFilterContainer, tvReceiptName);
    }
    // Reached only through a break, so id still holds the lookup that failed, e.g.
    // R.id.tvReceiptName. That gives a message like "Missing required view with ID:
    // <package>:id/tvReceiptName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
