/*
 * Binds the dialog's date picker, which must exist, and routes taps on the OK view to onOkClicked
 * through a debounced listener. The OK view is kept only so unbind can remove that listener.
 * Unbind also nulls the picker field and throws if called a second time.
 */
package com.evvotia.common.view.stages.search.dialogs;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public class DateChooserDialogFragment_ViewBinding implements Unbinder {
    private DateChooserDialogFragment target;

    private View view7f0a0539;

    public DateChooserDialogFragment_ViewBinding(final DateChooserDialogFragment target, View source) {
        this.target = target;

        View view;
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
        view = Utils.findRequiredView(source, R.id.ok_view, "method 'onOkClicked'");
        view7f0a0539 = view;
        // Debouncing keeps a rapid double tap from sending two dates and calling dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DateChooserDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.datePicker = null;

        view7f0a0539.setOnClickListener(null);
        view7f0a0539 = null;
    }
}
