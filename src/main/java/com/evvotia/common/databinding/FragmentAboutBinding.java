/*
 * Binds the fragment_about layout. Its RelativeLayout root is kept only for getRoot, and its seven
 * children become fields: six TextViews and the ImageView logo. inflate builds the layout and
 * passes it to bind, or a caller binds an existing root directly. bind looks the children up in a
 * fixed order, from credits to zd_tickets. It builds an instance only when all seven are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView credits;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView notRzd;

  @NonNull
  public final TextView oferta;

  @NonNull
  public final TextView ofertaPDAD;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView zdTickets;

  /**
   * Private, so an instance exists only after bind has found every child passed here.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView credits,
      @NonNull ImageView logo, @NonNull TextView notRzd, @NonNull TextView oferta,
      @NonNull TextView ofertaPDAD, @NonNull TextView version, @NonNull TextView zdTickets) {
    this.rootView = rootView;
    this.credits = credits;
    this.logo = logo;
    this.notRzd = notRzd;
    this.oferta = oferta;
    this.ofertaPDAD = ofertaPDAD;
    this.version = version;
    this.zdTickets = zdTickets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup, so the error path can report whichever child
      // failed.
      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notRzd;
      TextView notRzd = ViewBindings.findChildViewById(rootView, id);
      if (notRzd == null) {
        break missingId;
      }

      id = R.id.oferta;
      TextView oferta = ViewBindings.findChildViewById(rootView, id);
      if (oferta == null) {
        break missingId;
      }

      id = R.id.ofertaPDAD;
      TextView ofertaPDAD = ViewBindings.findChildViewById(rootView, id);
      if (ofertaPDAD == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Checked last, so a missing zd_tickets is reported only when the six earlier children were
      // all found.
      id = R.id.zd_tickets;
      TextView zdTickets = ViewBindings.findChildViewById(rootView, id);
      if (zdTickets == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new FragmentAboutBinding((RelativeLayout) rootView, credits, logo, notRzd, oferta,
          ofertaPDAD, version, zdTickets);
    }
    // Turns the failed id into a full name in the form package:id/entry, for example one ending in
    // id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
