/*
 * Descending comparator on departureDateForSort that swaps the arguments to compareValues, so null
 * dates sort after non-null ones.
 */
package com.evvotia.common.view.pages.orders.fragments

import com.evvotia.common.domain.models.OrderViewModel

private class OrdersTabSortedByDepartureDateDescending : Comparator<OrderViewModel>{
    override fun compare(a: OrderViewModel, b: OrderViewModel): Int = compareValues(b.departureDateForSort, a.departureDateForSort)

}
