/*
 * Contract for building a CalendarSettingModel from a search day offset and a confirmation day
 * offset.
 */
package com.evvotia.common.data.services.calendar;

import com.evvotia.common.domain.models.CalendarSettingModel;

public interface ICalendarSettingsService {
    CalendarSettingModel createCalendarSettings(int searchDaysOffset, int confirmDaysOffset);
}
