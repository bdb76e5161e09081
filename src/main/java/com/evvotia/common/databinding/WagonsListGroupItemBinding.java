/*
 * Binds the wagon-group item: a RelativeLayout root with an arrow icon, a title, a two-text block
 * inside llKo, a directions container and a nested RecyclerView of wagons. bind resolves seven
 * descendants in order, uses the root itself for rlMain, and constructs the binding only when all
 * of them exist. inflate builds the tree from the layout resource and calls bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

// Generated view binding for wagons_list_group_item.xml
public final class WagonsListGroupItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivArrow;
    /**
     * Backed by resource id ko_description; koTitle and wagonTypeTitle likewise come from the
     * underscore ids ko_title and wagon_type_title.
     */
    public final TextView koDescription;
    public final TextView koTitle;
    public final LinearLayout llKo;
    /**
     * Always the root view, assigned in bind rather than found by id.
     */
    public final RelativeLayout rlMain;
    public final RelativeLayout rvDirectionsLayout;
    public final RecyclerView rvWagons;
    public final TextView wagonTypeTitle;

    private WagonsListGroupItemBinding(
            RelativeLayout rootView,
            ImageView ivArrow,
            TextView koDescription,
            TextView koTitle,
            LinearLayout llKo,
            RelativeLayout rlMain,
            RelativeLayout rvDirectionsLayout,
            RecyclerView rvWagons,
            TextView wagonTypeTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.koDescription = koDescription;
        this.koTitle = koTitle;
        this.llKo = llKo;
        this.rlMain = rlMain;
        this.rvDirectionsLayout = rvDirectionsLayout;
        this.rvWagons = rvWagons;
        this.wagonTypeTitle = wagonTypeTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first missing child, with id left on it. The RelativeLayout cast of the
     * root sits between llKo and rvDirectionsLayout, so a root of another type raises a
     * ClassCastException only when the first four children exist.
     */
    public static WagonsListGroupItemBinding bind(View rootView) {
        int id = R.id.ivArrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow != null) {
            id = R.id.ko_description;
            TextView koDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (koDescription != null) {
                id = R.id.ko_title;
                TextView koTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (koTitle != null) {
                    id = R.id.llKo;
                    LinearLayout llKo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llKo != null) {
                        // The root is taken directly because findChildViewById looks only at
                        // descendants.
                        RelativeLayout rlMain = (RelativeLayout) rootView;
                        id = R.id.rvDirectionsLayout;
                        RelativeLayout rvDirectionsLayout =
                                (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rvDirectionsLayout != null) {
                            id = R.id.rvWagons;
                            RecyclerView rvWagons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (rvWagons != null) {
                                id = R.id.wagon_type_title;
                                TextView wagonTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (wagonTypeTitle != null) {
                                    return new WagonsListGroupItemBinding(
                                            (RelativeLayout) rootView,
                                            ivArrow,
                                            koDescription,
                                            koTitle,
                                            llKo,
                                            rlMain,
                                            rvDirectionsLayout,
                                            rvWagons,
                                            wagonTypeTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only wagon_type_title is missing, id equals R.id.wagon_type_title, and
        // getResourceName gives that underscore form, not the field name wagonTypeTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root is left detached for the caller to place.
     */
    public static WagonsListGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WagonsListGroupItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the layout params suit the parent;
        // attaching on request then needs a non-null parent.
        View root = inflater.inflate(R.layout.wagons_list_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
