/*
 * Serializable holder for one order's display data: route, dates and times, document links,
 * customer contacts, payment and refund flags, and money amounts. An order can hold other
 * OrderViewModel instances as segments in a mutable list that only grows through addSegmentOrder.
 * isWholeArchived combines the order's own active flag with that of its first segment.
 */
package com.evvotia.mticketing.domain.models

import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime

class OrderViewModel() : Serializable {

    @JvmField
    var orderId: Long = 0
    @JvmField
    var isTransfer: Boolean = false
    @JvmField
    val segmentedOrderViewModels: MutableList<OrderViewModel> = mutableListOf()

    var trainId: String? = null
    @JvmField
    var trainTitle: String? = null
    @JvmField
    var cityFrom: String? = null
    @JvmField
    var cityTo: String? = null
    var orderGuid: Long = 0
    var stationFrom: String? = null
    var stationTo: String? = null

    @JvmField
    var departureDate: String? = null
    @JvmField
    var departureDateForSort: Date? = null
    @JvmField
    var departureTime: String? = null

    @JvmField
    var arrivalDate: String? = null
    @JvmField
    var arrivalTime: String? = null

    @JvmField
    var travelTime: String? = null
    @JvmField
    var isActive: Boolean = false
    var microcabinetLink: String? = null
    var ticketLink: String? = null
    var serviceChargeCertLink: String? = null
    var krsLink: String? = null
    var customerEmail: String = ""
    var customerPhone: String = ""
    @JvmField
    var transactionId: String? = null
    var paymentAggregatorName: String? = null
    var isReadyToUpdate: Boolean = false
    var isRefundAvailable: Boolean? = null
    var isCancelErAvailable: Boolean? = null
    var receiveTime: Long = 0
    var erExpiredTime: DateTime? = null
    var refundExpiredTime: DateTime? = null
    var isPassengerBoardingControl: Boolean? = null
    @JvmField
    var isReturned: Boolean = false
    var isProgress: Boolean = false
    var interServiceClass: String? = null
    var isOver30: Boolean = false
    var amounts: ServiceAmountsModel? = null
    var fee: Double = 0.0
    var insurance: Double = 0.0
    var discount: Double = 0.0
    var price: Double = 0.0
    var sumBaggagePrice: Double = 0.0
    var sumBaggageFee: Double = 0.0

    var hasReturnInProgress: Boolean = false
    var hasReturned: Boolean = false

    var departureDateTime: DateTime? = null

    var arrivalDateTime: DateTime? = null
    var wagonType: WagonModel.Type? = null

    @JvmField
    var wagonTitle: String? = null
    @JvmField
    var seatsTitle: String? = null

    var isBack: Boolean = false

    var amountRefundServiceFee: Double = 0.0

    /**
     * Delegating to this() runs every property initializer first, so all other fields keep their
     * defaults and only orderId is set.
     */
    constructor(orderId: Long) : this() {
        this.orderId = orderId
    }

    /**
     * Returns the same list instance typed as read-only, so later addSegmentOrder calls show up to
     * callers that already hold it.
     */
    fun getSegmentedOrderViewModels(): List<OrderViewModel> = this.segmentedOrderViewModels

    fun addSegmentOrder(order: OrderViewModel) {
        this.segmentedOrderViewModels.add(order)
    }

    /**
     * Only null counts as broken; any non-null transactionId, including an empty one, makes this
     * false.
     */
    fun isBroken(): Boolean {
        return this.transactionId == null
    }

    /**
     * Only the first segment is checked and later segments are ignored; e.g. isActive=false with
     * segment 0 active gives false, while both inactive, or no segments and isActive=false, gives
     * true.
     */
    fun isWholeArchived(): Boolean {
        return if (segmentedOrderViewModels.size > 0) {
            !(this.isActive || this.segmentedOrderViewModels[0].isActive)
        } else {
            !this.isActive
        }
    }
}
