/*
 * Serializable, mutable holder for a whole booking confirmation. It carries the trip segment list,
 * the passenger lists, the order id, prices and per-direction amounts, contact data and payment
 * flags. Passenger details live in the nested PassengerViewModel.
 */
package com.evvotia.mticketing.domain.models

import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger

import java.io.Serializable
import java.util.Date

class BookingConfirmationViewModel : Serializable {
    var tripDetailsViewModelList: List<BookingConfirmationTripDetailsViewModel>? = null
    var passengersViewModelList: List<BookingConfirmationPassengersViewModel>? = null
    var orderId: Long = 0
    var secondsLeft: Long = 0
    var summaryPriceD = 0.0
    var servicePriceD = 0.0

    /**
     * The three amount models are never null. Each confirmation instance starts with its own fresh
     * ServiceAmountsModel, so callers can set fields on them without a null check.
     */
    var orderAmounts: ServiceAmountsModel = ServiceAmountsModel()
    var thereAmounts: ServiceAmountsModel = ServiceAmountsModel()
    var backAmounts: ServiceAmountsModel = ServiceAmountsModel()

    var confirmTimeLimitDate: Date? = null
    var eticketSupport = false
    var isGuaranteedFeeRefundServiceSelected = false

    var passengers: List<PassengerViewModel>? = null
    var clientEmail: String? = null
    var clientPhone: String? = null
    var showSBPPayButton = false

    /**
     * Must stay Serializable, because the outer model's passengers list is serialized along with
     * it. A non-serializable element would make Java serialization of the outer object fail.
     */
    class PassengerViewModel : Serializable {
        var fullname: String? = null
        var documentTypeEnum: String? = null
        var documentId: String? = null
        var ageType: Passenger.AgeType? = null
        var dateOfBirth: String? = null
        var calculatedAge = 0
        var documentType: String? = null
        var tariffCategoryTuda: String? = null
        var tariffCategoryObratno: String? = null
        var allowBaggage = false
        var loyalityCard: LoyalityCard? = null
    }
}
