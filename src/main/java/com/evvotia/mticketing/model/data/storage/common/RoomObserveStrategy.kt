/*
 * Selects how StorageStrategyResolver reads a DAO: live including the current value, live skipping
 * the first emission, or a single read.
 */
package com.evvotia.mticketing.model.data.storage.common

enum class RoomObserveStrategy {
    DEFAULT, ONLY_CHANGES, SINGLE
}
