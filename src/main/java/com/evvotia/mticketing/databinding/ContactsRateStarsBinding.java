/*
 * Binds the contacts_rate_stars layout: a ConstraintLayout root holding a LinearLayout of five
 * star buttons, two text views and a divider view. bind looks up nine children in a fixed order
 * and stops at the first one missing, throwing a NullPointerException with its resource name. Only
 * when all nine are found does it build the binding. Both inflate overloads end in bind, so a
 * freshly inflated layout goes through the same check.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ContactsRateStarsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind takes it from the cast root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final LinearLayout llStars;

  /**
   * The five stars are five separate fields, star1 to star5, with no array or count, so code that
   * steps through them has to name each one.
   */
  @NonNull
  public final ImageButton star1;

  @NonNull
  public final ImageButton star2;

  @NonNull
  public final ImageButton star3;

  @NonNull
  public final ImageButton star4;

  @NonNull
  public final ImageButton star5;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvRateCaption;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vRateDiv;

  private ContactsRateStarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainContainer, @NonNull LinearLayout llStars,
      @NonNull ImageButton star1, @NonNull ImageButton star2, @NonNull ImageButton star3,
      @NonNull ImageButton star4, @NonNull ImageButton star5, @NonNull TextView tvCredits,
      @NonNull TextView tvRateCaption, @NonNull View vRateDiv) {
    this.rootView = rootView;
    this.clMainContainer = clMainContainer;
    this.llStars = llStars;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvCredits = tvCredits;
    this.tvRateCaption = tvRateCaption;
    this.vRateDiv = vRateDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsRateStarsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      id = com.evvotia.mticketing.R.id.llStars;
      // The order of these lookups decides which id is reported when several are absent: only the
      // first missing one reaches the message, so llStars wins if it is gone.
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.star1;
      ImageButton star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.star2;
      ImageButton star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.star3;
      ImageButton star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.star4;
      ImageButton star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.star5;
      ImageButton star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.tvCredits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.tvRateCaption;
      TextView tvRateCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCaption == null) {
        break missingId;
      }

      id = com.evvotia.mticketing.R.id.vRateDiv;
      View vRateDiv = ViewBindings.findChildViewById(rootView, id);
      if (vRateDiv == null) {
        break missingId;
      }

      return new ContactsRateStarsBinding((ConstraintLayout) rootView, clMainContainer, llStars,
          star1, star2, star3, star4, star5, tvCredits, tvRateCaption, vRateDiv);
    }
    // Turns the int id into its full resource name for the message; id is always assigned here
    // because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContactsRateStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsRateStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is added to parent only after inflation, and bind runs afterwards, so a bind
    // failure can leave the root already attached.
    View root = inflater.inflate(R.layout.contacts_rate_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
