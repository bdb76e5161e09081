/*
 * Carries the state of a booking confirmation: order id, seconds left and confirmation time limit,
 * total and service prices, trip segments, passengers, three sets of amounts and contact details.
 * Segments use BookingConfirmationTripDetailsViewModel, while passengers appear both as
 * BookingConfirmationPassengersViewModel items and as the nested PassengerViewModel. Lists and
 * amount models start non-null and empty.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.domain.models.to50.ServiceAmountsModel
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.passenger.domain.Passenger
import java.io.Serializable
import java.util.Date

class BookingConfirmationViewModel : Serializable {

    var orderId: Long = 0

    var secondsLeft: Long = 0

    var summaryPriceD: Double = 0.0

    var confirmTimeLimitDate: Date? = null

    var tripDetailsViewModelList: MutableList<BookingConfirmationTripDetailsViewModel> = ArrayList()

    var passengersViewModelList: MutableList<BookingConfirmationPassengersViewModel> = ArrayList()

    var passengers: MutableList<PassengerViewModel> = ArrayList()

    var orderAmounts = ServiceAmountsModel()

    var thereAmounts = ServiceAmountsModel()

    var backAmounts = ServiceAmountsModel()

    var servicePriceD = 0.0

    var clientEmail: String? = null

    var clientPhone: String? = null

    var showSBPPayButton = false

    var isGuaranteedFeeRefundServiceSelected = false

    var eticketSupport = false

    /**
     * Defaults to RAILWAY, so an instance whose service is never set reads as a railway order.
     */
    var segmentService: OrderItemDomainEntity.SegmentServiceOrderItemEnum =
        OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAY

    class PassengerViewModel : Serializable {

        var fullname: String? = null

        var dateOfBirth: String? = null

        var ageType: Passenger.AgeType? = null

        /**
         * Starts at 0, which is also a valid age, so 0 alone does not show that the age was never
         * computed.
         */
        var calculatedAge = 0

        var documentId: String? = null

        var documentType: String? = null

        var documentTypeEnum: String? = null

        var tariffCategoryTuda: String? = null

        var tariffCategoryObratno: String? = null

        var allowBaggage = false

        var loyalityCard: LoyalityCard? = null
    }
}
