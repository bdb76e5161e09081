/*
 * Declares how allowed app versions are read and updated. Reading returns a BehaviorRelay that
 * carries the current versions entity, and an update reports its outcome as a Flowable of
 * Resource.
 */
package com.evvotia.common.model.interactor.allowedapp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.entity.allowedapp.ui.AllowedAppVersionsUiEntity
import com.evvotia.common.model.common.Resource
import io.reactivex.Flowable

interface AllowedAppInteractor {

    fun getAllowedApp(): BehaviorRelay<AllowedAppVersionsUiEntity>

    fun setAllowedApp(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?,
        notSupportedMessage: String?,
        updateRecommendationMessage: String?
    ): Flowable<Resource<Any>>
}
