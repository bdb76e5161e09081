/*
 * Builds the MinPrices interactor from three dependencies: the MinPricesRepository, the
 * AdditionalDataRepository that FeedbackModule also takes, and a SchedulersProvider. They are
 * passed positionally in that order to MinPricesInteractorImpl, and a new instance is returned on
 * each call.
 */
package com.evvotia.common.di.module.min_prices

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractorImpl
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.min_prices.MinPricesRepository

class MinPricesModule {

    fun provideMinPricesInteractor(
        minPricesRepository: MinPricesRepository,
        additionalDataRepository: AdditionalDataRepository,
        schedulersProvider: SchedulersProvider
    ): MinPricesInteractor {
        return MinPricesInteractorImpl(minPricesRepository, additionalDataRepository, schedulersProvider)
    }
}
