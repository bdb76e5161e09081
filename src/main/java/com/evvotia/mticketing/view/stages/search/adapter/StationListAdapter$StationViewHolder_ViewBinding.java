/*
 * Connects a StationListAdapter.StationViewHolder to its inflated row. The constructor finds the
 * station_name TextView in the given view and stores it on the holder. unbind clears that field
 * again and may run only once for each binding.
 */
package com.evvotia.mticketing.view.stages.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class StationListAdapter$StationViewHolder_ViewBinding implements Unbinder {
    private StationListAdapter.StationViewHolder target;

    @UiThread
    public StationListAdapter$StationViewHolder_ViewBinding(StationListAdapter.StationViewHolder target, View source) {
        this.target = target;

        target.stationNameView = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationNameView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StationListAdapter.StationViewHolder target = this.target;
        // A second unbind finds target already null and throws here instead of clearing the holder
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stationNameView = null;
    }
}
