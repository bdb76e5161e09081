/*
 * Binds the fragment_payment_unconfirmed layout, a LinearLayout root with a refresh Button, two
 * TextViews and an included toolbar. inflate builds the tree and passes its root to bind. bind
 * finds the four children in order and wraps the toolbar include in a ToolbarBinding. It returns a
 * holder of final fields, or throws NullPointerException naming the first ID it could not find.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class FragmentPaymentUnconfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefreshStatus;

  /**
   * Nested binding built from the include with ID toolbar; callers reach the toolbar's views
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInTickets;

  /**
   * Private, so only bind creates instances; the parameter order must match the call in bind.
   */
  private FragmentPaymentUnconfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRefreshStatus, @NonNull ToolbarBinding toolbar, @NonNull TextView tvHelp,
      @NonNull TextView tvInTickets) {
    this.rootView = rootView;
    this.btnRefreshStatus = btnRefreshStatus;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvInTickets = tvInTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentUnconfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentUnconfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives bind the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_payment_unconfirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentUnconfirmedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnRefreshStatus;
      Button btnRefreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound second of four, so a missing tvHelp or tv_inTickets throws after this
      // nested binding has been built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_inTickets;
      TextView tvInTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root.
      return new FragmentPaymentUnconfirmedBinding((LinearLayout) rootView, btnRefreshStatus,
          binding_toolbar, tvHelp, tvInTickets);
    }
    // id still holds the failed lookup's ID. For example, a layout lacking only tv_inTickets
    // passes three lookups, and the message names tv_inTickets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
