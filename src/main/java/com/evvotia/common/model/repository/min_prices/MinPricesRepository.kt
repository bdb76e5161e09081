/*
 * Supplies per-date minimum prices for a from/to pair, serving them from an in-memory cache when
 * it can and otherwise loading them from the API. A cache hit returns one Success right away. A
 * miss maps the API prices to domain entities and stores them under the same pair before emitting
 * them. setMinPricesCache lets callers put domain prices they already have into that same cache.
 */
package com.evvotia.common.model.repository.min_prices

import com.evvotia.common.api18.model.DatePrice
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.entity.min_prices.domain.DatePricesDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.MinPriceCacheService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.mapper.min_prices.MinPricesMapper
import io.reactivex.Flowable
import org.reactivestreams.Publisher

class MinPricesRepository(
    private val apiService: ApiService,
    private val lastAuthorizedStorage: LastAuthorizedStorage
) {

    fun getMinPrices(from: String, to: String): Flowable<Resource<List<DatePriceDomainEntity>>> {
        // A stored customer id of -1 is treated as absent and sent to the API as null.
        val customerId = lastAuthorizedStorage.customerId.takeIf { it != -1L }

        // Both endpoints must be something other than "-1" or "0". If either one is, e.g. from =
        // "0", no cache lookup or request happens and the method falls through to the Failure
        // below.
        if (from != "-1" && from != "0" && to != "-1" && to != "0") {
            val minPriceCache = MinPriceCacheService.get(from, to)
            // A cached entry ends the call without any network request.
            if (minPriceCache != null) {
                "minPrice from cache == ${minPriceCache.pricesOnDate}"
                return Resource.Success(minPriceCache.pricesOnDate).toFlowable()
            } else return apiService.getMinPrices(from, to, customerId)
                .flatMap {
                    // Loading passes through unchanged. Failure is rebuilt only to change its type
                    // parameter and keeps the original exception.
                    when (it) {
                        is Resource.Loading -> Resource.Loading<List<DatePriceDomainEntity>>().toFlowable()
                        is Resource.Success -> {
                            val data = it.data
                            if (data != null) {
                                // Caches the mapped result under this from/to pair, so the next
                                // call for the same pair is served from the cache.
                                setMinPricesCacheFromApi(from, to, data)
                            } else {
                                // A Success without data becomes a Failure whose message names the
                                // List class.
                                Resource.Failure<List<DatePriceDomainEntity>>(
                                    MTException.InternalException(
                                        "${List::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                            }
                        }
                        is Resource.Failure -> Resource.Failure<List<DatePriceDomainEntity>>(it.exception).toFlowable()
                    }
                }
        } else {
            // The caller gets an InternalException with no message in this case.
            return Resource.Failure<List<DatePriceDomainEntity>>(
                MTException.InternalException()
            ).toFlowable()
        }
    }

    /**
     * Stores prices that are already domain entities under the from/to pair without any check on
     * the keys, then echoes them back as a single Success.
     */
    fun setMinPricesCache(
        from: String,
        to: String,
        data: List<DatePriceDomainEntity>
    ): Flowable<Resource<List<DatePriceDomainEntity>>> {
        val minPriceCache = DatePricesDataEntity(pricesOnDate = data)
        MinPriceCacheService.put(from, to, minPriceCache)
        "minPrice from trains == $data"
        return Resource.Success(data).toFlowable()
    }

    private fun setMinPricesCacheFromApi(
        from: String,
        to: String,
        data: List<DatePrice>
    ): Publisher<Resource<List<DatePriceDomainEntity>>> {
        // Each API DatePrice is converted through MinPricesMapper, so the cache only ever holds
        // domain entities, whichever path filled it.
        val domainPrices = data.map { MinPricesMapper.map(it) }
        val minPriceCache = DatePricesDataEntity(pricesOnDate = domainPrices)
        MinPriceCacheService.put(from, to, minPriceCache)
        "minPrice from api == $domainPrices"
        return Resource.Success(domainPrices).toFlowable()
    }
}
