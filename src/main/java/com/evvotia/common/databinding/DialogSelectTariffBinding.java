/*
 * Wraps the dialog_select_tariff layout, whose root is a ConstraintLayout, and exposes nine of its
 * views as final fields: two RadioButtons, a RadioGroup, two Buttons, two FrameLayouts, a
 * RecyclerView and a TextView. A caller obtains an instance from inflate or from bind on an
 * already inflated view. bind checks the IDs in a fixed order and stops at the first one that is
 * missing. The binding only looks views up; it wires no listeners, adapters or data.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class DialogSelectTariffBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioButton btnBack;
    public final Button btnSelectTariffCancel;
    public final Button btnSelectTariffSave;
    public final RadioButton btnThere;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final RadioGroup rgSelectDestination;
    /**
     * This class sets no adapter or data on the list; whoever uses the binding must do that before
     * items can appear.
     */
    public final RecyclerView rvTariffs;
    public final TextView textView8;

    private DialogSelectTariffBinding(ConstraintLayout rootView,
            RadioButton btnBack, Button btnSelectTariffCancel,
            Button btnSelectTariffSave, RadioButton btnThere,
            FrameLayout frameLayout3, FrameLayout frameLayout4,
            RadioGroup rgSelectDestination, RecyclerView rvTariffs,
            TextView textView8) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSelectTariffCancel = btnSelectTariffCancel;
        this.btnSelectTariffSave = btnSelectTariffSave;
        this.btnThere = btnThere;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.rgSelectDestination = rgSelectDestination;
        this.rvTariffs = rvTariffs;
        this.textView8 = textView8;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSelectTariffBinding inflate(LayoutInflater inflater) {
        // Shortcut for inflating without a container; the result is detached and carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static DialogSelectTariffBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root instead of the parent, which bind
        // needs. The parent, if given, only shapes the root's layout params here.
        View root = inflater.inflate(R.layout.dialog_select_tariff, parent, false);
        // Attaching happens before bind, so if a required view is missing the root has already
        // been added to the parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSelectTariffBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // The labelled block turns every failed lookup into a single exit path. The lookups run in
        // the same order as the fields, so the first absent ID in that order is the one reported.
        missingId: {
            id = R.id.btn_back;
            RadioButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_select_tariff_cancel;
            Button btnSelectTariffCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectTariffCancel == null) {
                break missingId;
            }

            id = R.id.btn_select_tariff_save;
            Button btnSelectTariffSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectTariffSave == null) {
                break missingId;
            }

            id = R.id.btn_there;
            RadioButton btnThere = ViewBindings.findChildViewById(rootView, id);
            if (btnThere == null) {
                break missingId;
            }

            id = R.id.frameLayout3;
            FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout3 == null) {
                break missingId;
            }

            id = R.id.frameLayout4;
            FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout4 == null) {
                break missingId;
            }

            id = R.id.rg_select_destination;
            RadioGroup rgSelectDestination = ViewBindings.findChildViewById(rootView, id);
            if (rgSelectDestination == null) {
                break missingId;
            }

            id = R.id.rv_tariffs;
            RecyclerView rvTariffs = ViewBindings.findChildViewById(rootView, id);
            if (rvTariffs == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new DialogSelectTariffBinding((ConstraintLayout) rootView, btnBack,
                    btnSelectTariffCancel, btnSelectTariffSave, btnThere, frameLayout3,
                    frameLayout4, rgSelectDestination, rvTariffs, textView8);
        }
        // Example: a layout lacking rv_tariffs but having every earlier ID leaves id at
        // R.id.rv_tariffs, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
