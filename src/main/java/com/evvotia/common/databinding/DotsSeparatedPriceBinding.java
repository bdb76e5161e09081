/*
 * Inflates or wraps the dots_separated_price layout and holds typed references to its LinearLayout
 * root and four children: three TextViews and a RubleView. Both inflate overloads end in bind,
 * which finds each child under the root by id, casts it and hands all of them to the private
 * constructor. Every instance therefore has all fields non-null, and bind throws a
 * NullPointerException naming the first child it cannot find.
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

public final class DotsSeparatedPriceBinding implements ViewBinding {
  /**
   * The same view that bind received, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView dspDots;

  public final TextView dspPrice;

  public final RubleView dspRubleIcon;

  public final TextView dspTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private DotsSeparatedPriceBinding(LinearLayout rootView, TextView dspDots,
      TextView dspPrice, RubleView dspRubleIcon, TextView dspTitle) {
    this.rootView = rootView;
    this.dspDots = dspDots;
    this.dspPrice = dspPrice;
    this.dspRubleIcon = dspRubleIcon;
    this.dspTitle = dspTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DotsSeparatedPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DotsSeparatedPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attach is always
    // false so that inflate returns the layout's own root rather than the parent, and that root is
    // what gets bound.
    View root = inflater.inflate(R.layout.dots_separated_price, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView; the
    // one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DotsSeparatedPriceBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and leaves id holding the id that failed. For example, if dsp_dots
    // is found and dsp_price is not, control reaches the message with id equal to R.id.dsp_price.
    missingId: {
      id = R.id.dsp_dots;
      TextView dspDots = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dspDots == null) {
        break missingId;
      }

      id = R.id.dsp_price;
      TextView dspPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dspPrice == null) {
        break missingId;
      }

      id = R.id.dsp_ruble_icon;
      RubleView dspRubleIcon = (RubleView) ViewBindings.findChildViewById(rootView, id);
      if (dspRubleIcon == null) {
        break missingId;
      }

      id = R.id.dsp_title;
      TextView dspTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dspTitle == null) {
        break missingId;
      }

      return new DotsSeparatedPriceBinding((LinearLayout) rootView, dspDots, dspPrice,
          dspRubleIcon, dspTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
