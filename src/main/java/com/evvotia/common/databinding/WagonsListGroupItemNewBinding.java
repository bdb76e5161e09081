/*
 * Binds the newer wagon-group item: a LinearLayout root with a wagon-type icon, a title and a
 * nested RecyclerView of wagons. bind finds the three descendants, reuses the root as llMain and
 * builds the binding. inflate creates the tree from the layout resource and passes it to bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

// Generated view binding for wagons_list_group_item_new.xml
public final class WagonsListGroupItemNewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivWagonType;
    /**
     * Always the same view as rootView; it is not looked up by id.
     */
    public final LinearLayout llMain;
    public final RecyclerView rvWagons;
    public final TextView wagonTypeTitle;

    private WagonsListGroupItemNewBinding(
            LinearLayout rootView,
            ImageView ivWagonType,
            LinearLayout llMain,
            RecyclerView rvWagons,
            TextView wagonTypeTitle) {
        this.rootView = rootView;
        this.ivWagonType = ivWagonType;
        this.llMain = llMain;
        this.rvWagons = rvWagons;
        this.wagonTypeTitle = wagonTypeTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The order is icon, root cast, list, title. If the icon is present, a non-LinearLayout root
     * fails with a ClassCastException; if the icon is missing, the missing-view message comes
     * first.
     */
    public static WagonsListGroupItemNewBinding bind(View rootView) {
        int id = R.id.ivWagonType;
        ImageView ivWagonType = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivWagonType != null) {
            LinearLayout llMain = (LinearLayout) rootView;
            id = R.id.rvWagons;
            RecyclerView rvWagons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWagons != null) {
                id = R.id.wagon_type_title;
                TextView wagonTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (wagonTypeTitle != null) {
                    return new WagonsListGroupItemNewBinding(
                            (LinearLayout) rootView, ivWagonType, llMain, rvWagons, wagonTypeTitle);
                }
            }
        }
        // Example: if the icon and list are present but the title is not, id is
        // R.id.wagon_type_title and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WagonsListGroupItemNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WagonsListGroupItemNewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching. addView runs only when requested, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.wagons_list_group_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
