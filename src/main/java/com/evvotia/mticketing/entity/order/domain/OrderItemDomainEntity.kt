/*
 * Holds one order item with its times, fees, links, wagon, train and service amounts. It is a
 * plain class, so two instances compare by identity, not by field values. The expiry time, the
 * refund, cancel and boarding flags and the two refund fees are var and can be changed after
 * construction.
 */
package com.evvotia.mticketing.entity.order.domain

import com.evvotia.mticketing.api18.model.OrderItem
import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel
import com.evvotia.mticketing.entity.order.data.room.TrainDataEntity
import com.evvotia.mticketing.entity.order.data.room.WagonDataEntity
import org.joda.time.DateTime

class OrderItemDomainEntity constructor(
    val transactionId: Long,
    val number: String?,
    val bookingTime: DateTime?,
    val paymentTime: DateTime?,
    val refundExpiredTime: DateTime?,
    var erExpiredTime: DateTime?,
    var isRefundAvailable: Boolean?,
    var isCancelErAvailable: Boolean?,
    var isPassengerBoardingControl: Boolean?,
    val ticketsPrice: Double,
    val commissionFee: Double,
    var refundServiceFee: Double,
    var refundFee: Double,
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

    val amounts: ServiceAmountsModel
) {
    /**
     * Assigned after construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tickets: List<OrderItemTicketDomainEntity>
}
