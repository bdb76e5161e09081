/*
 * Supplies the minimum-prices interactor by wiring a min-prices repository, the additional-data
 * repository and a schedulers provider into one implementation.
 */
package com.evvotia.mticketing.di.module.min_prices

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository

class MinPricesModule {

    fun provideMinPricesInteractor(
        minPricesRepository: MinPricesRepository,
        additionalDataRepository: AdditionalDataRepository,
        schedulersProvider: SchedulersProvider
    ): MinPricesInteractor {
        // Arguments are passed by position, so they must stay in the order of
        // MinPricesInteractorImpl's constructor parameters.
        return MinPricesInteractorImpl(minPricesRepository, additionalDataRepository, schedulersProvider)
    }

}
