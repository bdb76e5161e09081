/*
 * Counts whole days between a given date and now, reporting any failure as
 * AgeTypeCalculationServiceException.
 */
package com.evvotia.mticketing.data.services.common;

import java.util.Calendar;
import java.util.Date;

public class DateService {

    /**
     * Milliseconds in 24 hours: 86,400,000.
     */
    final long SUTKI = 24*60*60*1000;

    public DateService() {
    }

    public int getDateInterval(Date date) {
        try {
            long diff = 0;
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            diff = System.currentTimeMillis() - dateCalendar.getTimeInMillis();
            // Positive for past dates and negative for future ones; truncation drops partial days,
            // so 36 hours ago gives 1 and 36 hours ahead gives -1.
            return (int) (diff/SUTKI);
        } catch (AgeTypeCalculationServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new AgeTypeCalculationServiceException(e);
        }
    }
}
