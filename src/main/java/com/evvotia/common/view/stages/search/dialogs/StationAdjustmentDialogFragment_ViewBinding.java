/*
 * Binds a dialog's recycler view and close button and makes a click on the close button dismiss
 * the dialog. Both ids are required, so a layout missing either one throws at construction. Unbind
 * nulls both fields, removes the listener and throws if called twice.
 */
package com.evvotia.common.view.stages.search.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public class StationAdjustmentDialogFragment_ViewBinding implements Unbinder {
    private StationAdjustmentDialogFragment target;

    private View view7f0a00e7;

    public StationAdjustmentDialogFragment_ViewBinding(final StationAdjustmentDialogFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the btnClose field and the click handler, so the description
        // string covers both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onCloseClick'");
        // castView checks that the found view is a Button and throws with the field name
        // otherwise.
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
        view7f0a00e7 = view;
        // Debounced, so a quick double tap calls dismiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
        StationAdjustmentDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.btnClose = null;

        view7f0a00e7.setOnClickListener(null);
        view7f0a00e7 = null;
    }
}
