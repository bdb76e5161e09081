/*
 * Holds typed references to the views of the departure-date layout, so callers don't have to look
 * each view up by id again. Both `inflate` methods build the view tree and pass it to `bind`, and
 * a caller can also pass an already inflated root to `bind` directly. `bind` checks each required
 * child by id. It either returns a fully populated instance or throws, naming the first id it
 * could not find. The references are fixed once set, and `rootView` and `content` are the same
 * `CoordinatorLayout` object.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;
import com.evvotia.common.view.views.GridRecyclerView;

/**
 * Every public field is final and set once by the private constructor. `bind` is the only path
 * that creates an instance, so no instance holds a partial set of views.
 */
public final class FragmentDepartureDateBinding implements ViewBinding {
  /**
   * Private, and exposed through `getRoot`, which returns the `CoordinatorLayout` type rather than
   * a plain `View`.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ConstraintLayout clDaysOfWeek;

  /**
   * Same object as `rootView`: `bind` gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final TextView friTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMinPrices;

  @NonNull
  public final ImageView minPriceIcon;

  @NonNull
  public final ProgressBar minPricePogress;

  @NonNull
  public final TextView monTitle;

  @NonNull
  public final GridRecyclerView recyclerView;

  @NonNull
  public final TextView satTitle;

  @NonNull
  public final TextView sunTitle;

  @NonNull
  public final TextView thuTitle;

  @NonNull
  public final TextView tueTitle;

  @NonNull
  public final TextView tvCalendarCaption;

  @NonNull
  public final TextView tvMinPriceDescriptionText;

  @NonNull
  public final TextView wedTitle;

  /**
   * Only `bind` calls this, and only after every lookup has succeeded, so each argument is
   * non-null.
   */
  private FragmentDepartureDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View anchor, @NonNull ConstraintLayout clDaysOfWeek, @NonNull CoordinatorLayout content,
      @NonNull TextView friTitle, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llMinPrices, @NonNull ImageView minPriceIcon,
      @NonNull ProgressBar minPricePogress, @NonNull TextView monTitle,
      @NonNull GridRecyclerView recyclerView, @NonNull TextView satTitle,
      @NonNull TextView sunTitle, @NonNull TextView thuTitle, @NonNull TextView tueTitle,
      @NonNull TextView tvCalendarCaption, @NonNull TextView tvMinPriceDescriptionText,
      @NonNull TextView wedTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.clDaysOfWeek = clDaysOfWeek;
    this.content = content;
    this.friTitle = friTitle;
    this.linearLayout = linearLayout;
    this.llMinPrices = llMinPrices;
    this.minPriceIcon = minPriceIcon;
    this.minPricePogress = minPricePogress;
    this.monTitle = monTitle;
    this.recyclerView = recyclerView;
    this.satTitle = satTitle;
    this.sunTitle = sunTitle;
    this.thuTitle = thuTitle;
    this.tueTitle = tueTitle;
    this.tvCalendarCaption = tvCalendarCaption;
    this.tvMinPriceDescriptionText = tvMinPriceDescriptionText;
    this.wedTitle = wedTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentDepartureDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartureDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the layout's own root comes back instead of the
    // parent. The parent, when given, still supplies layout params, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_departure_date, parent, false);
    // `parent` must be non-null when `attachToParent` is true, because `addView` is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartureDateBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when a lookup fails and control leaves the
    // block it identifies the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means every lookup succeeded. Lookups run in a fixed order: if both `anchor` and
    // `wedTitle` were absent, the error names only `anchor`.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.clDaysOfWeek;
      ConstraintLayout clDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (clDaysOfWeek == null) {
        break missingId;
      }

      // This cast has no check: a root that is not a `CoordinatorLayout` fails here with
      // `ClassCastException`, not with the missing-view error.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.friTitle;
      TextView friTitle = ViewBindings.findChildViewById(rootView, id);
      if (friTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llMinPrices;
      LinearLayout llMinPrices = ViewBindings.findChildViewById(rootView, id);
      if (llMinPrices == null) {
        break missingId;
      }

      id = R.id.minPriceIcon;
      ImageView minPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (minPriceIcon == null) {
        break missingId;
      }

      id = R.id.minPricePogress;
      ProgressBar minPricePogress = ViewBindings.findChildViewById(rootView, id);
      if (minPricePogress == null) {
        break missingId;
      }

      id = R.id.monTitle;
      TextView monTitle = ViewBindings.findChildViewById(rootView, id);
      if (monTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      GridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.satTitle;
      TextView satTitle = ViewBindings.findChildViewById(rootView, id);
      if (satTitle == null) {
        break missingId;
      }

      id = R.id.sunTitle;
      TextView sunTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunTitle == null) {
        break missingId;
      }

      id = R.id.thuTitle;
      TextView thuTitle = ViewBindings.findChildViewById(rootView, id);
      if (thuTitle == null) {
        break missingId;
      }

      id = R.id.tueTitle;
      TextView tueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tueTitle == null) {
        break missingId;
      }

      id = R.id.tvCalendarCaption;
      TextView tvCalendarCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarCaption == null) {
        break missingId;
      }

      id = R.id.tvMinPriceDescriptionText;
      TextView tvMinPriceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceDescriptionText == null) {
        break missingId;
      }

      id = R.id.wedTitle;
      TextView wedTitle = ViewBindings.findChildViewById(rootView, id);
      if (wedTitle == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` field, so `rootView` and `content` end up as one
      // object.
      return new FragmentDepartureDateBinding((CoordinatorLayout) rootView, anchor, clDaysOfWeek,
          content, friTitle, linearLayout, llMinPrices, minPriceIcon, minPricePogress, monTitle,
          recyclerView, satTitle, sunTitle, thuTitle, tueTitle, tvCalendarCaption,
          tvMinPriceDescriptionText, wedTitle);
    }
    // Converts the numeric id into its resource name in `package:type/entry` form, so the message
    // names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This local `String` shares the label's name without a clash, because Java keeps labels in a
    // separate namespace from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
