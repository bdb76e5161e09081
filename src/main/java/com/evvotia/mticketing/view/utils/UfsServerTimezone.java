/*
 * A SimpleTimeZone built from UTC's raw offset and ID, with no daylight-saving rules, because only
 * the two-argument constructor is used.
 */
package com.evvotia.mticketing.view.utils;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class UfsServerTimezone extends SimpleTimeZone {

    public UfsServerTimezone() {
        super(TimeZone.getTimeZone("UTC").getRawOffset(), TimeZone.getTimeZone("UTC").getID());
    }

    private final static int FOUR_HOURS = 1000 * 60 * 60 * 4;
    private final static String NAME = "UFS_CUSTOM";

}
