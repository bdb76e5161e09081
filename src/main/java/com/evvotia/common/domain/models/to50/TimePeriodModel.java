/*
 * Holds a start and an end hour as ints. The setters take Integer and ignore null, so a missing
 * value leaves the previous one in place, or 0 if none was ever set.
 */
package com.evvotia.common.domain.models.to50;

import java.io.Serializable;

public class TimePeriodModel implements Serializable {

    private int hourEnd;
    private int hourStart;

    public int getHourEnd() {
        return hourEnd;
    }

    public int getHourStart() {
        return hourStart;
    }

    public void setHourEnd(Integer hourEnd) {
        if (hourEnd == null) return;
        this.hourEnd = hourEnd.intValue();
    }

    public void setHourStart(Integer hourStart) {
        if (hourStart == null) return;
        this.hourStart = hourStart.intValue();
    }
}
