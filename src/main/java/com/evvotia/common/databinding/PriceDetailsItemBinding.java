/*
 * Wraps an inflated price-details row, holding its root LinearLayout and three child views (a
 * RubleView and two text views) found by id. Callers either inflate the layout through an inflate
 * overload, which then calls bind, or pass an already inflated view straight to bind. Both paths
 * throw an exception if any required child is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.RubleView;

public final class PriceDetailsItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts the view passed to it, so that view must be a
   * LinearLayout or a ClassCastException is raised.
   */
  private final LinearLayout rootView;

  public final RubleView rubleView2;

  public final TextView tvPassengerName;

  public final TextView tvTicketPrice;

  private PriceDetailsItemBinding(LinearLayout rootView, RubleView rubleView2,
      TextView tvPassengerName, TextView tvTicketPrice) {
    this.rootView = rootView;
    this.rubleView2 = rubleView2;
    this.tvPassengerName = tvPassengerName;
    this.tvTicketPrice = tvTicketPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order, and each step stores its id first, so a break out of
   * the labeled block leaves id naming the lookup that failed; only a full run reaches the return.
   */
  public static PriceDetailsItemBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    missingId: {
      id = R.id.ruble_view2;
      RubleView rubleView2 = (RubleView) ViewBindings.findChildViewById(rootView, id);
      if (rubleView2 == null) {
        break missingId;
      }

      id = R.id.tvPassengerName;
      TextView tvPassengerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tvTicketPrice;
      TextView tvTicketPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      return new PriceDetailsItemBinding((LinearLayout) rootView, rubleView2, tvPassengerName,
          tvTicketPrice);
    }
    // Reached only through a break; turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PriceDetailsItemBinding inflate(LayoutInflater inflater) {
    // This form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  public static PriceDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the result is the row
    // itself, which bind needs, while parent still supplies layout params; the row is then added
    // by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.price_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
