/*
 * Implements ICalendarSettingsService on top of a CalendarHelper; each createCalendarSettings call
 * returns a fresh CalendarSettingModel.
 */
package com.evvotia.common.data.services.calendar;

import com.evvotia.common.domain.models.CalendarSettingModel;
import com.evvotia.common.view.utils.CalendarHelper;

import java.util.Calendar;

public class CalendarSettingsService implements ICalendarSettingsService {

    public CalendarSettingsService(CalendarHelper calendarHelper) {
        this.calendarHelper = calendarHelper;
    }

    private CalendarHelper calendarHelper;

    /**
     * Takes the helper's current Moscow time and shifts it by whole days; a negative offset moves
     * it back.
     */
    private Calendar getOffsetDateFromToday(int daysOffset) {
        Calendar today = calendarHelper.getCurrentMoscowTime();
        today.add(Calendar.DATE, daysOffset);
        return today;
    }

    @Override
    public CalendarSettingModel createCalendarSettings(int searchDaysOffset, int confirmDaysOffset) {
        return new CalendarSettingModel();
    }

    private boolean detectHintVisibility(int daysCountToLimit, int totalDaysCount) {
        // True only for a nonzero total under the limit: limit 30 with total 10 gives true, and
        // total 0 gives false.
        return totalDaysCount != 0 && totalDaysCount < daysCountToLimit;
    }
}
