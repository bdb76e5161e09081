/*
 * Holds one order item as stored locally: its booking, payment and refund times, prices,
 * availability flags and document links, plus its wagon, train and ticket entities, tied to its
 * order through orderId. The nested converters store the status and coupe type enums as their
 * value strings and read them back, with null passing through unchanged both ways.
 */
package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.OrderItem
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime

/**
 * tickets defaults to a new empty list, so an item can be built without any tickets.
 */
data class OrderItemDataEntity(
    val transactionId: Long,
    val number: String?,
    val bookingTime: DateTime?,
    val paymentTime: DateTime?,
    val refundExpiredTime: DateTime?,
    val erExpiredTime: DateTime?,
    val isRefundAvailable: Boolean?,
    val isCancelErAvailable: Boolean?,
    val isPassengerBoardingControl: Boolean?,
    val ticketsPrice: Double,
    val commissionFee: Double,
    val status: OrderItem.StatusEnum?,
    val isEticketPrintPoint: Boolean,
    val coupeType: OrderItem.CoupeTypeEnum?,
    val creationTime: DateTime?,
    val info: String?,
    val discount: Double,

    val orderId: Long,

    val krsLink: String,
    val ticketLink: String,
    val serviceChargeCertLink: String,
    val microcabinetLink: String,

    val wagon: WagonDataEntity,

    val train: TrainDataEntity,

    val tickets: List<OrderItemTicketDataEntity> = ArrayList()
) {

    companion object {

        class StatusEnumConverter : PropertyRoomConverter<OrderItem.StatusEnum, String> {

            override fun convertToDatabaseValue(entityProperty: OrderItem.StatusEnum?): String? {
                return entityProperty?.value
            }

            /**
             * A null column gives a null status without calling fromValue; any other string is
             * resolved by fromValue.
             */
            override fun convertToEntityProperty(databaseValue: String?): OrderItem.StatusEnum? {
                return if (databaseValue == null) {
                    null
                } else {
                    OrderItem.StatusEnum.fromValue(databaseValue)
                }
            }
        }

        /**
         * This is the same string round trip as StatusEnumConverter, applied to the coupe type.
         */
        class CoupeTypeEnumConverter : PropertyRoomConverter<OrderItem.CoupeTypeEnum, String> {

            override fun convertToDatabaseValue(entityProperty: OrderItem.CoupeTypeEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): OrderItem.CoupeTypeEnum? {
                return if (databaseValue == null) {
                    null
                } else {
                    OrderItem.CoupeTypeEnum.fromValue(databaseValue)
                }
            }
        }
    }
}
