/*
 * Binds the single text view of a GeoCityHolder to the view with id direction_text inside its row
 * layout, and clears that field again on unbind.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

// ButterKnife finds this class by the nested holder's binary name
public class GeoCityAdapter$GeoCityHolder_ViewBinding implements Unbinder {
  private GeoCityAdapter.GeoCityHolder target;

  public GeoCityAdapter$GeoCityHolder_ViewBinding(GeoCityAdapter.GeoCityHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found is not a TextView. The quoted field
    // name appears in the error message.
    target.directionNameTextView = Utils.findRequiredViewAsType(source, R.id.direction_text, "field 'directionNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GeoCityAdapter.GeoCityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directionNameTextView = null;
  }
}
