/*
 * Names the three version states that AllowedAppVersionsUiEntity can report to the UI.
 */
package com.evvotia.common.entity.allowedapp.ui

enum class AppVersionStatus {
    FORBIDDEN, OUTDATED, UPDATED
}
