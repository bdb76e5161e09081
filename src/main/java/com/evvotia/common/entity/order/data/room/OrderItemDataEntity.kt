/*
 * Holds one stored order item, with its timing, price, status and link fields plus its wagon,
 * train and list of tickets. A shorter constructor builds the item with no tickets, and two
 * converters in the companion object turn the status and coupe type enums into strings and back.
 * Nulls pass through each conversion unchanged in both directions.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.OrderItem
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime

/**
 * Being a data class, equals, hashCode and copy cover every primary constructor property, so two
 * items with the same fields but different ticket lists or wagons are not equal.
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
    val tickets: List<OrderItemTicketDataEntity>
) {
    /**
     * Takes every field except tickets and passes a new empty mutable list as the tickets
     * argument. Calling it with these 24 arguments therefore gives an item whose tickets list has
     * size 0.
     */
    constructor(
        transactionId: Long,
        number: String?,
        bookingTime: DateTime?,
        paymentTime: DateTime?,
        refundExpiredTime: DateTime?,
        erExpiredTime: DateTime?,
        isRefundAvailable: Boolean?,
        isCancelErAvailable: Boolean?,
        isPassengerBoardingControl: Boolean?,
        ticketsPrice: Double,
        commissionFee: Double,
        status: OrderItem.StatusEnum?,
        isEticketPrintPoint: Boolean,
        coupeType: OrderItem.CoupeTypeEnum?,
        creationTime: DateTime?,
        info: String?,
        discount: Double,
        orderId: Long,
        krsLink: String,
        ticketLink: String,
        serviceChargeCertLink: String,
        microcabinetLink: String,
        wagon: WagonDataEntity,
        train: TrainDataEntity
    ) : this(
        transactionId, number, bookingTime, paymentTime,
        refundExpiredTime, erExpiredTime, isRefundAvailable,
        isCancelErAvailable, isPassengerBoardingControl, ticketsPrice,
        commissionFee, status, isEticketPrintPoint, coupeType, creationTime,
        info, discount, orderId, krsLink, ticketLink, serviceChargeCertLink,
        microcabinetLink, wagon, train, mutableListOf()
    )

    companion object {

        // Stores a coupe type as its value string and reads it back through fromValue. A null on
        // either side returns null without calling fromValue.
        class CoupeTypeEnumConverter : PropertyRoomConverter<OrderItem.CoupeTypeEnum, String> {

            override fun convertToDatabaseValue(entityProperty: OrderItem.CoupeTypeEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): OrderItem.CoupeTypeEnum? {
                return databaseValue?.let { OrderItem.CoupeTypeEnum.fromValue(it) }
            }
        }

        // Works the same way as the coupe type converter, but for the order status enum and its
        // value string.
        class StatusEnumConverter : PropertyRoomConverter<OrderItem.StatusEnum, String> {

            override fun convertToDatabaseValue(entityProperty: OrderItem.StatusEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): OrderItem.StatusEnum? {
                return databaseValue?.let { OrderItem.StatusEnum.fromValue(it) }
            }
        }
    }
}
