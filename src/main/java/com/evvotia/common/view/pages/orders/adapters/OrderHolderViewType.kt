/*
 * The four row kinds; each RViewModel subclass fixes one.
 */
package com.evvotia.common.view.pages.orders.adapters

enum class OrderHolderViewType {
    TIME_HELPER_MESSAGE,
    AUTH_SUGGESTION_VIEW_TYPE,
    SHOW_MORE_VIEW_TYPE,
    ORDER_VIEW_TYPE
}
