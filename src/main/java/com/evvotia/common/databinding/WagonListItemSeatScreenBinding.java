/*
 * Binds one wagon row of the seat screen: a RelativeLayout root holding tap areas, price parts, a
 * ruble-sign view and wagon texts. bind collects eleven required descendants by id and takes the
 * root itself for the rlWagon field before building the binding. The inflate overloads create the
 * tree from the layout resource and delegate to bind. A missing descendant stops construction with
 * an exception naming its resource.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.RubleView;

// Generated view binding for wagon_list_item_seat_screen.xml
public final class WagonListItemSeatScreenBinding implements ViewBinding {
    /**
     * The same object as rlWagon; both come from the view passed to bind.
     */
    private final RelativeLayout rootView;
    public final LinearLayout llInfoTap;
    public final LinearLayout llUpperPrice;
    public final LinearLayout llWagonTap;
    /**
     * Not looked up by id: bind assigns the root here, so rlWagon and getRoot always return the
     * same view.
     */
    public final RelativeLayout rlWagon;
    public final RubleView rvRubleSigh;
    public final TextView tvDot;
    public final TextView tvOwner;
    public final TextView tvPrefix;
    public final TextView tvPrice;
    public final TextView tvWagonInfo;
    public final TextView tvWagonNumber;
    public final TextView tvWagonSeats;

    private WagonListItemSeatScreenBinding(
            RelativeLayout rootView,
            LinearLayout llInfoTap,
            LinearLayout llUpperPrice,
            LinearLayout llWagonTap,
            RelativeLayout rlWagon,
            RubleView rvRubleSigh,
            TextView tvDot,
            TextView tvOwner,
            TextView tvPrefix,
            TextView tvPrice,
            TextView tvWagonInfo,
            TextView tvWagonNumber,
            TextView tvWagonSeats) {
        this.rootView = rootView;
        this.llInfoTap = llInfoTap;
        this.llUpperPrice = llUpperPrice;
        this.llWagonTap = llWagonTap;
        this.rlWagon = rlWagon;
        this.rvRubleSigh = rvRubleSigh;
        this.tvDot = tvDot;
        this.tvOwner = tvOwner;
        this.tvPrefix = tvPrefix;
        this.tvPrice = tvPrice;
        this.tvWagonInfo = tvWagonInfo;
        this.tvWagonNumber = tvWagonNumber;
        this.tvWagonSeats = tvWagonSeats;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks children in declaration order and returns at the first gap, leaving id on the missing
     * view. The root is cast to RelativeLayout midway, after the three tap and price layouts are
     * found. A root of another type therefore throws a ClassCastException only if those three
     * exist; otherwise the missing-view exception comes first.
     */
    public static WagonListItemSeatScreenBinding bind(View rootView) {
        int id = R.id.llInfoTap;
        LinearLayout llInfoTap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llInfoTap != null) {
            id = R.id.llUpperPrice;
            LinearLayout llUpperPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUpperPrice != null) {
                id = R.id.llWagonTap;
                LinearLayout llWagonTap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llWagonTap != null) {
                    // The root is used directly because findChildViewById searches only below the
                    // root and never returns the root itself.
                    RelativeLayout rlWagon = (RelativeLayout) rootView;
                    id = R.id.rvRubleSigh;
                    RubleView rvRubleSigh = (RubleView) ViewBindings.findChildViewById(rootView, id);
                    if (rvRubleSigh != null) {
                        id = R.id.tvDot;
                        TextView tvDot = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvDot != null) {
                            id = R.id.tvOwner;
                            TextView tvOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvOwner != null) {
                                id = R.id.tvPrefix;
                                TextView tvPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvPrefix != null) {
                                    id = R.id.tvPrice;
                                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvPrice != null) {
                                        id = R.id.tvWagonInfo;
                                        TextView tvWagonInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvWagonInfo != null) {
                                            id = R.id.tvWagonNumber;
                                            TextView tvWagonNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvWagonNumber != null) {
                                                id = R.id.tvWagonSeats;
                                                TextView tvWagonSeats = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvWagonSeats != null) {
                                                    // After all eleven lookups succeed, the constructor
                                                    // receives the root twice, once as rootView and once
                                                    // as rlWagon.
                                                    return new WagonListItemSeatScreenBinding(
                                                            (RelativeLayout) rootView,
                                                            llInfoTap,
                                                            llUpperPrice,
                                                            llWagonTap,
                                                            rlWagon,
                                                            rvRubleSigh,
                                                            tvDot,
                                                            tvOwner,
                                                            tvPrefix,
                                                            tvPrice,
                                                            tvWagonInfo,
                                                            tvWagonNumber,
                                                            tvWagonSeats);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvDot is present but tvOwner is absent, id was last set to R.id.tvOwner, so
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root
     * itself.
     */
    public static WagonListItemSeatScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WagonListItemSeatScreenBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params suited to that
        // parent without adding it. The addView below runs only when requested, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.wagon_list_item_seat_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the new root goes through the same lookups as any view supplied to bind
        // directly.
        return bind(root);
    }
}
