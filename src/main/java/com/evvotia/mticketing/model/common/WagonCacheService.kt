/*
 * Caches wagon lists for one train in a singleton CacheService, keyed by route, travel day, train
 * number, departure and arrival, and an optional wagon type. Get, put and remove build identical
 * keys from their arguments, so entries match only on all of them.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.domain.models.to50.WagonModelsContainer
import java.util.Date
import oc.a_2
import org.joda.time.LocalDate

object WagonCacheService : CacheService<WagonModelsContainer>(300000L) {

    /**
     * Creates a cache key string from search params
     */
    private fun createHashKey(
        from: String,
        to: String,
        date: LocalDate,
        trainNumber: String,
        trainDeparture: Date,
        trainArrival: Date,
        wagonType: String? = null
    ): String {

        return StringBuilder().apply {
            append(from); append("|")
            append(to); append("|")
            append(date.toString("yyyy-MM-dd")); append("|")
            append(trainNumber); append("|")
            append(a_2.b(trainDeparture, "yyyy-MM-dd HH:mm:ssZ")); append("|")
            append(a_2.b(trainArrival, "yyyy-MM-dd HH:mm:ssZ"))
            // The wagon type segment is added only when non-null: null omits it, while an empty
            // string leaves a trailing pipe, so the two keys differ.
            wagonType?.let {
                append("|")
                append(it)
            }
        }.toString()
    }

    fun get(
        from: String,
        to: String,
        date: LocalDate,
        trainNumber: String,
        trainDeparture: Date,
        trainArrival: Date,
        wagonType: String? = null
    ) =
        get(createHashKey(from, to, date, trainNumber, trainDeparture, trainArrival, wagonType))


    /**
     * Because wagonType has a default but comes before selectedWagon, callers who skip wagonType
     * must pass selectedWagon by name.
     */
    fun put(
        from: String,
        to: String,
        date: LocalDate,
        trainNumber: String,
        trainDeparture: Date,
        trainArrival: Date,
        wagonType: String? = null,
        selectedWagon: WagonModelsContainer
    ) =
        put(
            createHashKey(from, to, date, trainNumber, trainDeparture, trainArrival, wagonType),
            selectedWagon
        )

    fun remove(
        from: String,
        to: String,
        date: LocalDate,
        trainNumber: String,
        trainDeparture: Date,
        trainArrival: Date,
        wagonType: String?= null): Boolean {

        // Returns whatever the base cache's remove reports for this key.
        return super.remove(
            createHashKey(from, to, date, trainNumber, trainDeparture, trainArrival, wagonType)
        )
    }
}
