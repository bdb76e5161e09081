/*
 * Stores one selected fast filter per direction in a CacheService and lets callers use segment ids
 * instead of keys.
 */
package com.evvotia.common.model.common

import com.evvotia.common.domain.models.FastFilterType

object FastFilterCacheService: CacheService<FastFilterType>(999999999L){
    override fun createHashKey(fields: List<Any?>): String {
        return when (fields[0]) {
            is Int -> {
                // Segment 0 maps to one key and every other Int to a second key, so put(2, f)
                // followed by get(1) returns f.
                if (fields[0] == 0) "FastFilterThere"
                else "FastFilterBack"

            }
            else -> ""
        }
    }

    fun get(segmentId: Int) : FastFilterType? {
        return super.get(createHashKey(listOf(segmentId)))
    }

    fun put(segmentId: Int, selectedFilter: FastFilterType) {
        val hashedKey = createHashKey(listOf(segmentId))
        super.put(hashedKey, selectedFilter)
    }

    fun remove(segmentId: Int): Boolean {
        return super.remove(createHashKey(listOf(segmentId)))
    }

    /**
     * The ids 0 and 1 reach both keys, so this clears every stored filter.
     */
    fun removeBothSegments() {
        remove(0)
        remove(1)
    }
}
