/*
 * Tracks foreground state and the first moment the app went to the background, so sessionIsAlive
 * can report whether 30 minutes have passed since then.
 */
package com.evvotia.mticketing

object AppStateService {

    private var appInForeground = false

    private var backgroundStartTime: Long = 0

    private const val time_to_decay = 30 * 60 * 1000L // 30 minutes

    fun setAppInForeground(isAppInForeground: Boolean) {
        appInForeground = isAppInForeground
        if (!isAppInForeground) {
            if (backgroundStartTime == 0L) {
                backgroundStartTime = System.currentTimeMillis()
            }
        } else {
            // Clears the timestamp only inside the window; an expired session stays expired until
            // resetBackgroundStartTime runs.
            if (backgroundStartTime + time_to_decay > System.currentTimeMillis()) {
                backgroundStartTime = 0
            }
        }
    }

    fun sessionIsAlive(): Boolean {
        return backgroundStartTime + time_to_decay > System.currentTimeMillis() || backgroundStartTime == 0L
    }

    fun isAppInForeground(): Boolean = appInForeground

    fun resetBackgroundStartTime() {
        backgroundStartTime = 0L
    }
}
