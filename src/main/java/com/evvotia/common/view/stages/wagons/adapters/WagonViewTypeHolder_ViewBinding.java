/*
 * Binds the header views and the inner wagon RecyclerView of a wagon type section into holder
 * fields, then nulls them on unbind. Every lookup is optional, so missing views leave their fields
 * null. Unbind may run once, after the constructor.
 */
package com.evvotia.common.view.stages.wagons.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class WagonViewTypeHolder_ViewBinding implements Unbinder {
  private WagonViewTypeHolder target;

  public WagonViewTypeHolder_ViewBinding(WagonViewTypeHolder target, View source) {
    this.target = target;

    // Each lookup returns null for an absent id but fails if the view exists with another type.
    target.rlMain = Utils.findOptionalViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.wagonTypeTitle = Utils.findOptionalViewAsType(source, R.id.wagon_type_title, "field 'wagonTypeTitle'", TextView.class);
    target.ko_title = Utils.findOptionalViewAsType(source, R.id.ko_title, "field 'ko_title'", TextView.class);
    target.ivArrow = Utils.findOptionalViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ko_description = Utils.findOptionalViewAsType(source, R.id.ko_description, "field 'ko_description'", TextView.class);
    // The field name differs from the id llKo, and the view must be a LinearLayout, or binding
    // fails.
    target.flKoDescription =Utils.findOptionalViewAsType(source, R.id.llKo, "field 'flKoDescription'", LinearLayout.class);
    // The holder receives the inner list view only. Setting up its adapter is not done here.
    target.rvWagons = Utils.findOptionalViewAsType(source, R.id.rvWagons, "field 'rvWagons'", RecyclerView.class);

  }

  @Override
  public void unbind() {
    WagonViewTypeHolder target = this.target;
    // Unbind works only once; any later call throws here, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.wagonTypeTitle = null;
    target.ko_title = null;
    target.ivArrow = null;
    target.ko_description = null;
    target.flKoDescription = null;
    target.rvWagons = null;
  }
}
