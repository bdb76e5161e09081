/*
 * Holds the dots_separated_price layout: a LinearLayout root with three TextViews (title, dots,
 * price) and a RubleView. Both inflate overloads end in bind. bind fetches the four children by ID
 * in the order dots, price, ruble icon, title. It either builds the binding with all four or
 * throws for the first one that is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.RubleView;

import androidx.viewbinding.ViewBindings;

public final class DotsSeparatedPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dspDots;

  @NonNull
  public final TextView dspPrice;

  @NonNull
  public final RubleView dspRubleIcon;

  @NonNull
  public final TextView dspTitle;

  /**
   * Only bind calls this constructor, after every reference has been checked non-null.
   */
  private DotsSeparatedPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView dspDots,
      @NonNull TextView dspPrice, @NonNull RubleView dspRubleIcon, @NonNull TextView dspTitle) {
    this.rootView = rootView;
    this.dspDots = dspDots;
    this.dspPrice = dspPrice;
    this.dspRubleIcon = dspRubleIcon;
    this.dspTitle = dspTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotsSeparatedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotsSeparatedPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout rather than the parent, which keeps bind's cast
    // valid. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.dots_separated_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotsSeparatedPriceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the error path, with id left at the missing view's
    // ID. For example, if dsp_ruble_icon is missing, dots and price were already found and title
    // is never checked.
    missingId: {
      id = R.id.dsp_dots;
      TextView dspDots = ViewBindings.findChildViewById(rootView, id);
      if (dspDots == null) {
        break missingId;
      }

      id = R.id.dsp_price;
      TextView dspPrice = ViewBindings.findChildViewById(rootView, id);
      if (dspPrice == null) {
        break missingId;
      }

      id = R.id.dsp_ruble_icon;
      RubleView dspRubleIcon = ViewBindings.findChildViewById(rootView, id);
      if (dspRubleIcon == null) {
        break missingId;
      }

      id = R.id.dsp_title;
      TextView dspTitle = ViewBindings.findChildViewById(rootView, id);
      if (dspTitle == null) {
        break missingId;
      }

      return new DotsSeparatedPriceBinding((LinearLayout) rootView, dspDots, dspPrice, dspRubleIcon,
          dspTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
