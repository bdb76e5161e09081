/*
 * Binds the view_gv_standart_old layout, a ConstraintLayout root with a check box, an image and
 * three texts. inflate builds the tree and passes it to bind. bind looks up the five children in
 * order, stops at the first one absent and throws an exception naming it. The root is also exposed
 * as clGrantedRefund, so that field and getRoot share one object.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class ViewGvStandartOldBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CheckBox cbGrantedRefund;
    /**
     * Filled from the root itself rather than by an id lookup, so it equals getRoot().
     */
    public final ConstraintLayout clGrantedRefund;
    public final ImageView ivGrantedRefund;
    public final TextView tvGarantyOfReturnDescription;
    public final TextView tvGarantyOfReturnPriceDescription;
    public final TextView tvGrantedRefundCaption;

    private ViewGvStandartOldBinding(
            ConstraintLayout rootView,
            CheckBox cbGrantedRefund,
            ConstraintLayout clGrantedRefund,
            ImageView ivGrantedRefund,
            TextView tvGarantyOfReturnDescription,
            TextView tvGarantyOfReturnPriceDescription,
            TextView tvGrantedRefundCaption) {
        this.rootView = rootView;
        this.cbGrantedRefund = cbGrantedRefund;
        this.clGrantedRefund = clGrantedRefund;
        this.ivGrantedRefund = ivGrantedRefund;
        this.tvGarantyOfReturnDescription = tvGarantyOfReturnDescription;
        this.tvGarantyOfReturnPriceDescription = tvGarantyOfReturnPriceDescription;
        this.tvGrantedRefundCaption = tvGrantedRefundCaption;
    }

    public static ViewGvStandartOldBinding bind(View rootView) {
        int id = R.id.cbGrantedRefund;
        CheckBox cbGrantedRefund = ViewBindings.findChildViewById(rootView, id);
        if (cbGrantedRefund != null) {
            // The root is cast only after the check box is found. A wrong-typed root without
            // cbGrantedRefund therefore gives the missing-view NullPointerException, not
            // ClassCastException.
            ConstraintLayout clGrantedRefund = (ConstraintLayout) rootView;
            // Reassigning id before each lookup keeps the failed id for the throw; if
            // cbGrantedRefund and ivGrantedRefund exist but tvGarantyOfReturnDescription does not,
            // the message names that description id.
            id = R.id.ivGrantedRefund;
            ImageView ivGrantedRefund = ViewBindings.findChildViewById(rootView, id);
            if (ivGrantedRefund != null) {
                id = R.id.tvGarantyOfReturnDescription;
                TextView tvGarantyOfReturnDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvGarantyOfReturnDescription != null) {
                    id = R.id.tvGarantyOfReturnPriceDescription;
                    TextView tvGarantyOfReturnPriceDescription = ViewBindings.findChildViewById(rootView, id);
                    if (tvGarantyOfReturnPriceDescription != null) {
                        id = R.id.tvGrantedRefundCaption;
                        TextView tvGrantedRefundCaption = ViewBindings.findChildViewById(rootView, id);
                        if (tvGrantedRefundCaption != null) {
                            // All five lookups succeeded here; rootView and clGrantedRefund are
                            // the same view passed twice.
                            return new ViewGvStandartOldBinding((ConstraintLayout) rootView, cbGrantedRefund, clGrantedRefund, ivGrantedRefund, tvGarantyOfReturnDescription, tvGarantyOfReturnPriceDescription, tvGrantedRefundCaption);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewGvStandartOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGvStandartOldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView does it when requested and throws
        // NullPointerException if parent is null at that point.
        View view = inflater.inflate(R.layout.view_gv_standart_old, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
