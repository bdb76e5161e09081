/*
 * Reports login as the AppMetrica "login" event with no parameters, using the base analytics
 * service's context and storage.
 */
package com.evvotia.common.data.services.common

import android.content.Context
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage

class AuthorizationAnalyticsService(context: Context, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage):
    AnalyticsService(context, ufsInPreferencesDataStorage) {

    fun trackLogin() {
        trackAppMetrica("login", null)
    }

}
