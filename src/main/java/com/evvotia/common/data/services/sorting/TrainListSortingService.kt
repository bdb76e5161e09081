/*
 * Orders lists of train trips for display and finds their lowest wagon prices. sortByType picks a
 * comparator by SortingType. Departure, arrival, travel time and price sort the given list in
 * place and return that same list, while rating builds a new list through ratingComparator. The
 * price and rating comparators call instance methods of the outer class, which is why they are
 * inner classes, and rating ties fall back to DepartureComparator. Price ordering and both price
 * helpers skip pre-booking wagons.
 */
package com.evvotia.common.data.services.sorting

import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import java.util.Collections

class TrainListSortingService {

    enum class SortingType {
        DEPARTURE, ARRIVAL, TRAVEL_TIME, PRICE, RATING
    }

    /**
     * Null or empty input, and a null sortingType, return the list untouched. The other branches
     * hand the list to Collections.sort, so the caller's list must be mutable and is itself
     * reordered.
     */
    fun sortByType(sortingType: SortingType?, trainList: List<TrainTripModel>?): List<TrainTripModel>? {
        if (trainList.isNullOrEmpty()) return trainList
        var result: MutableList<TrainTripModel>? = null
        when (sortingType) {
            SortingType.DEPARTURE -> Collections.sort(trainList, DepartureComparator())
            SortingType.ARRIVAL -> Collections.sort(trainList, ArrivalComparator())
            SortingType.TRAVEL_TIME -> Collections.sort(trainList, TravelTimeComparator())
            SortingType.PRICE -> Collections.sort(trainList, PriceComparator())
            SortingType.RATING -> {
                result = ratingComparator(trainList)
            }
            null -> {}
        }
        return result ?: trainList
    }

    /**
     * Ratings are rounded to one decimal before comparing, so 4.26 and 4.34 both become 4.3
     * (Math.round(42.6)=43, Math.round(43.4)=43) and tie; ties go to the earlier departure,
     * otherwise the higher rating comes first.
     */
    private fun compareTrainRating(lhs: TrainTripModel, rhs: TrainTripModel): Int {
        val lhsRating =
            Math.round(lhs.trainRatings?.totalRating.defaultValueIfNull() * 10) / 10.0f
        val rhsRating =
            Math.round(rhs.trainRatings?.totalRating.defaultValueIfNull() * 10) / 10.0f

        return when {
            lhsRating == rhsRating -> DepartureComparator().compare(lhs, rhs)
            lhsRating > rhsRating -> -1
            else -> 1
        }
    }

    /**
     * A negative price goes after any positive one: -1.0 against 500.0 gives 1, so a train given
     * -1.0 by getLessPriceWagon sinks to the end under PRICE; other pairs sort ascending.
     */
    private fun compareWagonPrice(lhsPrice: Double, rhsPrice: Double) = when {
        lhsPrice < 0 && rhsPrice > 0 -> 1
        rhsPrice < 0 && lhsPrice > 0 -> -1
        else -> when {
            lhsPrice == rhsPrice -> 0
            lhsPrice < rhsPrice -> -1
            else -> 1
        }
    }


    /**
     * Returns -1.0 when wagons is null or empty, else the lowest priceWithFee among wagons that
     * are not pre-booking.
     */
    fun getLessPriceWagon(trainModel: TrainTripModel): Double {

        return if (trainModel.wagons.isNullOrEmpty()) {
            -1.0
        } else {
            // Double.MAX_VALUE stays when every wagon is pre-booking only
            trainModel.wagons
                    .filterNot { it.isPreBooking }
                    .fold(Double.MAX_VALUE) { min, wagon ->
                        if (wagon.priceWithFee < min) wagon.priceWithFee else min
                    }
        }
    }

    /**
     * The running minimum is carried through every train's non-pre-booking wagons, and trains with
     * null wagons are skipped; null comes back for a null list or when no wagon qualified, such as
     * an empty list.
     */
    fun getMinPriceForTrainList(trains: List<TrainTripModel>?): Double? {
        if (trains == null) return null
        return trains.fold(Double.MAX_VALUE) { min, train ->
            if (train.wagons == null) min
            else {
                train.wagons?.filterNot { it.isPreBooking }?.fold(min) { currentMin, wagon ->
                    Math.min(wagon.priceWithFee, currentMin)
                } ?: min
            }
        }.let { if (it == Double.MAX_VALUE) null else it }
    }

    inner class ArrivalComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel) = when {
            lhs.endDate.time == rhs.endDate.time -> 0
            lhs.endDate.time < rhs.endDate.time -> -1
            else -> 1
        }
    }

    inner class DepartureComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel) = when {
            lhs.startDate.time == rhs.startDate.time -> 0
            lhs.startDate.time < rhs.startDate.time -> -1
            else -> 1
        }
    }

    inner class PriceComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel) =
            compareWagonPrice(getLessPriceWagon(lhs), getLessPriceWagon(rhs))
    }

    inner class RatingComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel) = compareTrainRating(lhs, rhs)
    }

    inner class TravelTimeComparator : Comparator<TrainTripModel> {

        override fun compare(lhs: TrainTripModel, rhs: TrainTripModel) = when {
            lhs.duration == rhs.duration -> 0
            lhs.duration < rhs.duration -> -1
            else -> 1
        }
    }

    /**
     * Trips with trainRatings come first, ordered by RatingComparator, then trips without them in
     * departure order; the input list itself is not reordered.
     */
    private fun ratingComparator(list: List<TrainTripModel>?): MutableList<TrainTripModel>? =
        list?.run {

            val result: MutableList<TrainTripModel> = ArrayList()
            val withRatings: MutableList<TrainTripModel> = ArrayList<TrainTripModel>()
                .apply { this@run.forEach { if (it.trainRatings != null) this.add(it) } }
            Collections.sort(withRatings, RatingComparator())

            val withoutRatings: MutableList<TrainTripModel> = ArrayList<TrainTripModel>()
                .apply { this@run.forEach { if (it.trainRatings == null) this.add(it) } }
            Collections.sort(withoutRatings, DepartureComparator())

            result.apply {
                addAll(withRatings)
                addAll(withoutRatings)
            }
        }
}
