/*
 * Binds DateChooserDialogFragment to its layout. It stores the date_picker view on the fragment
 * and wires ok_view clicks to onOkClicked. It also keeps ok_view so that unbind can remove the
 * listener and drop the fields.
 */
package com.evvotia.mticketing.view.stages.search.dialogs;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public class DateChooserDialogFragment_ViewBinding implements Unbinder {
    private DateChooserDialogFragment target;

    private View okView;

    @UiThread
    public DateChooserDialogFragment_ViewBinding(DateChooserDialogFragment target, View source) {
        this.target = target;

        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ok_view, "method 'onOkClicked'");
        okView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not run onOkClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DateChooserDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datePicker = null;

        // The listener is removed explicitly because it still holds target, even though the field
        // was nulled above.
        okView.setOnClickListener(null);
        okView = null;
    }
}
