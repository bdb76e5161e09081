/*
 * Counts whole days between a Date and now, and wraps any failure in
 * AgeTypeCalculationServiceException.
 */
package com.evvotia.common.data.services.common;

import java.util.Calendar;
import java.util.Date;

public class DateService {
	final long SUTKI = 24 * 60 * 60 * 1000; // сутки

	public int getDateInterval(Date date) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// A date 36 hours ago gives 1, and future dates give negative counts.
			long interval = (System.currentTimeMillis() - calendar.getTimeInMillis()) / SUTKI;
			return ((int) interval);
		} catch (AgeTypeCalculationServiceException e) {
			throw e;
		} catch (Exception e) {
			// Any other failure, such as one caused by a null date, is wrapped.
			throw new AgeTypeCalculationServiceException(e);
		}
	}

}
