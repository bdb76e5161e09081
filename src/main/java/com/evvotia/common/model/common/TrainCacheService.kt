/*
 * Caches train search results in a CacheService singleton; get, put and remove each turn route
 * names, optional station codes, date, segment id and passenger count into one hash key.
 */
package com.evvotia.common.model.common

import com.evvotia.common.domain.models.to50.TrainSearchResultModel

import org.joda.time.DateTime

/**
 * The constructor receives 5 * 60 * 1000 = 300000, which is five minutes if counted in
 * milliseconds.
 */
object TrainCacheService: CacheService<TrainSearchResultModel>(5 * 60 * 1000L) {

    fun get(from: String, to: String,
            fromCode: String?, toCode: String?, date: DateTime,
            segmentId: Int, passCnt: Int): TrainSearchResultModel? {
        // Nullable codes go into the list as null; put and remove repeat this list, so all three
        // must change together.
        val key = listOf(from, to, fromCode, toCode, date, segmentId, passCnt).createHashKey()
        return super.get(key)
    }

    fun put(from: String, to: String, fromCode: String?, toCode: String?,
            date: DateTime, searchResult: TrainSearchResultModel,
            segmentId: Int, passCnt: Int) {
        val key = listOf(from, to, fromCode, toCode, date, segmentId, passCnt).createHashKey()
        super.put(key, searchResult)
    }

    fun remove(from: String, to: String, fromCode: String?, toCode: String?,
               date: DateTime, segmentId: Int, passCnt: Int): Boolean {
        val key = listOf(from, to, fromCode, toCode, date, segmentId, passCnt).createHashKey()
        return super.remove(key)
    }

}
