/*
 * Holds typed references to the root ConstraintLayout of the dialog_select_millitary_card_category
 * layout and to the nine views inside it: a divider View, four LinearLayouts and four TextViews.
 * Both inflate overloads end in bind. bind resolves each view by ID and either returns a fully
 * populated instance or throws when a view is absent. Every public field is final and non-null
 * once construction succeeds, so callers can read them without null checks.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class DialogSelectMillitaryCardCategoryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final View div0;
    public final LinearLayout llCadet;
    public final LinearLayout llConscript;
    public final LinearLayout llContract;
    public final LinearLayout llMobilized;
    public final TextView tvCadet;
    public final TextView tvConscript;
    public final TextView tvContract;
    public final TextView tvMobilized;

    private DialogSelectMillitaryCardCategoryBinding(ConstraintLayout rootView,
            View div0, LinearLayout llCadet, LinearLayout llConscript,
            LinearLayout llContract, LinearLayout llMobilized,
            TextView tvCadet, TextView tvConscript, TextView tvContract,
            TextView tvMobilized) {
        this.rootView = rootView;
        this.div0 = div0;
        this.llCadet = llCadet;
        this.llConscript = llConscript;
        this.llContract = llContract;
        this.llMobilized = llMobilized;
        this.tvCadet = tvCadet;
        this.tvConscript = tvConscript;
        this.tvContract = tvContract;
        this.tvMobilized = tvMobilized;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static DialogSelectMillitaryCardCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSelectMillitaryCardCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still supplies layout params for
        // the root, and attaching is done separately below so that bind receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.dialog_select_millitary_card_category, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSelectMillitaryCardCategoryBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // On success the method returns from inside this block. The code after it runs only after
        // a break, with id still holding the ID that was not found.
        missingId: {
            id = R.id.div0;
            View div0 = ViewBindings.findChildViewById(rootView, id);
            if (div0 == null) {
                break missingId;
            }

            id = R.id.llCadet;
            LinearLayout llCadet = ViewBindings.findChildViewById(rootView, id);
            if (llCadet == null) {
                break missingId;
            }

            id = R.id.llConscript;
            LinearLayout llConscript = ViewBindings.findChildViewById(rootView, id);
            if (llConscript == null) {
                break missingId;
            }

            id = R.id.llContract;
            LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
            if (llContract == null) {
                break missingId;
            }

            id = R.id.llMobilized;
            LinearLayout llMobilized = ViewBindings.findChildViewById(rootView, id);
            if (llMobilized == null) {
                break missingId;
            }

            id = R.id.tvCadet;
            TextView tvCadet = ViewBindings.findChildViewById(rootView, id);
            if (tvCadet == null) {
                break missingId;
            }

            id = R.id.tvConscript;
            TextView tvConscript = ViewBindings.findChildViewById(rootView, id);
            if (tvConscript == null) {
                break missingId;
            }

            id = R.id.tvContract;
            TextView tvContract = ViewBindings.findChildViewById(rootView, id);
            if (tvContract == null) {
                break missingId;
            }

            id = R.id.tvMobilized;
            TextView tvMobilized = ViewBindings.findChildViewById(rootView, id);
            if (tvMobilized == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
            // when every child was found.
            return new DialogSelectMillitaryCardCategoryBinding((ConstraintLayout) rootView, div0,
                    llCadet, llConscript, llContract, llMobilized, tvCadet, tvConscript,
                    tvContract, tvMobilized);
        }
        // Example: if div0 and llCadet are found but llConscript is not, id is R.id.llConscript
        // and the exception message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
