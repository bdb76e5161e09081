/*
 * Binds the price details item layout. The inflate overloads inflate it and pass the root to bind.
 * Bind resolves the RubleView rubleView2 and the TextViews tvPassengerName and tvTicketPrice, then
 * stores them with the LinearLayout root in final fields.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.RubleView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind and every field is non-null once
 * built.
 */
public final class PriceDetailsItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RubleView rubleView2;

    @NonNull
    public final TextView tvPassengerName;

    @NonNull
    public final TextView tvTicketPrice;

    private PriceDetailsItemBinding(@NonNull LinearLayout rootView,
            @NonNull RubleView rubleView2, @NonNull TextView tvPassengerName,
            @NonNull TextView tvTicketPrice) {
        this.rootView = rootView;
        this.rubleView2 = rubleView2;
        this.tvPassengerName = tvPassengerName;
        this.tvTicketPrice = tvTicketPrice;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PriceDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params because attachToRoot is false; with
        // attachToParent true the root is added by hand, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.price_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceDetailsItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. If both ruble_view2 and
            // tvTicketPrice are absent, only ruble_view2 is named in the exception.
            id = R.id.ruble_view2;
            RubleView rubleView2 = ViewBindings.findChildViewById(rootView, R.id.ruble_view2);
            if (rubleView2 == null) {
                break missingId;
            }

            id = R.id.tvPassengerName;
            TextView tvPassengerName = ViewBindings.findChildViewById(rootView, R.id.tvPassengerName);
            if (tvPassengerName == null) {
                break missingId;
            }

            id = R.id.tvTicketPrice;
            TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, R.id.tvTicketPrice);
            if (tvTicketPrice == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found. A missing
            // child is therefore reported before a wrong root type would raise ClassCastException.
            return new PriceDetailsItemBinding((LinearLayout) rootView, rubleView2, tvPassengerName,
                    tvTicketPrice);
        }
        // The message is built from the resource name of id, which has the form package:id/entry,
        // for example ending in id/tvPassengerName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
