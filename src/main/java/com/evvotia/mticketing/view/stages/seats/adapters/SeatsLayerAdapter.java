/*
 * Supplies seat layer options to a BaseSpinnerAdapter spinner. Row labels come from
 * MvpStringFormatter's layer text for the option at each position, and the title is a fixed string
 * resource. The list and array constructors only forward the options to the base class.
 */
package com.evvotia.mticketing.view.stages.seats.adapters;

import android.content.Context;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.view.mvp.BaseSpinnerAdapter;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.List;

public class SeatsLayerAdapter extends BaseSpinnerAdapter<SeatsParams.Layer> {

    public SeatsLayerAdapter(Context context, List<SeatsParams.Layer> objects) {
        super(context, objects);
    }

    public SeatsLayerAdapter(Context context, SeatsParams.Layer[] objects) {
        super(context, objects);
    }

    @Override
    public String getItemText(int itemPosition) {
        return MvpStringFormatter.INSTANCE.getSeatsLayer(getContext().getResources(), getItem(itemPosition));
    }

    @Override
    public String getUpperText() {
        return getContext().getResources().getString(R.string.seats_params_spinner_layer_title);
    }
}
