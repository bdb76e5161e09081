/*
 * Value record of one ticket within an order item, carrying its price, seat, passenger id and
 * status, with equality and copy given by the data class.
 */
package com.evvotia.mticketing.entity.order.domain

import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.entity.order.data.room.SeatDataEntity

data class OrderItemTicketDomainEntity constructor(
    val blankId: Long,
    val number: String?,
    val index: Int,
    val price: Double,
    val priceInPoints: Int,
    val tariff: String?,
    val code2d: String?,
    val passengerId: Long,
    val status: Ticket.StatusEnum?,
    val refundServiceFee: Double?,

    val seat: SeatDataEntity,
    val orderItemId: Long?
)
