/*
 * Binds the holder's errorText field to the TextView error_text in the dialog view, and nulls it
 * on unbind. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.evvotia.mticketing.view.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class ServerErrorDialog$ContentViewHolder_ViewBinding implements Unbinder {
  private ServerErrorDialog.ContentViewHolder target;

  public ServerErrorDialog$ContentViewHolder_ViewBinding(
      ServerErrorDialog.ContentViewHolder target, View source) {
    this.target = target;

    // Required lookup: binding fails at once if error_text is missing or is not a TextView.
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerErrorDialog.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
  }
}
