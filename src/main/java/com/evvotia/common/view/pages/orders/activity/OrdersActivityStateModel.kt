/*
 * Holds the orders screen state: whether the offline-orders error shows.
 */
package com.evvotia.common.view.pages.orders.activity

import com.evvotia.common.mvp.BaseStateModel

data class OrdersActivityStateModel(
    val showOrdersOfflineError: Boolean = false,
) : BaseStateModel()
