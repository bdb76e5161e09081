/*
 * Reads two boolean flags, scheme display and VIP wagons, from the "WAGON_DATA" storage, returning
 * false when a key is unset.
 */
package com.evvotia.common.view.utils

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage

object PreferenceUtils {

    /**
     * Whichever method runs first creates this storage, and both methods then share it.
     */
    private var prefs: UfsInPreferencesDataStorage? = null

    fun isSchemesEnabled(): Boolean {
        if (prefs == null) {
            prefs = UfsInPreferencesDataStorage(
                    "WAGON_DATA",
                    MTicketingApplication.INSTANCE
            )
        }
        return prefs?.getBoolean("SHOW_SCHEME_CODE_KEY", false) ?: false
    }

    fun isVipEnabled(): Boolean {
        if (prefs == null) {
            prefs = UfsInPreferencesDataStorage(
                    "WAGON_DATA",
                    MTicketingApplication.INSTANCE
            )
        }
        return prefs?.getBoolean("SHOW_VIP_WAGONS", false) ?: false
    }
}
