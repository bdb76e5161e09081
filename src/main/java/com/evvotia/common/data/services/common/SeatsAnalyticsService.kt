/*
 * Sends analytics from the seat-selection screens to AppMetrica, as plain events with parameter
 * maps and as e-commerce add-to-cart events. The scheme and parameters paths each pair an
 * "add_to_wishlist" map with an addCartItemEvent. Both are built from the current wagon and from
 * the trip chosen by indexing trainTripModels with stateModel.currentSegmentId. The parameters
 * path also sends a string-resource event chosen by segment count and segment id. The other public
 * methods each send one event tagged with SCREEN_NAME. All sending goes through the inherited
 * trackAppMetrica, trackAppMetricaEcom and trackAppMetricaEvent.
 */
package com.evvotia.common.data.services.common

import android.content.Context

import com.evvotia.common.R
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragmentStateModel
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragmentStateModel
import com.evvotia.common.view.stages.seats.viewmodel.SeatsParametersViewModel
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel

import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceReferrer
import io.appmetrica.analytics.ecommerce.ECommerceScreen

/**
 * Passes context and storage straight to AnalyticsService and adds only event building, so the
 * helpers reached from here do all the sending.
 */
class SeatsAnalyticsService(context: Context, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage) : AnalyticsService(context, ufsInPreferencesDataStorage) {

    companion object {
        /**
         * Sent as the tab_name value by trackParamsTab.
         */
        private const val PARAMS_TAB = "Параметры"
    }

    /**
     * Sent as screen_name in the click_button, click_tab, view_wagon_seats and select_seat events.
     */
    override val SCREEN_NAME: String = "Места"

    /**
     * Gives the price of one seat with its service charge, times the seat count. For example,
     * minPrice 1500, serviceMinPrice 200 and passagesCnt 3 give (1500 + 200) * 3 = 5100. The
     * parameters e-commerce path calls it with 1 for the unit price and with the seat count for
     * the cart total.
     */
    private fun getPrice(wagon: WagonModel?, passagesCnt: Int): Double {
        val minPrice = wagon?.minPrice.defaultValueIfNull()
        val servicePrice = wagon?.serviceMinPrice.defaultValueIfNull()
        return (minPrice + servicePrice) * passagesCnt
    }

    private fun getSeatsList(passages: List<PassageModel>?): List<Map<String, String?>> {
        val seatsList = mutableListOf<Map<String, String?>>()
        passages?.forEach {
            seatsList += mapOf(
                "seat_number" to it.passageId,
                "price" to MvpStringFormatter.priceD(it.price),
                "type" to it.seatDescription
            )
        }
        return seatsList
    }

    private fun trackSeatsAppMetrica(trainTripModels: Array<TrainTripModel>?,
                                     viewModel: SeatsViewModel,
                                     stateModel: SelectSeatsSchemeFragmentStateModel) {
        val wagon = viewModel.wagon
        // The trip is taken only when the array exists and is longer than the segment index;
        // otherwise it is null and the content and date keys are left out of the map.
        val currentTripModel = if (trainTripModels != null && trainTripModels.size > stateModel.currentSegmentId) trainTripModels[stateModel.currentSegmentId] else null
        // Values are typed Any, so string and non-string fields can share one map.
        val eventParams = HashMap<String, Any>()
        eventParams["content_type"] = "ЖД"
        eventParams["currency"] = "RUB"
        // The price key is present only when a selection list exists.
        viewModel.selectedPassages?.let {
            // Adds up the integer prices of the selected seats, counting null entries as 0. It
            // formats the sum with priceInt and removes spaces, so two seats at 1200 and 1300 send
            // the 2500 total as one unbroken string.
            eventParams["price"] = MvpStringFormatter.priceInt(it.sumBy { it?.priceInt ?: 0 })?.replace(" ", "").defaultValueIfNull()
        }
        wagon?.let {
            eventParams["class"] = it.displayType.defaultValueIfNull()
        }
        // Trip fields are copied only when a trip was found for the current segment.
        currentTripModel?.let {
            eventParams["content_id"] = it.displayTrainNumber
            eventParams["content"] = it.title
            eventParams["date_a"] = it.startDate
            eventParams["date_b"] = it.endDate
            eventParams["destination_a"] = it.codeFrom
            eventParams["destination_b"] = it.codeTo
        }
        // Uses the same event name and keys as trackParametersAppMetrica, but here the price is
        // the sum of the seats actually chosen.
        trackAppMetrica("add_to_wishlist", eventParams)
    }

    private fun trackSeatsAppMetricaEcom(trainTripModels: Array<TrainTripModel>?,
                                         viewModel: SeatsViewModel,
                                         stateModel: SelectSeatsSchemeFragmentStateModel,
                                         segmentId: Int) {
        val wagon = viewModel.wagon
        val currentTripModel = if (trainTripModels != null && trainTripModels.size > stateModel.currentSegmentId) trainTripModels[stateModel.currentSegmentId] else null
        val startCity: String
        val endCity: String
        // The return segment runs from the trip's end city back to its start city
        if (segmentId == 0) {
            startCity = currentTripModel?.startCity?.uppercase().defaultValueIfNull()
            endCity = currentTripModel?.endCity?.uppercase().defaultValueIfNull()
        } else {
            startCity = currentTripModel?.endCity?.uppercase().defaultValueIfNull()
            endCity = currentTripModel?.startCity?.uppercase().defaultValueIfNull()
        }
        // The cart total sums the Double prices of the selected seats, and quantity is their
        // count. For example, seats at 2500.0 and 3000.0 give price 5500.0 and quantity 2.
        var price = 0.0
        viewModel.selectedPassages.forEach {
            price += it.price
        }
        val quantity = viewModel.selectedPassages.size.toLong()

        // The product id is the trip name and the display name keeps the trip's own start-to-end
        // order. The categories path uses the segment-oriented cities. The actual price is the
        // wagon minPrice alone, without the service charge that getPrice adds.
        val product = ECommerceProduct(currentTripModel?.name.defaultValueIfNull())
            .setName("${currentTripModel?.startCity?.uppercase()} - ${currentTripModel?.endCity?.uppercase()}")
            .setCategoriesPath(
                listOf(
                    "ЖД",
                    startCity,
                    endCity
                )
            )
            .setActualPrice(ECommercePrice(ECommerceAmount(wagon?.minPrice.defaultValueIfNull(), "RUB")))

        // The cart item carries the total of the chosen seats, while the product carries a unit
        // price.
        val cartItem = ECommerceCartItem(
            product,
            ECommercePrice(ECommerceAmount(price, "RUB")),
            quantity
        )
            .setReferrer(
                ECommerceReferrer().setScreen(
                    ECommerceScreen()
                        .setName("$startCity - $endCity")
                        .setCategoriesPath(
                            listOf(
                                "ЖД",
                                startCity,
                                endCity
                            )
                        )
                )
            )
        // Wraps the cart item as an add-to-cart e-commerce event before handing it to the base
        // class.
        val eventEcom = ECommerceEvent.addCartItemEvent(cartItem)
        trackAppMetricaEcom(eventEcom)
    }

    fun trackNextClick(segmentCount: Int,
                       currentSegmentId: Int,
                       wagon: WagonModel?,
                       selectedPassages: List<PassageModel>) {
        // A single-segment trip always maps to anselectplace. Otherwise segment 0 maps to
        // anselectplacethere and any other segment to anselectplacereturn. For example,
        // segmentCount 2 and currentSegmentId 1 select anselectplacereturn.
        trackAppMetricaEvent(
            when {
                segmentCount == 1 -> R.string.anselectplace
                currentSegmentId == 0 -> R.string.anselectplacethere
                else -> R.string.anselectplacereturn
            }
        )

        // Wagon fields may be null here because mapOf accepts nullable values.
        val eventParams = mapOf(
            "screen_name" to SCREEN_NAME,
            "button_name" to "Продолжить",
            "train_number" to wagon?.trainName,
            "wagon_number" to wagon?.number,
            "wagon_type" to wagon?.type,
            "total_segments" to segmentCount,
            "current_segment" to currentSegmentId
        )
        trackAppMetrica("click_button", eventParams)
    }

    fun trackParametersAppMetrica(trainTripModels: Array<TrainTripModel>?,
                                  viewModel: SeatsParametersViewModel,
                                  stateModel: SelectSeatsParametersFragmentStateModel) {
        val wagon = viewModel.wagon
        val currentTripModel = if (trainTripModels != null && trainTripModels.size > stateModel.currentSegmentId) trainTripModels[stateModel.currentSegmentId] else null
        val eventParams = HashMap<String, Any>()
        eventParams["content_type"] = "ЖД"
        eventParams["currency"] = "RUB"
        // The seat count comes from maxSeatsToSelect, with 1 used when seatParams or that value is
        // null.
        val passagesCnt = viewModel.seatParams?.maxSeatsToSelect ?: 1
        wagon?.let {
            // Inside let the wagon is non-null, so its prices are read directly rather than
            // through getPrice.
            val minPrice = it.minPrice + it.serviceMinPrice
            // The estimate is truncated to Int before formatting. For example, (1499.5 + 200) * 2
            // = 3399.0 gives 3399, with spaces removed.
            eventParams["price"] = MvpStringFormatter.priceInt((minPrice * passagesCnt).toInt())?.replace(" ", "").defaultValueIfNull()
            eventParams["class"] = it.displayType.defaultValueIfNull()
        }
        // The same trip fields as the scheme path, present only when a trip exists for the
        // segment.
        currentTripModel?.let {
            eventParams["content_id"] = it.displayTrainNumber
            eventParams["content"] = it.title
            eventParams["date_a"] = it.startDate
            eventParams["date_b"] = it.endDate
            eventParams["destination_a"] = it.codeFrom
            eventParams["destination_b"] = it.codeTo
        }
        trackAppMetrica("add_to_wishlist", eventParams)
    }

    fun trackParametersAppMetricaEcom(trainTripModels: Array<TrainTripModel>?,
                                      viewModel: SeatsParametersViewModel,
                                      stateModel: SelectSeatsParametersFragmentStateModel,
                                      segmentId: Int) {
        val wagon = viewModel.wagon
        // Same bounds-checked lookup as the other builders; a missing trip leaves empty defaults
        // in the city names.
        val currentTripModel = if (trainTripModels != null && trainTripModels.size > stateModel.currentSegmentId) trainTripModels[stateModel.currentSegmentId] else null
        val startCity: String
        val endCity: String
        // The return segment runs from the trip's end city back to its start city
        if (segmentId == 0) {
            startCity = currentTripModel?.startCity?.uppercase().defaultValueIfNull()
            endCity = currentTripModel?.endCity?.uppercase().defaultValueIfNull()
        } else {
            startCity = currentTripModel?.endCity?.uppercase().defaultValueIfNull()
            endCity = currentTripModel?.startCity?.uppercase().defaultValueIfNull()
        }

        // Uses the same seat count as trackParametersAppMetrica, so the map price and the cart
        // total agree apart from Int truncation.
        val passagesCnt = viewModel.seatParams?.maxSeatsToSelect ?: 1
        val product = ECommerceProduct(currentTripModel?.name.defaultValueIfNull())
            .setName("${currentTripModel?.startCity?.uppercase()} - ${currentTripModel?.endCity?.uppercase()}")
            .setCategoriesPath(
                listOf(
                    "ЖД",
                    startCity,
                    endCity
                )
            ).setActualPrice(ECommercePrice(ECommerceAmount(getPrice(wagon, 1), "RUB")))

        // The total price and quantity both scale with passagesCnt. For example, a unit price of
        // 1700.0 with 2 seats gives 3400.0 and quantity 2.
        val cartItem = ECommerceCartItem(
            product,
            ECommercePrice(ECommerceAmount(getPrice(wagon, passagesCnt), "RUB")),
            passagesCnt.toLong()
        )
            .setReferrer(
                ECommerceReferrer().setScreen(
                    ECommerceScreen()
                        .setName("$startCity - $endCity")
                        .setCategoriesPath(
                            listOf(
                                "ЖД",
                                startCity,
                                endCity
                            )
                        )
                )
            )
        val eventEcom = ECommerceEvent.addCartItemEvent(cartItem)
        trackAppMetricaEcom(eventEcom)
    }

    fun trackParamsTab() {
        // A fixed pair of values with no wagon or trip data.
        trackAppMetrica(
            "click_tab", mapOf(
                "screen_name" to SCREEN_NAME,
                "tab_name" to PARAMS_TAB
            )
        )
    }

    fun trackSchemeView(wagon: WagonModel?,
                        segmentCount: Int,
                        segmentId: Int,
                        passages: List<PassageModel>?) {
        // Reports wagon identity and segment position when the seat scheme is shown.
        trackAppMetrica(
            "view_wagon_seats", mapOf(
                "screen_name" to SCREEN_NAME,
                "train_number" to wagon?.trainName,
                "wagon_number" to wagon?.number,
                "wagon_type" to wagon?.type,
                "total_segments" to segmentCount,
                "current_segment" to segmentId
            )
        )
    }

    fun trackSeatClick(id: Int,
                       price: String,
                       wagon: WagonModel?,
                       segmentId: Int,
                       segmentCount: Int) {
        // The price is sent exactly as the caller formatted it, and seat_number is the numeric id.
        trackAppMetrica(
            "select_seat", mapOf(
                "screen_name" to SCREEN_NAME,
                "train_number" to wagon?.trainName,
                "wagon_number" to wagon?.number,
                "wagon_type" to wagon?.type,
                "seat_number" to id,
                "price" to price,
                "total_segments" to segmentCount,
                "current_segment" to segmentId
            )
        )
    }

    fun trackSelectSeatsParameters(trainTripModels: Array<TrainTripModel>?,
                                   viewModel: SeatsParametersViewModel,
                                   stateModel: SelectSeatsParametersFragmentStateModel,
                                   segmentId: Int,
                                   segmentCount: Int) {
        // Sends the parameter map first, then the cart event, then the resource event. The
        // resource choice reads stateModel.currentSegmentId, while the cart city order reads the
        // segmentId argument.
        trackParametersAppMetrica(trainTripModels, viewModel, stateModel)
        trackParametersAppMetricaEcom(trainTripModels, viewModel, stateModel, segmentId)
        when {
            segmentCount == 1 -> trackAppMetricaEvent(R.string.anselectplace)
            // Same three-way choice as trackNextClick, keyed on the state model's segment index.
            stateModel.currentSegmentId == 0 -> trackAppMetricaEvent(R.string.anselectplacethere)
            else -> trackAppMetricaEvent(R.string.anselectplacereturn)
        }
    }

    fun trackSelectSeatsScheme(trainTripModels: Array<TrainTripModel>?,
                               viewModel: SeatsViewModel,
                               stateModel: SelectSeatsSchemeFragmentStateModel,
                               segmentId: Int) {
        // Sends only the map and cart events; no resource event is sent on this path.
        trackSeatsAppMetrica(trainTripModels, viewModel, stateModel)
        trackSeatsAppMetricaEcom(trainTripModels, viewModel, stateModel, segmentId)
    }

}
