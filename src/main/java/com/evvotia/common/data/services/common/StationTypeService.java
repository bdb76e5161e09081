/*
 * Classifies station ids by their leading digits into a direction type, and flags ids in the
 * Moscow-time group; both methods need a non-null id.
 */
package com.evvotia.common.data.services.common;

import com.evvotia.common.domain.models.DirectionType;

public class StationTypeService {

    public DirectionType getDirectionType(String stanceId) {
        return stanceId.startsWith("2") || stanceId.startsWith("57") || stanceId.startsWith("58") || stanceId.startsWith("59")
                || stanceId.startsWith("66") || stanceId.startsWith("67") || stanceId.startsWith("42") ? DirectionType.NATIONAL
                : stanceId.startsWith("10") ? DirectionType.FINLAND : DirectionType.INTERNATIONAL;
    }

    public boolean isMoscowTime(String stanceId) {
        // Every id matched here also starts with "2", so getDirectionType returns NATIONAL for it.
        return stanceId.startsWith("20");
    }

}
