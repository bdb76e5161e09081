/*
 * Ascending comparator on departureDateForSort; compareValues orders a null date before any
 * non-null date.
 */
package com.evvotia.common.view.pages.orders.fragments

import com.evvotia.common.domain.models.OrderViewModel

private class OrdersTabSortedByDepartureDate : Comparator<OrderViewModel>{
    override fun compare(a: OrderViewModel, b: OrderViewModel): Int = compareValues(a.departureDateForSort, b.departureDateForSort)

}
