/*
 * Shows a date picker in a dialog and reports the outcome through a Callback, tagged with a
 * segment id. The caller sets the callback and segment id first, and the view is bound in
 * onViewCreated. The OK button then sends the picked date and closes the dialog, while cancelling
 * sends null instead.
 */
package com.evvotia.common.view.stages.search.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvotia.common.R;

import java.util.Calendar;
import java.util.Date;

public class DateChooserDialogFragment extends DialogFragment {

    private Callback callback;

    /**
     * Opaque tag echoed back with each callback; it stays 0 if setSegmentId is never called.
     */
    private int segmentId;

    @BindView(R.id.date_picker)
    DatePicker datePicker;

    public Callback getCallback() {
        return callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // A null date tells the callback the user backed out; with no callback set, the cancel
        // goes unreported.
        if (callback != null) {
            callback.onDateChosen(null, segmentId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_date_chooser_dialog, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.ok_view)
    public void onOkClicked() {
        // Starts from the current moment, so the hour, minute and seconds of the result are the
        // current time of day, not midnight; only day, month and year come from the picker.
        // DatePicker months are zero-based like Calendar.MONTH (January is 0), so no offset is
        // needed.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.YEAR, datePicker.getYear());

        if (callback != null) {
            callback.onDateChosen(calendar.getTime(), segmentId);
        }

        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public interface Callback {
        void onDateChosen(Date date, int segmentId);
    }
}
