/*
 * Names the kinds of rows an orders list can hold.
 */
package com.evvotia.mticketing.view.pages.orders.adapters

enum class OrderHolderViewType {
    TIME_HELPER_MESSAGE,
    AUTH_SUGGESTION_VIEW_TYPE,
    ORDER_VIEW_TYPE,
    SHOW_MORE_VIEW_TYPE
}
