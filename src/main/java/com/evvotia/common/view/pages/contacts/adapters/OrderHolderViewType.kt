/*
 * Row kinds of the order list; each ordinal serves as a RecyclerView view type.
 */
package com.evvotia.common.view.pages.contacts.adapters

enum class OrderHolderViewType {
    ORDER_VIEW_TYPE,
    SHOW_MORE_VIEW_TYPE
}
