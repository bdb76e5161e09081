/*
 * Reports a completed payment as analytics events through the tracking helpers inherited from
 * AnalyticsService. trackPaymentAppMetrica folds the booking results into one travel_booking event
 * with cost, passenger counts and the first train and wagon of the success-screen state.
 * trackPaymentAppmetrica builds a purchase event from static values in DataForAnalytics and
 * PaymentCallbackRedirectionInfoMapper. Both send nothing when the state model is null.
 */
package com.evvotia.common.data.services.common

import android.content.Context

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.common.data.services.mappers.PaymentCallbackRedirectionInfoMapper
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.fromhessiantorefactor.PromoCode
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragmentStateModel
import com.evvotia.common.view.stages.payment.service.DataForAnalytics

class PaymentSuccessAnalyticsService(context: Context, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage) :
    AnalyticsService(context, ufsInPreferencesDataStorage) {

    /**
     * Reads the customer id from the application-wide last_auth_info preferences and returns -1
     * when none is stored, so the event always gets a number.
     */
    private fun getCustomerId(): Long {
        val pref = MTicketingApplication.INSTANCE.getSharedPreferences(PREF_FILENAME, Context.MODE_PRIVATE)
        return pref?.getLong(PREF_CUSTOMERID, -1L) ?: -1L
    }

    fun trackPaymentAppMetrica(
        bookingResultModels: List<BookingResultModel>,
        sm: PaymentSuccessFragmentStateModel?
    ) {
        sm?.let {
            val values: MutableMap<String, Any?> = HashMap()
            values["trans_id"] = PaymentCallbackRedirectionInfoMapper.idTrans
            values["content_type"] = "ЖД"
            values["currency"] = "RUB"
            values["success"] = true

            val ageTypeService = AgeTypeCalculationService()

            var cost = 0.0
            var adults = 0
            var children = 0
            var promo: PromoCode? = null
            // For a booking with payment data, a non-null promo code replaces cost with its
            // discounted price and ticket prices are not added. Without a promo, full prices are
            // summed across bookings, so two tickets at 1000 give 2000, while a promo discounted
            // to 1500 gives 1500. A promo found earlier stays in effect for a later booking that
            // has no payment data.
            for (item in bookingResultModels) {
                item.paymentData?.let {
                    promo = it.promoCode
                    if (promo != null) {
                        cost = promo!!.discountedPrice.toDouble()
                    }
                }
                // passenger counts are taken per booking, the last booking wins
                adults = 0
                children = 0
                item.tickets?.forEach {
                    if (it == null) return@forEach
                    if (promo == null || !(cost > 0)) {
                        cost += it.fullPrice
                    }
                    it.passenger?.let { passenger ->
                        if (passenger.calculatedAgeType == null) {
                            // The age type is worked out once from the booking's train, wagon and
                            // birth date and stored on the passenger, so later passes reuse it.
                            passenger.calculatedAgeType = ageTypeService.getType(item.train, item.wagon, passenger.birthDate)
                        }
                        // ALL and ADULT count as adults, and CHILD and INFANT count as children.
                        // Any other type, including null, is not counted.
                        when (passenger.calculatedAgeType) {
                            Passenger.AgeType.ALL -> adults++
                            Passenger.AgeType.ADULT -> adults++
                            Passenger.AgeType.CHILD -> children++
                            Passenger.AgeType.INFANT -> children++

                            else -> { }
                        }
                    }
                }
            }
            // Train and wagon come from the first entry of each state-model list. A null or empty
            // list leaves its keys out of the event.
            val train = if (sm.trains != null && sm.trains.isNotEmpty()) sm.trains[0] else null
            val wagon = if (sm.wagons != null && sm.wagons.isNotEmpty()) sm.wagons[0] else null
            // price only drops spaces, while revenue also turns commas into dots. If the formatter
            // gave "1 500,00", price would be "1500,00" and revenue "1500.00".
            values["price"] = MvpStringFormatter.priceD(cost).replace(" ", "")
            values["revenue"] =
                MvpStringFormatter.priceD(cost).replace(",", ".").replace(" ", "")

            if (wagon != null)
                values["class"] = wagon.displayType
            if (train != null) {
                values["content_id"] = train.displayTrainNumber
                values["date_a"] = train.startDate
                values["date_b"] = train.endDate
                values["destination_a"] = train.codeFrom
                values["destination_b"] = train.codeTo
            }

            values["num_adults"] = adults
            values["num_children"] = children

            // Exactly one booking is one_way; any other count, zero included, is reported as
            // round_trip.
            values["description"] = if (bookingResultModels.size == 1) "one_way" else "round_trip"
            values["customer_user_id"] = getCustomerId()

            trackAppMetrica("travel_booking", values)
        }
    }

    /**
     * The state model only gates sending; every value comes from state stored globally at payment
     * time.
     */
    fun trackPaymentAppmetrica(sm: PaymentSuccessFragmentStateModel?) {
        sm?.let {
            val values = HashMap<String, Any>()
            values["transaction_id"] = PaymentCallbackRedirectionInfoMapper.idTrans
            values["value"] = MvpStringFormatter.priceD(DataForAnalytics.totalPrice).replace(" ", "")
            values["Insurance"] = DataForAnalytics.insurance.toString()
            values["food"] = DataForAnalytics.food.toString()
            values["gr"] = DataForAnalytics.gv.toString()

            trackAppMetricaEvent(R.string.purchase, values, null)
        }
    }


    /**
     * Click and view share the Tripster event name and differ only by the single key sent with
     * "1".
     */
    fun trackTripsterClick(){
        trackAppMetrica("Tripster", mapOf("Click" to "1"))
    }

    fun trackTripsterView(){
        trackAppMetrica("Tripster", mapOf("View" to "1"))
    }

    companion object {
        private const val PREF_FILENAME = "last_auth_info"
        private const val PREF_CUSTOMERID = "customerId"
    }
}
