/*
 * Reports analytics for the wagon-selection screen to AppMetrica through the helpers inherited
 * from AnalyticsService. A wagon click sends an e-commerce product-details event, then a custom
 * click_wagon event with the segment data, then one of three resource-named events chosen from the
 * segment count and index. Info-icon taps and wagon list views send their own custom events, and a
 * list view sends one event per wagon. Every custom event carries SCREEN_NAME as screen_name.
 */
package com.evvotia.common.data.services.common

import android.content.Context
import com.evvotia.common.R
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.wagons.adapters.WagonsTypesListAdapter
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceReferrer
import io.appmetrica.analytics.ecommerce.ECommerceScreen

class WagonAnalyticsService(
    context: Context,
    ufsInPreferencesDataStorage: UfsInPreferencesDataStorage
) : AnalyticsService(context, ufsInPreferencesDataStorage) {
    /**
     * Seat-type labels used as the "type" values in getSeatsList.
     */
    companion object {
        private const val UPPER_SEATS = "Верхние"
        private const val UPPER_SIDE_SEATS = "Верхние боковые"
        private const val DOWN_SEATS = "Нижние"
        private const val DOWN_SIDE_SEATS = "Нижние боковые"
    }

    override val SCREEN_NAME: String
        get() = "Вагоны"

    /**
     * Builds four maps in a fixed order: upper, upper side, lower, lower side. A missing count is
     * converted with toString, so it becomes the text "null". A missing price falls back to 0.0
     * before priceD formats it.
     */
    private fun getSeatsList(wagon: WagonModel?): List<Map<String, String>> {
        return listOf(
            mapOf(
                "type" to UPPER_SEATS,
                "count" to wagon?.detailStages?.up.toString(),
                "price_from" to MvpStringFormatter.priceD(wagon?.detailStages?.upPrice ?: 0.0)
            ),
            mapOf(
                "type" to UPPER_SIDE_SEATS,
                "count" to wagon?.detailStages?.upSide.toString(),
                "price_from" to MvpStringFormatter.priceD(wagon?.detailStages?.upSidePrice ?: 0.0)
            ),
            mapOf(
                "type" to DOWN_SEATS,
                "count" to wagon?.detailStages?.down.toString(),
                "price_from" to MvpStringFormatter.priceD(wagon?.detailStages?.downPrice ?: 0.0)
            ),
            mapOf(
                "type" to DOWN_SIDE_SEATS,
                "count" to wagon?.detailStages?.downSide.toString(),
                "price_from" to MvpStringFormatter.priceD(wagon?.detailStages?.downSidePrice ?: 0.0)
            )

        )
    }

    fun trackWagonClick(
        wagon: WagonModel?,
        train: TrainTripModel?,
        segmentId: Int,
        totalSegments: Int
    ) {
        // Each branch below assigns both values exactly once.
        val startFrom: String
        val endTo: String

        // On the return segment the direction is reversed
        if (segmentId == 0) {
            startFrom = train?.startCity?.uppercase().defaultValueIfNull()
            endTo = train?.endCity?.uppercase().defaultValueIfNull()
        } else {
            // Any segmentId other than 0 takes this branch, negative values included. For start
            // city "a" and end city "b", segment 1 gives startFrom "B" and endTo "A".
            startFrom = train?.endCity?.uppercase().defaultValueIfNull()
            endTo = train?.startCity?.uppercase().defaultValueIfNull()
        }
        // The product id is the train name. The display name always keeps the original
        // start-to-end order whatever the segment, and a null city appears in it as "null". The
        // price is the wagon's minPrice in RUB.
        val product = ECommerceProduct(train?.name.defaultValueIfNull())
            .setName("${train?.startCity?.uppercase()} - ${train?.endCity?.uppercase()}")
            .setCategoriesPath(listOf("ЖД", startFrom, endTo))
            .setActualPrice(
                ECommercePrice(
                    ECommerceAmount(
                        wagon?.minPrice.defaultValueIfNull(),
                        "RUB"
                    )
                ))
        // The referrer screen is named after the direction of the current segment, not the product
        // name.
        val referrer = ECommerceReferrer()
            .setScreen(
                ECommerceScreen()
                    .setName("$startFrom - $endTo")
                    .setCategoriesPath(listOf("ЖД", startFrom, endTo))
            )

        // The e-commerce event goes out before the custom events below.
        trackAppMetricaEcom(ECommerceEvent.showProductDetailsEvent(product, referrer))


        trackAppMetrica(
            "click_wagon",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "train_number" to (wagon?.trainName),
                "wagon_number" to (wagon?.number),
                "wagon_type" to wagon?.displayType,
                "total_segments" to totalSegments,
                "current_segment" to segmentId
            )
        )

        // A single-segment trip always sends anselectcar, whatever segmentId holds. With 2
        // segments, segment 0 sends anselectcarthere and segment 1 sends anselectcarreturn.
        if (totalSegments == 1) {
            trackAppMetricaEvent(R.string.anselectcar)
        }
        else if (segmentId == 0) {
            trackAppMetricaEvent(R.string.anselectcarthere)
        }
        else {
            trackAppMetricaEvent(R.string.anselectcarreturn)
        }
    }

    /**
     * Sends only the custom click_icon event, with INFO_BUTTON as the icon name. It sends no
     * e-commerce event.
     */
    fun trackWagonInfoClick(wagon: WagonModel?) {
        trackAppMetrica(
            "click_icon",
            mapOf(
                "screen_name" to SCREEN_NAME,
                "icon_name" to INFO_BUTTON,
                "wagon_number" to ( wagon?.number),
                "wagon_type" to wagon?.displayType,
                "train_number" to (wagon?.trainName)
            )
        )
    }


    /**
     * Sends one view_wagon event per wagon in the group, and nothing for an empty group. The wagon
     * type comes from the group's displayWagonType, not from each wagon.
     */
    fun trackWagonList(tkoIt: WagonsTypesListAdapter.TypeModel, segmentsCount: Int, currentSegmentId: Int) {
        tkoIt.wagons.forEach {
            trackAppMetrica(
                "view_wagon",
                mapOf(
                    "screen_name" to SCREEN_NAME,
                    "train_number" to it.trainName,
                    "wagon_number" to it.number,
                    "wagon_type" to tkoIt.displayWagonType,
                    "total_segments" to segmentsCount,
                    "current_segment" to currentSegmentId
                )
            )
        }
    }
}
