/*
 * Converts API tickets into order-item ticket domain entities. Every field that may be null is
 * given a non-null value through defaultValueIfNull or a literal default, and every ticket is
 * tagged with the order item id the caller passes in.
 */
package com.evvotia.common.model.mapper.order

import com.evvotia.common.api18.model.Ticket
import com.evvotia.common.entity.order.data.room.SeatDataEntity
import com.evvotia.common.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.common.mvp.common.defaultValueIfNull

object TicketMapper {

    /**
     * Every ticket in the list gets the same orderItemId, which may be null.
     */
    fun mapTicketListToDomain(list: List<Ticket>, orderItemId: Long?): List<OrderItemTicketDomainEntity> {
        return list.map { ticket -> mapTicketToDomain(ticket, orderItemId) }
    }

    /**
     * priceInPoints is always 0 whatever the ticket holds, and a null refundServiceFee becomes
     * 0.0. status is passed through as-is. A SeatDataEntity is always built: when ticket.seat is
     * null, each of its three fields falls back to defaultValueIfNull for that type.
     */
    private fun mapTicketToDomain(ticket: Ticket, orderItemId: Long?): OrderItemTicketDomainEntity {
        return OrderItemTicketDomainEntity(
                blankId = ticket.blankId.defaultValueIfNull(),
                number = ticket.number.defaultValueIfNull(),
                index = ticket.index.defaultValueIfNull(),
                price = ticket.price.defaultValueIfNull(),
                priceInPoints = 0,
                tariff = ticket.tariff.defaultValueIfNull(),
                code2d = ticket.code2d.defaultValueIfNull(),
                passengerId = ticket.passengerId.defaultValueIfNull(),
                status = ticket.status,
                refundServiceFee = ticket.refundServiceFee ?: 0.0,
                seat = SeatDataEntity(
                        number = ticket.seat?.number.defaultValueIfNull(),
                        layer = ticket.seat?.layer.defaultValueIfNull(),
                        description = ticket.seat?.description.defaultValueIfNull()
                ),
                orderItemId = orderItemId
        )
    }

}
