/*
 * Turns a current, minimum and latest version string plus two messages into an
 * AllowedAppVersionsUiEntity and stores it in AllowedAppVersionsStorage. The storage's
 * BehaviorRelay is handed out for observation. The status comes from
 * AppVersionsStatusHelper.getAppStatus, so readers of the relay see whatever the last
 * setAllowedApp call stored.
 */
package com.evvotia.common.model.repository.allowedapp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.entity.allowedapp.ui.AllowedAppVersionsUiEntity
import com.evvotia.common.entity.allowedapp.ui.AppVersionStatus
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.memory.AllowedAppVersionsStorage
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable

class AllowedAppRepository(
    private val allowedAppVersionsStorage: AllowedAppVersionsStorage
) {
    fun getAllowedApp(): BehaviorRelay<AllowedAppVersionsUiEntity> {
        return allowedAppVersionsStorage.appVersions
    }

    fun setAllowedApp(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?,
        notSupportedMessage: String?,
        updateRecommendationMessage: String?
    ): Flowable<Resource<Any>> {
        return FlowableCreate {
            val appVersionStatus = AppVersionsStatusHelper
                .getAppStatus(currentVersion, minVersion, latestVersion)

            // The when covers all three statuses, so an UPDATED app stores no message. A null
            // message for FORBIDDEN or OUTDATED is passed through as it is.
            val message: String? = when (appVersionStatus) {
                AppVersionStatus.FORBIDDEN -> notSupportedMessage
                AppVersionStatus.OUTDATED -> updateRecommendationMessage
                AppVersionStatus.UPDATED -> null
            }

            val allowedAppVersionEntity = AllowedAppVersionsUiEntity(appVersionStatus, message)
            allowedAppVersionsStorage.setAppVersions(allowedAppVersionEntity)
            Resource.Success<Any>().toFlowable()
        }
    }
}
