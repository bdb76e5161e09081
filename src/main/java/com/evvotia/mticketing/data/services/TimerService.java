/*
 * Works out how many whole seconds remain until a given moment, and declares a two-value timer
 * state.
 */
package com.evvotia.mticketing.data.services;

import java.util.Date;

public class TimerService {

    public enum TimerState {
        RUNNING, STOPPED
    }

    public TimerService() {
    }

    public long getTimeLeft(Date time) {
        if (time == null) {
            return 0L;
        } else {
            // Turns negative once the moment has passed; integer division truncates toward zero,
            // so 1999 ms left gives 1.
            return (time.getTime() - new Date().getTime()) / 1000L;
        }
    }
}
