/*
 * Binds the dialog_meal_type_menu_view layout, whose root is the custom
 * AdditionalServicesMealTypeMenuView. inflate creates the layout and passes its root to bind. bind
 * requires a RecyclerView and two TextViews beneath the root and returns a binding holding them,
 * or throws, naming the first missing ID. rootView and llMainContainer refer to the same root
 * object, reachable through getRoot or the public field.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.stages.bookingconfirmation.view.AdditionalServicesMealTypeMenuView;

public final class DialogMealTypeMenuViewBinding implements ViewBinding {
    /**
     * The same object as rootView: bind fills it by casting the root, not by a lookup.
     */
    public final AdditionalServicesMealTypeMenuView llMainContainer;

    private final AdditionalServicesMealTypeMenuView rootView;

    public final RecyclerView rvMenu;

    public final TextView tvClearData;

    public final TextView tvDescription;

    private DialogMealTypeMenuViewBinding(AdditionalServicesMealTypeMenuView rootView,
            AdditionalServicesMealTypeMenuView llMainContainer,
            RecyclerView rvMenu, TextView tvClearData,
            TextView tvDescription) {
        this.rootView = rootView;
        this.llMainContainer = llMainContainer;
        this.rvMenu = rvMenu;
        this.tvClearData = tvClearData;
        this.tvDescription = tvDescription;
    }

    @Override
    public AdditionalServicesMealTypeMenuView getRoot() {
        return rootView;
    }

    public static DialogMealTypeMenuViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMealTypeMenuViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the custom view itself becomes root instead of parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_meal_type_menu_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMealTypeMenuViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast is done first, before any ID is set. A root of another type therefore
            // throws a ClassCastException rather than the missing-view NullPointerException.
            // Leaving id unassigned here compiles because every path to the throw passes an
            // assignment first.
            AdditionalServicesMealTypeMenuView llMainContainer = (AdditionalServicesMealTypeMenuView) rootView;

            id = R.id.rvMenu;
            RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.tvClearData;
            TextView tvClearData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClearData == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            return new DialogMealTypeMenuViewBinding((AdditionalServicesMealTypeMenuView) rootView, llMainContainer,
                    rvMenu,
                    tvClearData, tvDescription);
        }
        // id holds whichever of rvMenu, tvClearData or tvDescription was checked last, and that is
        // the missing one, since lookups stop at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
