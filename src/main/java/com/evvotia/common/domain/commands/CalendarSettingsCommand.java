/*
 * Builds a CalendarSettingModel through ICalendarSettingsService lazily, inside an RxJava 1
 * Observable.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.calendar.ICalendarSettingsService;
import com.evvotia.common.domain.models.CalendarSettingModel;

import java.util.concurrent.Callable;

import rx.Observable;

public class CalendarSettingsCommand {

    private final ICalendarSettingsService calendarSettingsService;

    public CalendarSettingsCommand(ICalendarSettingsService calendarSettingsService) {
        this.calendarSettingsService = calendarSettingsService;
    }

    /**
     * Both depths are forwarded unchanged. The service is called anew on each subscription, its
     * model is the single emitted item, and its exceptions become the stream's error.
     */
    public Observable<CalendarSettingModel> getCalendarSettings(final int searchDepth, final int searchDepthFull) {
        return Observable.fromCallable(new Callable<CalendarSettingModel>() {
            @Override
            public CalendarSettingModel call() throws Exception {
                return calendarSettingsService.createCalendarSettings(searchDepth, searchDepthFull);
            }
        });
    }
}
