/*
 * Serializable because the Serializable OrderItemTicketDataEntity embeds it as its seat.
 */
package com.evvotia.common.entity.order.data.room

import java.io.Serializable

data class SeatDataEntity(
    val number: String,
    val layer: String,
    val description: String
) : Serializable
