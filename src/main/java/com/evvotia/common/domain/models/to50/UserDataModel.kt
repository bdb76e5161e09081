/*
 * Serializable container for one booking flow's state: client contact, chosen search criteria,
 * trains, wagons, passage info, passengers, consent flags, and booking and insurance results.
 * Booking and insurance results sit in private covariant fields behind explicit getter/setter
 * pairs, which store and hand back the same list reference.
 */
package com.evvotia.common.domain.models.to50

import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.InsuranceBookingModel
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.passenger.domain.Passenger
import java.io.Serializable

class UserDataModel : Serializable {
    var clientPhone: String? = null
    var clientEmail: String? = null
    var trainSearchModel: Array<SimpleTrainSearchCriteriaModel>? = null
    var trainModel: Array<TrainTripModel>? = null
    var wagonModel: Array<WagonModel>? = null
    var passagesInfoModel: Array<PassagesInfoModel>? = null
    var linenSelection: Boolean = false
    /**
     * The only non-nullable nested model, created eagerly so callers can use it without a null
     * check.
     */
    var additionalServices = AdditionalServices()
    var passengers: List<Passenger>? = null
    var agreementForBuying: Boolean = false
    var agreementForAds: Boolean = false
    /**
     * Held as covariant lists. The getters return the instance that was set, or null if none was.
     */
    private var bookingResults: List<out BookingResultModel>? = null
    /**
     * A list of lists of insurance bookings, stored and returned exactly as given, with no
     * flattening.
     */
    private var insuranceBookings: List<out List<InsuranceBookingModel>>? = null
    var insuranceProductModel: List<InsuranceProductUiEntity>? = null

    /**
     * Assigns the caller's list directly; a null argument clears the stored results.
     */
    fun setBookingResultModel(bookingResultModel: List<BookingResultModel>?) {
        bookingResults = bookingResultModel
    }

    fun getBookingResultModel(): List<BookingResultModel>? {
        return bookingResults
    }

    fun setInsuranceBookingModel(insuranceBookingModel: List<List<InsuranceBookingModel>>?) {
        insuranceBookings = insuranceBookingModel
    }

    fun getInsuranceBookingModel(): List<List<InsuranceBookingModel>>? {
        return insuranceBookings
    }
}
