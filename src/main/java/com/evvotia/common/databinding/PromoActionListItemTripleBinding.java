/*
 * Binds a LinearLayout row that holds one nested LinearLayout container, found by id in bind.
 * inflate creates the row and passes it to bind, which throws with the id's name if the container
 * is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvotia.common.R;

public final class PromoActionListItemTripleBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout below the root, since bind casts the found view to that type.
   */
  public final LinearLayout llSmallPromoContainer;

  private PromoActionListItemTripleBinding(LinearLayout rootView,
      LinearLayout llSmallPromoContainer) {
    this.rootView = rootView;
    this.llSmallPromoContainer = llSmallPromoContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup, the only id the exception can name is the container's.
   */
  public static PromoActionListItemTripleBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    missingId: {
      id = R.id.llSmallPromoContainer;
      LinearLayout llSmallPromoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSmallPromoContainer == null) {
        break missingId;
      }

      return new PromoActionListItemTripleBinding((LinearLayout) rootView, llSmallPromoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PromoActionListItemTripleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromoActionListItemTripleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind gets the row itself, then adds it to parent by hand when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_action_list_item_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
