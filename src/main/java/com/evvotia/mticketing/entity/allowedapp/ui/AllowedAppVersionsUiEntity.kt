/*
 * UI result of an app-version check; defaults to UPDATED with no message.
 */
package com.evvotia.mticketing.entity.allowedapp.ui

data class AllowedAppVersionsUiEntity(
  val appVersionStatus: AppVersionStatus = AppVersionStatus.UPDATED,
  val message: String? = null
)
