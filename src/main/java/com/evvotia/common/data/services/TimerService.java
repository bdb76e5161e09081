/*
 * Returns whole seconds from now until a given Date; a null Date yields 0.
 */
package com.evvotia.common.data.services;

import java.util.Date;

public class TimerService {


    public TimerService() {
    }

    public long getTimeLeft(Date till) {
        if(till == null)
            return 0;
        long differece = till.getTime() - new Date().getTime();
        // Past times give negative values, and the division truncates toward zero.
        return  differece /1000;
    }

    //region ---------------- - internal enums

    public enum TimerState {
        RUNNING,
        STOPPED
    }

    //endregion


}
