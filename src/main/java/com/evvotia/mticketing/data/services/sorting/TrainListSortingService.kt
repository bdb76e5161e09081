/*
 * Orders lists of train trips by departure, arrival, travel time, cheapest wagon price or rating,
 * and finds minimum wagon prices. sortByType picks an inner comparator based on SortingType. The
 * first four sorts reorder the given list in place. Rating builds a new list with rated trains
 * ahead of unrated ones. The comparators are inner classes so they can reach the private helpers
 * and getLessPriceWagon.
 */
package com.evvotia.mticketing.data.services.sorting

import com.evvotia.mticketing.data.services.sorting.TrainListSortingService.SortingType.*
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import java.util.ArrayList
import java.util.Collections
import kotlin.math.min

class TrainListSortingService {

    /**
     * Ratings are rounded to one decimal before comparing, so 4.26 and 4.34 both become 4.3
     * (round(42.6)=43, round(43.4)=43) and tie. Ties are ordered by earlier departure, and higher
     * ratings come first.
     */
    private fun compareTrainRating(lhs: TrainTripModel, rhs: TrainTripModel): Int {
        val lhsRating: Float =
            Math.round(lhs.trainRatings?.totalRating.defaultValueIfNull() * 10.0) / 10.0f
        val rhsRating: Float =
            Math.round(rhs.trainRatings?.totalRating.defaultValueIfNull() * 10.0) / 10.0f
        return when {
            lhsRating == rhsRating -> DepartureComparator().compare(lhs, rhs)
            lhsRating > rhsRating -> -1
            else -> 1
        }
    }

    private fun compareWagonPrice(lhsPrice: Double, rhsPrice: Double) = when {
        // trains without a price (negative value) go last
        lhsPrice < 0 && rhsPrice > 0 -> 1
        rhsPrice < 0 && lhsPrice > 0 -> -1
        // Example: -1.0 vs 500.0 gives 1, so the unpriced train sorts after the priced one; two
        // -1.0 values tie at 0.
        lhsPrice == rhsPrice -> 0
        lhsPrice < rhsPrice -> -1
        else -> 1
    }

    /**
     * Null input returns null. Otherwise it builds a new list: trains with trainRatings come
     * first, ordered by rating, then unrated trains ordered by departure. The input list keeps its
     * order.
     */
    private fun ratingComparator(ts: List<TrainTripModel>?): List<TrainTripModel>? {
        var result: List<TrainTripModel>? = ts
        if (ts != null) {
            val withRatings = ArrayList<TrainTripModel>().apply {
                ts.forEach {
                    if (it.trainRatings != null) add(it)
                }
            }
            Collections.sort(withRatings, RatingComparator())

            val withoutRatings = ArrayList<TrainTripModel>().apply {
                ts.forEach {
                    if (it.trainRatings == null) add(it)
                }
            }
            Collections.sort(withoutRatings, DepartureComparator())
            result = ArrayList<TrainTripModel>()
            result.addAll(withRatings)
            result.addAll(withoutRatings)
        }
        return result
    }

    /**
     * Gives the lowest priceWithFee among the wagons, or -1.0 when wagons is null or empty;
     * compareWagonPrice reads that negative value as no price.
     */
    fun getLessPriceWagon(trainModel: TrainTripModel): Double {
        val wagons = trainModel.wagons
        return if (wagons.isNullOrEmpty()) {
            -1.0
        } else {
            var price = wagons[0].getPriceWithFee()
            for (wagon in wagons) {
                if (wagon.priceWithFee < price) {
                    price = wagon.priceWithFee
                }
            }
            return price
        }
    }

    fun getMinPriceForTrainList(trains: List<TrainTripModel>?): Double? {
        if (trains == null) {
            return null
        }
        // Double.MAX_VALUE marks that no wagon was seen, so the result is null both for a null
        // list and for trains that all lack wagons.
        var minPrice: Double = Double.MAX_VALUE
        for (trainModel in trains) {
            trainModel.wagons?.forEach {
                minPrice = min(it.priceWithFee, minPrice)
            }
        }

        return if (minPrice == Double.MAX_VALUE) null else minPrice
    }

    /**
     * Null or empty input is returned unchanged, and so is any list when sortingType is null.
     */
    fun sortByType(
        sortingType: SortingType?,
        trainList: List<TrainTripModel>?
    ): List<TrainTripModel>? {
        return if (trainList.isNullOrEmpty()) {
            trainList
        } else when (sortingType) {
            null -> trainList
            // Collections.sort reorders the passed list itself and returns that same instance, so
            // the list must be mutable at runtime. The sort is stable, so equal keys keep their
            // input order.
            DEPARTURE -> trainList.apply {
                Collections.sort(this, DepartureComparator())
            }

            ARRIVAL -> trainList.apply {
                Collections.sort(this, ArrivalComparator())
            }

            TRAVEL_TIME -> trainList.apply {
                Collections.sort(this, TravelTimeComparator())
            }

            PRICE -> trainList.apply {
                Collections.sort(this, PriceComparator())
            }

            RATING -> ratingComparator(trainList)
        }
    }

    enum class SortingType {
        DEPARTURE, ARRIVAL, TRAVEL_TIME, PRICE, RATING
    }

    inner class DepartureComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel): Int {
            return if (lhs.startDate.time == rhs.startDate.time) 0
            else if (lhs.startDate.time < rhs.startDate.time) -1
            else 1
        }
    }

    inner class ArrivalComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel): Int {
            return if (lhs.endDate.time == rhs.endDate.time) 0
            else if (lhs.endDate.time < rhs.endDate.time) -1
            else 1
        }
    }

    inner class TravelTimeComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel): Int {
            return if (lhs.duration == rhs.duration) 0
            else if (lhs.duration < rhs.duration) -1
            else 1
        }
    }

    /**
     * Each comparison scans the wagons of both trains again through getLessPriceWagon.
     */
    inner class PriceComparator : Comparator<TrainTripModel> {
        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel): Int =
            compareWagonPrice(getLessPriceWagon(lhs), getLessPriceWagon(rhs))
    }

    inner class RatingComparator : Comparator<TrainTripModel> {
        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel): Int =
            compareTrainRating(lhs, rhs)
    }
}
