/*
 * Binds the view_gv_standart layout, a ConstraintLayout root with two radio buttons, five texts, a
 * caption image and two LinearLayouts. inflate builds the tree and passes it to bind. bind checks
 * the ten children one after another in field order and throws on the first one that is missing.
 * The root itself fills clGrantedRefund, so that field and getRoot return the same object. Every
 * reference is fixed at construction, and the binding keeps no other state.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class ViewGvStandartBinding implements ViewBinding {
    /**
     * This is the same object as clGrantedRefund; both come from the root passed to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind casts the root into this field, so it can never be the missing view
     * named in the exception.
     */
    public final ConstraintLayout clGrantedRefund;
    public final TextView garantyReturnDot;
    public final ImageView ivCaptionImage;
    public final LinearLayout llCaption;
    public final LinearLayout llGVBottom;
    /**
     * rbAddGV and rbNoGv are two independent references; nothing here groups them or sets either
     * one's checked state.
     */
    public final RadioButton rbAddGV;
    public final RadioButton rbNoGv;
    public final TextView tvGVError;
    public final TextView tvGarantyOfReturnDescription;
    public final TextView tvGarantyOfReturnPriceDescription;
    public final TextView tvGrantedRefundCaption;

    private ViewGvStandartBinding(
            ConstraintLayout rootView,
            ConstraintLayout clGrantedRefund,
            TextView garantyReturnDot,
            ImageView ivCaptionImage,
            LinearLayout llCaption,
            LinearLayout llGVBottom,
            RadioButton rbAddGV,
            RadioButton rbNoGv,
            TextView tvGVError,
            TextView tvGarantyOfReturnDescription,
            TextView tvGarantyOfReturnPriceDescription,
            TextView tvGrantedRefundCaption) {
        this.rootView = rootView;
        this.clGrantedRefund = clGrantedRefund;
        this.garantyReturnDot = garantyReturnDot;
        this.ivCaptionImage = ivCaptionImage;
        this.llCaption = llCaption;
        this.llGVBottom = llGVBottom;
        this.rbAddGV = rbAddGV;
        this.rbNoGv = rbNoGv;
        this.tvGVError = tvGVError;
        this.tvGarantyOfReturnDescription = tvGarantyOfReturnDescription;
        this.tvGarantyOfReturnPriceDescription = tvGarantyOfReturnPriceDescription;
        this.tvGrantedRefundCaption = tvGrantedRefundCaption;
    }

    public static ViewGvStandartBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-child check.
        ConstraintLayout clGrantedRefund = (ConstraintLayout) rootView;
        // Each nested level reassigns id and then looks it up, so the id at the throw is the first
        // one not found. For example, if the dot, the image and llCaption are present but
        // llGVBottom is not, the message names R.id.llGVBottom and rbAddGV is never searched.
        int id = R.id.garanty_return_dot;
        TextView garantyReturnDot = ViewBindings.findChildViewById(rootView, id);
        if (garantyReturnDot != null) {
            id = R.id.ivCaptionImage;
            ImageView ivCaptionImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptionImage != null) {
                id = R.id.llCaption;
                LinearLayout llCaption = ViewBindings.findChildViewById(rootView, id);
                if (llCaption != null) {
                    id = R.id.llGVBottom;
                    LinearLayout llGVBottom = ViewBindings.findChildViewById(rootView, id);
                    if (llGVBottom != null) {
                        id = R.id.rbAddGV;
                        RadioButton rbAddGV = ViewBindings.findChildViewById(rootView, id);
                        if (rbAddGV != null) {
                            id = R.id.rbNoGv;
                            RadioButton rbNoGv = ViewBindings.findChildViewById(rootView, id);
                            if (rbNoGv != null) {
                                id = R.id.tvGVError;
                                TextView tvGVError = ViewBindings.findChildViewById(rootView, id);
                                if (tvGVError != null) {
                                    id = R.id.tvGarantyOfReturnDescription;
                                    TextView tvGarantyOfReturnDescription = ViewBindings.findChildViewById(rootView, id);
                                    if (tvGarantyOfReturnDescription != null) {
                                        id = R.id.tvGarantyOfReturnPriceDescription;
                                        TextView tvGarantyOfReturnPriceDescription = ViewBindings.findChildViewById(rootView, id);
                                        if (tvGarantyOfReturnPriceDescription != null) {
                                            id = R.id.tvGrantedRefundCaption;
                                            TextView tvGrantedRefundCaption = ViewBindings.findChildViewById(rootView, id);
                                            if (tvGrantedRefundCaption != null) {
                                                // This is reached only when all ten lookups returned
                                                // non-null; rootView and clGrantedRefund go in as
                                                // two arguments but are one view.
                                                return new ViewGvStandartBinding((ConstraintLayout) rootView, clGrantedRefund, garantyReturnDot, ivCaptionImage, llCaption, llGVBottom, rbAddGV, rbNoGv, tvGVError, tvGarantyOfReturnDescription, tvGarantyOfReturnPriceDescription, tvGrantedRefundCaption);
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

        // getResourceName gives the package:type/entry form of the failed id, so the exception
        // text is readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewGvStandartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGvStandartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent, when non-null, only supplies layout
        // params, and attaching happens through addView below.
        View view = inflater.inflate(R.layout.view_gv_standart, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException after
        // the tree has already been inflated.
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
