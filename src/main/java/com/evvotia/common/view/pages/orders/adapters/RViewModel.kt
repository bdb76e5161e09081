/*
 * Models each list row as a subclass of a sealed class. Each subclass passes its fixed
 * OrderHolderViewType to the base constructor, so an adapter can pick a holder from type and match
 * the subclasses exhaustively.
 */
package com.evvotia.common.view.pages.orders.adapters

import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.repository.orders.Scenario

sealed class RViewModel(val type: OrderHolderViewType) {

    data class RAuthViewModel(val doAuthorizeClickListener: (() -> Unit)?,
                              val hideSuggestionClickListener: (() -> Unit)?)
        : RViewModel(OrderHolderViewType.AUTH_SUGGESTION_VIEW_TYPE)

    /**
     * foo holds no data. It exists only because a data class needs a constructor property, so all
     * default instances compare equal.
     */
    data class RTimeHelperMessageViewModel(val foo: Boolean = false) : RViewModel(OrderHolderViewType.TIME_HELPER_MESSAGE)

    data class ROrderViewModel(val scenario: Scenario,
                               val orderViewModel: OrderViewModel,
                               val weather: HashMap<Long, WeatherUiEntity?> = HashMap()):
                               RViewModel(OrderHolderViewType.ORDER_VIEW_TYPE)

    /**
     * The fields are var, so one row can be changed in place. Equality and hashCode still compare
     * all three current values.
     */
    data class RShowMoreViewModel(var showMoreFunc: () -> Unit,
                                  var inProgress: Boolean = false,
                                  var showMoreEnabled: Boolean = true) : RViewModel(OrderHolderViewType.SHOW_MORE_VIEW_TYPE)
}
