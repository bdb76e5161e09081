/*
 * Meets the allowed-app contract by passing both calls straight to AllowedAppRepository. The relay
 * that is returned, and what happens when versions are set, both depend entirely on that
 * repository.
 */
package com.evvotia.mticketing.model.interactor.allowedapp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.mticketing.entity.allowedapp.ui.AllowedAppVersionsUiEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository
import io.reactivex.Flowable

class AllowedAppInteractorImpl(
    private val allowedAppRepository: AllowedAppRepository,
    private val additionalDataRepository: AdditionalDataRepository
) : AllowedAppInteractor {

    private fun data(): AdditionalData = additionalDataRepository.getAdditionalData()

    /**
     * The repository's relay is returned with no wrapping. Since it is a BehaviorRelay, a new
     * subscriber gets the most recent entity it holds right away, followed by every later one.
     */
    override fun getAllowedApp(): BehaviorRelay<AllowedAppVersionsUiEntity> =
        allowedAppRepository.getAllowedApp()

    /**
     * All five arguments, null ones included, are passed on unchanged and in the same order.
     * Nothing is checked here, so any parsing or comparing of versions is left to the repository.
     */
    override fun setAllowedApp(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?,
        notSupportedMessage: String?,
        updateRecommendationMessage: String?
    ): Flowable<Resource<*>> =
        allowedAppRepository.setAllowedApp(
            currentVersion,
            minVersion,
            latestVersion,
            notSupportedMessage,
            updateRecommendationMessage
        )
}
