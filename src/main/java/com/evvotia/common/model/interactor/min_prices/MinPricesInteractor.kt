/*
 * Contract for reading and caching minimum prices by date for a from/to route, with each result
 * wrapped in a Resource inside a Flowable.
 */
package com.evvotia.common.model.interactor.min_prices

import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.model.common.Resource
import io.reactivex.Flowable

interface MinPricesInteractor {
    fun getMinPriceForDirection(from: String, to: String): Flowable<Resource<List<DatePriceDomainEntity>>>
    fun updateMinPriceForDirectionCache(
        from: String, to: String,
        data: List<DatePriceDomainEntity>
    ): Flowable<Resource<List<DatePriceDomainEntity>>>
}
