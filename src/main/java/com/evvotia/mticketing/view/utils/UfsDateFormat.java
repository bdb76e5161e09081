/*
 * SimpleDateFormat set to the Russian locale that falls back to dd.MM.yyyy when the pattern is
 * null or empty.
 */
package com.evvotia.mticketing.view.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class UfsDateFormat extends SimpleDateFormat {
    private void setServerTimeZone() {
        setTimeZone(new UfsServerTimezone());
    }

    public UfsDateFormat(String pattern){
        super(pattern == null || pattern.length() == 0 ? "dd.MM.yyyy" : pattern, new Locale("ru"));
        setServerTimeZone();
    }

    public UfsDateFormat(String pattern, String timeZone){
        super(TextUtils.isEmpty(pattern) ? "dd.MM.yyyy" : pattern, new Locale("ru"));
        // With a null timeZone this constructor keeps the default zone instead of
        // UfsServerTimezone.
        if (timeZone != null) {
            setTimeZone(TimeZone.getTimeZone(timeZone));
        }
    }
}
