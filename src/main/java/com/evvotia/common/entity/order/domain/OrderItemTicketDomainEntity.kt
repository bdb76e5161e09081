/*
 * Immutable value for one ticket in an order item; as a data class, its equality, hashCode and
 * copy cover all twelve fields, including the nested seat.
 */
package com.evvotia.common.entity.order.domain

import com.evvotia.common.api18.model.Ticket
import com.evvotia.common.entity.order.data.room.SeatDataEntity

data class OrderItemTicketDomainEntity (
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
