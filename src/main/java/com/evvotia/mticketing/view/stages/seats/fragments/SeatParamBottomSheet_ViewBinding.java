/*
 * Binds a SeatParamBottomSheet to its list, title and close-frame views: the constructor finds
 * each by id in the given root and stores it on the target, and unbind nulls them. Every lookup is
 * required, so a missing id or wrong view type fails at bind time.
 */
package com.evvotia.mticketing.view.stages.seats.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class SeatParamBottomSheet_ViewBinding implements Unbinder {
  private SeatParamBottomSheet target;

  public SeatParamBottomSheet_ViewBinding(SeatParamBottomSheet target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.paramsTitle, "field 'title'", TextView.class);
    target.viewForClose = Utils.findRequiredViewAsType(source, R.id.paramsLayout, "field 'viewForClose'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SeatParamBottomSheet target = this.target;
    // A second unbind fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.viewForClose = null;
  }
}
