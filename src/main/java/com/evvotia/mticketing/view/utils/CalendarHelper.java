package com.evvotia.mticketing.view.utils;

import com.evvotia.mticketing.utils.ThrowableHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarHelper {
    /**
     * Holds the "UTC" zone, so every "Moscow" helper here computes in UTC.
     */
    private TimeZone tzMoscow;

    public CalendarHelper() {
        tzMoscow = TimeZone.getTimeZone("UTC");
    }

    /**
     * Returns a new Calendar on each call, so callers may change it freely.
     */
    public Calendar getCurrentMoscowTime() {
        Calendar today = Calendar.getInstance();
        today.setTimeZone(tzMoscow);
        return today;
    }
    /**
     * Returns null for null input. On a parse error it logs and returns the original date
     * unchanged.
     */
    public Date getDateStart(Date dateStart) {
        // дата, приведённая к началу дня (00:00:00)
        if (dateStart == null) return dateStart;
        DateFormat sdfChoosedDate = new SimpleDateFormat("yyyy-MM-dd");
        String strChoosedDate = sdfChoosedDate.format(dateStart);
        // The day is formatted in the default zone before the zone is set, then parsed as midnight
        // in tzMoscow. The result is the start of that calendar day in tzMoscow.
        sdfChoosedDate.setTimeZone(tzMoscow);
        try {
            dateStart = sdfChoosedDate.parse(strChoosedDate);
        } catch (ParseException e) {
            ThrowableHelper.INSTANCE.logError(e,true);
        }
        return dateStart;
    }
    /**
     * Checks whether two calendars represent dates in different months
     *
     * @param a
     *            The first calendar
     * @param b
     *            The second calendar
     * @return true if both calendars are from different months, false otherwise
     */
    public boolean isFromAnotherMonth(Calendar a, Calendar b) {
        // Only MONTH is compared, so March of two different years counts as the same month.
        return a != null && b != null && b.get(Calendar.MONTH) != a.get(Calendar.MONTH);
    }

    /**
     * Checks if the month of the first date is before the month of the second date, ignoring the year.
     *
     * @param a
     *            first date.
     * @param b
     *            second date.
     * @return true if the month of a is before the month of b.
     */
    public boolean isBeforeMonth(Date a, Date b) {
        boolean result = false;
        if (a != null && b != null) {
            Calendar c1 = Calendar.getInstance();
            c1.setTime(a);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(b);
            // a in December and b in January of the next year gives false.
            result = c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH);
        }
        return result;
    }

    /**
     * Checks if two calendars represent the same day ignoring time.
     *
     * @param a
     *            first calendar.
     * @param b
     *            second calendar.
     * @return true if they represent the same day.
     */
    public boolean isSameDay(Calendar a, Calendar b) {
        boolean result = false;
        if (a != null && b != null) {
            // a's zone is swapped for b's while fields are read and then restored, so a is briefly
            // changed during the call.
            TimeZone desiredTZ = a.getTimeZone();

            a.setTimeZone(b.getTimeZone());
            result = a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                    && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);

            a.setTimeZone(desiredTZ);
        }
        return result;
    }

    /**
     * Checks if two dates represent the same day ignoring time.
     *
     * @param a
     *            first date.
     * @param b
     *            second date.
     * @return true if they represent the same day.
     */
    public boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) return false;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(a);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(b);
        return isSameDay(c1,c2);
    }

    /**
     * Checks if the first day is before the second day ignoring time.
     *
     * @param day
     *            the day.
     * @param dayToCompare
     *            the day to compare.
     * @return true if day is before dayToCompare.
     */
    public boolean isDateBefore(Calendar day, Calendar dayToCompare) {
        boolean result = false;
        if (day != null && dayToCompare != null) {
            // dayToCompare is read in day's zone and restored afterwards.
            TimeZone desiredTZ = dayToCompare.getTimeZone();
            dayToCompare.setTimeZone(day.getTimeZone());
            // && binds tighter than ||, and the <= checks are reached only after < failed, so they
            // act as equality. Example: 2024-05-10 vs 2024-05-11 gives true; the same day gives
            // false.
            result = day.get(Calendar.YEAR) < dayToCompare.get(Calendar.YEAR)
                    || day.get(Calendar.YEAR) <= dayToCompare.get(Calendar.YEAR)
                    && (day.get(Calendar.MONTH) < dayToCompare.get(Calendar.MONTH)
                    || day.get(Calendar.MONTH) <= dayToCompare.get(Calendar.MONTH)
                    && day.get(Calendar.DAY_OF_MONTH) < dayToCompare.get(Calendar.DAY_OF_MONTH));
            dayToCompare.setTimeZone(desiredTZ);
        }
        return result;
    }

    /**
     * Checks if the first day is after the second day ignoring time.
     *
     * @param day
     *            the day.
     * @param dayToCompare
     *            the day to compare.
     * @return true if day is after dayToCompare.
     */

    public boolean isDateAfter(Calendar day, Calendar dayToCompare) {
        boolean result = false;
        if (day != null && dayToCompare != null) {
            // No zone alignment here; each calendar is read in its own zone. Equal days fall
            // through and give false.
            if (day.get(Calendar.YEAR) > dayToCompare.get(Calendar.YEAR)) {
                result = true;
            } else if (day.get(Calendar.YEAR) < dayToCompare.get(Calendar.YEAR)) {
                result = false;
            } else if (day.get(Calendar.MONTH) > dayToCompare.get(Calendar.MONTH)) {
                result = true;
            } else if (day.get(Calendar.MONTH) < dayToCompare.get(Calendar.MONTH)) {
                result = false;
            } else if (day.get(Calendar.DAY_OF_MONTH) > dayToCompare.get(Calendar.DAY_OF_MONTH)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Checks if the first day is before the second day ignoring time.
     *
     * @param day
     *            the day.
     * @param dayToCompare
     *            the day to compare.
     * @return true if day is before dayToCompare.
     */
    public boolean isDateBefore(Date day, Date dayToCompare) {
        if (day == null || dayToCompare == null) return false;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(day);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(dayToCompare);
        return isDateBefore(c1,c2);
    }

    /**
     * Checks if the first day is after the second day ignoring time.
     *
     * @param day
     *            the day.
     * @param dayToCompare
     *            the day to compare.
     * @return true if day is after dayToCompare.
     */

    public boolean isDateAfter(Date day, Date dayToCompare) {
        if (day == null || dayToCompare == null) return false;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(day);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(dayToCompare);
        return isDateAfter(c1,c2);
    }

    /**
     * Checks if the given day is today.
     *
     * @param day
     *            the day to check.
     * @return true if the given date is today.
     */

    public boolean isToday(Calendar day) {
        if (day != null) {
            // The comparison runs in day's zone, because isSameDay switches the current time to
            // it.
            return isSameDay(getCurrentMoscowTime(), day);
        } else {
            return false;
        }
    }

    /**
     * Checks if the given day is past day.
     *
     * @param day
     *            the day to check.
     * @return true if the given date is past.
     */

    public boolean isPast(Calendar day) {
        if (day != null) {
            // A day equal to today is not past; only strictly earlier days are.
            return isDateBefore(day, getCurrentMoscowTime());
        } else {
            return false;
        }
    }

}
