/*
 * Carries an app version status for the UI, defaulting to UPDATED with no message.
 */
package com.evvotia.common.entity.allowedapp.ui

data class AllowedAppVersionsUiEntity (
    val appVersionStatus: AppVersionStatus = AppVersionStatus.UPDATED,
    val message : String? = null
)
