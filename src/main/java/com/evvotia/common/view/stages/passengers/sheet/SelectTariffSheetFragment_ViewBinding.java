/*
 * Binds a fragment's list and radio group, which must both exist, and wires two buttons to its
 * cancelClick and saveClick methods through debounced listeners. The button views are kept in
 * fields only so unbind can detach their listeners. Unbind nulls the fragment's fields and then
 * those references, and may run only once per binding.
 */
package com.evvotia.common.view.stages.passengers.sheet;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class SelectTariffSheetFragment_ViewBinding implements Unbinder {
    private SelectTariffSheetFragment target;

    /**
     * Cancel button, held so unbind can remove its click listener; the save button is held the
     * same way below.
     */
    private View view7f0a011a;

    private View view7f0a011b;

    public SelectTariffSheetFragment_ViewBinding(final SelectTariffSheetFragment target, View source) {
        this.target = target;

        View view;
        // Required lookup: construction throws an exception naming this field if the id is missing
        // from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tariffs, "field 'recyclerView'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_select_destination, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_select_tariff_cancel, "method 'cancelClick'");
        view7f0a011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_tariff_save, "method 'saveClick'");
        view7f0a011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectTariffSheetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.radioGroup = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, which they
        // captured through the final target parameter.
        view7f0a011a.setOnClickListener(null);
        view7f0a011a = null;
        view7f0a011b.setOnClickListener(null);
        view7f0a011b = null;
    }
}
