/*
 * Picks how DAO reads are observed: live, live after the first emission, or once.
 */
package com.evvotia.common.model.data.storage.common

enum class RoomObserveStrategy {
    DEFAULT, ONLY_CHANGES, SINGLE
}
