/*
 * A from/to pair of optional Long bounds, both defaulting to null.
 */
package com.evvotia.common.entity.promo_actions.data

data class PromoActionTrainDepartureDatesRangeDataEntity(
    val from: Long? = null,
    val to: Long? = null
)
