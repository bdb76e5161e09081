/*
 * Binds the fragment_payment_returned layout, a LinearLayout root with a try-again Button, a help
 * TextView, two further TextViews and an included toolbar. inflate builds the tree and passes its
 * root to bind. bind finds the five children in order and turns the toolbar include into a
 * ToolbarBinding. It returns a holder of final fields, or throws NullPointerException naming the
 * first missing ID.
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

public final class FragmentPaymentReturnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  /**
   * Nested binding built from the include with ID toolbar, rather than the raw included view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInTickets;

  @NonNull
  public final TextView tvInTickets2;

  /**
   * Private, so only bind creates instances. Three TextView parameters sit side by side, so their
   * order must match the call in bind.
   */
  private FragmentPaymentReturnedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTryAgain, @NonNull ToolbarBinding toolbar, @NonNull TextView tvHelp,
      @NonNull TextView tvInTickets, @NonNull TextView tvInTickets2) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvInTickets = tvInTickets;
    this.tvInTickets2 = tvInTickets2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReturnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReturnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives bind the layout root; attaching to parent happens separately below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_returned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReturnedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound second of five, so a later missing view throws after this nested
      // binding has already been built.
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

      id = R.id.tv_inTickets2;
      TextView tvInTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root.
      return new FragmentPaymentReturnedBinding((LinearLayout) rootView, btnTryAgain,
          binding_toolbar, tvHelp, tvInTickets, tvInTickets2);
    }
    // id still holds the failed lookup's ID. For example, with tvHelp absent the first two lookups
    // succeed, and the message names tvHelp's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
