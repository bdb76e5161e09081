/*
 * Builds filter models for a list of train trips. getFastFilterModel and getWagonTypesFilterModel
 * OR boolean flags over every trip or review, so a flag is true when at least one item has that
 * feature or wagon type. getFilterModel creates a fresh FilterModel and resets its availability
 * and check-state maps. It then scans every trip for departure, arrival and duration bounds and
 * for available wagon and seat types. Finally it carries the user's selections and changed flags
 * over from the previous model when one is given; time values are handled as milliseconds,
 * minutes, or hour of day in the server timezone.
 */
package com.evvotia.mticketing.data.services

import com.evvotia.mticketing.domain.models.FastFilterModel
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.TrainReviewModel
import com.evvotia.mticketing.domain.models.WagonTypesFilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.utils.UfsServerTimezone

import java.util.Calendar

class FiltersService {

    /**
     * Returns null for a null or empty list. Each flag starts false, and once any trip sets it
     * true it is never checked again, so the result is the logical OR of that property across all
     * trips. Example: trips with hasMeals false, true, false give meals true.
     */
    fun getFastFilterModel(trainList: List<TrainTripModel>?): FastFilterModel? {
        trainList ?: return null
        if (trainList.isEmpty()) {
            return null
        }
        val fastFilterModel = FastFilterModel()
        for (trainModel in trainList) {
            if (fastFilterModel.petTransportation.not()) {
                fastFilterModel.petTransportation = trainModel.hasPetTransportation
            }
            if (fastFilterModel.meals.not()) {
                fastFilterModel.meals = trainModel.hasMeals
            }
            if (fastFilterModel.baggage.not()) {
                fastFilterModel.baggage = trainModel.hasBaggage
            }
            if (fastFilterModel.grantedRefund.not()) {
                fastFilterModel.grantedRefund = trainModel.hasGrantedRefund
            }
            if (fastFilterModel.speed.not()) {
                fastFilterModel.speed = trainModel.isHighSpeed
            }
            if (fastFilterModel.withAnimals.not()) {
                fastFilterModel.withAnimals = trainModel.seatsForPassengersWithAnimals
            }
            if (fastFilterModel.kidsZone.not()) {
                fastFilterModel.kidsZone = trainModel.hasKidsZone
            }
            if (fastFilterModel.withFeed.not()) {
                fastFilterModel.withFeed = trainModel.isWithFeed
            }
            if (fastFilterModel.firm.not()) {
                fastFilterModel.firm = trainModel.isCompany
            }
        }
        return fastFilterModel
    }

    /**
     * Returns null for a null or empty list. A previous model, when given, supplies the price
     * bounds and every changed flag, plus the selected ranges and check states for ranges the user
     * changed; everything else is recomputed from fullTrainList.
     */
    fun getFilterModel(fullTrainList: List<TrainTripModel>?,
                       oldFilterModel: FilterModel?): FilterModel? {
        fullTrainList ?: return null
        if (fullTrainList.size == 0) {
            return null
        }
        var filterModel = FilterModel()
        // Must run before the scan and before check states are copied, because
        // mapAllWagonTypesAndServices only sets entries to true and the copy loops below iterate
        // over the keys created here.
        initFilterDefaultParameters(filterModel)
        // Prices are not derived from the trips; without an old model they stay 0.
        filterModel.minPrice = oldFilterModel?.minPrice ?: 0
        filterModel.maxPrice = oldFilterModel?.maxPrice ?: 0
        filterModel.minPriceChanged = oldFilterModel?.minPriceChanged ?: false
        filterModel.maxPriceChanged = oldFilterModel?.maxPriceChanged ?: false

        filterModel.departureMinChanged = oldFilterModel?.departureMinChanged ?: false
        filterModel.departureMaxChanged = oldFilterModel?.departureMaxChanged ?: false
        filterModel.arrivalMinChanged = oldFilterModel?.arrivalMinChanged ?: false
        filterModel.arrivalMaxChanged = oldFilterModel?.arrivalMaxChanged ?: false
        filterModel.travelTimeMinChanged = oldFilterModel?.travelTimeMinChanged ?: false
        filterModel.travelTimeMaxChanged = oldFilterModel?.travelTimeMaxChanged ?: false
        filterModel.wagonTypesChanged = oldFilterModel?.wagonTypesChanged ?: false
        filterModel.seatTypesChanged = oldFilterModel?.seatTypesChanged ?: false

        // Starts at the last minute of the day, 1439, so the first comparison in the loop can move
        // it.
        filterModel.departureMin = DEFAULT_TIME_INTERVAL_MAX

        filterModel.arrivalMin = DEFAULT_TIME_INTERVAL_MAX

        // Seeds the minimum with the first trip's duration in minutes, so the loop's greater-than
        // test can only lower it.
        filterModel.travelTimeMin = getTravelTimeMinutes(fullTrainList[0].duration)

        val timeCalendar = Calendar.getInstance()
        for (trainModel in fullTrainList) {
            // The timezone is set before each time assignment, so hour-of-day values for both
            // start and end dates are read in the server timezone.
            timeCalendar.timeZone = UfsServerTimezone()
            timeCalendar.time = trainModel.startDate

            // Whole hour of the day, 0 to 23; a 14:45 departure gives 14.
            val departureTravelTimeFull = getTravelTimeHours(timeCalendar)

            // Departure and arrival bounds snap to the whole day instead of tracking the extreme
            // hour. Any hour below 1439 sets the minimum to 0, and the maximum becomes 1439 once
            // an hour reaches the current maximum.
            if (filterModel.departureMin > departureTravelTimeFull) {
                filterModel.departureMin = 0
            }
            if (filterModel.departureMax <= departureTravelTimeFull) {
                filterModel.departureMax = DEFAULT_TIME_INTERVAL_MAX
            }

            // Duration in minutes; unlike departure and arrival, the travel time bounds track the
            // actual shortest and longest trip.
            val travelTimeCommon = getTravelTimeMinutes(trainModel.duration)

            if (filterModel.travelTimeMin > travelTimeCommon) {
                filterModel.travelTimeMin = travelTimeCommon
            }
            if (filterModel.travelTimeMax <= travelTimeCommon) {
                filterModel.travelTimeMax = travelTimeCommon
            }

            timeCalendar.timeZone = UfsServerTimezone()
            timeCalendar.time = trainModel.endDate

            val arrivalTravelTime = getTravelTimeHours(timeCalendar)

            if (filterModel.arrivalMin > arrivalTravelTime) {
                filterModel.arrivalMin = 0
            }
            if (filterModel.arrivalMax <= arrivalTravelTime) {
                filterModel.arrivalMax = DEFAULT_TIME_INTERVAL_MAX
            }

            // Marks the wagon and seat types found on this trip as available; the flags accumulate
            // across trips.
            mapAllWagonTypesAndServices(trainModel, filterModel)
        }

        if (oldFilterModel != null) {
            // A selected bound is kept only if the user changed it; otherwise it resets to the
            // bound computed from the current list.
            if (oldFilterModel.departureMinChanged) {
                filterModel.selectedDepartureMin = oldFilterModel.selectedDepartureMin
            }
            else {
                filterModel.selectedDepartureMin = filterModel.departureMin
            }
            if (oldFilterModel.departureMaxChanged) {
                filterModel.selectedDepartureMax = oldFilterModel.selectedDepartureMax
            }
            else {
                filterModel.selectedDepartureMax = filterModel.departureMax
            }
            // These read the flags already copied from the old model into filterModel, so they
            // match oldFilterModel's values.
            if (filterModel.arrivalMinChanged) {
                filterModel.selectedArrivalMin = oldFilterModel.selectedArrivalMin
            }
            else {
                filterModel.selectedArrivalMin = filterModel.arrivalMin
            }
            if (filterModel.arrivalMaxChanged) {
                filterModel.selectedArrivalMax = oldFilterModel.selectedArrivalMax
            }
            else {
                filterModel.selectedArrivalMax = filterModel.arrivalMax
            }

            // Changing either travel time end keeps both selected ends, and the available range
            // widens to include the old range so the kept selection still lies inside it. Example:
            // a new range of 120..300 with an old range of 90..360 becomes 90..360.
            if (filterModel.travelTimeMinChanged || filterModel.travelTimeMaxChanged) {
                filterModel.selectedTravelTimeMin = oldFilterModel.selectedTravelTimeMin
                filterModel.selectedTravelTimeMax = oldFilterModel.selectedTravelTimeMax
                if (filterModel.travelTimeMin > oldFilterModel.travelTimeMin) {
                    filterModel.travelTimeMin = oldFilterModel.travelTimeMin
                }
                if (filterModel.travelTimeMax < oldFilterModel.travelTimeMax) {
                    filterModel.travelTimeMax = oldFilterModel.travelTimeMax
                }
            }
            else {
                filterModel.selectedTravelTimeMin = filterModel.travelTimeMin
                filterModel.selectedTravelTimeMax = filterModel.travelTimeMax
            }

            // Check states are copied over from the old model; the !! throws if the old map lacks
            // any key created by initFilterDefaultParameters.
            for (key in filterModel.wagonTypesCheckState.keys) {
                filterModel.wagonTypesCheckState[key] = oldFilterModel.wagonTypesCheckState[key]!!
            }

            for (key in filterModel.seatTypesCheckState.keys) {
                filterModel.seatTypesCheckState[key] = oldFilterModel.seatTypesCheckState[key]!!
            }
        }
        else {
            //фильтр свежий, устанавливаем все по умолчанию
            filterModel.selectedDepartureMin = filterModel.departureMin
            filterModel.selectedDepartureMax = filterModel.departureMax
            filterModel.selectedTravelTimeMin = filterModel.travelTimeMin
            filterModel.selectedTravelTimeMax = filterModel.travelTimeMax
            filterModel.selectedArrivalMin = filterModel.arrivalMin
            filterModel.selectedArrivalMax = filterModel.arrivalMax
        }

        // The changed flag is sticky: if the old model is marked changed, the new one is too;
        // otherwise it is left as constructed.
        if ((oldFilterModel != null) && oldFilterModel.isFilterModelChanged) {
            filterModel.isFilterModelChanged = true
        }

        return filterModel
    }

    /**
     * Returns null for a null or empty list. Each flag becomes true once any review has that wagon
     * type and then stays true. Example: reviews of types COUPE and LUX set only coupe and lux.
     */
    fun getWagonTypesFilterModel(reviews: List<TrainReviewModel>?): WagonTypesFilterModel? {
        reviews ?: return null
        if (reviews.isEmpty())
            return null

        val wagonTypesFilterModel = WagonTypesFilterModel()
        for (trainReview in reviews) {
            if (wagonTypesFilterModel.coupe.not())
                wagonTypesFilterModel.coupe = trainReview.wagonType == WagonModel.Type.COUPE
            if (wagonTypesFilterModel.reserved.not())
                wagonTypesFilterModel.reserved = trainReview.wagonType == WagonModel.Type.RESERVED
            if (wagonTypesFilterModel.sedentary.not())
                wagonTypesFilterModel.sedentary = trainReview.wagonType == WagonModel.Type.SEDENTARY
            if (wagonTypesFilterModel.soft.not())
                wagonTypesFilterModel.soft = trainReview.wagonType == WagonModel.Type.SOFT
            if (wagonTypesFilterModel.lux.not())
                wagonTypesFilterModel.lux = trainReview.wagonType == WagonModel.Type.LUX
            if (wagonTypesFilterModel.coach.not())
                wagonTypesFilterModel.coach = trainReview.wagonType == WagonModel.Type.COACH
        }
        return wagonTypesFilterModel
    }

    /**
     * Adds every wagon type and seat type key with the value false to both the availability and
     * the check-state maps. This lets later !! lookups and the key loops in getFilterModel find
     * all six entries of each.
     */
    private fun initFilterDefaultParameters(filterModel: FilterModel): FilterModel {
        filterModel.wagonTypesAvailability[WagonModel.Type.SEDENTARY] = false
        filterModel.wagonTypesAvailability[WagonModel.Type.RESERVED] = false
        filterModel.wagonTypesAvailability[WagonModel.Type.COUPE] = false
        filterModel.wagonTypesAvailability[WagonModel.Type.COACH] = false
        filterModel.wagonTypesAvailability[WagonModel.Type.LUX] = false
        filterModel.wagonTypesAvailability[WagonModel.Type.SOFT] = false

        filterModel.wagonTypesCheckState[WagonModel.Type.SEDENTARY] = false
        filterModel.wagonTypesCheckState[WagonModel.Type.COACH] = false
        filterModel.wagonTypesCheckState[WagonModel.Type.COUPE] = false
        filterModel.wagonTypesCheckState[WagonModel.Type.RESERVED] = false
        filterModel.wagonTypesCheckState[WagonModel.Type.LUX] = false
        filterModel.wagonTypesCheckState[WagonModel.Type.SOFT] = false

        filterModel.seatTypesAvailability[WagonModel.SeatType.MALE_SEAT] = false
        filterModel.seatTypesAvailability[WagonModel.SeatType.FEMALE_SEAT] = false
        filterModel.seatTypesAvailability[WagonModel.SeatType.MIXED_SEAT] = false
        filterModel.seatTypesAvailability[WagonModel.SeatType.UP_SEAT] = false
        filterModel.seatTypesAvailability[WagonModel.SeatType.DOWN_SEAT] = false
        filterModel.seatTypesAvailability[WagonModel.SeatType.SIDE_SEAT] = false

        filterModel.seatTypesCheckState[WagonModel.SeatType.MALE_SEAT] = false
        filterModel.seatTypesCheckState[WagonModel.SeatType.FEMALE_SEAT] = false
        filterModel.seatTypesCheckState[WagonModel.SeatType.MIXED_SEAT] = false
        filterModel.seatTypesCheckState[WagonModel.SeatType.UP_SEAT] = false
        filterModel.seatTypesCheckState[WagonModel.SeatType.DOWN_SEAT] = false
        filterModel.seatTypesCheckState[WagonModel.SeatType.SIDE_SEAT] = false

        return filterModel
    }

    /**
     * Only turns entries on and never off, so calling it for each trip yields the union over all
     * trips; wagon types not listed fall through with no effect.
     */
    private fun mapAllWagonTypesAndServices(trainModel: TrainTripModel, filterModel: FilterModel): FilterModel {
        for (wagonModel in trainModel.wagons) {
            when (wagonModel.type) {
                WagonModel.Type.SEDENTARY -> { filterModel.wagonTypesAvailability[WagonModel.Type.SEDENTARY] = true }
                WagonModel.Type.RESERVED -> { filterModel.wagonTypesAvailability[WagonModel.Type.RESERVED] = true }
                WagonModel.Type.COUPE -> { filterModel.wagonTypesAvailability[WagonModel.Type.COUPE] = true }
                WagonModel.Type.COACH -> { filterModel.wagonTypesAvailability[WagonModel.Type.COACH] = true }
                WagonModel.Type.LUX -> { filterModel.wagonTypesAvailability[WagonModel.Type.LUX] = true }
                WagonModel.Type.SOFT -> { filterModel.wagonTypesAvailability[WagonModel.Type.SOFT] = true }
                else -> {}
            }

            if (wagonModel.hasMenPlaces)
                filterModel.seatTypesAvailability[WagonModel.SeatType.MALE_SEAT] = true
            if (wagonModel.hasWomenPlaces)
                filterModel.seatTypesAvailability[WagonModel.SeatType.FEMALE_SEAT] = true
            if (wagonModel.hasMixedPlaces)
                filterModel.seatTypesAvailability[WagonModel.SeatType.MIXED_SEAT] = true
            if (wagonModel.hasUpPlaces)
                filterModel.seatTypesAvailability[WagonModel.SeatType.UP_SEAT] = true
            if (wagonModel.hasDownPlaces)
                filterModel.seatTypesAvailability[WagonModel.SeatType.DOWN_SEAT] = true
            // Upper and lower side places both count as the single side seat type.
            if ((wagonModel.hasUpSidePlaces || wagonModel.hasDownSidePlaces))
                filterModel.seatTypesAvailability[WagonModel.SeatType.SIDE_SEAT] = true

        }
        return filterModel
    }

    /**
     * Checks exactly the wagon types currently marked available; the !! throws if an availability
     * key is missing, so initFilterDefaultParameters must have run first.
     */
    private fun setAvailableWagonsChecked(filterModel: FilterModel) {
        filterModel.wagonTypesCheckState[WagonModel.Type.SEDENTARY] = filterModel.wagonTypesAvailability[WagonModel.Type.SEDENTARY]!!
        filterModel.wagonTypesCheckState[WagonModel.Type.RESERVED] = filterModel.wagonTypesAvailability[WagonModel.Type.RESERVED]!!
        filterModel.wagonTypesCheckState[WagonModel.Type.COUPE] = filterModel.wagonTypesAvailability[WagonModel.Type.COUPE]!!
        filterModel.wagonTypesCheckState[WagonModel.Type.COACH] = filterModel.wagonTypesAvailability[WagonModel.Type.COACH]!!
        filterModel.wagonTypesCheckState[WagonModel.Type.LUX] = filterModel.wagonTypesAvailability[WagonModel.Type.LUX]!!
        filterModel.wagonTypesCheckState[WagonModel.Type.SOFT] = filterModel.wagonTypesAvailability[WagonModel.Type.SOFT]!!
    }

    // Возвращает длительность в минутах (полные часы и оставшиеся минуты)
    private fun getTravelTimeMinutes(travelTime: Long): Int {
        // Splits off whole hours, converts the remainder to minutes and adds them back, giving
        // total whole minutes. Example: 5,430,000 ms is 1 hour plus 1,830,000 ms, which is 30
        // minutes, so the result is 90.
        val travelTimeHours = getTravelTimeHours(travelTime)
        var travelTimeMinutes = (travelTime.toInt() - travelTimeHours * MILLISECONDS_IN_HOUR) / MILLISECONDS_IN_MINUTE

        return (travelTimeHours * 60) + travelTimeMinutes
    }

    // Возвращает количество полных часов
    private fun getTravelTimeHours(travelTime: Long): Int {
        // Integer division truncates, so 7,199,999 ms gives 1 hour.
        var travelTimeHours = travelTime.toInt() / MILLISECONDS_IN_HOUR
        return travelTimeHours
    }

    // Возвращает количество полных получасовых слотов с начала дня
    private fun getTravelTimeHalfHours(calendar: Calendar): Int {
        // Minutes since midnight divided by 30, truncated: 10:45 is 645 minutes, giving 21.
        var travelTimeHalfHours: Int = (((calendar[Calendar.HOUR_OF_DAY] * 60) + calendar[Calendar.MINUTE]) / 30)
        return travelTimeHalfHours
    }

    // Возвращает количество полных часов в дне
    private fun getTravelTimeHours(calendar: Calendar): Int {
        // The same minutes-since-midnight sum divided by 60 gives the hour of day, 0 to 23; 10:45
        // gives 10.
        var travelTimeHalfHours: Int = (((calendar[Calendar.HOUR_OF_DAY] * 60) + calendar[Calendar.MINUTE]) / 60)
        return travelTimeHalfHours
    }

    // Добавляет к количеству полных часов, если в миллисекундах остался остаток (Например, 3 часа 30 минут будет 4 часа)
    private fun addModuloFullHour(milliseconds: Long, hours: Int): Int {
        // The remainder is tested on milliseconds, not on hours, so the caller must pass matching
        // values; 10,800,000 ms with hours 3 stays 3.
        var returnTime = hours
        if ((milliseconds % MILLISECONDS_IN_HOUR) != 0L)
            returnTime = hours + 1

        return returnTime
    }

    // Прибавляет единицу при неполном часе и складывает число целых часов с остатком минут
    private fun addModuloFullHour_takeInMinutes(milliseconds: Long, minutes: Int): Int {
        var returnTime = minutes
        if ((milliseconds % MILLISECONDS_IN_HOUR) != 0L)
            returnTime = minutes + 1

        val hours = (returnTime / 60)
        return hours + (returnTime % 60)
    }

    // Добавляет один получасовой слот, если время не кратно получасу
    private fun addModuloHalfHour(calendar: Calendar, halfHours: Int): Int {
        // Adds one slot when minutes since midnight is not a multiple of 30, which rounds up:
        // 10:45 with halfHours 21 gives 22, while 10:30 with 21 stays 21.
        var returnTime = halfHours
        if (((calendar[Calendar.HOUR_OF_DAY] * 60) + calendar[Calendar.MINUTE]) % 30 != 0)
            returnTime = halfHours + 1

        return returnTime
    }

    companion object {
        /**
         * 1439, the last minute of a day counted from 0; it is the upper end for departure and
         * arrival bounds.
         */
        private const val DEFAULT_TIME_INTERVAL_MAX = (24 * 60) - 1
        private const val MILLISECONDS_IN_MINUTE = 60 * 1000
        private const val MILLISECONDS_IN_HOUR = 60 * MILLISECONDS_IN_MINUTE
    }
}
