/*
 * Models each row kind of the orders list as a sealed subtype whose constructor fixes its
 * OrderHolderViewType, letting an adapter choose a holder by type.
 */
package com.evvotia.mticketing.view.pages.orders.adapters

import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import java.util.HashMap

sealed class RViewModel(val type: OrderHolderViewType) {
    /**
     * The flag defaults to false, so this row can be built with no arguments.
     */
    data class RTimeHelperMessageViewModel(
        val foo: Boolean = false
    ): RViewModel(OrderHolderViewType.TIME_HELPER_MESSAGE)

    /**
     * Weather defaults to an empty map keyed by Long, so orders can be wrapped without forecasts.
     */
    data class ROrderViewModel(
        val orderViewModel: OrderViewModel,
        val weather: HashMap<Long, WeatherUiEntity> = hashMapOf()
    ): RViewModel(OrderHolderViewType.ORDER_VIEW_TYPE)

    data class RAuthViewModel(
        val doAuthorizeClickListener: (() -> Unit)?,
        val hideSuggestionClickListener: (() -> Unit)?
    ): RViewModel(OrderHolderViewType.AUTH_SUGGESTION_VIEW_TYPE)

    /**
     * Fields are var, so the same instance can be updated in place as loading starts or ends.
     */
    data class RShowMoreViewModel(
        var showMoreFunc: () -> Unit,
        var inProgress: Boolean = false,
        var showMoreEnabled: Boolean = true
    ) : RViewModel(OrderHolderViewType.SHOW_MORE_VIEW_TYPE)
}
