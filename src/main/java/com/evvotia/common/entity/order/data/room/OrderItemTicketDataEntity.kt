/*
 * Holds one stored ticket of an order item. The ticket embeds its seat and points to its passenger
 * and order item by id. A nested converter maps the status enum to and from its string value for
 * the storage layer: writing stores the enum's value, and reading searches for the constant with
 * that value.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.Ticket
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter

import java.io.Serializable

data class OrderItemTicketDataEntity(
    val id: Long,
    val blankId: Long,
    val number: String?,
    val index: Int,
    val price: Double,
    val priceInPoints: Int,
    val tariff: String?,
    val code2d: String?,
    val passengerId: Long,
    val status: Ticket.StatusEnum?,
    val seat: SeatDataEntity,
    val orderItemId: Long
) : Serializable {

    companion object {
        class TicketStatusEnumConverter : PropertyRoomConverter<Ticket.StatusEnum?, String?> {
            override fun convertToDatabaseValue(entityProperty: Ticket.StatusEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): Ticket.StatusEnum? {
                if (databaseValue == null) return null

                // The read scans every constant and compares its value with the stored string. A
                // string that matches no constant falls through to null instead of throwing, so
                // stale or unknown values read back as having no status.
                for (e in Ticket.StatusEnum.values()) {
                    if (e.value == databaseValue) {
                        return e
                    }
                }

                return null
            }
        }
    }
}
