/*
 * Turns the installed, minimum and latest version strings into an AllowedAppVersionsUiEntity and
 * keeps it in AllowedAppVersionsStorage, which getAllowedApp exposes as a BehaviorRelay.
 * setAllowedApp gets the status from AppVersionsStatusHelper and pairs it with the message for
 * that status.
 */
package com.evvotia.mticketing.model.repository.allowedapp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.entity.allowedapp.ui.AllowedAppVersionsUiEntity
import com.evvotia.mticketing.entity.allowedapp.ui.AppVersionStatus
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.memory.AllowedAppVersionsStorage
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import io.reactivex.Flowable

class AllowedAppRepository(
    private val allowedAppVersionsStorage: AllowedAppVersionsStorage
) {

    fun getAllowedApp(): BehaviorRelay<AllowedAppVersionsUiEntity> {
        return allowedAppVersionsStorage.getAppVersions()
    }

    fun setAllowedApp(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?,
        notSupportedMessage: String?,
        updateRecommendationMessage: String?
    ): Flowable<Resource<*>> {
        return FlowableCreate {
            val appStatus = AppVersionsStatusHelper.getAppStatus(
                currentVersion = currentVersion,
                minVersion = minVersion,
                latestVersion = latestVersion
            )

            // FORBIDDEN carries notSupportedMessage, OUTDATED carries updateRecommendationMessage
            // and UPDATED carries none. Because the helper returns UPDATED for any null version,
            // the message is then null.
            val uiEntity = AllowedAppVersionsUiEntity(
                status = appStatus,
                updateRecommendMessage = when (appStatus) {
                    AppVersionStatus.FORBIDDEN -> {
                        notSupportedMessage
                    }
                    AppVersionStatus.OUTDATED -> {
                        updateRecommendationMessage
                    }
                    AppVersionStatus.UPDATED -> {
                        null
                    }
                }
            )
            // The block stores the entity before building its Success result.
            allowedAppVersionsStorage.setAppVersions(uiEntity)
            Resource.Success<Unit>().toFlowable()
        }
    }
}
