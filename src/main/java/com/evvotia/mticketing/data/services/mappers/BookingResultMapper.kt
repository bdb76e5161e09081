/*
 * Converts an API order and its payment info into one BookingResultModel per order item. Each item
 * combines order-level data (id, customer contacts, passengers, amounts) with its own times,
 * prices, wagon, train, tickets and the available payment methods. The wagon conversion uses the
 * injected CoupeTypeMapper, and train and ticket conversion go to TrainSearchResultModelMapper and
 * TicketsMapper. A missing order or missing payment info yields null rather than an empty list.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.api18.model.Customer
import com.evvotia.mticketing.api18.model.Order
import com.evvotia.mticketing.api18.model.OrderItem
import com.evvotia.mticketing.api18.model.Passenger
import com.evvotia.mticketing.api18.model.PaymentInfo
import com.evvotia.mticketing.api18.model.ServicesAmounts
import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.data.services.mappers.to50.TrainSearchResultModelMapper
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.PaymentDataModel
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Price
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

import java.util.Date

class BookingResultMapper(private val coupeTypeMapper: CoupeTypeMapper) {

    /**
     * Builds one PaymentDataModel per pay method that has a method set, with amount 0 and
     * insurance off. valueOf needs the method's text to match a PaymentDataModel.Type name
     * exactly; otherwise it throws IllegalArgumentException.
     */
    private fun getPaymentSystems(paymentInfo: PaymentInfo?): HashSet<PaymentDataModel> {
        val list = HashSet<PaymentDataModel>()
        paymentInfo?.availablePayMethods?.forEach { paySystem ->

            paySystem.method?.let { payMethod ->
                val type = PaymentDataModel.Type.valueOf(payMethod.toString())
                val technicalBroker = paySystem.technicalBroker
                val gateway = paySystem.gateway
                val merchantId = paySystem.merchantId
                val gatewayMerchantId = paySystem.gatewayMerchantId

                PaymentDataModel(type,technicalBroker,0f,gateway,merchantId,gatewayMerchantId)
                        .apply { addInsurance = false }
                        .also { list.add(it) }
            }
        }
        return list
    }

    fun map(stationStorage: StationStorage, resultOrder: Order?, paymentInfo: PaymentInfo?): List<BookingResultModel>? {
        if (resultOrder == null) {
            return null
        } else if (paymentInfo == null) {
            return null
        }
        // Every item receives the same order id, customer, passenger map and order amounts. Output
        // order follows resultOrder.items.
        return resultOrder.items.map {
            map(it, resultOrder.id.toLong(), resultOrder.customer, paymentInfo, stationStorage, resultOrder.passengers, resultOrder.amounts)
        }
    }

    private fun map(orderItem: OrderItem, orderId: Long, customer: Customer, paymentInfo: PaymentInfo,
                    stationStorage: StationStorage, passengers: HashMap<String, Passenger>, amounts: ServicesAmounts
    ): BookingResultModel {

        return BookingResultModel().apply {
            this.orderId = orderId
            // The GUID field is filled with the same numeric order id.
            orderGUID = orderId
            StringBuilder().append(BookingResultModel::class.java.name).append(" order.getOrderGUID() ").append(orderGUID)
            clientEmail = customer.email
            clientPhone = customer.phone
            isGuaranteedFeeRefundServiceSelected = paymentInfo.isGuaranteedFeeRefundServiceSelected
            eticketSupport = orderItem.isETicketPrintPoint

            bookingDate = orderItem.bookingTime.toDate()
            creationDate = orderItem.creationTime.toDate()

            // The confirmation deadline is the current time plus paymentTimeLimit, read as
            // seconds. Example: a limit of 900 gives now + 900,000 ms. With no limit, the deadline
            // is the current moment.
            var toUse: Long = Date().time
            val paymentTimeLimit = paymentInfo.paymentTimeLimit

            paymentTimeLimit?.let {
                val milis = paymentTimeLimit * 1000L
                val confirmDate = Date(milis)
                toUse += confirmDate.time
            }

            confirmTimeLimitDate = Date(toUse)
            orderAmounts.map(amounts)
            segmentAmounts.map(orderItem.amounts)

            val price = Price()
            // Stored as an integer count of hundredths, rounded. Example: a ticket price of
            // 1234.567 gives 123457.
            price.amount = Math.round(orderItem.ticketsPrice.defaultValueIfNull() * 100.0).toInt()
            price.currency = "RUB"
            this.price = price.toDouble()

            val fee = Price()
            fee.amount = Math.round(orderItem.commissionFee.defaultValueIfNull() * 100.0).toInt()
            fee.currency = "RUB"
            this.fee = fee.toDouble()

            transactionId = orderItem.transactionId.toString()
            wagon = map(orderItem.wagon, orderItem.coupeType)
            train = TrainSearchResultModelMapper.map(stationStorage, orderItem.train, true)
            codeStationFrom = orderItem.train.departure.station.code
            codeStationTo = orderItem.train.arrival.station.code
            timeInfo = orderItem.info
            paymentDataList = getPaymentSystems(paymentInfo)
            tickets = TicketsMapper.mapList(orderItem.tickets, passengers, orderItem.amounts)
        }
    }

    /**
     * Copies a wagon field by field. Null strings become "" and null flags become false. A type
     * outside the six listed values becomes a null model type.
     */
    private fun map(wagon: Wagon, coupeType: OrderItem.CoupeTypeEnum): WagonModel {
        val model = WagonModel()
        model.number = wagon.number ?: ""
        when (wagon.type) {
            Wagon.TypeEnum.COACH -> model.type = WagonModel.Type.COACH
            Wagon.TypeEnum.SEDENTARY -> model.type = WagonModel.Type.SEDENTARY
            Wagon.TypeEnum.RESERVED -> model.type = WagonModel.Type.RESERVED
            Wagon.TypeEnum.COUPE -> model.type = WagonModel.Type.COUPE
            Wagon.TypeEnum.SOFT -> model.type = WagonModel.Type.SOFT
            Wagon.TypeEnum.LUX -> model.type = WagonModel.Type.LUX

            else -> model.type = null
        }
        model.displayType = wagon.displayType ?: ""
        model.owner = wagon.owner ?: ""
        model.isTwoStorey = wagon.isTwoStorey ?: false
        model.isSuburban = wagon.isSuburban ?: false
        model.isAnimals = wagon.isAnimals ?: false
        model.serviceClass = wagon.serviceClass ?: ""

        model.serviceClassByUFS = wagon.serviceClassByUFS ?: ""


        model.interServiceClass = wagon.interServiceClass ?: ""
        model.isERegistrationSupported = wagon.isERegistrationSupported ?: false
        model.isIsSpecialSaleMode = wagon.isIsSpecialSaleMode ?: false
        model.coupeType = coupeTypeMapper.map(coupeType)
        return model
    }

}
