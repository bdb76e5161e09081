/*
 * Provides a sort order for promo-action departure date ranges as a plain Comparator over Any?.
 */
package com.evvotia.mticketing.model.mapper.promo_actions

import com.evvotia.mticketing.api18.model.PromoActionTrainDepartureDatesRange

// Orders departure date ranges by their start value.
class PromoActionsMapperMapComparator<T : Comparable<T>> : Comparator<Any?> {

    /**
     * Any argument that is not a date range throws ClassCastException, and compareValues ranks a
     * null start before any non-null one.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues<T>(
                (o1 as PromoActionTrainDepartureDatesRange).from as T?,
                (o2 as PromoActionTrainDepartureDatesRange).from as T?
        )

}
