/*
 * Abstract base for RxJava Func1 predicates that decide whether a TrainTripModel passes a
 * time-based filter. Each instance owns a Calendar set to the UfsServerTimezone zone.
 */
package com.evvotia.mticketing.view.stages.filters.filters;

import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.view.utils.UfsServerTimezone;

import java.util.Calendar;

import rx.functions.Func1;

public abstract class DateFilter implements Func1<TrainTripModel, Boolean> {

    public static final int TIME_SCALE_INTERVAL_MINUTES = 30;
    protected Calendar calendar = Calendar.getInstance();

    {
        final UfsServerTimezone ufsServerTimezone = new UfsServerTimezone();
        calendar.setTimeZone(ufsServerTimezone);
    }
}
