/*
 * Implements the calendar settings contract; createCalendarSettings returns a new
 * CalendarSettingModel without reading its arguments. Two private helpers hold the hint visibility
 * rule and day offsets counted from the current Moscow time that CalendarHelper supplies.
 */
package com.evvotia.mticketing.data.services.calendar;

import com.evvotia.mticketing.domain.models.CalendarSettingModel;
import com.evvotia.mticketing.view.utils.CalendarHelper;

import java.util.Calendar;

public class CalendarSettingsService implements ICalendarSettingsService {

    // Заглушка
    @Override
    public CalendarSettingModel createCalendarSettings(int maxDays, int schedulingDaysAvailableCount) {
        return new CalendarSettingModel();
    }

    private CalendarHelper calendarHelper;

    public CalendarSettingsService(CalendarHelper calendarHelper) {
        this.calendarHelper = calendarHelper;
    }

    /**
     * True only when the remote limit is non-zero and smaller than the available count; e.g.
     * remote 30 with 60 available gives true, remote 0 gives false.
     */
    private boolean detectHintVisibility(int availableCount, int remoteSchedulingAvailableDays) {
        return remoteSchedulingAvailableDays != 0 && remoteSchedulingAvailableDays < availableCount;
    }

    /**
     * Calendar.add rolls months and years over, so an offset of 1 on a month's last day lands on
     * the next month's first; negative offsets go back.
     */
    private Calendar getOffsetDateFromToday(int offset) {
        Calendar date = calendarHelper.getCurrentMoscowTime();
        date.add(Calendar.DAY_OF_MONTH, offset);
        return date;
    }
}
