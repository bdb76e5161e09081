/*
 * Turns dates into Russian-locale display strings. The two fixed-pattern methods format in UTC.
 * formatByPattern uses the caller's pattern and the default time zone.
 */
package com.evvotia.mticketing.view.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    public String getDateForMainSearch(Date date){
        if (date == null) return "";
        Locale locale = new Locale("ru");
        DateFormat df = new SimpleDateFormat("d MMM", locale);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Dots are removed from the abbreviated month. The weekday part begins with ", " and is
        // lowercased, then the two parts are joined.
        String monthFormatted = df.format(date).replace(".","");

        final DateFormat dfDayOfWeek = new SimpleDateFormat(", EE", locale);
        dfDayOfWeek.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dayOfWeekFormatted = dfDayOfWeek.format(date).toLowerCase();
        return monthFormatted + dayOfWeekFormatted;
    }

    public String formatByPattern(Date date, String pattern){
        if (date == null) return "";
        Locale locale = new Locale("ru");
        SimpleDateFormat df = new SimpleDateFormat(pattern, locale);
        return df.format(date);
    }

    public String formatDateForCalendaHintWithDayAndFullMonth(Date date){
        Locale locale = new Locale("ru");
        DateFormat df = new SimpleDateFormat("d MMMM", locale);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

}
