/*
 * Caches train search results in a singleton CacheService, keyed by a pipe-joined string of
 * stations, station codes, segment and day. Get, put and remove each rebuild that key from their
 * arguments, so a stored result is found only with identical arguments.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import org.joda.time.DateTime

object TrainCacheService : CacheService<TrainSearchResultModel>(300000L) {

    /**
     * Creates a cache key string from search params
     */
    private fun createHashKey(from: String,
                              to: String,
                              fromCode: String? = "",
                              toCode: String? = "",
                              date: DateTime,
                              segmentId: Int): String {
        // Only the yyyy-MM-dd day is kept, so times on one day share a key; a null code is written
        // as the text null, unlike an empty one, e.g. A|null|B|X|3|day.
        val result = "$from|$fromCode|$to|$toCode|$segmentId|${date.toString("yyyy-MM-dd")}"
        return result
    }

    /**
     * Returns data for get trains request
     */
    fun get(from: String,
            to: String,
            fromCode: String?,
            toCode: String?,
            date: DateTime,
            segmentId: Int
    ): TrainSearchResultModel? {
        val s = createHashKey(from, to, fromCode, toCode, date, segmentId)
        return get(s)
    }

    fun put(from: String,
            to: String,
            fromCode: String?,
            toCode: String?,
            date: DateTime,
            searchResult: TrainSearchResultModel,
            segmentId: Int) {

        val s = createHashKey(from, to, fromCode, toCode, date, segmentId)
        put(s, searchResult)

    }

    fun remove(from: String,
               to: String,
               fromCode: String?,
               toCode: String?,
               date: DateTime,
               segmentId: Int): Boolean{
        // Returns whatever the base cache's remove reports for this key.
        return super.remove(createHashKey(from, to, fromCode, toCode, date, segmentId))
    }
}
