/*
 * Builds the models behind a train search filter screen from a list of trips or reviews. For trips
 * it sets a fast-filter flag when any trip carries that feature. It also builds a full FilterModel
 * with time ranges, wagon types and seat types, keeping the user's earlier choices from the
 * previous model. For reviews it marks which wagon types occur. The private helpers change the
 * FilterModel they are given, and getFilterModel must reset all availability and check-state
 * entries before mapAllWagonTypesAndServices, because that helper only ever sets entries to true.
 */
package com.evvotia.common.data.services

import com.evvotia.common.domain.models.FastFilterModel
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.TrainReviewModel
import com.evvotia.common.domain.models.WagonTypesFilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.utils.UfsServerTimezone
import java.util.Calendar

/**
 * Holds no fields, only companion constants, so each public call builds a fresh model from its
 * arguments alone.
 */
class FiltersService {

    companion object {
        private const val MILLISECONDS_IN_HOUR = 3600000
        private const val MILLISECONDS_IN_MINUTE = 60000
        /**
         * Starting value for departureMin and arrivalMin and the value the departure and arrival
         * maxima are widened to; it is far above any hour of day, so the first comparison against
         * it always succeeds.
         */
        private const val DEFAULT_TIME_INTERVAL_MAX = 1439
    }

    private fun addModuloFullHour(milliseconds: Long, hours: Int): Int {
        var model = hours
        if (milliseconds % MILLISECONDS_IN_HOUR != 0L) {
            model++
        }
        return model
    }

    private fun addModuloFullHour_takeInMinutes(milliseconds: Long, hours: Int): Int {
        var model = hours
        if (milliseconds % MILLISECONDS_IN_HOUR != 0L) {
            model++
        }
        return model / 60 + model % 60
    }

    private fun addModuloHalfHour(calendar: Calendar, value: Int): Int {
        var model = value
        if ((calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]) % 30 != 0) {
            model++
        }
        return model
    }

    private fun getTravelTimeHalfHours(calendar: Calendar): Int {
        return (calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]) / 30
    }

    /**
     * Returns the hour of day only, because the minute part is below 60 and is lost in the
     * division: 14:45 gives (14*60+45)/60 = 885/60 = 14.
     */
    private fun getTravelTimeHours(calendar: Calendar): Int {
        return (calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]) / 60
    }

    private fun getTravelTimeHours(travelTime: Long) = travelTime.toInt() / MILLISECONDS_IN_HOUR

    /**
     * The duration is narrowed to Int before dividing, and leftover seconds are truncated;
     * 9,000,000 ms gives hours = 2, then (9,000,000 - 7,200,000) / 60,000 = 30, so the result is
     * 2*60+30 = 150 minutes.
     */
    private fun getTravelTimeMinutes(travelTime: Long): Int {
        val hours = travelTime.toInt() / MILLISECONDS_IN_HOUR
        return hours * 60 + (travelTime.toInt() - hours * MILLISECONDS_IN_HOUR) / MILLISECONDS_IN_MINUTE
    }

    /**
     * Returns null for a null or empty list; otherwise each flag is true when at least one trip's
     * fastFilters contains the matching enum value.
     */
    fun getFastFilterModel(list: List<TrainTripModel>?): FastFilterModel? {
        if (list == null || list.isEmpty()) return null

        val model = FastFilterModel()

        for (train in list) {

            // Each flag is checked only while it is still false, so a later trip without the
            // feature cannot reset a flag already set by an earlier trip. A null fastFilters makes
            // the contains call null, which defaultValueIfNull turns into a Boolean.
            if (!model.petTransportation) {
                model.petTransportation =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.HAS_BAGGAGE_PLACES_FOR_ANIMALS).defaultValueIfNull()
            }

            if (!model.meals) {
                model.meals =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.HAS_ADDITIONAL_MEALS).defaultValueIfNull()
            }

            if (!model.baggage) {
                model.baggage =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM).defaultValueIfNull()
            }

            if (!model.grantedRefund) {
                model.grantedRefund =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.HAS_GUARANTEED_FEE_REFUND_SERVICE).defaultValueIfNull()
            }

            if (!model.speed) {
                model.speed =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.IS_HIGH_SPEED).defaultValueIfNull()
            }

            if (!model.withAnimals) {
                model.withAnimals =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS).defaultValueIfNull()
            }

            if (!model.kidsZone) {
                model.kidsZone =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.HAS_SEATS_FOR_PASSENGERS_WITH_CHILD).defaultValueIfNull()
            }

            if (!model.withFeed) {
                model.withFeed =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.HAS_MEALS).defaultValueIfNull()
            }

            if (!model.firm) {
                model.firm =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.IS_COMPANY).defaultValueIfNull()
            }

            if (!model.sapsan) {
                model.sapsan =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.IS_SAPSAN).defaultValueIfNull()
            }

            if (!model.lastochka) {
                model.lastochka =
                    train.fastFilters?.contains(TrainTripModel.FastFiltersEnum.IS_LASTOCHKA).defaultValueIfNull()
            }
        }

        return model
    }

    /**
     * Puts an entry with value false for all six wagon types and all six seat types, so later
     * lookups with !! and loops over keySet find every key. Without this reset, types missing from
     * the trips would have no entry rather than a false one.
     */
    private fun initFilterDefaultParameters(model: FilterModel): FilterModel {
        model.wagonTypesAvailability[WagonModel.Type.SEDENTARY] = false
        model.wagonTypesAvailability[WagonModel.Type.RESERVED] = false
        model.wagonTypesAvailability[WagonModel.Type.COUPE] = false
        model.wagonTypesAvailability[WagonModel.Type.COACH] = false
        model.wagonTypesAvailability[WagonModel.Type.LUX] = false
        model.wagonTypesAvailability[WagonModel.Type.SOFT] = false

        model.wagonTypesCheckState[WagonModel.Type.SEDENTARY] = false
        model.wagonTypesCheckState[WagonModel.Type.COACH] = false
        model.wagonTypesCheckState[WagonModel.Type.COUPE] = false
        model.wagonTypesCheckState[WagonModel.Type.RESERVED] = false
        model.wagonTypesCheckState[WagonModel.Type.LUX] = false
        model.wagonTypesCheckState[WagonModel.Type.SOFT] = false

        model.seatTypesAvailability[WagonModel.SeatType.MALE_SEAT] = false
        model.seatTypesAvailability[WagonModel.SeatType.FEMALE_SEAT] = false
        model.seatTypesAvailability[WagonModel.SeatType.MIXED_SEAT] = false
        model.seatTypesAvailability[WagonModel.SeatType.UP_SEAT] = false
        model.seatTypesAvailability[WagonModel.SeatType.DOWN_SEAT] = false
        model.seatTypesAvailability[WagonModel.SeatType.SIDE_SEAT] = false

        model.seatTypesCheckState[WagonModel.SeatType.MALE_SEAT] = false
        model.seatTypesCheckState[WagonModel.SeatType.FEMALE_SEAT] = false
        model.seatTypesCheckState[WagonModel.SeatType.MIXED_SEAT] = false
        model.seatTypesCheckState[WagonModel.SeatType.UP_SEAT] = false
        model.seatTypesCheckState[WagonModel.SeatType.DOWN_SEAT] = false
        model.seatTypesCheckState[WagonModel.SeatType.SIDE_SEAT] = false

        return model
    }

    /**
     * Only sets entries to true and never back to false, so calling it for each trip gives the
     * union over all trips. Wagon types outside the six listed are ignored. SIDE_SEAT is set when
     * a wagon has either upper or lower side places.
     */
    private fun mapAllWagonTypesAndServices(train: TrainTripModel, model: FilterModel): FilterModel {
        for (wagon in train.wagons) {
            when (wagon.type) {
                WagonModel.Type.SEDENTARY -> model.wagonTypesAvailability[WagonModel.Type.SEDENTARY] = true
                WagonModel.Type.RESERVED -> model.wagonTypesAvailability[WagonModel.Type.RESERVED] = true
                WagonModel.Type.COUPE -> model.wagonTypesAvailability[WagonModel.Type.COUPE] = true
                WagonModel.Type.COACH -> model.wagonTypesAvailability[WagonModel.Type.COACH] = true
                WagonModel.Type.LUX -> model.wagonTypesAvailability[WagonModel.Type.LUX] = true
                WagonModel.Type.SOFT -> model.wagonTypesAvailability[WagonModel.Type.SOFT] = true
                else -> {}
            }

            if (wagon.hasMenPlaces) {
                model.seatTypesAvailability[WagonModel.SeatType.MALE_SEAT] = true
            }

            if (wagon.hasWomenPlaces) {
                model.seatTypesAvailability[WagonModel.SeatType.FEMALE_SEAT] = true
            }

            if (wagon.hasMixedPlaces) {
                model.seatTypesAvailability[WagonModel.SeatType.MIXED_SEAT] = true
            }

            if (wagon.hasUpPlaces) {
                model.seatTypesAvailability[WagonModel.SeatType.UP_SEAT] = true
            }

            if (wagon.hasDownPlaces) {
                model.seatTypesAvailability[WagonModel.SeatType.DOWN_SEAT] = true
            }

            if (wagon.hasUpSidePlaces || wagon.hasDownSidePlaces) {
                model.seatTypesAvailability[WagonModel.SeatType.SIDE_SEAT] = true
            }
        }

        return model
    }

    private fun setAvailableWagonsChecked(model: FilterModel) {
        model.wagonTypesCheckState[WagonModel.Type.SEDENTARY] = model.wagonTypesAvailability[WagonModel.Type.SEDENTARY]!!
        model.wagonTypesCheckState[WagonModel.Type.RESERVED] = model.wagonTypesAvailability[WagonModel.Type.RESERVED]!!
        model.wagonTypesCheckState[WagonModel.Type.COUPE] = model.wagonTypesAvailability[WagonModel.Type.COUPE]!!
        model.wagonTypesCheckState[WagonModel.Type.COACH] = model.wagonTypesAvailability[WagonModel.Type.COACH]!!
        model.wagonTypesCheckState[WagonModel.Type.LUX] = model.wagonTypesAvailability[WagonModel.Type.LUX]!!
        model.wagonTypesCheckState[WagonModel.Type.SOFT] = model.wagonTypesAvailability[WagonModel.Type.SOFT]!!
    }

    /**
     * Returns null for a null or empty list. Prices and every "changed" flag are copied from
     * oldModel, or set to 0 and false when there is none. The ranges are then computed from the
     * trips, and the selected values are either restored from oldModel or set to span the computed
     * ranges.
     */
    fun getFilterModel(list: List<TrainTripModel>?, oldModel: FilterModel?): FilterModel? {
        if (list == null || list.isEmpty()) return null

        val model = FilterModel()

        initFilterDefaultParameters(model)

        model.minPrice = oldModel?.minPrice ?: 0
        model.maxPrice = oldModel?.maxPrice ?: 0

        model.minPriceChanged = oldModel?.minPriceChanged ?: false
        model.maxPriceChanged = oldModel?.maxPriceChanged ?: false

        model.departureMinChanged = oldModel?.departureMinChanged ?: false
        model.departureMaxChanged = oldModel?.departureMaxChanged ?: false

        model.arrivalMinChanged = oldModel?.arrivalMinChanged ?: false
        model.arrivalMaxChanged = oldModel?.arrivalMaxChanged ?: false

        model.travelTimeMinChanged = oldModel?.travelTimeMinChanged ?: false
        model.travelTimeMaxChanged = oldModel?.travelTimeMaxChanged ?: false

        model.wagonTypesChanged = oldModel?.wagonTypesChanged ?: false
        model.seatTypesChanged = oldModel?.seatTypesChanged ?: false

        // Both minima start at the large default so that the first trip's value replaces them in
        // the loop.
        model.departureMin = DEFAULT_TIME_INTERVAL_MAX
        model.arrivalMin = DEFAULT_TIME_INTERVAL_MAX

        // Seeding from the first trip lets the loop keep a true minimum of durations; the loop
        // still compares the first trip against itself, which changes nothing.
        model.travelTimeMin = getTravelTimeMinutes(list[0].duration)

        val calendar = Calendar.getInstance()
        for (train in list) {
            // The time zone is set before each time assignment, so the hour of day is read in the
            // UfsServerTimezone zone rather than the device zone.
            calendar.timeZone = UfsServerTimezone()
            calendar.time = train.startDate
            var travelTime = getTravelTimeHours(calendar)
            // Departure and arrival ranges are widened to the whole day
            if (model.departureMin > travelTime) {
                // The hour of day lies between 0 and 23, so on the first trip it is always below
                // the starting minimum, and departureMin becomes 0.
                model.departureMin = 0
            }
            if (model.departureMax <= travelTime) {
                model.departureMax = DEFAULT_TIME_INTERVAL_MAX
            }

            // Here travelTime holds the trip duration in minutes, not an hour, and it tracks the
            // smallest and largest durations across trips.
            travelTime = getTravelTimeMinutes(train.duration)
            if (model.travelTimeMin > travelTime) {
                model.travelTimeMin = travelTime
            }
            if (model.travelTimeMax <= travelTime) {
                model.travelTimeMax = travelTime
            }

            calendar.timeZone = UfsServerTimezone()
            calendar.time = train.endDate
            // The arrival hour comes from endDate and follows the same widening rules as
            // departure.
            travelTime = getTravelTimeHours(calendar)
            if (model.arrivalMin > travelTime) {
                model.arrivalMin = 0
            }
            if (model.arrivalMax <= travelTime) {
                model.arrivalMax = DEFAULT_TIME_INTERVAL_MAX
            }

            // Accumulates wagon and seat availability across trips into the same model.
            mapAllWagonTypesAndServices(train, model)
        }

        if (oldModel != null) {
            if (oldModel.departureMinChanged) {
                model.selectedDepartureMin = oldModel.selectedDepartureMin
            } else {
                model.selectedDepartureMin = model.departureMin
            }

            if (oldModel.departureMaxChanged) {
                model.selectedDepartureMax = oldModel.selectedDepartureMax
            } else {
                model.selectedDepartureMax = model.departureMax
            }

            // model.arrivalMinChanged was copied from oldModel above, so this checks the same flag
            // as the departure branches do on oldModel directly.
            if (model.arrivalMinChanged) {
                model.selectedArrivalMin = oldModel.selectedArrivalMin
            } else {
                model.selectedArrivalMin = model.arrivalMin
            }

            if (model.arrivalMaxChanged) {
                model.selectedArrivalMax = oldModel.selectedArrivalMax
            } else {
                model.selectedArrivalMax = model.arrivalMax
            }

            // If either travel-time bound was moved, both selected values are restored together.
            // The bounds are then widened to contain oldModel's range so the restored selection
            // still fits; for example, a new minimum of 120 and an old one of 90 give a minimum of
            // 90.
            if (model.travelTimeMinChanged || model.travelTimeMaxChanged) {
                model.selectedTravelTimeMin = oldModel.selectedTravelTimeMin
                model.selectedTravelTimeMax = oldModel.selectedTravelTimeMax

                if (model.travelTimeMin > oldModel.travelTimeMin) {
                    model.travelTimeMin = oldModel.travelTimeMin
                }
                if (model.travelTimeMax < oldModel.travelTimeMax) {
                    model.travelTimeMax = oldModel.travelTimeMax
                }
            } else {
                model.selectedTravelTimeMin = model.travelTimeMin
                model.selectedTravelTimeMax = model.travelTimeMax
            }

            // Check states are copied from oldModel key by key, over the six keys set by
            // initFilterDefaultParameters. oldModel's maps must hold each of those keys, because
            // !! throws on a missing entry.
            for (type in model.wagonTypesCheckState.keys) {
                model.wagonTypesCheckState[type] = oldModel.wagonTypesCheckState[type]!!
            }

            for (type in model.seatTypesCheckState.keys) {
                model.seatTypesCheckState[type] = oldModel.seatTypesCheckState[type]!!
            }

        } else {
            // With no earlier model, every selection spans the full computed range.
            model.selectedDepartureMin = model.departureMin
            model.selectedDepartureMax = model.departureMax
            model.selectedTravelTimeMin = model.travelTimeMin
            model.selectedTravelTimeMax = model.travelTimeMax
            model.selectedArrivalMin = model.arrivalMin
            model.selectedArrivalMax = model.arrivalMax
        }

        // Once oldModel is marked as changed, the new model stays marked; otherwise the flag keeps
        // FilterModel's own default.
        if (oldModel != null && oldModel.isFilterModelChanged) {
            model.isFilterModelChanged = true
        }

        return model
    }

    /**
     * Returns null for a null or empty list; otherwise each wagon-type flag is true when at least
     * one review has that wagonType. Once a flag is true it is not checked again, so later reviews
     * cannot clear it.
     */
    fun getWagonTypesFilterModel(list: List<TrainReviewModel>?): WagonTypesFilterModel? {
        if (list == null || list.isEmpty()) return null

        val model = WagonTypesFilterModel()

        for (review in list) {
            if (!model.coupe) {
                model.coupe = review.wagonType == WagonModel.Type.COUPE
            }

            if (!model.reserved) {
                model.reserved = review.wagonType == WagonModel.Type.RESERVED
            }

            if (!model.sedentary) {
                model.sedentary = review.wagonType == WagonModel.Type.SEDENTARY
            }

            if (!model.soft) {
                model.soft = review.wagonType == WagonModel.Type.SOFT
            }

            if (!model.lux) {
                model.lux = review.wagonType == WagonModel.Type.LUX
            }

            if (!model.coach) {
                model.coach = review.wagonType == WagonModel.Type.COACH
            }
        }

        return model
    }
}
