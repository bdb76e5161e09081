/*
 * Three statuses an app version can have: FORBIDDEN, OUTDATED or UPDATED.
 */
package com.evvotia.mticketing.entity.allowedapp.ui

enum class AppVersionStatus {
  FORBIDDEN, OUTDATED, UPDATED
}
