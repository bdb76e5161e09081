/*
 * Immutable, serializable set of three passenger-count limits with no defaults, so every value
 * must be supplied.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable

data class PassengersNumberLimitModel(
    val withSeat: Int,
    val withoutSeat: Int,
    val withoutSeatAgeRestriction: Int
) : Serializable
