/*
 * Connects a TitleViewHolder's title text view and clear-button layout to the views with ids
 * message and llClearBtn in the row, and sets both fields back to null on unbind.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

// ButterKnife finds this class by the nested holder's binary name
public class GeoCityAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private GeoCityAdapter.TitleViewHolder target;

  public GeoCityAdapter$TitleViewHolder_ViewBinding(GeoCityAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.message, "field 'title'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.llClearBtn, "field 'clearBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeoCityAdapter.TitleViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.clearBtn = null;
  }
}
