/*
 * Classifies a station by the leading characters of its code into a direction type, and tells
 * whether Moscow time applies.
 */
package com.evvotia.mticketing.data.services.common;

import com.evvotia.mticketing.domain.models.DirectionType;

public class StationTypeService {

    public DirectionType getDirectionType(String stationCode) {
        // The "2" prefix is checked first, so a code such as "2000001" is NATIONAL. An empty code
        // is INTERNATIONAL, and null throws NullPointerException.
        if (stationCode.startsWith("2") ||
                stationCode.startsWith("57") ||
                stationCode.startsWith("58") ||
                stationCode.startsWith("59") ||
                stationCode.startsWith("66") ||
                stationCode.startsWith("67") ||
                stationCode.startsWith("42"))
            return DirectionType.NATIONAL;
        if (stationCode.startsWith("10"))
            return DirectionType.FINLAND;
        return DirectionType.INTERNATIONAL;
    }

    public boolean isMoscowTime(String stationCode) {
        // Every code this accepts also starts with "2", so it is always classed NATIONAL.
        return stationCode.startsWith("20");
    }
}
