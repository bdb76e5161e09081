/*
 * Builds a typed holder for the views of the fragment_about layout. inflate creates
 * R.layout.fragment_about without attaching it, adds it to the parent only when asked, and passes
 * the new root to bind. bind looks up the six child views by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id's resource. A built
 * object keeps final references that do not change, and getRoot returns the RelativeLayout at the
 * top.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAboutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView credits;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView oferta;

  @NonNull
  public final TextView ofertaPDAD;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView zdTickets;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView credits,
      @NonNull ImageView logo, @NonNull TextView oferta, @NonNull TextView ofertaPDAD,
      @NonNull TextView version, @NonNull TextView zdTickets) {
    this.rootView = rootView;
    this.credits = credits;
    this.logo = logo;
    this.oferta = oferta;
    this.ofertaPDAD = ofertaPDAD;
    this.version = version;
    this.zdTickets = zdTickets;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, R.id.credits);
      if (credits == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.oferta;
      TextView oferta = ViewBindings.findChildViewById(rootView, R.id.oferta);
      if (oferta == null) {
        break missingId;
      }

      id = R.id.ofertaPDAD;
      TextView ofertaPDAD = ViewBindings.findChildViewById(rootView, R.id.ofertaPDAD);
      if (ofertaPDAD == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, R.id.version);
      if (version == null) {
        break missingId;
      }

      id = R.id.zd_tickets;
      TextView zdTickets = ViewBindings.findChildViewById(rootView, R.id.zd_tickets);
      if (zdTickets == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here with a ClassCastException, not with the missing-view message.
      return new FragmentAboutBinding((RelativeLayout) rootView, credits, logo, oferta, ofertaPDAD,
          version, zdTickets);
    }
    // Reached only through a break, so id still holds the lookup that returned null; if logo is
    // absent, for example, the message names the logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view, which bind needs, while parent can
    // still supply layout parameters; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
