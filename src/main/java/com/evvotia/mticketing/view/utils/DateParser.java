/*
 * Parses passenger birth dates written as dd.MM.yyyy through UTCDateFormat. Null or empty input
 * returns null.
 */
package com.evvotia.mticketing.view.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateParser {

    private static final String BIRTH_DATE_FORMAT = "dd.MM.yyyy";

    public Date parsePassengerBirthDate(String date) throws ParseException {
        if ((date == null) || (date.length() == 0))
            return null;
        DateFormat df = new UTCDateFormat(BIRTH_DATE_FORMAT);
        // Strict parsing rejects out-of-range parts such as day 32 instead of rolling them over.
        df.setLenient(false);
        return df.parse(date);
    }

}
