/*
 * Implements AllowedAppInteractor by passing both calls straight to AllowedAppRepository. The
 * relay, its stored value and the update Flowable therefore all come from the repository, and this
 * class keeps no state of its own.
 */
package com.evvotia.common.model.interactor.allowedapp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.common.entity.allowedapp.ui.AllowedAppVersionsUiEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository
import io.reactivex.Flowable

class AllowedAppInteractorImpl(
    private val allowedAppRepository: AllowedAppRepository,
    private val additionalDataRepository: AdditionalDataRepository
) : AllowedAppInteractor {

    private fun data(): AdditionalData {
        return additionalDataRepository.getAdditionalData()
    }

    override fun getAllowedApp(): BehaviorRelay<AllowedAppVersionsUiEntity> {
        // Returns the repository's relay object itself, so a subscriber gets the latest value at
        // once and every later one; a relay never ends with an error or a completion.
        return allowedAppRepository.getAllowedApp()
    }

    override fun setAllowedApp(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?,
        notSupportedMessage: String?,
        updateRecommendationMessage: String?
    ): Flowable<Resource<Any>> {
        // Passes the five nullable arguments on in the same order, without checking them.
        return allowedAppRepository.setAllowedApp(
            currentVersion,
            minVersion,
            latestVersion,
            notSupportedMessage,
            updateRecommendationMessage
        )
    }

}
