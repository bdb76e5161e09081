/*
 * Immutable, serializable triple of passenger limits with no defaults, so callers must supply all
 * three.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

data class PassengersNumberLimitModel(
    val withSeat: Int,
    val withoutSeat: Int,
    val withoutSeatAgeRestriction: Int
) : Serializable
