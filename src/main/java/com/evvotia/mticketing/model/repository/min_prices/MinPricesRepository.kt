/*
 * Supplies per-date minimum prices for a from/to pair, returning cached domain entities when
 * MinPriceCacheService has an entry and otherwise fetching them from the API. API results are
 * mapped with MinPricesMapper, stored in the cache under from and to, and emitted as Success. The
 * stored last-authorized customer id, when present, is sent along with the request. Invalid codes
 * short-circuit to an InternalException failure without touching the cache or the network.
 */
package com.evvotia.mticketing.model.repository.min_prices

import com.evvotia.mticketing.api18.model.DatePrice
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.mticketing.entity.min_prices.domain.DatePricesDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.MinPriceCacheService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.mapper.min_prices.MinPricesMapper

import io.reactivex.Flowable

import org.reactivestreams.Publisher

class MinPricesRepository(
    private val apiService: ApiService,
    private val lastAuthorizedStorage: LastAuthorizedStorage
) {

    fun getMinPrices(
        from: String,
        to: String
    ): Flowable<Resource<List<DatePriceDomainEntity>>> {
        // -1 means no authorized customer
        val customerId: Long? = lastAuthorizedStorage.getCustomerId().let { id ->
            if (id == -1L) null else id
        }
        // A code of "-1" or "0" on either side is rejected up front; for example, from = "0"
        // yields a single Failure, and the cache is never consulted for that pair.
        return if (from == "-1" || from == "0" || to == "-1" || to == "0") {
            Resource.Failure<List<DatePriceDomainEntity>>(MTException.InternalException()).toFlowable()
        } else {
            // The cache is reached through MinPriceCacheService itself rather than an injected
            // instance, so its entries are shared across repository instances; a hit returns
            // without any Loading emission or network call.
            val cachedData: DatePricesDataEntity? = MinPriceCacheService.get(from, to)
            if (cachedData != null) {
                Resource.Success(cachedData.pricesOnDate).toFlowable()
            } else {
                apiService.getMinPrices(from, to, customerId)
                    .flatMap {
                        when (it) {
                            is Resource.Loading -> Resource.Loading<List<DatePriceDomainEntity>>().toFlowable()
                            is Resource.Failure -> Resource.Failure<List<DatePriceDomainEntity>>(it.exception).toFlowable()
                            is Resource.Success -> {
                                // A non-null list is mapped and cached through the private
                                // overload; a null body becomes a Failure whose message names the
                                // List class.
                                it.data?.let { list ->
                                    setMinPricesCache(from, to, list)
                                } ?: let {
                                    Resource.Failure<List<DatePriceDomainEntity>>(
                                        MTException.InternalException(
                                            "${List::class.java.canonicalName} is null"
                                        )
                                    ).toFlowable()
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * This overload takes raw API DatePrice items, maps each one, caches the mapped list and emits
     * it, so later calls for the same pair are served from the cache.
     */
    private fun setMinPricesCache(
        from: String,
        to: String,
        data: List<DatePrice>
    ) : Publisher<Resource<List<DatePriceDomainEntity>>> {
        val mapped = data.map {
            MinPricesMapper.map(it)
        }.toMutableList()
        val minDataEntity: DatePricesDataEntity = DatePricesDataEntity(mapped)
        MinPriceCacheService.put(from, to, minDataEntity)
        return Resource.Success(mapped).toFlowable()
    }

    /**
     * This public overload takes lists already in domain form, overwrites any cached entry for the
     * pair and emits the same list back.
     */
    fun setMinPricesCache(
        from: String,
        to: String,
        data: List<DatePriceDomainEntity>
    ): Flowable<Resource<List<DatePriceDomainEntity>>> {
        val minDataEntity: DatePricesDataEntity = DatePricesDataEntity(data)
        MinPriceCacheService.put(from, to, minDataEntity)
        return Resource.Success(data).toFlowable()
    }
}
