/*
 * Models the rows of a recycler list, where each subclass passes a fixed OrderHolderViewType so
 * that type alone tells which kind of row an item is.
 */
package com.evvotia.mticketing.view.pages.contacts.adapters

import com.evvotia.mticketing.domain.models.OrderNumberViewModel

sealed class RViewModel(val type: OrderHolderViewType) {
    data class ROrderViewModel(val orderViewModel: OrderNumberViewModel) :
        RViewModel(OrderHolderViewType.ORDER_VIEW_TYPE)

    /**
     * The fields are var so the row can be changed in place, and by default it starts idle and
     * enabled.
     */
    data class RShowMoreViewModel(
        var showMoreFunc: () -> Unit,
        var inProgress: Boolean = false,
        var showMoreEnabled: Boolean = true
    ) : RViewModel(OrderHolderViewType.SHOW_MORE_VIEW_TYPE)
}
