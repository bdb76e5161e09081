/*
 * Contract for building a calendar settings model from a day limit and a schedulable-day count.
 */
package com.evvotia.mticketing.data.services.calendar;

import com.evvotia.mticketing.domain.models.CalendarSettingModel;

public interface ICalendarSettingsService {
    CalendarSettingModel createCalendarSettings(int maxDays, int schedulingDaysAvailableCount);
}
