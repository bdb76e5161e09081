package com.evvotia.mticketing.model.mapper.order

import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.entity.order.data.room.OrderItemTicketDataEntity
import com.evvotia.mticketing.entity.order.data.room.SeatDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

object TicketMapper {

    /**
     * For example, blankId 123 and passengerId 45 join to "12345", giving id 12345. If the joined
     * digits do not fit in a Long, toLong throws NumberFormatException.
     */
    fun map(ticket: Ticket, orderItemId: Long): OrderItemTicketDataEntity = OrderItemTicketDataEntity(
        // Id is built by joining the digits of the blank id and the passenger id
        id = ("" + ticket.blankId.defaultValueIfNull() + ticket.passengerId.defaultValueIfNull()).toLong(),
        blankId = ticket.blankId.defaultValueIfNull(),
        number = ticket.number.defaultValueIfNull(),
        index = ticket.index.defaultValueIfNull(),
        price = ticket.price.defaultValueIfNull(),
        seatsCount = 0,
        tariff = ticket.tariff.defaultValueIfNull(),
        code2d = ticket.code2d.defaultValueIfNull(),
        passengerId = ticket.passengerId.defaultValueIfNull(),
        status = ticket.status,
        seat = SeatDataEntity(
            number = ticket.seat?.number.defaultValueIfNull(),
            layer = ticket.seat?.layer.defaultValueIfNull(),
            description = ticket.seat?.description.defaultValueIfNull()
        ),
        orderItemId = orderItemId
    )

    /**
     * Every ticket gets the same orderItemId, and the output keeps the input order.
     */
    fun mapList(list: List<Ticket>, orderItemId: Long) = list.map { ticket ->
        map(ticket, orderItemId)
    }

    fun mapListToDomain(list: List<Ticket>, orderItemId: Long?) = list.map { ticket ->
        mapToDomain(ticket, orderItemId)
    }

    /**
     * Unlike map, this builds no id and allows a null orderItemId. A missing refundServiceFee
     * becomes 0.0. Like map, it always sets seatsCount to 0.
     */
    fun mapToDomain(ticket: Ticket, orderItemId: Long?) = OrderItemTicketDomainEntity(
        blankId = ticket.blankId.defaultValueIfNull(),
        number = ticket.number.defaultValueIfNull(),
        index = ticket.index.defaultValueIfNull(),
        price = ticket.price.defaultValueIfNull(),
        seatsCount = 0,
        refundServiceFee = ticket.refundServiceFee ?: 0.0,
        tariff = ticket.tariff.defaultValueIfNull(),
        code2d = ticket.code2d.defaultValueIfNull(),
        passengerId = ticket.passengerId.defaultValueIfNull(),
        status = ticket.status,
        seat = SeatDataEntity(
            number = ticket.seat?.number.defaultValueIfNull(),
            layer = ticket.seat?.layer.defaultValueIfNull(),
            description = ticket.seat?.description.defaultValueIfNull()
        ),
        orderItemId = orderItemId
    )
}
