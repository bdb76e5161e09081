/*
 * Abstract base for RxJava trip predicates. Each subclass gets a Calendar that has already been
 * switched to the UfsServerTimezone zone, so date math on trips runs in that zone.
 */
package com.evvotia.common.view.stages.filters.filters;

import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.view.utils.UfsServerTimezone;

import java.util.Calendar;

import rx.functions.Func1;

public abstract class DateFilter implements Func1<TrainTripModel, Boolean> {
    protected Calendar calendar;
    public static final int TIME_SCALE_INTERVAL_MINUTES = 30;
    private final UfsServerTimezone ufsServerTimezone;

    public DateFilter() {
        calendar = Calendar.getInstance();
        ufsServerTimezone = new UfsServerTimezone();
        // Without this call, Calendar.getInstance would leave the device's default zone in place.
        calendar.setTimeZone(ufsServerTimezone);
    }
}
