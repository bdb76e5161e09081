/*
 * Feeds seat gender options to a spinner built on BaseSpinnerAdapter. Each row's label is
 * MvpStringFormatter's gender text for the option at that position. The title above the spinner is
 * a fixed string resource. Both constructors, list or array, just pass the options to the base
 * adapter.
 */
package com.evvotia.mticketing.view.stages.seats.adapters;

import android.content.Context;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.view.mvp.BaseSpinnerAdapter;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.List;

public class SeatsGenderAdapter extends BaseSpinnerAdapter<SeatsParams.GenderOption> {

    public SeatsGenderAdapter(Context context, List<SeatsParams.GenderOption> objects) {
        super(context, objects);
    }

    public SeatsGenderAdapter(Context context, SeatsParams.GenderOption[] objects) {
        super(context, objects);
    }

    /**
     * itemPosition must be a valid index into the options given to the constructor.
     */
    @Override
    public String getItemText(int itemPosition) {
        return MvpStringFormatter.INSTANCE.getSeatsGender(getContext().getResources(), getItem(itemPosition));
    }

    @Override
    public String getUpperText() {
        return getContext().getResources().getString(R.string.seats_params_spinner_gender_title);
    }
}
