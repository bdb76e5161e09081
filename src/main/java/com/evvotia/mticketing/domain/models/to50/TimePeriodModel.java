/*
 * Holds a start hour and an end hour as ints, where a null passed to either setter leaves the
 * current value, 0 by default, unchanged.
 */
package com.evvotia.mticketing.domain.models.to50;

import java.io.Serializable;

public class TimePeriodModel implements Serializable {
    private int hourStart;
    private int hourEnd;

    public int getHourEnd() {
        return hourEnd;
    }

    public int getHourStart() {
        return hourStart;
    }

    public void setHourEnd(Integer hourEnd) {
        // Returning early avoids unboxing null, which would throw NullPointerException.
        if (hourEnd == null) return;
        this.hourEnd = hourEnd;
    }

    public void setHourStart(Integer hourStart) {
        if (hourStart == null) return;
        this.hourStart = hourStart;
    }

}
