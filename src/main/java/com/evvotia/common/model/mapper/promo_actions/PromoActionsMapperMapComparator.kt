/*
 * Orders promo departure date ranges by their from value, using compareValues, which sorts null
 * before any non-null value.
 */
package com.evvotia.common.model.mapper.promo_actions

import com.evvotia.common.api18.model.PromoActionTrainDepartureDatesRange
import java.util.Comparator
import kotlin.comparisons.compareValues

class PromoActionsMapperMapComparator<T> : Comparator<PromoActionTrainDepartureDatesRange> {
    override fun compare(o1: PromoActionTrainDepartureDatesRange, o2: PromoActionTrainDepartureDatesRange) =
            compareValues(o1.from, o2.from)
}
