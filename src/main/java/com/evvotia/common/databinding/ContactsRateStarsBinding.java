/*
 * Binds the contacts_rate_stars layout, a ConstraintLayout root with five star ImageButtons, two
 * TextViews and a divider View. Inflation ends in bind, which resolves each child by ID in a fixed
 * order and either returns a binding with every field set or throws naming the first ID it could
 * not find. The root is exposed both through getRoot and as clMainContainer, so both refer to the
 * same object.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * View of rating stars.
 */
public final class ContactsRateStarsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  public final ConstraintLayout clMainContainer;

  public final LinearLayout llStars;

  /**
   * The five stars are separate fields, not an array, so code that walks over them has to name
   * star1 through star5 itself.
   */
  public final ImageButton star1;

  public final ImageButton star2;

  public final ImageButton star3;

  public final ImageButton star4;

  public final ImageButton star5;

  public final TextView tvCredits;

  public final TextView tvRateCaption;

  /**
   * Typed as plain View, so a widget of any class with the vRateDiv ID is accepted without a cast.
   */
  public final View vRateDiv;

  private ContactsRateStarsBinding(ConstraintLayout rootView,
      ConstraintLayout clMainContainer, LinearLayout llStars,
      ImageButton star1, ImageButton star2, ImageButton star3,
      ImageButton star4, ImageButton star5, TextView tvCredits,
      TextView tvRateCaption, View vRateDiv) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactsRateStarsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout params come from the parent, then adds
   * the view only when asked; attachToParent true with a null parent fails at addView.
   */
  public static ContactsRateStarsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_rate_stars, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactsRateStarsBinding bind(View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      // The root is cast, not searched for, so this field can never be the missing one; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      id = R.id.llStars;
      LinearLayout llStars = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      // Stars are checked in order one to five; if star3 and star4 are both absent, id still holds
      // star3 when the block breaks out, so only star3 is reported.
      id = R.id.star1;
      ImageButton star1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageButton star2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageButton star3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageButton star4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageButton star5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvRateCaption;
      TextView tvRateCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateCaption == null) {
        break missingId;
      }

      id = R.id.vRateDiv;
      View vRateDiv = ViewBindings.findChildViewById(rootView, id);
      if (vRateDiv == null) {
        break missingId;
      }

      return new ContactsRateStarsBinding((ConstraintLayout) rootView, clMainContainer, llStars,
          star1, star2, star3, star4, star5, tvCredits, tvRateCaption, vRateDiv);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
