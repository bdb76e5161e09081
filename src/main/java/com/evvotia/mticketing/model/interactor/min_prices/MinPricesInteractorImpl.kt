/*
 * Implements MinPricesInteractor by passing each call straight to MinPricesRepository and
 * returning its Flowable unchanged, with no scheduling, mapping or error handling added here.
 */
package com.evvotia.mticketing.model.interactor.min_prices

import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository

import io.reactivex.Flowable

class MinPricesInteractorImpl(private val minPricesRepository: MinPricesRepository,
                              private val additionalDataRepository: AdditionalDataRepository,
                              private val schedulersProvider: SchedulersProvider ) : MinPricesInteractor{

    /**
     * The list and its Resource states come unaltered from getMinPrices, so any caching or error
     * handling for reads lives in the repository.
     */
    override fun getMinPriceForDirection(from: String, to: String): Flowable<Resource<List<DatePriceDomainEntity>>> {
        return minPricesRepository.getMinPrices(from, to)

    }

    /**
     * The cache write happens in the repository's setMinPricesCache_2, so threading and what the
     * stream emits after the write are whatever that Flowable provides.
     */
    override fun updateMinPriceForDirectionCache(from: String, to: String, data: List<DatePriceDomainEntity>): Flowable<Resource<List<DatePriceDomainEntity>>> {
        return minPricesRepository.setMinPricesCache_2(from, to, data)
    }
}
