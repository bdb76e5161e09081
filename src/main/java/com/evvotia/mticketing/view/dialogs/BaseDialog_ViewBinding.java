/*
 * Connects BaseDialog's annotated fields to the views of an inflated layout and clears them again.
 * The constructor looks up each view by id in source and fails with a message naming the field
 * when a view is missing or has the wrong type, so every layout given to BaseDialog needs all ten
 * ids. unbind nulls the same fields and may run only once.
 */
package com.evvotia.mticketing.view.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    target.titleWithoutImageContainer = Utils.findRequiredViewAsType(source, R.id.title_without_image_block, "field 'titleWithoutImageContainer'", ViewGroup.class);
    target.titleSimpleView = Utils.findRequiredViewAsType(source, R.id.title_simple, "field 'titleSimpleView'", TextView.class);
    target.titleWithImageContainer = Utils.findRequiredViewAsType(source, R.id.title_with_image_block, "field 'titleWithImageContainer'", ViewGroup.class);
    target.titleDrawable = Utils.findRequiredViewAsType(source, R.id.title_drawable, "field 'titleDrawable'", ImageView.class);
    target.titleUnderDrawable = Utils.findRequiredViewAsType(source, R.id.title_under_drawable, "field 'titleUnderDrawable'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentContainer'", FrameLayout.class);
    // The dividers are looked up as plain Views, so any view type is accepted for them.
    target.titleDivider = Utils.findRequiredView(source, R.id.dialog_title_divider, "field 'titleDivider'");
    target.buttonsDivider = Utils.findRequiredView(source, R.id.dialog_buttons_divider, "field 'buttonsDivider'");
    target.buttonYesView = Utils.findRequiredViewAsType(source, R.id.button_yes, "field 'buttonYesView'", Button.class);
    target.buttonNoView = Utils.findRequiredViewAsType(source, R.id.button_no, "field 'buttonNoView'", Button.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWithoutImageContainer = null;
    target.titleSimpleView = null;
    target.titleWithImageContainer = null;
    target.titleDrawable = null;
    target.titleUnderDrawable = null;
    target.contentContainer = null;
    target.titleDivider = null;
    target.buttonsDivider = null;
    target.buttonYesView = null;
    target.buttonNoView = null;
  }
}
