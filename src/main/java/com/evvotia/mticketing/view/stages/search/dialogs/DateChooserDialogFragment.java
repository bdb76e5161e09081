/*
 * Shows a DatePicker in a dialog and reports the picked date, tagged with a segment id, to a
 * Callback. The caller sets the callback and segmentId before showing the dialog. The OK button
 * builds a Date from the picker and dismisses, while cancelling reports a null date instead.
 */
package com.evvotia.mticketing.view.stages.search.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvotia.mticketing.R;

import java.util.Calendar;
import java.util.Date;

public class DateChooserDialogFragment extends DialogFragment {

    @BindView(R.id.date_picker)
    DatePicker datePicker;
    private Callback callback;
    private int segmentId;

    public Callback getCallback() {
        return callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The null date is sent with the same segmentId, so the receiver can tell a cancelled
        // chooser from a chosen date.
        if (callback != null) callback.onDateChosen(null, segmentId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_chooser_dialog, container, false);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(2131363099)
    public void onOkClicked() {
        // Only day, month and year are replaced on the current time, so the time of day stays at
        // the moment OK was tapped. DatePicker months are zero-based, as Calendar.MONTH expects.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.YEAR, datePicker.getYear());
        if (callback != null) callback.onDateChosen(calendar.getTime(), segmentId);
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound only here, after the view exists, so datePicker can be used from
        // onViewCreated onward.
        ButterKnife.bind(this, view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public interface Callback {
        void onDateChosen(@Nullable Date date, int segmentId);
    }
}
