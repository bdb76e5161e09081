/*
 * Binds the payment-success layout. It gives typed access to a buy-back button, two text views, an
 * information text and a nested ToolbarBinding under a LinearLayout root. inflate builds the tree
 * and passes it to bind. bind resolves each ID in a fixed order, wraps the toolbar's view, and
 * throws at the first missing view, naming it.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentSuccessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyBack;

  @NonNull
  public final TextView howToUse;

  /**
   * A nested binding built from the toolbar view, so the toolbar's children are reached through
   * this object and not through a View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvInTickets;

  @NonNull
  public final TextView tvRZDInfo;

  private FragmentPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyBack, @NonNull TextView howToUse, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvInTickets, @NonNull TextView tvRZDInfo) {
    this.rootView = rootView;
    this.btnBuyBack = btnBuyBack;
    this.howToUse = howToUse;
    this.toolbar = toolbar;
    this.tvInTickets = tvInTickets;
    this.tvRZDInfo = tvRZDInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still holding its ID, so later views
    // are never checked.
    missingId: {
      id = R.id.btnBuyBack;
      Button btnBuyBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyBack == null) {
        break missingId;
      }

      // The resource ID is how_to_use, written with underscores, while the field is howToUse. The
      // Java name follows the ID and does not match it exactly.
      id = R.id.how_to_use;
      TextView howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and must be non-null before it is wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_inTickets;
      TextView tvInTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets == null) {
        break missingId;
      }

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRZDInfo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentPaymentSuccessBinding((LinearLayout) rootView, btnBuyBack, howToUse,
          binding_toolbar, tvInTickets, tvRZDInfo);
    }
    // The ID of the failed lookup becomes a resource name, for example one ending in
    // "id/tvRZDInfo", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
