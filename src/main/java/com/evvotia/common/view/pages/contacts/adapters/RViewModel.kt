/*
 * Order-list rows; each subclass fixes its OrderHolderViewType so an adapter can pick a layout per
 * row.
 */
package com.evvotia.common.view.pages.contacts.adapters

import com.evvotia.common.domain.models.OrderNumberViewModel

sealed class RViewModel(val type: OrderHolderViewType) {

    data class ROrderViewModel(val orderViewModel: OrderNumberViewModel): RViewModel(OrderHolderViewType.ORDER_VIEW_TYPE)

    /**
     * Fields are var, so this row can change in place.
     */
    data class RShowMoreViewModel(
        var showMoreFunc: () -> Unit,
        var inProgress: Boolean = false,
        var showMoreEnabled: Boolean = true
    ): RViewModel(OrderHolderViewType.SHOW_MORE_VIEW_TYPE)

}
