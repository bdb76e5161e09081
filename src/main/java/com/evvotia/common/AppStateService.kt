/*
 * Tracks whether the app is in the foreground, plus a 30-minute background timer that decides
 * whether the session is still alive. A backgroundStartTime of 0 means no background period is
 * pending. logD at the end is the shared debug logger.
 */
package com.evvotia.common

import android.util.Log

object AppStateService {
    private var appInForeground = false
    private var backgroundStartTime: Long = 0
    private val time_to_decay = 1800000L //30 min

    fun isAppInForeground(): Boolean {
        return appInForeground
    }

    fun resetBackgroundStartTime() {
        backgroundStartTime = 0
    }

    fun sessionIsAlive(): Boolean {
        logD("sessionIsAlive() backgroundStartTime + time_to_decay > System.currentTimeMillis() is " + (backgroundStartTime + time_to_decay > System.currentTimeMillis() ));
        logD("sessionIsAlive() backgroundStartTime == 0L is " + (backgroundStartTime == 0L));
        return backgroundStartTime + time_to_decay > System.currentTimeMillis() || backgroundStartTime == 0L
    }

    fun setAppInForeground(inForeground: Boolean) {
        appInForeground = inForeground
        if (!appInForeground) {
            // Only the first move to the background is stamped, so repeated false calls do not
            // push the timer forward.
            if (backgroundStartTime == 0L) backgroundStartTime = System.currentTimeMillis()
        } else {
            // If the app is backgrounded at T and returns at T+31 min, the stamp stays, so
            // sessionIsAlive is false until resetBackgroundStartTime is called.
            if (backgroundStartTime + time_to_decay > System.currentTimeMillis()) this.backgroundStartTime = 0
        }
    }
}

fun logD(message: String) = Log.d("MTicketing", message)
