/*
 * Builds order-ticket entities from API tickets, either as stored data entities tied to an order
 * item or as domain entities. Both paths pass nullable scalar fields through defaultValueIfNull,
 * always build a seat entity even when the ticket has no seat, and set seatsCount to 0. The list
 * helpers apply the single-ticket mapping to each element in order.
 */
package com.evvotia.mticketing.model.mapper.order

import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.entity.order.data.room.OrderItemTicketDataEntity
import com.evvotia.mticketing.entity.order.data.room.SeatDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import java.util.UUID

object TicketMapper {

    /**
     * For example, blankId 123 and passengerId 45 join to "123:45", and the id is a 64-bit hash of
     * that text, so blankId 12 and passengerId 345 get another id, and long ids do not throw.
     */
    fun map(ticket: Ticket, orderItemId: Long): OrderItemTicketDataEntity = OrderItemTicketDataEntity(
        // Id is hashed from the blank id and the passenger id joined with a separator
        id = UUID.nameUUIDFromBytes("${ticket.blankId.defaultValueIfNull()}:${ticket.passengerId.defaultValueIfNull()}".toByteArray()).mostSignificantBits,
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
     * Each entity's id depends only on blankId and passengerId, not on orderItemId, so two tickets
     * in the list with the same pair get the same id.
     */
    fun mapList(list: List<Ticket>, orderItemId: Long) = list.map { ticket ->
        map(ticket, orderItemId)
    }

    fun mapListToDomain(list: List<Ticket>, orderItemId: Long?) = list.map { ticket ->
        mapToDomain(ticket, orderItemId)
    }

    /**
     * Unlike map, this sets no id, accepts a null orderItemId and adds refundServiceFee, which
     * becomes 0.0 when the ticket has none.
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
