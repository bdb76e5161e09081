/*
 * Binds view_price_details, a LinearLayout root with a RubleView, a RecyclerView and two
 * TextViews, to typed fields. inflate builds the tree and passes it to bind. bind resolves the
 * four children by id in order and either returns a fully populated binding or throws, naming the
 * first one not found. The RecyclerView is only located here; neither its adapter nor its layout
 * manager is set.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.RubleView;

public final class ViewPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RubleView rubleView1;

  @NonNull
  public final RecyclerView rvPriceDetails;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvSummaryTickets;

  private ViewPriceDetailsBinding(@NonNull LinearLayout rootView, @NonNull RubleView rubleView1,
      @NonNull RecyclerView rvPriceDetails, @NonNull TextView tvCaption,
      @NonNull TextView tvSummaryTickets) {
    this.rootView = rootView;
    this.rubleView1 = rubleView1;
    this.rvPriceDetails = rvPriceDetails;
    this.tvCaption = tvCaption;
    this.tvSummaryTickets = tvSummaryTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but left unattached; addView does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is ruble_view1 while the field is rubleView1, so a missing view is
      // reported under the resource name.
      id = R.id.ruble_view1;
      RubleView rubleView1 = ViewBindings.findChildViewById(rootView, id);
      if (rubleView1 == null) {
        break missingId;
      }

      id = R.id.rvPriceDetails;
      RecyclerView rvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvSummaryTickets;
      TextView tvSummaryTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTickets == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewPriceDetailsBinding((LinearLayout) rootView, rubleView1, rvPriceDetails,
          tvCaption, tvSummaryTickets);
    }
    // id holds the id of the failed lookup; for example, it is tvCaption when the first two views
    // exist and tvCaption does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
