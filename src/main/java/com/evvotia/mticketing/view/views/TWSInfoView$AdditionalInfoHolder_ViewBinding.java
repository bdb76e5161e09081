/*
 * Connects the additional_info field of an AdditionalInfoHolder to the additional_info TextView in
 * the holder's item view, and clears that field again when unbind is called.
 */
package com.evvotia.mticketing.view.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class TWSInfoView$AdditionalInfoHolder_ViewBinding implements Unbinder {
  private TWSInfoView.AdditionalInfoHolder target;

  public TWSInfoView$AdditionalInfoHolder_ViewBinding(TWSInfoView.AdditionalInfoHolder target,
      View source) {
    this.target = target;

    target.additional_info = Utils.findRequiredViewAsType(source, R.id.additional_info, "field 'additional_info'", TextView.class);
  }

  @Override
  public void unbind() {
    TWSInfoView.AdditionalInfoHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additional_info = null;
  }
}
