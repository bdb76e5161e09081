/*
 * Turns train-search screen actions into AppMetrica analytics events: plain named events with
 * string maps, resource-keyed events and e-commerce product-card events. Each public track method
 * builds its parameter map from a TrainTripModel, a WagonModel or the view model and passes it to
 * trackAppMetrica, trackAppMetricaEvent or trackAppMetricaEcom, inherited from AnalyticsService.
 * Train and wagon clicks both derive an uppercase from/to pair whose order depends on the segment
 * index, then send a product-card event priced through the private getMinPrice overloads. The
 * class keeps no state of its own beyond the screen name and the label constants.
 */
package com.evvotia.common.data.services.common

import android.content.Context
import com.evvotia.common.R
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.domain.models.FastFilterType
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.trains.viewmodel.TrainsViewModel
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceScreen
import java.util.Date
import java.util.HashMap
import com.evvotia.common.view.utils.DateFormatter

/**
 * Passes the context and preferences storage straight to AnalyticsService, which does the actual
 * sending.
 */
class TrainAnalyticsService(
    context: Context,
    ufsInPreferencesDataStorage: UfsInPreferencesDataStorage
) : AnalyticsService(context, ufsInPreferencesDataStorage) {

    /**
     * Sent as "screen_name" in every plain event built below.
     */
    override val SCREEN_NAME: String = "Поезда"

    /**
     * Summarises one wagon class of a train: its label, the seat count of the first wagon of that
     * type ("0" when there is none or seats is null) and the formatted price from
     * getWagonTypeMinPrice.
     */
    private fun getMap(title: String, type: WagonModel.Type?, train: TrainTripModel?): Map<String, String?> =
            mapOf(
                "type" to title,
                "seats" to train?.wagons?.firstOrNull { it.type == type }?.seats?.toString().defaultValueIfNull("0"),
                "price_from" to MvpStringFormatter.priceD(getWagonTypeMinPrice(train, type))
            )

    /**
     * Takes the wagon whose own minPrice is lowest and returns that minPrice alone, without its
     * service price; a null train or wagon list falls back through defaultValueIfNull.
     */
    private fun getMinPrice(train: TrainTripModel?): Double {
        val minPrice = train?.wagons?.minByOrNull { it.minPrice }?.minPrice
        return minPrice.defaultValueIfNull()
    }

    /**
     * Adds fare and service price of the first wagon of the given type, e.g. 1500.0 + 200.0 =
     * 1700.0; a missing wagon or field counts as 0.0 in each part.
     */
    private fun getWagonTypeMinPrice(train: TrainTripModel?, type: WagonModel.Type?): Double {
        return (train?.wagons?.firstOrNull { it.type == type }?.minPrice ?: 0.0) +
            (train?.wagons?.firstOrNull { it.type == type }?.serviceMinPrice ?: 0.0)
    }

    /**
     * Builds one summary map per wagon class, in the fixed order coupe, reserved, sedentary, soft,
     * lux, coach, whether or not the train has that class.
     */
    private fun getWagonTypes(train: TrainTripModel?): List<Map<String, String?>> {
        val coupe = getMap(COUPE, WagonModel.Type.COUPE, train)
        val reserved = getMap(RESERVED, WagonModel.Type.RESERVED, train)
        val sedentary = getMap(SEDENTARY, WagonModel.Type.SEDENTARY, train)
        val soft = getMap(SOFT, WagonModel.Type.SOFT, train)
        val lux = getMap(LUX, WagonModel.Type.LUX, train)
        val coach = getMap(COACH, WagonModel.Type.COACH, train)

        return listOf(coupe, reserved, sedentary, soft, lux, coach)
    }

    /**
     * A null date or price is sent as a null value under its key rather than being left out of the
     * map.
     */
    fun trackDateSelected(date: Date?, minPrice: Double?) {
        trackAppMetrica("click_date",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "date" to date?.let { DateFormatter.format(it, DATE_FORMAT) },
                "price_from" to minPrice?.let { MvpStringFormatter.priceD(minPrice) })
        )
    }


    /**
     * Sends two events per click: the resource-keyed quick-filter event with the caller's map,
     * then a "click_filter" event carrying only the filter's title.
     */
    fun trackFilterClick(filterName: FastFilterType, paramsMap: HashMap<String, Any>) {
        trackAppMetricaEvent(R.string.anquickfilter, paramsMap)
        trackAppMetrica("click_filter",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "filter_name" to filterName.title
            )
        )
    }


    fun trackFiltersClick() {
        trackAppMetrica("click_button",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "button_name" to BUTTON_FILTERS
            )
        )
    }


    /**
     * Reports the checkbox state after the toggle as the words "enabled" or "disabled".
     */
    fun trackShowAllTrainsClick(enabled: Boolean) {
        trackAppMetrica("toggle_checkbox",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "checkbox_name" to CHECKBOX_NAME,
                "state" to if (enabled) "enabled" else "disabled")
        )
    }

    /**
     * Reported as a button click whose name is the subscription label.
     */
    fun trackStartLucky() {
        trackAppMetrica("click_button",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "button_name" to MAKE_SUBSCRIPTION)
        )
    }


    /**
     * Sends three events per train click: an e-commerce product card, a "click_train_card" map and
     * one resource-keyed selection event chosen by segment.
     */
    fun trackTrainClick(selectedTrain: TrainTripModel?, segmentId: Int, segmentsCount: Int) {
        val cityFrom = selectedTrain?.startCity?.uppercase()
        val cityTo = selectedTrain?.endCity?.uppercase()

        val from: String
        val to: String

        // on the return segment the direction is reversed
        if (segmentId == 0) {
            from = cityFrom.defaultValueIfNull()
            to = cityTo.defaultValueIfNull()
        } else {
            from = cityTo.defaultValueIfNull()
            to = cityFrom.defaultValueIfNull()
        }

        // The product is created with the train name, but setName below replaces it with the city
        // pair.
        val train = ECommerceProduct(selectedTrain?.name.defaultValueIfNull())

        // The product name keeps the train's own direction while the screen name and category path
        // follow the segment, e.g. startCity "Moscow", endCity "Kazan", segmentId 1 gives product
        // "MOSCOW - KAZAN", screen "KAZAN - MOSCOW" and path ЖД, KAZAN, MOSCOW.
        val builder: ECommerceEvent =
            ECommerceEvent.showProductCardEvent(
                train.setName(("$cityFrom - $cityTo"))
                    .setCategoriesPath(listOf("ЖД", from, to))
                    .setActualPrice(ECommercePrice(ECommerceAmount(getMinPrice(selectedTrain), "RUB"))),
                ECommerceScreen().setName(("$from - $to"))
                    .setCategoriesPath(listOf("ЖД", from, to))
            )

        trackAppMetricaEcom(builder)

        // Dates and counts go into the map as they are, without formatting.
        trackAppMetrica("click_train_card",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "train_number" to selectedTrain?.displayTrainNumber,
                "departure_time" to selectedTrain?.startDate,
                "arrival_time" to selectedTrain?.endDate,
                "total_segments" to segmentsCount,
                "current_segment" to segmentId
            )
        )
        // A single-segment trip is checked first, so segmentId only matters when there are
        // several; with two segments, 0 selects the outbound event and any other index the return
        // event.
        if (segmentsCount == 1)
            trackAppMetricaEvent(R.string.anselecttrain)
        else if (segmentId == 0)
            trackAppMetricaEvent(R.string.anselecttrainthere)
        else
            trackAppMetricaEvent(R.string.anselecttrainreturn)
    }

    /**
     * Takes a non-null train, unlike the other methods, so train_number is read directly.
     */
    fun trackTrainInfoClick(train: TrainTripModel) {
        trackAppMetrica("click_icon",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "icon_name" to INFO_BUTTON,
                "train_number" to train.displayTrainNumber)
        )
    }


    /**
     * Sends one "view_train_card" event per train in list order; a null or empty list sends
     * nothing.
     */
    fun trackTrainList(trains: List<TrainTripModel>?) {
        trains?.forEach {
            trackAppMetrica("view_train_card",
                mapOf(
                    "screen_name" to SCREEN_NAME,
                    "train_number" to it.displayTrainNumber,
                    "departure_time" to it.startDate,
                    "arrival_time" to it.endDate)
            )
        }

    }

    /**
     * Describes which city pair the list shows for the segment currently selected in the state
     * model.
     */
    fun trackTrainListView(
        viewModel: TrainsViewModel,
        stateModel: BaseStateModel) {

        val params =  HashMap<String, String?>()
        params["content_type"] = "ЖД"
        // Cities are joined with a bare "-", e.g. "Moscow-Kazan", with whatever case the view
        // model returns.
        params["contect_list"] = viewModel.getCityFrom(stateModel.currentSegmentId) + "-" +
                viewModel.getCityTo(stateModel.currentSegmentId)

        trackAppMetrica("list_view", params)
    }

    /**
     * Sends a "click_seat_price" map with the wagon's own minPrice, then a product card whose
     * price also includes the wagon's service price.
     */
    fun trackWagonTypeClick(wagon: WagonModel, train: TrainTripModel?, segmentId: Int, segmentsCount: Int) {
        trackAppMetrica("click_seat_price",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "train_number" to train?.displayTrainNumber,
                "departure_time" to train?.startDate,
                "arrival_time" to train?.endDate,
                "wagon_type" to wagon.displayType,
                "price" to MvpStringFormatter.priceD(wagon.minPrice),
                "total_segments" to segmentsCount,
                "current_segment" to segmentId
            )
        )

        // Same direction logic as trackTrainClick, built from the optional train.
        val cityFrom = train?.startCity?.uppercase()
        val cityTo = train?.endCity?.uppercase()

        val from: String
        val to: String

        // on the return segment the direction is reversed
        if (segmentId == 0) {
            from = cityFrom.defaultValueIfNull()
            to = cityTo.defaultValueIfNull()
        } else {
            from = cityTo.defaultValueIfNull()
            to = cityFrom.defaultValueIfNull()
        }

        // The train name is given to the product, then replaced by the city pair through setName.
        val product = ECommerceProduct(train?.name.defaultValueIfNull())

        val builder: ECommerceEvent =
            ECommerceEvent.showProductCardEvent(
                product.setName(("$cityFrom - $cityTo"))
                    .setCategoriesPath(listOf("ЖД", from, to))
                    .setActualPrice(ECommercePrice(ECommerceAmount(getMinPrice(wagon), "RUB"))),
                ECommerceScreen().setName(("$from - $to"))
                    .setCategoriesPath(listOf("ЖД", from, to))
            )

        trackAppMetricaEcom(builder)
    }

    /**
     * Fare plus service price of one wagon, each part falling back through defaultValueIfNull;
     * this overload is chosen whenever the argument is a WagonModel.
     */
    private fun getMinPrice(wagon: WagonModel?): Double =
        wagon?.minPrice.defaultValueIfNull() + wagon?.serviceMinPrice.defaultValueIfNull()


    /**
     * Russian labels are sent as values in analytics maps.
     */
    companion object {
        private const val SOFT = "Мягкий"
        private const val RESERVED = "Плацкарт"
        private const val COACH = "Общий"
        private const val COUPE = "Купе"
        private const val SEDENTARY = "Сидячий"
        private const val LUX = "Люкс"

        // Values for the button_name and checkbox_name keys.
        private const val BUTTON_FILTERS = "Фильтры"
        private const val CHECKBOX_NAME = "Показать все поезда"
        private const val MAKE_SUBSCRIPTION = "Подписаться на уведомление"
    }
}
