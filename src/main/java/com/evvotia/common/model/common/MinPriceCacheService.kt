/*
 * Caches DatePricesDataEntity results per pair of origin and destination codes. Each method turns
 * the pair into a key with createHashKey and then delegates to CacheService.
 */
package com.evvotia.common.model.common

import com.evvotia.common.entity.min_prices.domain.DatePricesDataEntity
import java.util.concurrent.TimeUnit

/**
 * Passes 3,600,000 milliseconds (60 minutes) to the CacheService constructor.
 */
object MinPriceCacheService : CacheService<DatePricesDataEntity>(TimeUnit.MINUTES.toMillis(60)) {
    fun get(fromCode: String?, toCode: String?): DatePricesDataEntity? {
        val key = createHashKey(listOf(fromCode, toCode))
        return super.get(key)
    }

    fun put(fromCode: String?, toCode: String?, minPricesResult: DatePricesDataEntity) {
        val key = createHashKey(listOf(fromCode, toCode))

        super.put(key, minPricesResult)
    }

    fun remove(fromCode: String?, toCode: String?): Boolean {
        val key = createHashKey(listOf(fromCode, toCode))
        return super.remove(key)
    }
}
