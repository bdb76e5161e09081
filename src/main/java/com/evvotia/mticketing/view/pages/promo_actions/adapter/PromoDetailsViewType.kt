/*
 * Names the four row kinds, each one fixed by a single PromoDetailsViewModel subclass.
 */
package com.evvotia.mticketing.view.pages.promo_actions.adapter

enum class PromoDetailsViewType {
    DETAILS_HEADER_VIEW_TYPE,
    DETAILS_INFO_VIEW_TYPE,
    SEARCH_DIRECTION_TRAIN_VIEW_TYPE,
    DIRECTION_TRAIN_VIEW_TYPE
}
