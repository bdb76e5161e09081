/*
 * Turns an API order plus its payment info into a list of booking result models, one per order
 * item. The public map checks its inputs, then calls a private map for each item, which copies
 * order-level data (id, customer, passengers, order amounts) into every model and fills item data
 * through the overloaded private maps for wagon, segment service and pre-booking info. Train,
 * tickets and coupe type go to other mappers. The payment system set is rebuilt for every item
 * from the same payment info.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.api18.model.Customer
import com.evvotia.common.api18.model.Order
import com.evvotia.common.api18.model.OrderItem
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.api18.model.PayMethod
import com.evvotia.common.api18.model.PaymentInfo
import com.evvotia.common.api18.model.PreBookingInfo
import com.evvotia.common.api18.model.ServicesAmounts
import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.data.services.mappers.to50.TrainSearchResultModelMapper
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.domain.models.PreBookingOrderItemInfo
import com.evvotia.common.domain.models.fromhessiantorefactor.Price
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.mvp.common.defaultValueIfNull
import java.util.Date

class BookingResultMapper(private val coupeTypeMapper: CoupeTypeMapper) {
    /**
     * Yields one payment model per pay method that has a non-null method, each with amount 0 and
     * insurance switched off; a null payment info or method list gives an empty set.
     */
    private fun getPaymentSystems(paymentInfo: PaymentInfo?): HashSet<PaymentDataModel> {
        val paymentSystems: HashSet<PaymentDataModel> = HashSet<PaymentDataModel>()
        val paymentTypes: List<PayMethod>? = paymentInfo?.availablePayMethods
        if (paymentTypes != null) {
            for (paymentType in paymentTypes) {
                if (paymentType.method != null) {
                    // valueOf needs the method's text to match a PaymentDataModel.Type constant
                    // name exactly, otherwise it throws IllegalArgumentException and the whole
                    // mapping fails.
                    var systemType: PaymentDataModel.Type = PaymentDataModel.Type.valueOf(paymentType.method.toString())
                    val systemTypeNew = PaymentDataModel(systemType, paymentType.technicalBroker, 0f, paymentType.gateway, paymentType.merchantId, paymentType.gatewayMerchantId)
                    systemTypeNew.setAddInsurance(false)
                    paymentSystems.add(systemTypeNew)
                }
            }
        }
        return paymentSystems
    }

    /**
     * Returns null when either the order or the payment info is null; otherwise the list keeps the
     * order's item order, and an order with no items gives an empty list.
     */
    fun map(stationStorage: StationStorage, resultOrder: Order?, paymentInfo: PaymentInfo?): List<BookingResultModel>? {
        if (resultOrder == null) {
            return null
        }

        if (paymentInfo == null) {
            return null
        }

        val items: MutableList<OrderItem?> = resultOrder.getItems()
        val resultModelList: MutableList<BookingResultModel> = ArrayList<BookingResultModel>(10)

        for (item in items) {
            // A null item throws here through the not-null assertion; the order id is widened to
            // Long and passed as the single value later stored in both orderId and orderGUID.
            resultModelList.add(map(item!!, resultOrder.getId().toLong(), resultOrder.getCustomer(),
                    paymentInfo, stationStorage, resultOrder.getPassengers(), resultOrder.getAmounts()))
        }

        return resultModelList
    }

    /**
     * Builds one model from a single order item; customer, passengers and amounts are the shared
     * order-level values passed in by the public map.
     */
    private fun map(orderItem: OrderItem, orderGUID: Long, customer: Customer, paymentInfo: PaymentInfo?, stationStorage: StationStorage,
                    passengers: HashMap<String, Passenger>, amounts: ServicesAmounts): BookingResultModel {
        val model = BookingResultModel()
        model.orderId = orderGUID
        model.orderGUID = orderGUID
        StringBuilder().append(BookingResultModel::class.java.name).append(" order.getOrderGUID() ").append(model.orderGUID)
        model.clientEmail = customer.email
        model.clientPhone = customer.phone
        // A missing payment info or a missing flag both end up as false.
        var isGuaranteedFeeRefund: Boolean? = paymentInfo?.isGuaranteedFeeRefundServiceSelected
        if (isGuaranteedFeeRefund == null) {
            isGuaranteedFeeRefund = false
        }
        model.isGuaranteedFeeRefundServiceSelected = isGuaranteedFeeRefund
        model.eticketSupport = orderItem.isETicketPrintPoint
        model.bookingDate = orderItem.getBookingTime().toDate()
        model.creationDate = orderItem.getCreationTime().toDate()
        // Payment deadline: now plus the time limit given in seconds
        val now: Long = Date().getTime()
        var paymentTimeLimit: Long = (if (paymentInfo?.paymentTimeLimit != null) paymentInfo.paymentTimeLimit else 0).toLong()
        // Date(ms).getTime() returns ms unchanged, so with a 900-second limit the deadline is now
        // plus 900000 ms, fifteen minutes ahead; a missing limit makes the deadline the current
        // moment.
        val timeoutTimeSec = now + Date(paymentTimeLimit * 1000).getTime()
        model.confirmTimeLimitDate = Date(timeoutTimeSec)

        // Order-wide amounts and this item's own amounts are kept apart, in orderAmounts and
        // segmentAmounts.
        model.orderAmounts.map(amounts)
        model.segmentAmounts.map(orderItem.getAmounts())
        val price = Price()
        // The ticket price is scaled to hundredths and rounded to an integer before being stored,
        // so 1234.567 becomes 123457; the commission fee below is handled the same way.
        price.amount = Math.round(100.0 * orderItem.getTicketsPrice().defaultValueIfNull()).toInt()
        price.currency = "RUB"
        model.price = price.toDouble()
        val fee = Price()
        fee.amount = Math.round(100.0 * orderItem.getCommissionFee().defaultValueIfNull()).toInt()
        fee.currency = "RUB"
        model.fee = fee.toDouble()
        model.transactionId = orderItem.getTransactionId().toString()
        // Wagon and coupe type are mapped together because the coupe type lives on the order item,
        // not on the wagon.
        model.wagon = map(orderItem.getWagon(), orderItem.getCoupeType())
        model.train = TrainSearchResultModelMapper.map(stationStorage, orderItem.getTrain(), true)
        model.codeStationFrom = orderItem.getTrain().getDeparture().getStation().getCode()
        model.codeStationTo = orderItem.getTrain().getArrival().getStation().getCode()
        model.timeInfo = orderItem.getInfo()
        model.paymentDataList = getPaymentSystems(paymentInfo)
        // Tickets receive the full passenger map of the order along with this item's amounts.
        model.tickets = TicketsMapper.mapList(orderItem.getTickets(), passengers, orderItem.getAmounts())
        model.segmentService = map(orderItem.getSegmentService())
        model.preBookingInfo = map(orderItem.getPreBookingInfo())
        return model
    }

    /**
     * A null or unlisted segment service falls back to RAILWAY.
     */
    private fun map(segment: OrderItem.SegmentServiceEnum?): OrderItemDomainEntity.SegmentServiceOrderItemEnum? {
        if (segment == null) return OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAY
        when (segment) {
            OrderItem.SegmentServiceEnum.RAILWAY -> return OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAY
            OrderItem.SegmentServiceEnum.RAILWAYNOTPURCHASEPREBOOKING -> return OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAYNOTPURCHASEPREBOOKING
            OrderItem.SegmentServiceEnum.PREBOOKING -> return OrderItemDomainEntity.SegmentServiceOrderItemEnum.PREBOOKING
            else -> return OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAY
        }
    }

    /**
     * Always returns a new object: for a null input every copied field is null, while
     * placeRequirement becomes NOPREFERENCES and status becomes ERROR through the overloads below.
     */
    private fun map(preBookingInfo: PreBookingInfo?): PreBookingOrderItemInfo? {
        val preBookingOrderItemInfo = PreBookingOrderItemInfo()
        preBookingOrderItemInfo.diapason = preBookingInfo?.diapason
        preBookingOrderItemInfo.numberOfUp = preBookingInfo?.numberOfUp
        preBookingOrderItemInfo.numberOfDown = preBookingInfo?.numberOfDown
        preBookingOrderItemInfo.isBedding = preBookingInfo?.isBedding
        preBookingOrderItemInfo.storey = preBookingInfo?.storey
        preBookingOrderItemInfo.gender = preBookingInfo?.gender
        preBookingOrderItemInfo.placeRequirement = map(preBookingInfo?.placeRequirement)
        preBookingOrderItemInfo.placeDemands = preBookingInfo?.placeDemands
        preBookingOrderItemInfo.status = map(preBookingInfo?.status)
        return preBookingOrderItemInfo
    }

    /**
     * Null and any unlisted value both map to NOPREFERENCES.
     */
    private fun map(placeRequirement: PreBookingInfo.PlaceRequirementEnum?): PreBookingOrderItemInfo.PlaceRequirementOrderItemEnum? {
        when (placeRequirement) {
            PreBookingInfo.PlaceRequirementEnum.INONEKUPE -> return PreBookingOrderItemInfo.PlaceRequirementOrderItemEnum.INONEKUPE
            PreBookingInfo.PlaceRequirementEnum.NOPREFERENCES -> return PreBookingOrderItemInfo.PlaceRequirementOrderItemEnum.NOPREFERENCES
            PreBookingInfo.PlaceRequirementEnum.NOTSIDEPLACES -> return PreBookingOrderItemInfo.PlaceRequirementOrderItemEnum.NOTSIDEPLACES
            PreBookingInfo.PlaceRequirementEnum.INONECOMPARTMENT -> return PreBookingOrderItemInfo.PlaceRequirementOrderItemEnum.INONECOMPARTMENT
            else -> return PreBookingOrderItemInfo.PlaceRequirementOrderItemEnum.NOPREFERENCES
        }
    }

    /**
     * Null is treated like ERROR; a value not listed here throws NoWhenBranchMatchedException
     * instead of falling back.
     */
    private fun map(status: PreBookingInfo.StatusEnum?): PreBookingOrderItemInfo.StatusOrderItemEnum? {
        return when (status) {
            PreBookingInfo.StatusEnum.BOOKING -> PreBookingOrderItemInfo.StatusOrderItemEnum.BOOKING
            PreBookingInfo.StatusEnum.ACTIVE -> PreBookingOrderItemInfo.StatusOrderItemEnum.ACTIVE
            PreBookingInfo.StatusEnum.PAYMENT -> PreBookingOrderItemInfo.StatusOrderItemEnum.PAYMENT
            PreBookingInfo.StatusEnum.DONE -> PreBookingOrderItemInfo.StatusOrderItemEnum.DONE
            PreBookingInfo.StatusEnum.REFUND -> PreBookingOrderItemInfo.StatusOrderItemEnum.REFUND
            PreBookingInfo.StatusEnum.AUTOREFUND -> PreBookingOrderItemInfo.StatusOrderItemEnum.AUTOREFUND
            PreBookingInfo.StatusEnum.ERROR, null -> PreBookingOrderItemInfo.StatusOrderItemEnum.ERROR
            PreBookingInfo.StatusEnum.NOTPAYMENT -> PreBookingOrderItemInfo.StatusOrderItemEnum.NOTPAYMENT
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Missing strings become empty and missing flags become false, while an unlisted wagon type
     * leaves type null; the coupe type, even when null, is handed to the coupe type mapper.
     */
    private fun map(wagon: Wagon, coupeType: OrderItem.CoupeTypeEnum?): WagonModel? {
        val wagonModel = WagonModel()
        wagonModel.number = wagon.number ?: ""
        wagonModel.type = when (wagon.getType()) {
            Wagon.TypeEnum.COACH -> WagonModel.Type.COACH
            Wagon.TypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
            Wagon.TypeEnum.RESERVED -> WagonModel.Type.RESERVED
            Wagon.TypeEnum.COUPE -> WagonModel.Type.COUPE
            Wagon.TypeEnum.SOFT -> WagonModel.Type.SOFT
            Wagon.TypeEnum.LUX -> WagonModel.Type.LUX
            else -> null
        }
        wagonModel.displayType = wagon.displayType ?: ""
        wagonModel.owner = wagon.owner ?: ""
        wagonModel.isTwoStorey = wagon.isTwoStorey ?: false
        wagonModel.isSuburban = wagon.isSuburban ?: false
        wagonModel.isAnimals = wagon.isAnimals ?: false
        wagonModel.serviceClass = wagon.serviceClass ?: ""
        wagonModel.serviceClassByUFS = wagon.serviceClassByUFS ?: ""
        wagonModel.interServiceClass = wagon.interServiceClass ?: ""
        wagonModel.isERegistrationSupported = wagon.isERegistrationSupported ?: false
        wagonModel.isIsSpecialSaleMode = wagon.isIsSpecialSaleMode ?: false
        wagonModel.coupeType = coupeTypeMapper.map(coupeType)
        return wagonModel
    }
}
