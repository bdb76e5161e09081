/*
 * Connects a StationListAdapter.TitleViewHolder to its inflated header view. The constructor sets
 * the holder's title TextView, and unbind nulls it again.
 */
package com.evvotia.mticketing.view.stages.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.evvotia.mticketing.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StationListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private StationListAdapter.TitleViewHolder target;

    @UiThread
    public StationListAdapter$TitleViewHolder_ViewBinding(StationListAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // Uses R.id.title, the same id as the holder's @BindView, so the title layout
        // must carry that id.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StationListAdapter.TitleViewHolder target = this.target;
        // Nulling target before clearing the field means a repeated unbind fails the null check
        // and stops with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
