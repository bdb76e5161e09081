/*
 * Builds a CalendarSettingModel on demand by passing the two search-depth values to
 * ICalendarSettingsService inside an RxJava 1 Observable.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.calendar.ICalendarSettingsService;
import com.evvotia.mticketing.domain.models.CalendarSettingModel;

import java.util.concurrent.Callable;

import rx.Observable;

public class CalendarSettingsCommand {

    private final ICalendarSettingsService calendarSettingsService;

    public CalendarSettingsCommand(ICalendarSettingsService calendarSettingsService) {
        this.calendarSettingsService = calendarSettingsService;
    }

    public Observable<CalendarSettingModel> getCalendarSettings(final int searchDepth, final int searchDepthFull)
    {
        return Observable.fromCallable(new Callable<CalendarSettingModel>() {
            @Override
            public CalendarSettingModel call() throws Exception {
                // Runs once per subscription on the subscribing thread, since no scheduler is
                // applied. The depth values are captured when getCalendarSettings is called, not
                // when the stream is subscribed.
                return calendarSettingsService.createCalendarSettings(searchDepth, searchDepthFull);
            }
        });
    }
}
