/*
 * Holds the mutable, Serializable state for a purchase: the buyer's contacts, chosen trains, cars
 * and passage data, search criteria, passengers, booking and insurance results, and consent flags.
 * Every reference field starts as null except additionalServices.
 */
package com.evvotia.mticketing.domain.models.to50

import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.InsuranceBookingModel
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.entity.passenger.domain.Passenger

import java.io.Serializable

class UserDataModel : Serializable {

    var clientEmail: String? = null

    var clientPhone: String? = null

    var passagesInfoModel: Array<PassagesInfoModel>? = null

    var wagonModel: Array<WagonModel>? = null

    var trainModel: Array<TrainTripModel>? = null

    /**
     * Starts as a new instance, so callers can read it without a null check.
     */
    var additionalServices: AdditionalServices = AdditionalServices()

    /**
     * These consent and linen flags start false until they are set explicitly.
     */
    var agreementForAds: Boolean = false

    var agreementForBuying: Boolean = false

    var linenSelection: Boolean = false

    var trainSearchModel: Array<SimpleTrainSearchCriteriaModel>? = null

    var passengers: List<Passenger>? = null

    var bookingResultModel: List<BookingResultModel>? = null

    var insuranceBookingModel: List<List<InsuranceBookingModel>>? = null

    var insuranceProductModel: List<InsuranceProductUiEntity>? = null
}
