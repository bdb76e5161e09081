/*
 * Converts api18 train search responses into to50 domain models: plain search results, transfer
 * routes and single trips. The route-level entry points pass the AvailableTrain list to the list
 * overload of map. That overload builds each TrainTripModel with the per-Train map and then fills
 * flags, gallery, wagons and services from the AvailableTrain wrapper. StationStorage supplies
 * terminal names that take priority over the station names in the response. Small extension
 * functions translate api enums to domain enums. Most missing values become false, zero, empty or
 * null, but a few fields are unwrapped with !! and throw when absent.
 */
package com.evvotia.common.data.services.mappers.to50

import com.evvotia.common.AppId
import com.evvotia.common.api18.model.AvailableComplexRoutes
import com.evvotia.common.api18.model.AvailableRoute
import com.evvotia.common.api18.model.AvailableRoutes
import com.evvotia.common.api18.model.AvailableTrain
import com.evvotia.common.api18.model.AvailableWagonType
import com.evvotia.common.api18.model.Train
import com.evvotia.common.api18.model.TrainGallery
import com.evvotia.common.api18.model.TrainSubGallery
import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.data.services.mappers.RatingsMapper
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.RailTerminalModel
import com.evvotia.common.domain.models.Warning
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TrainTripSubGallery
import com.evvotia.common.domain.models.to50.TransferRouteTrainsModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.domain.models.to50.WagonModel.Type
import com.evvotia.common.domain.models.to50.WagonModel.VipStatus
import com.evvotia.common.mvp.MvpStringFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTime

/**
 * The object holds no state of its own, and every method works only from its arguments and
 * StationStorage.
 */
object TrainSearchResultModelMapper {

    // Sum of the cheapest wagon price of every train in the route
    private fun getRouteMinPrice(trains: List<TrainTripModel>): Double {
        var result = 0.0

        // For example, trains whose cheapest wagons cost 800 and 1500 give a route minimum of
        // 2300.
        trains.forEach { train ->
            val wagonTrainMin = train.wagons.minByOrNull { wagon -> wagon.minPrice }
            // A train with no wagons adds nothing: minByOrNull returns null on an empty list.
            result += wagonTrainMin?.minPrice ?: 0.0
        }

        return result
    }

    /**
     * Null train and gallery lists become empty lists, and missing codes and names become empty
     * strings. containedTrains is filled only when AppId.isSapsan() is true and is null otherwise.
     * Unlike the AvailableRoute overload, this one does not map warnings.
     */
    fun map(
        stationStorage: StationStorage,
        routes: AvailableRoutes,
        gallery: List<TrainGallery>?
    ) = TrainSearchResultModel().apply {
        trainList = map(stationStorage, routes.availableTrains ?: emptyList(), gallery ?: emptyList())
        codeFrom = routes.codeFrom ?: ""
        codeTo = routes.codeTo ?: ""
        from = routes.from ?: ""
        to = routes.to ?: ""
        containedTrains = if (AppId.isSapsan())
            routes.containedTrains.map()
        else
            null
    }

    /**
     * A null availableComplexRoutes yields an empty transferTrainsModelList. Each complex route
     * becomes one TransferTrainsModel, in response order.
     */
    fun mapTransferRoute(
        stationStorage: StationStorage,
        routes: AvailableComplexRoutes
    ) = TransferRouteTrainsModel().apply {
        from = routes.departureCity
        to = routes.arrivalCity

        transferTrainsModelList = ArrayList<TransferTrainsModel>().apply {
            routes.availableComplexRoutes?.forEach { complexRoute ->
                add(TransferTrainsModel().apply {
                    // Both times stay in seconds, while TrainTripModel.duration is in
                    // milliseconds.
                    tripTimeSeconds = complexRoute.tripInSeconds.toLong()
                    transferTimeSeconds = complexRoute.waitingInSeconds.toLong()
                    // No gallery is passed here, so galleryUrls are never set for trains in a
                    // transfer route.
                    trains = map(stationStorage, complexRoute.availableTrains ?: emptyList(), emptyList())
                    // trains was assigned on the line above from the list overload, whose return
                    // type is non-null.
                    minPrice = getRouteMinPrice(trains!!)
                })
            }
        }
    }

    /**
     * Results keep input order. An AvailableTrain whose train is null makes train!! throw. Inside
     * the apply block, assignments go to the new TrainTripModel, while it still refers to the
     * AvailableTrain from forEach.
     */
    fun map(
        stationStorage: StationStorage,
        trains: List<AvailableTrain>,
        gallery: List<TrainGallery>
    ): List<TrainTripModel> {
        val result = ArrayList<TrainTripModel>()
        trains.forEach {
            val train = it.train
            result.add(map(stationStorage, train!!).apply {

                // A blank or null gallery code skips the lookup. Codes are compared ignoring case,
                // so "abc" matches "ABC". When no gallery entry matches, galleryUrls is set to
                // null.
                train.gallery?.takeIf { it.isNotEmpty() }?.let { gCode ->
                    galleryUrls = gallery.find { it.code.compareTo(gCode, true) == 0 }?.subGallery?.map { it.map(gCode) }
                }

                isContainsTwoStoreyWagon = it.isTwoStorey ?: false
                isRegistrationSupported = it.isERegistrationSupported ?: false
                isQuickest = it.isQuickest ?: false
                isCheapest = it.isCheapest ?: false
                isFastSpeedLabel = it.isFastSpeedLabel ?: false
                hasSpecialSaleMode = it.isHasSpecialSaleMode ?: false
                // A new RatingsMapper is created for each train.
                trainRatings = RatingsMapper().map(it.ratings)
                fastFilters = it.fastFilters?.map { it.map() }
                // all returns true on an empty list, so empty wagonTypes gives preBooking true,
                // while null wagonTypes gives false. A wagon type with a null pre-booking flag
                // counts as not pre-booking.
                preBooking = it.wagonTypes?.all { it.isIsPreBooking ?: false } ?: false
                // lucky is true exactly when there are no wagon types, whether the list is null or
                // empty.
                lucky = it.wagonTypes.isNullOrEmpty()

                wagons = ArrayList<WagonModel>().apply {
                    it.wagonTypes?.forEach {
                        add(WagonModel().apply {
                            // mapType matches by name, and unknown or null types become
                            // UNRESOLVED.
                            type = mapType(it.type)
                            displayType = it.displayType
                            owner = it.owner
                            seats = it.availableSeats ?: 0
                            // A missing price is stored as 0.0.
                            setMinPrice(it.minPrice ?: 0.0)
                            // priceWithFee copies whatever minPrice holds after the setter, so it
                            // carries no separate fee here.
                            priceWithFee = minPrice
                            // The VIP status and the special-sale flag are fixed values and are
                            // not read from the response.
                            vip = VipStatus.NON_VIP
                            isIsSpecialSaleMode = false

                            hasDownPlaces = it.isHasDownPlaces ?: false
                            hasUpPlaces = it.isHasUpPlaces ?: false
                            hasUpSidePlaces = it.isHasUpSidePlaces ?: false
                            hasDownSidePlaces = it.isHasDownSidePlaces ?: false

                            hasMenPlaces = it.isHasMenPlaces ?: false
                            hasWomenPlaces = it.isHasWomenPlaces ?: false
                            hasMixedPlaces = it.isHasMixedPlaces ?: false
                            isPreBooking = it.isIsPreBooking ?: false
                        })
                    }
                }

                // Each entry goes through it?.map(), so null entries stay null in the list. A null
                // trainServices leaves the property null.
                trainServices = it.trainServices?.map { it?.map() }?.let { ArrayList(it) }

                // The wagons are sorted in ascending order of priceWithFee. sortBy is stable, so
                // wagons with equal prices keep their response order. A list with 0 or 1 wagons is
                // left as is.
                wagons.takeIf { it.size > 1 }?.let { it.sortBy { it.priceWithFee } }
            })
        }
        return result
    }

    /**
     * The Russian terminal name is used when the terminal is known and the name is non-empty.
     * Otherwise the response's station name is used. Either name goes through formatWordWrap.
     */
    private fun mapStationName(station: RailTerminalModel?, defaultName: String?): String {
        return station?.takeIf { it.terminalNameRu.isNotEmpty() }?.let { MvpStringFormatter.formatWordWrap(it.terminalNameRu) } ?: MvpStringFormatter.formatWordWrap(defaultName)
    }

    // Reads the wall-clock part of the date as UTC, dropping the offset
    fun DateTimeToDateAsIs(dateTime: DateTime): Date {
        // The pattern has no zone or fraction. DateFormat.parse(String) reads from the start and
        // ignores the remaining characters, so the milliseconds and offset in the ISO string are
        // skipped. A new formatter is built on each call, so no formatter instance is shared
        // between calls.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.parse(dateTime.toDateTimeISO().toString())
    }

    /**
     * fromBooking decides whether the capital dates are read. It defaults to false.
     */
    fun map(stationStorage: StationStorage, train: Train, fromBooking: Boolean = false): TrainTripModel = TrainTripModel().also {
        it.title = train.title
        it.name = train.id
        it.displayTrainNumber = train.number
        it.isByBus = false
        // The raw duration is multiplied by 1000, so 5400 becomes 5400000. A missing duration
        // gives 0.
        it.duration = (train.duration?.toLong() ?: 0L) * 1000
        it.codeFrom = train.departure?.station?.code
        it.codeTo = train.arrival?.station?.code
        it.startCity = train.departure?.city
        it.endCity = train.arrival?.city

        // Terminals are looked up by station code, which is null when the station or its code is
        // missing.
        val fromTerminal = stationStorage.getRailTerminal(it.codeFrom)
        val toTerminal = stationStorage.getRailTerminal(it.codeTo)

        it.stationFrom = mapStationName(fromTerminal, train.departure?.station?.name)
        it.stationTo = mapStationName(toTerminal, train.arrival?.station?.name)

        // In booking mode both capital dates are set to -1 instead of being read from the
        // response.
        if (!fromBooking) {
            it.capitalStartDate_L = train.departure.capitalDate.millis
            it.capitalEndDate_L = train.arrival.capitalDate.millis
        } else {
            it.capitalStartDate_L = -1L
            it.capitalEndDate_L = -1L
        }

        // departure!! and arrival!! throw when either endpoint is missing. The wall-clock local
        // time is kept as if it were UTC.
        it.startDate = DateTimeToDateAsIs(train.departure!!.localDate)
        it.endDate = DateTimeToDateAsIs(train.arrival!!.localDate)

        // Any other direction group, including null, leaves directionType null.
        it.directionType = when (train.directionGroup) {
            Train.DirectionGroupEnum.NATIONAL -> DirectionType.NATIONAL
            Train.DirectionGroupEnum.FINLAND -> DirectionType.FINLAND
            Train.DirectionGroupEnum.INTERNATIONAL -> DirectionType.INTERNATIONAL
            else -> null
        }

        // A missing carrier list becomes an empty array, not null.
        it.carriers = train.carriers?.toTypedArray() ?: emptyArray()
    }

    /**
     * The gallery code is carried into every sub-gallery, and count is narrowed to Int. Missing
     * pet and child-zone flags become false, and a null subtype stays null.
     */
    fun TrainSubGallery.map(gCode: String): TrainTripSubGallery = TrainTripSubGallery(
        gCode,
        count.toInt(),
        type.map(),
        subtype?.map(),
        isWithPets ?: false,
        isChildZone ?: false
    )

    fun TrainSubGallery.TypeEnum.map(): TrainTripSubGallery.TypeEnum = when (this) {
        TrainSubGallery.TypeEnum.COACH -> TrainTripSubGallery.TypeEnum.COACH
        TrainSubGallery.TypeEnum.SEDENTARY -> TrainTripSubGallery.TypeEnum.SEDENTARY
        TrainSubGallery.TypeEnum.RESERVED -> TrainTripSubGallery.TypeEnum.RESERVED
        TrainSubGallery.TypeEnum.COUPE -> TrainTripSubGallery.TypeEnum.COUPE
        TrainSubGallery.TypeEnum.SOFT -> TrainTripSubGallery.TypeEnum.SOFT
        TrainSubGallery.TypeEnum.LUX -> TrainTripSubGallery.TypeEnum.LUX
    }

    fun TrainSubGallery.SubtypeEnum.map(): TrainTripSubGallery.SubtypeEnum = when (this) {
        TrainSubGallery.SubtypeEnum.COUPE_NEGOTIATION -> TrainTripSubGallery.SubtypeEnum.COUPE_NEGOTIATION
        TrainSubGallery.SubtypeEnum.FIRST_CLASS -> TrainTripSubGallery.SubtypeEnum.FIRST_CLASS
        TrainSubGallery.SubtypeEnum.BUSINESS_CLASS -> TrainTripSubGallery.SubtypeEnum.BUSINESS_CLASS
        TrainSubGallery.SubtypeEnum.ECONOMICAL_PLUS -> TrainTripSubGallery.SubtypeEnum.ECONOMICAL_PLUS
        TrainSubGallery.SubtypeEnum.ECONOMY_CLASS -> TrainTripSubGallery.SubtypeEnum.ECONOMY_CLASS
        TrainSubGallery.SubtypeEnum.BASE_CLASS -> TrainTripSubGallery.SubtypeEnum.BASE_CLASS
        TrainSubGallery.SubtypeEnum.WAGON_BISTRO -> TrainTripSubGallery.SubtypeEnum.WAGON_BISTRO
        TrainSubGallery.SubtypeEnum.COUPE_SUIT -> TrainTripSubGallery.SubtypeEnum.COUPE_SUIT
        TrainSubGallery.SubtypeEnum.FAMILY -> TrainTripSubGallery.SubtypeEnum.FAMILY
    }

    fun AvailableTrain.TrainServicesEnum.map(): TrainTripModel.TrainServicesEnum = when (this) {
        AvailableTrain.TrainServicesEnum.BEDDING -> TrainTripModel.TrainServicesEnum.BEDDING
        AvailableTrain.TrainServicesEnum.CONDITION -> TrainTripModel.TrainServicesEnum.CONDITION
        AvailableTrain.TrainServicesEnum.EATING -> TrainTripModel.TrainServicesEnum.EATING
        AvailableTrain.TrainServicesEnum.HYGKIT -> TrainTripModel.TrainServicesEnum.HYGKIT
        AvailableTrain.TrainServicesEnum.MF -> TrainTripModel.TrainServicesEnum.MF
        AvailableTrain.TrainServicesEnum.NEWSPAPPER -> TrainTripModel.TrainServicesEnum.NEWSPAPPER
        AvailableTrain.TrainServicesEnum.TRANSFER -> TrainTripModel.TrainServicesEnum.TRANSFER
        AvailableTrain.TrainServicesEnum.TV -> TrainTripModel.TrainServicesEnum.TV
        AvailableTrain.TrainServicesEnum.WIFI -> TrainTripModel.TrainServicesEnum.WIFI
        // Both luggage services collapse into BAGGAGE, so this mapping cannot be reversed.
        AvailableTrain.TrainServicesEnum.EXTRA_HAND_LUGGAGE -> TrainTripModel.TrainServicesEnum.BAGGAGE
        AvailableTrain.TrainServicesEnum.LUGGAGE_IN_BAGGAGE_ROOM -> TrainTripModel.TrainServicesEnum.BAGGAGE
        AvailableTrain.TrainServicesEnum.FEE_REFUND_SERVICE -> TrainTripModel.TrainServicesEnum.FEE_REFUND_SERVICE
        AvailableTrain.TrainServicesEnum.ADDITIONAL_MEALS -> TrainTripModel.TrainServicesEnum.ADDITIONAL_MEALS
        AvailableTrain.TrainServicesEnum.PET_TRANSPORTATION -> TrainTripModel.TrainServicesEnum.PET_TRANSPORTATION
    }

    fun AvailableTrain.FastFiltersEnum.map(): TrainTripModel.FastFiltersEnum = when (this) {
        AvailableTrain.FastFiltersEnum.IS_SAPSAN -> TrainTripModel.FastFiltersEnum.IS_SAPSAN
        AvailableTrain.FastFiltersEnum.IS_LASTOCHKA -> TrainTripModel.FastFiltersEnum.IS_LASTOCHKA
        AvailableTrain.FastFiltersEnum.IS_HIGH_SPEED -> TrainTripModel.FastFiltersEnum.IS_HIGH_SPEED
        AvailableTrain.FastFiltersEnum.IS_COMPANY -> TrainTripModel.FastFiltersEnum.IS_COMPANY
        AvailableTrain.FastFiltersEnum.HAS_SEATS_FOR_PASSENGERS_WITH_CHILD -> TrainTripModel.FastFiltersEnum.HAS_SEATS_FOR_PASSENGERS_WITH_CHILD
        AvailableTrain.FastFiltersEnum.HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS -> TrainTripModel.FastFiltersEnum.HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS
        AvailableTrain.FastFiltersEnum.HAS_GUARANTEED_FEE_REFUND_SERVICE -> TrainTripModel.FastFiltersEnum.HAS_GUARANTEED_FEE_REFUND_SERVICE
        AvailableTrain.FastFiltersEnum.HAS_MEALS -> TrainTripModel.FastFiltersEnum.HAS_MEALS
        AvailableTrain.FastFiltersEnum.HAS_ADDITIONAL_MEALS -> TrainTripModel.FastFiltersEnum.HAS_ADDITIONAL_MEALS
        AvailableTrain.FastFiltersEnum.HAS_BAGGAGE_PLACES_FOR_ANIMALS -> TrainTripModel.FastFiltersEnum.HAS_BAGGAGE_PLACES_FOR_ANIMALS
        AvailableTrain.FastFiltersEnum.HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM -> TrainTripModel.FastFiltersEnum.HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM
    }

    /**
     * The receiver is nullable: null, like any value not listed, maps to UNRESOLVED.
     */
    fun Wagon.TypeEnum?.map(): Type = when (this) {
        Wagon.TypeEnum.COACH -> Type.COACH
        Wagon.TypeEnum.SEDENTARY -> Type.SEDENTARY
        Wagon.TypeEnum.RESERVED -> Type.RESERVED
        Wagon.TypeEnum.COUPE -> Type.COUPE
        Wagon.TypeEnum.SOFT -> Type.SOFT
        Wagon.TypeEnum.LUX -> Type.LUX
        else -> Type.UNRESOLVED
    }

    /**
     * The match compares the api enum's value string with a domain constant's name,
     * case-sensitively. A value "COUPE" gives Type.COUPE, and a value matching no constant gives
     * UNRESOLVED.
     */
    fun mapType(type: AvailableWagonType.TypeEnum?): Type = type?.let { type ->
        Type.values().find { it.name == type.value }
    } ?: Type.UNRESOLVED

    fun AvailableRoutes.ContainedTrainsEnum.map(): TrainSearchResultModel.ContainedTrainsEnum = when (this) {
        AvailableRoutes.ContainedTrainsEnum.ALL -> TrainSearchResultModel.ContainedTrainsEnum.ALL
        AvailableRoutes.ContainedTrainsEnum.HIGH_SPEED -> TrainSearchResultModel.ContainedTrainsEnum.HIGH_SPEED
        AvailableRoutes.ContainedTrainsEnum.LOW_SPEED -> TrainSearchResultModel.ContainedTrainsEnum.LOW_SPEED
    }

    /**
     * Maps a single AvailableRoute the same way as the AvailableRoutes overload and also copies
     * its warnings.
     */
    fun map(
        stationStorage: StationStorage,
        routes: AvailableRoute,
        gallery: List<TrainGallery>?
    ): TrainSearchResultModel {
        return TrainSearchResultModel().also {
            it.trainList = map(stationStorage, routes.availableTrains ?: emptyList(), gallery ?: emptyList())

            it.codeFrom = routes.codeFrom ?: ""
            it.codeTo = routes.codeTo ?: ""
            it.from = routes.from ?: ""
            it.to = routes.to ?: ""

            it.containedTrains = if (AppId.isSapsan()) {
                routes.containedTrains.map()
            } else {
                null
            }

            // Each warning code is converted to Int. A null warning list leaves warnings null, and
            // otherwise the warnings are copied into an ArrayList.
            it.warnings = routes.warnings?.map { warning ->
                Warning(warning.code.toInt(), warning.text)
            }?.let {
                ArrayList(it)
            }
        }
    }

    /**
     * Gives the same three-way mapping as the AvailableRoutes enum, for AvailableRoute responses.
     */
    fun AvailableRoute.ContainedTrainsEnum.map(): TrainSearchResultModel.ContainedTrainsEnum = when (this) {
        AvailableRoute.ContainedTrainsEnum.ALL -> TrainSearchResultModel.ContainedTrainsEnum.ALL
        AvailableRoute.ContainedTrainsEnum.HIGH_SPEED -> TrainSearchResultModel.ContainedTrainsEnum.HIGH_SPEED
        AvailableRoute.ContainedTrainsEnum.LOW_SPEED -> TrainSearchResultModel.ContainedTrainsEnum.LOW_SPEED
    }

}
