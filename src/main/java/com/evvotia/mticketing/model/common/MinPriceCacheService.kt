/*
 * Caches min-price data for each route in one shared CacheService, keyed by the origin and
 * destination codes.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.entity.min_prices.domain.DatePricesDataEntity

object MinPriceCacheService : CacheService<DatePricesDataEntity>(3600000L) {

    /**
     * A null code becomes the text null, so (null, "B") gives the key "null|B" and ("A", "B")
     * gives "A|B".
     */
    private fun createHashKey(fromCode: String? = "", toCode: String? = ""): String
            = "$fromCode|$toCode"

    fun get(fromCode: String?, toCode: String?) : DatePricesDataEntity? {
        return get(createHashKey(fromCode, toCode))
    }

    fun put(fromCode: String?, toCode: String?, minPricesResult: DatePricesDataEntity) {
        val key = createHashKey(fromCode, toCode)
        "MinPriceCacheService key - $key"
        put(key, minPricesResult)
    }

    fun remove(fromCode: String?, toCode: String?) : Boolean {
        return remove(createHashKey(fromCode, toCode))
    }

}
