/*
 * Wraps the item_advice_list layout, whose FrameLayout root is its only bound view. inflate
 * inflates and delegates to bind, which has no children to look up. bind only rejects a null root
 * and casts it.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvotia.common.R;

public final class ItemAdviceListBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ItemAdviceListBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemAdviceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdviceListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_advice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAdviceListBinding bind(View rootView) {
    // With no child lookups, this explicit check is the only validation, and it names the argument
    // rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ItemAdviceListBinding((FrameLayout) rootView);
  }
}
