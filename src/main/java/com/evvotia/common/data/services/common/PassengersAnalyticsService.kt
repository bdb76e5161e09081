/*
 * Reports passenger-screen actions to AppMetrica through tracking methods inherited from
 * AnalyticsService, and tags every event with this screen's name. Each simple UI action sends one
 * event with a fixed parameter map. The trip-details and buy-click events read index 0 of each
 * trip field in the fragment state model. A booking result goes through trackBookinhOperation,
 * which first sends one e-commerce begin-checkout order built from all segments and then sends one
 * "add_to_cart" event per segment. The class keeps no state of its own between calls.
 */
package com.evvotia.common.data.services.common

import android.content.Context
import com.evvotia.common.R
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragmentStateModel
import com.evvotia.common.view.stages.passengers.viewmodel.PassengersViewModel
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import java.util.Arrays
import java.util.Locale

class PassengersAnalyticsService(context: Context, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage) :
        AnalyticsService(context, ufsInPreferencesDataStorage) {

    /**
     * This value goes out as "screen_name" in every event the class sends.
     */
    override val SCREEN_NAME: String = "Пассажиры"

    /**
     * This sends two events, the string-resource event with a null error argument and then a
     * "click_button" event.
     */
    fun trackNewSearch() {
        trackAppMetricaEvent_StringError(R.string.annewsearch, null)
        trackAppMetrica("click_button", mapOf(
                "screen_name" to SCREEN_NAME,
                "button_name" to NEW_SEARCH
        ))
    }

    fun trackAddChildClick() {
        trackAppMetrica("click_add_child", mapOf(
                "screen_name" to SCREEN_NAME,
                "button_name" to ADD_CHILD
        ))
    }

    /**
     * A null button name sends nothing at all.
     */
    fun trackChoosePassenger(buttonName: String?) {
        buttonName?.let {
            trackAppMetrica("click_select_passenger", mapOf(
                    "screen_name" to SCREEN_NAME,
                    "button_name" to it
            ))
        }
    }

    /**
     * The bedding price is reported whether the switch was turned on or off. It is formatted by
     * MvpStringFormatter.priceD, not sent as a raw number.
     */
    fun trackBeddingSwitchChanged(checked: Boolean, beddingPrice: Double) {
        trackAppMetrica("select_bedding", mapOf(
                "screen_name" to SCREEN_NAME,
                "bedding_price" to MvpStringFormatter.priceD(beddingPrice),
                "is_selected" to checked
        ))
    }

    fun trackAllowSpamChanged(isChecked: Boolean) {
        trackAppMetrica("toggle_checkbox", mapOf(
                "screen_name" to SCREEN_NAME,
                "checkbox_name" to ALLOW_SPAM,
                "is_selected" to isChecked
        ))
    }

    fun trackAllowBookingChanged(isChecked: Boolean) {
        trackAppMetrica("toggle_checkbox", mapOf(
                "screen_name" to SCREEN_NAME,
                "checkbox_name" to ALLOW_BOOKING,
                "is_selected" to isChecked
        ))
    }

    fun trackEmailDataInput(viewModel: PassengersViewModel) {
        trackAppMetrica("input_contact_details", mapOf(
                "screen_name" to SCREEN_NAME,
                "field_type" to EMAIL_FIELD,
                "is_filled" to !viewModel.contactEmail.isNullOrEmpty()
        ))
    }

    /**
     * The phone counts as unfilled when it is null, empty, or only the prefix "+" or "+7". For
     * example, "+79" already counts as filled.
     */
    fun trackPhoneDataInput(viewModel: PassengersViewModel) {
        trackAppMetrica("input_contact_details", mapOf(
                "screen_name" to SCREEN_NAME,
                "field_type" to PHONE_FIELD,
                "is_filled" to !(viewModel.contactPhone.isNullOrEmpty()
                        || viewModel.contactPhone == "+"
                        || viewModel.contactPhone == "+7")
        ))
    }

    /**
     * Date and time are joined with no separator, so a date "01.02" and a time "10:00" become
     * "01.0210:00".
     */
    fun trackViewTripDetails(stateModel: PassengersFragmentStateModel) {
        trackAppMetrica("view_trip_details", mapOf(
                "screen_name" to SCREEN_NAME,
                "train_number" to stateModel.trainNumber.get(0),
                "wagon_number" to stateModel.wagonNumber.get(0),
                "seats" to stateModel.seatNumbers.get(0),
                "departure_station" to stateModel.departureStation.get(0),
                "arrival_station" to stateModel.arrivalStation.get(0),
                "departure_time" to stateModel.departureDate.get(0) + stateModel.departureTime.get(0),
                "arrival_time" to stateModel.arrivalDate.get(0) + stateModel.arrivalTime.get(0)
        ))
    }

    /**
     * After the button event, both contact events are sent as well, so each buy click also records
     * whether the email and the phone were filled.
     */
    fun trackBuyTicketClick(stateModel: PassengersFragmentStateModel, viewModel: PassengersViewModel) {
        trackAppMetrica("click_button", mapOf(
                "screen_name" to SCREEN_NAME,
                "button_name" to BUY_TICKET,
                "train_number" to stateModel.trainNumber.get(0),
                "wagon_number" to stateModel.wagonNumber.get(0),
                "seats" to stateModel.seatNumbers.get(0),
                "departure_station" to stateModel.departureStation.get(0),
                "arrival_station" to stateModel.arrivalStation.get(0),
                "departure_time" to stateModel.departureDate.get(0) + stateModel.departureTime.get(0),
                "arrival_time" to stateModel.arrivalDate.get(0) + stateModel.arrivalTime.get(0)
        ))
        trackEmailDataInput(viewModel)
        trackPhoneDataInput(viewModel)
    }

    /**
     * The e-commerce order goes out before the per-segment events. Both helpers index data from 0
     * until segmentCount, so data must hold at least segmentCount results.
     */
    fun trackBookinhOperation(
            data: List<BookingResultModel>,
            sm: PassengersFragmentStateModel?,
            segmentCount: Int) {
        trackBookingAppMetricaEcom(data, sm, segmentCount)
        trackAppMetrica(data, sm, segmentCount)
    }

    private fun trackAppMetrica(bookingResultModelList: List<BookingResultModel>?,
                                stateModel: PassengersFragmentStateModel?,
                                segments: Int) {
        // When the state model is null, no event is sent.
        if (stateModel != null) {
            // One map is reused for every segment. The keys content_id, class and price are
            // overwritten on each pass, so each event carries the current segment's values while
            // content_type, currency and quanity stay the same.
            val buy = HashMap<String, Any?>()
            buy["content_type"] = "ЖД"
            buy["currency"] = "RUB"
            if (stateModel.passengerPassages != null) {
                // The quantity is the number of passenger passages, and the key is spelled exactly
                // as the receiver expects it here.
                buy["quanity"] = stateModel.passengerPassages.size
            }
            if (bookingResultModelList != null) {
                for (seg in 0 until segments) {
                    val bookingResultModel = bookingResultModelList.get(seg)
                    if (bookingResultModel != null) {
                        val train: TrainTripModel = bookingResultModel.train
                        val wagon: WagonModel = bookingResultModel.wagon
                        buy["content_id"] = train.displayTrainNumber
                        buy["class"] = wagon.displayType
                        // Spaces in the formatted price are removed, so a formatted "1 500" is
                        // sent as "1500".
                        buy["price"] = MvpStringFormatter.priceD(bookingResultModelList.get(seg).segmentAmounts.total.total!!).replace(" ", "")
                    }
                    // This event is sent even when the segment's model is null. In that case it
                    // repeats the previous segment's fields, or carries none for the first
                    // segment.
                    trackAppMetrica("add_to_cart", buy)
                }
            }
        }
    }

    /**
     * All segments are collected into one order. Nothing is sent if the state model or the list is
     * null, or if no cart item was built.
     */
    private fun trackBookingAppMetricaEcom(
            bookingResultModelList: List<BookingResultModel>?,
            stateModel: PassengersFragmentStateModel?,
            segments: Int) {
        if (stateModel != null && bookingResultModelList != null) {
            val cartItems: MutableList<ECommerceCartItem> = ArrayList<ECommerceCartItem>()
            for (seg in 0 until segments) {
                val bookingResultModel = bookingResultModelList.get(seg)
                if (bookingResultModel != null) {
                    val train = bookingResultModel.train
                    val wagon = bookingResultModel.wagon
                    var fromStation: String
                    var toStation: String
                    // Return segments list the route in reverse direction
                    if (seg == 0) {
                        // Segment 0 runs from the start city to the end city, and any later
                        // segment is reversed. With start MOSCOW and end KAZAN, segment 1 gets
                        // KAZAN then MOSCOW in its category path.
                        fromStation = train.startCity.uppercase(Locale.getDefault())
                        toStation = train.endCity.uppercase(Locale.getDefault())
                    } else {
                        fromStation = train.endCity.uppercase(Locale.getDefault())
                        toStation = train.startCity.uppercase(Locale.getDefault())
                    }
                    if (train != null && wagon != null) {
                        // The product id is the train number without its last character, e.g.
                        // "ABC" becomes "AB"; an empty number stays empty. The name always reads
                        // start to end city, while the category path follows the segment's direction.
                        val product = ECommerceProduct(train.displayTrainNumber.dropLast(1))
                                .setName(train.startCity.uppercase(Locale.getDefault()) + " - " + train.endCity.uppercase(Locale.getDefault()))
                                .setCategoriesPath(Arrays.asList("ЖД", fromStation, toStation))
                                .setActualPrice(ECommercePrice(ECommerceAmount(wagon.minPrice, "RUB")))

                        // The cart item's price is the segment's booked total, while the product's
                        // actual price above is the wagon's minimum price.
                        val price = ECommercePrice(ECommerceAmount(bookingResultModelList.get(seg).segmentAmounts.total.total!!, "RUB"))
                        // Every segment's item uses the same quantity, the passenger count.
                        val quality = stateModel.passengerPassages.size.toLong()
                        cartItems.add(ECommerceCartItem(product, price, quality))
                    }
                }
            }
            if (cartItems.isNotEmpty()) {
                // All cart items share the order id of the first booking result, converted to a
                // string.
                val orderUUID = bookingResultModelList.get(0).orderId.toString()
                val order = ECommerceOrder(orderUUID, cartItems)
                trackAppMetricaEcom(ECommerceEvent.beginCheckoutEvent(order))
            }
        }
    }

    /**
     * These constants are the Russian UI labels sent as button_name or checkbox_name values.
     * EMAIL_FIELD and PHONE_FIELD are sent as field_type in the contact events.
     */
    companion object {
        private const val NEW_SEARCH = "Новый поиск"
        private const val BUY_TICKET = "Перейти к оплате"
        private const val ADD_CHILD = "Добавить ребенка до 5 лет"
        private const val EMAIL_FIELD = "email"
        private const val PHONE_FIELD = "phone"
        private const val ALLOW_BOOKING = "Согласие на обработку данных"
        private const val ALLOW_SPAM = "Согласие на получение рекламных материалов"
    }
}
