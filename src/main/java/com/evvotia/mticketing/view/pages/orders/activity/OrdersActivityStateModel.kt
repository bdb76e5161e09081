/*
 * Immutable screen state: whether the offline orders error is shown.
 */
package com.evvotia.mticketing.view.pages.orders.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

data class OrdersActivityStateModel(
        val showOrdersOfflineError: Boolean = false
) : BaseStateModel()
