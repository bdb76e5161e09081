/*
 * Binds one row layout, dialog_select_tariff_item, with a ConstraintLayout root containing a check
 * ImageView and title and description TextViews. The inflate overloads create the row and delegate
 * to bind, which confirms all three children exist before building the instance. A missing child
 * produces a NullPointerException naming its resource ID rather than a partly filled binding.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class DialogSelectTariffItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivTariffItemCheck;
    public final TextView tvTariffItemDescription;
    public final TextView tvTariffItemTitle;

    private DialogSelectTariffItemBinding(ConstraintLayout rootView,
            ImageView ivTariffItemCheck, TextView tvTariffItemDescription,
            TextView tvTariffItemTitle) {
        this.rootView = rootView;
        this.ivTariffItemCheck = ivTariffItemCheck;
        this.tvTariffItemDescription = tvTariffItemDescription;
        this.tvTariffItemTitle = tvTariffItemTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSelectTariffItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a list container as parent, the new row takes that container's layout params while
     * staying detached unless attachToParent is true.
     */
    public static DialogSelectTariffItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_tariff_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSelectTariffItemBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // Checks run in the order check icon, description, title, so a row missing both text views
        // reports the description ID.
        missingId: {
            id = R.id.iv_tariff_item_check;
            ImageView ivTariffItemCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivTariffItemCheck == null) {
                break missingId;
            }

            id = R.id.tv_tariff_item_description;
            TextView tvTariffItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffItemDescription == null) {
                break missingId;
            }

            id = R.id.tv_tariff_item_title;
            TextView tvTariffItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffItemTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found; another root
            // type raises ClassCastException.
            return new DialogSelectTariffItemBinding((ConstraintLayout) rootView, ivTariffItemCheck,
                    tvTariffItemDescription, tvTariffItemTitle);
        }
        // getResourceName turns the numeric ID into its full resource name so the error identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
