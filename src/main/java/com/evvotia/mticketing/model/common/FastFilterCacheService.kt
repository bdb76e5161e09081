/*
 * Stores the chosen fast filter for the outbound and return segments in the shared cache. Entries
 * live 999999999 ms, about 11.6 days.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.domain.models.FastFilterType

object FastFilterCacheService: CacheService<FastFilterType>(lifeTimeInMs = 999999999L) {
    private fun createHashKey(segmentId: Int): String {
        // Segment 0 maps to "FastFilterThere" and every other index to "FastFilterBack", so 1, 2
        // and -1 all share one key.
        val keyType = if (segmentId == 0) { "There" } else { "Back" }
        return "FastFilter$keyType"
    }

    operator fun get(segmentId: Int): FastFilterType? {
        return super.get(createHashKey(segmentId))
    }

    fun put(segmentId: Int, selectedFilter: FastFilterType) {
        val cacheKey = createHashKey(segmentId)
        super.put(cacheKey, selectedFilter)
    }

    fun remove(segmentId: Int): Boolean {
        return super.remove(createHashKey(segmentId))
    }

    fun removeBothSegments() {
        // A missing key is only logged, so this works even when neither segment has a saved
        // filter.
        remove(0)
        remove(1)
    }
}
