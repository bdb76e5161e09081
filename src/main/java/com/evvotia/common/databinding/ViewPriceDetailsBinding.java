/*
 * Binds the view_price_details layout, a LinearLayout root with a RubleView, a RecyclerView and
 * two texts. inflate builds the tree and hands it to bind, which checks the four children in field
 * order and throws on the first one that is missing. The RecyclerView is only referenced here; no
 * adapter or layout manager is set on it.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.RubleView;

public final class ViewPriceDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RubleView rubleView1;
    public final RecyclerView rvPriceDetails;
    public final TextView tvCaption;
    public final TextView tvSummaryTickets;

    private ViewPriceDetailsBinding(
            LinearLayout rootView,
            RubleView rubleView1,
            RecyclerView rvPriceDetails,
            TextView tvCaption,
            TextView tvSummaryTickets) {
        this.rootView = rootView;
        this.rubleView1 = rubleView1;
        this.rvPriceDetails = rvPriceDetails;
        this.tvCaption = tvCaption;
        this.tvSummaryTickets = tvSummaryTickets;
    }

    public static ViewPriceDetailsBinding bind(View rootView) {
        // Lookups run as ruble_view1, rvPriceDetails, tvCaption, tvSummaryTickets. If the first
        // two are found but tvCaption is not, id holds R.id.tvCaption at the throw and
        // tvSummaryTickets is never searched.
        int id = R.id.ruble_view1;
        RubleView rubleView1 = ViewBindings.findChildViewById(rootView, id);
        if (rubleView1 != null) {
            id = R.id.rvPriceDetails;
            RecyclerView rvPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceDetails != null) {
                id = R.id.tvCaption;
                TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
                if (tvCaption != null) {
                    id = R.id.tvSummaryTickets;
                    TextView tvSummaryTickets = ViewBindings.findChildViewById(rootView, id);
                    if (tvSummaryTickets != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // LinearLayout; it runs only after all four children have been found.
                        return new ViewPriceDetailsBinding((LinearLayout) rootView, rubleView1, rvPriceDetails, tvCaption, tvSummaryTickets);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewPriceDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPriceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching is done by addView, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.view_price_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
