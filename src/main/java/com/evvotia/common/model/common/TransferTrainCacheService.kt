/*
 * Caches transfer-route train results in a CacheService singleton keyed by origin, destination,
 * date and transfer; it defines no keyed remove.
 */
package com.evvotia.common.model.common

import com.evvotia.common.domain.models.to50.TransferRouteTrainsModel

import org.joda.time.DateTime

object TransferTrainCacheService: CacheService<TransferRouteTrainsModel>(5 * 60 * 1000L) {

    fun get(from: String, to: String,
            date: DateTime, transfer: String): TransferRouteTrainsModel? {
        // Must list the same four values, in the same order, as put.
        val key = listOf(from, to, date, transfer).createHashKey()
        return super.get(key)
    }

    fun put(from: String, to: String,
            date: DateTime, transfer: String, searchResult: TransferRouteTrainsModel) {
        val key = listOf(from, to, date, transfer).createHashKey()
        super.put(key, searchResult)
    }

}
