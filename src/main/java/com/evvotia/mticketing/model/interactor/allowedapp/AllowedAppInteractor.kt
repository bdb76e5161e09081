/*
 * Declares access to the app's allowed-version data. It offers a relay that holds the current
 * AllowedAppVersionsUiEntity, and a setter for the version strings and messages, all nullable,
 * whose result arrives as a Resource stream.
 */
package com.evvotia.mticketing.model.interactor.allowedapp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.entity.allowedapp.ui.AllowedAppVersionsUiEntity
import com.evvotia.mticketing.model.common.Resource
import io.reactivex.Flowable

interface AllowedAppInteractor {
    fun getAllowedApp(): BehaviorRelay<AllowedAppVersionsUiEntity>
    fun setAllowedApp(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?,
        notSupportedMessage: String?,
        updateRecommendationMessage : String?
    ):
            Flowable<Resource<*>>
}
