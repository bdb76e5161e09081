/*
 * Holds the display state of one order in mutable fields that callers fill in. Orders for further
 * segments are collected as child view models in segmentedOrderViewModels through addSegmentOrder.
 * Two derived checks read these fields: isBroken looks only at transactionId, and isWholeArchived
 * combines this order's isActiveOrder with that of the first segment.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.domain.models.to50.ServiceAmountsModel
import com.evvotia.common.domain.models.to50.WagonModel.Type
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity.SegmentServiceOrderItemEnum
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.JvmField
import org.joda.time.DateTime

class OrderViewModel() : Serializable {
    /**
     * Sets only orderId, so every other field keeps the default from its declaration.
     */
    constructor(orderId: Long):this(){
        this.orderId = orderId
    }

    var orderGuid: Long = 0

    @JvmField
    var departureDate: String? = null

    var krsLink: String? = null

    @JvmField
    var departureTime: String? = null

    @JvmField
    var arrivalDate: String? = null

    var customerEmail = ""

    @JvmField
    var arrivalTime: String? = null

    var trainId: String? = null

    var trainTitle: String? = null

    var wagonTitle: String? = null

    @JvmField
    var seatsTitle: String? = null

    var cityFrom: String? = null

    var cityTo: String? = null

    var stationFrom: String? = null

    var stationTo: String? = null

    var terminalFrom: String? = null

    var terminalTo: String? = null

    var customerPhone = ""

    @JvmField
    var isReturned = false

    @JvmField
    var isTransfer = false

    var isProgress = false

    var isBack = false

    var hasReturned = false

    var hasReturnInProgress = false

    var interServiceClass: String? = null

    var wagonType: Type? = null

    var microcabinetLink: String? = null

    /**
     * Unlike most flags here, this is a nullable Boolean, so null is a third state next to true
     * and false.
     */
    var isPassengerBoardingControl: Boolean? = null

    var isCompleted = false

    var ticketLink: String? = null

    var serviceChargeCertLink: String? = null

    var wagonDisplayType: String? = null

    var segmentService: SegmentServiceOrderItemEnum? = null

    var preBookingInfo: PreBookingOrderItemInfo? = null

    var transactionId: String? = null

    var erExpiredTime: DateTime? = null

    var refundExpiredTime: DateTime? = null

    var isCancelErAvailable: Boolean? = null

    var isRefundAvailable: Boolean? = null

    var seatsCount = 0

    var price = 0.0

    var isActiveOrder = false

    var fee = 0.0

    var discount = 0.0

    var arrivalDateTime: DateTime? = null

    var departureDateTime: DateTime? = null

    var insurance = 0.0

    var amountRefundServiceFee = 0.0

    var sumBaggagePrice = 0.0

    var sumBaggageFee = 0.0

    @JvmField
    val segmentedOrderViewModels: MutableList<OrderViewModel> = ArrayList()

    var orderId = 0L

    var amounts: ServiceAmountsModel? = null

    var isReadyToUpdate = false

    var paymentAggregatorName: String? = null

    var receiveTime: Long = 0

    @JvmField
    var departureDateForSort: Date? = null

    /**
     * Defaults to true, while the non-null Boolean flags above it default to false.
     */
    var preorderCanRefund: Boolean = true

    /**
     * Appends with no duplicate check. The order of the calls decides which segment
     * isWholeArchived inspects at index 0.
     */
    fun addSegmentOrder(order: OrderViewModel) {
        segmentedOrderViewModels.add(order)
    }

    /**
     * Checks only transactionId. An order whose other fields are filled but whose transactionId is
     * null still counts as broken.
     */
    fun isBroken(): Boolean {
        return transactionId == null
    }

    /**
     * Only the first segment is consulted. For example, if this order and segment 0 are inactive
     * but segment 1 is active, the result is still true. With no segments, the result is just
     * !isActiveOrder.
     */
    val isWholeArchived: Boolean
        get() = if (segmentedOrderViewModels.size > 0) !isActiveOrder && !segmentedOrderViewModels[0].isActiveOrder else !isActiveOrder

    @JvmField
    var travelTime: String? = null
}
