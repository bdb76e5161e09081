/*
 * Caches wagon lists for a train in a CacheService singleton; get, put and remove each build a key
 * from route, date, train number, departure and arrival times and an optional wagon type.
 */
package com.evvotia.common.model.common

import com.evvotia.common.domain.models.to50.WagonModelsContainer

import java.util.Date

import com.evvotia.common.view.utils.formatDate

import org.joda.time.LocalDate

object WagonCacheService : CacheService<WagonModelsContainer>(5 * 60 * 1000L) {

    fun get(
        from: String?, to: String?, date: LocalDate,
        trainNumber: String, trainDeparture: Date,
        trainArrival: Date,
        wagonType: String? = null
    ): WagonModelsContainer? {
        // Departure and arrival enter the key as text in the pattern yyyy-MM-dd HH:mm:ssZ, which
        // has no milliseconds, so Dates that differ only below a second share one entry.
        val key = listOf(
            from,
            to,
            date,
            trainNumber,
            trainDeparture.formatDate(format = "yyyy-MM-dd HH:mm:ssZ"),
            trainArrival.formatDate(format = "yyyy-MM-dd HH:mm:ssZ"),
            wagonType
        ).createHashKey()
        // With one argument this resolves to the inherited get, not this overload, which needs at
        // least six.
        return get(key)
    }

    fun put(
        from: String?, to: String?, date: LocalDate,
        trainNumber: String, trainDeparture: Date,
        trainArrival: Date,
        wagonType: String? = null,
        selectedWagon: WagonModelsContainer
    ) {
        val key = listOf(
            from,
            to,
            date,
            trainNumber,
            trainDeparture.formatDate(format = "yyyy-MM-dd HH:mm:ssZ"),
            trainArrival.formatDate(format = "yyyy-MM-dd HH:mm:ssZ"),
            wagonType
        ).createHashKey()
        put(key, selectedWagon)
    }

    fun remove(
        from: String?, to: String?, date: LocalDate,
        trainNumber: String, trainDeparture: Date,
        trainArrival: Date,
        wagonType: String? = null
    ): Boolean {
        // Builds the same seven-value key inline; keep it in step with get and put.
        return super.remove(
            listOf(
                from,
                to,
                date,
                trainNumber,
                trainDeparture.formatDate(format = "yyyy-MM-dd HH:mm:ssZ"),
                trainArrival.formatDate(format = "yyyy-MM-dd HH:mm:ssZ"),
                wagonType
            ).createHashKey()
        )
    }
}
