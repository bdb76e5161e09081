/*
 * Supplies seat location options to a BaseSpinnerAdapter spinner. Each row label is
 * MvpStringFormatter's location text for the option at that position. The spinner title uses the
 * layout title string resource, and both constructors forward the options unchanged.
 */
package com.evvotia.mticketing.view.stages.seats.adapters;

import android.content.Context;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.view.mvp.BaseSpinnerAdapter;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.List;

public class SeatsLocationAdapter extends BaseSpinnerAdapter<SeatsParams.Location> {

    public SeatsLocationAdapter(Context context, List<SeatsParams.Location> objects) {
        super(context, objects);
    }

    public SeatsLocationAdapter(Context context, SeatsParams.Location[] objects) {
        super(context, objects);
    }

    @Override
    public String getItemText(int itemPosition) {
        return MvpStringFormatter.INSTANCE.getSeatsLocation(getContext().getResources(), getItem(itemPosition));
    }

    @Override
    public String getUpperText() {
        return getContext().getResources().getString(R.string.seats_params_spinner_layout_title);
    }
}
