/*
 * Holds an optional from/to DateTime pair, serializable, both null by default.
 */
package com.evvotia.common.entity.promo_actions.domain

import java.io.Serializable
import org.joda.time.DateTime

data class PromoActionTrainDepartureDatesRangeDomainEntity(
    val from: DateTime? = null,
    val to: DateTime? = null
) : Serializable
