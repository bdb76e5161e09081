/*
 * Declares how to read a list of DatePriceDomainEntity for a from/to pair and how to store such a
 * list in a cache, each returned as a Flowable of Resource.
 */
package com.evvotia.mticketing.model.interactor.min_prices

import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

interface MinPricesInteractor{

    fun getMinPriceForDirection(from: String, to: String): Flowable<Resource<List<DatePriceDomainEntity>>>

    fun updateMinPriceForDirectionCache(from: String, to: String, data: List<DatePriceDomainEntity>): Flowable<Resource<List<DatePriceDomainEntity>>>

}
