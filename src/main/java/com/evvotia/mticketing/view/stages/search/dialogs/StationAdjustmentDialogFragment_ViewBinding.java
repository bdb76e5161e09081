/*
 * Binds StationAdjustmentDialogFragment to its layout. The constructor sets recyclerView and
 * btnClose on the fragment and routes btnClose clicks to onCloseClick, and unbind undoes all of
 * this once.
 */
package com.evvotia.mticketing.view.stages.search.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class StationAdjustmentDialogFragment_ViewBinding implements Unbinder {
    private StationAdjustmentDialogFragment target;

    private View btnCloseView;

    @UiThread
    public StationAdjustmentDialogFragment_ViewBinding(StationAdjustmentDialogFragment target,
            View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onCloseClick'");
        // One view serves as both the btnClose field, after a checked cast to Button, and the
        // click source, which is why the description names both the field and the method.
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StationAdjustmentDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnClose = null;

        // btnCloseView is kept separately because target.btnClose was nulled above, yet the
        // listener still has to be removed from that view.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
