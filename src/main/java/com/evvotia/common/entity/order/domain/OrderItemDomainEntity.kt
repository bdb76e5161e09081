/*
 * Holds one order item's booking, payment and refund times, prices, document links and its wagon,
 * train and service amounts. The refund and cancel flags, the fees and the segment data are vars,
 * so they can change after construction, while the identity and price fields stay fixed.
 */
package com.evvotia.common.entity.order.domain

import com.evvotia.common.api18.model.OrderItem
import com.evvotia.common.domain.models.PreBookingOrderItemInfo
import com.evvotia.common.domain.models.to50.ServiceAmountsModel
import com.evvotia.common.entity.order.data.room.TrainDataEntity
import com.evvotia.common.entity.order.data.room.WagonDataEntity
import org.joda.time.DateTime

/**
 * The last three parameters default to null, null and 0, so callers may omit them.
 */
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
    val preorderCanRefund: Boolean,
    val isEticketPrintPoint: Boolean,
    val coupeType: OrderItem.CoupeTypeEnum?,
    val creationTime: DateTime?,
    val info: String?,
    val discount: Double,
    val orderId: Long,

    val krsLink: String?,
    val ticketLink: String?,
    val serviceChargeCertLink: String?,
    val microcabinetLink: String?,

    val wagon: WagonDataEntity,
    val train: TrainDataEntity,
    val amounts: ServiceAmountsModel,

    var segmentService: SegmentServiceOrderItemEnum? = null,
    var preBookingInfo: PreBookingOrderItemInfo? = null,

    var seatsCount: Int = 0

) {
    /**
     * The constructor does not set this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tickets: List<OrderItemTicketDomainEntity>

    enum class SegmentServiceOrderItemEnum(val value: String) {
        RAILWAY("Railway"),
        RAILWAYNOTPURCHASEPREBOOKING("RailwayNotPurchasePreBooking"),
        PREBOOKING("PreBooking");

        // Returns the wire value, so RAILWAY prints as Railway rather than the constant name.
        override fun toString(): String = value.toString()
    }
}
