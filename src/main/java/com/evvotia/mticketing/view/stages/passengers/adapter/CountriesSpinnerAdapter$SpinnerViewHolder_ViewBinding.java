/*
 * Fills a CountriesSpinnerAdapter.SpinnerViewHolder's contentText and upperText from the row view
 * by id, and unbind releases both; after the first unbind the binding holds no holder, so it
 * serves one holder once.
 */
package com.evvotia.mticketing.view.stages.passengers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class CountriesSpinnerAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
  private CountriesSpinnerAdapter.SpinnerViewHolder target;

  public CountriesSpinnerAdapter$SpinnerViewHolder_ViewBinding(
      CountriesSpinnerAdapter.SpinnerViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from view or the view is not a TextView,
    // so the layout must carry both ids.
    target.contentText = Utils.findRequiredViewAsType(view, R.id.content_text, "field 'contentText'", TextView.class);
    target.upperText = Utils.findRequiredViewAsType(view, R.id.upper_text, "field 'upperText'", TextView.class);
  }

  @Override
  public void unbind() {
    CountriesSpinnerAdapter.SpinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.upperText = null;
  }
}
