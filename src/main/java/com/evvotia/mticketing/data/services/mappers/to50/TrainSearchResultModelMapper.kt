/*
 * Turns a rail search response from the api18 network model into domain models for the trip list.
 * The route-level map wraps the list map; the list map calls the single-train map for each train,
 * then adds gallery entries, service flags, services and a price-sorted wagon list. Station names
 * are looked up in StationStorage and fall back to the names in the response. The enum extension
 * functions translate API enums into domain enums. The object keeps no state of its own, so calls
 * can come in any order.
 */
package com.evvotia.mticketing.data.services.mappers.to50

import com.evvotia.mticketing.api18.model.AvailableRoutes
import com.evvotia.mticketing.api18.model.AvailableTrain
import com.evvotia.mticketing.api18.model.AvailableWagonType
import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.api18.model.TrainGallery
import com.evvotia.mticketing.api18.model.TrainSubGallery
import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.data.services.mappers.RatingsMapper
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.RailTerminalModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.TrainTripSubGallery
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime

object TrainSearchResultModelMapper {

    /**
     * Uses the stored terminal's Russian name when a terminal was found and that name is
     * non-empty; otherwise it uses the response's station name. Either way the result goes through
     * formatWordWrap.
     */
    private fun mapStationName(station: RailTerminalModel?, defaultName: String?): String {
        if (station == null || station.terminalNameRu.isEmpty()) {
            return MvpStringFormatter.formatWordWrap(defaultName)
        }

        return MvpStringFormatter.formatWordWrap(station.terminalNameRu)
    }

    /**
     * Prints the DateTime in ISO form and parses it back with a pattern that has no zone, read as
     * UTC, so the clock fields are kept and the offset is dropped. For example, a value ending in
     * T10:15:00.000+03:00 becomes a Date at 10:15 UTC. parse stops after the seconds field, so the
     * trailing millis and offset are ignored. A new formatter is made on each call because
     * SimpleDateFormat is not thread-safe.
     */
    fun DateTimeToDateAsIs(dateTime: DateTime): Date {
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
        return sourceFormat.parse(dateTime.toDateTimeISO().toString())
    }

    /**
     * Null train or gallery lists become empty lists, and missing codes or names become empty
     * strings, so consumers see no nulls there. lastUpdate is the wall-clock time at the moment of
     * mapping.
     */
    fun map(stationStorage: StationStorage, routes: AvailableRoutes, gallery: List<TrainGallery>?): TrainSearchResultModel =
            TrainSearchResultModel().apply {
                trainList = map(stationStorage, routes.availableTrains ?: listOf(), gallery ?: listOf())
                codeFrom = routes.codeFrom ?: ""
                codeTo = routes.codeTo ?: ""
                from = routes.from ?: ""
                to = routes.to ?: ""
                offerId = routes.offerId
                lastUpdate = System.currentTimeMillis()
                routes.offerId?.let { oId -> offerId = oId.toLong() }
            }

    /**
     * Matches by comparing each WagonModel.Type constant name with the API enum's value string,
     * exactly and with case. For example, a value "COUPE" gives COUPE if a constant of that name
     * exists. A null or unmatched value gives UNRESOLVED.
     */
    fun mapType(type: AvailableWagonType.TypeEnum?) : WagonModel.Type {

        if (type == null) {
            return WagonModel.Type.UNRESOLVED
        }

        for(value in WagonModel.Type.values()){
            if (value.name == type.value) {
                return value
            }
        }

        return WagonModel.Type.UNRESOLVED
    }

    /**
     * Keeps the input order and produces one TrainTripModel per AvailableTrain.
     */
    fun map(stationStorage: StationStorage, trains: List<AvailableTrain>, gallery: List<TrainGallery>): List<TrainTripModel> {
        val trainTrips = mutableListOf<TrainTripModel>()

        for (trainWrapper in trains) {
            val train = trainWrapper.train
            val trainTripModel = map(stationStorage, train)

            val currentTrainGalleryCode = train.gallery

            // When the train has no gallery code, galleryUrls is not touched. When a code is set
            // but no gallery matches it, galleryUrls is set to null. Each sub-gallery is tagged
            // with the train's own code, not with the matched entry's code.
            if (!currentTrainGalleryCode.isNullOrEmpty()) {
                // Gallery codes are matched case-insensitively
                trainTripModel.galleryUrls = gallery.find { code -> code.code.compareTo(currentTrainGalleryCode, ignoreCase = true) == 0 }
                    ?.subGallery?.map { subGallery ->
                        subGallery.map(
                            currentTrainGalleryCode
                        )
                    }
            }

            // Every flag in the response is nullable, and a missing flag reads as false. Several
            // domain names differ from the API names, for example isWithDiner feeds isWithFeed.
            trainTripModel.containsTwoStoreyWagon = trainWrapper.isTwoStorey ?: false
            trainTripModel.isRegistrationSupported = trainWrapper.isERegistrationSupported ?: false
            trainTripModel.isQuickest = trainWrapper.isQuickest ?: false
            trainTripModel.isCheapest = trainWrapper.isCheapest ?: false
            trainTripModel.isCompany = trainWrapper.isCompany ?: false
            trainTripModel.isFastSpeedLabel = trainWrapper.isFastSpeedLabel ?: false
            trainTripModel.isHasSpecialSaleMode =trainWrapper.isHasSpecialSaleMode ?: false
            trainTripModel.isWithAnimals = trainWrapper.isAnimals ?: false
            trainTripModel.isSeatsForPassengersWithAnimals = trainWrapper.isSeatsForPassengersWithAnimals ?: false
            trainTripModel.isWithFeed = trainWrapper.isWithDiner ?: false
            trainTripModel.isHasKidsZone = trainWrapper.isSeatsForPassengersWithChild ?: false
            trainTripModel.isHasBaggage = trainWrapper.isHasBaggagePlacesInBaggageRoom ?: false
            trainTripModel.isHasPetTransportation = trainWrapper.isHasBaggagePlacesForAnimals ?: false
            trainTripModel.isHasMeals = trainWrapper.isHasAdditionalMeals ?: false
            trainTripModel.isHasGrantedRefund = trainWrapper.isHasRefundServiceFee ?: false

            // A new RatingsMapper is created for each train.
            trainTripModel.trainRatings = RatingsMapper().map(trainWrapper.ratings)

            val wagons = mutableListOf<WagonModel>()

            // Builds one WagonModel per wagon type. vip and isSpecialSaleMode are set to constants
            // here rather than read from the response.
            for (wagon in trainWrapper.wagonTypes) {
                val newWagonModelObject = WagonModel()
                newWagonModelObject.type = mapType(wagon.type)
                newWagonModelObject.displayType = wagon.displayType
                newWagonModelObject.owner = wagon.owner
                // A missing seat count becomes 0 and a missing price becomes 0.0, so a wagon
                // without a price sorts first below. priceWithFee starts equal to minPrice.
                newWagonModelObject.seats = wagon.availableSeats ?: 0
                newWagonModelObject.minPrice = wagon.minPrice ?: 0.00
                newWagonModelObject.priceWithFee = newWagonModelObject.minPrice
                newWagonModelObject.vip = WagonModel.VipStatus.NON_VIP

                newWagonModelObject.isSpecialSaleMode = false
                newWagonModelObject.isHasDownPlaces = wagon.isHasDownPlaces ?: false
                newWagonModelObject.isHasUpPlaces = wagon.isHasUpPlaces ?: false
                newWagonModelObject.isHasUpSidePlaces = wagon.isHasUpSidePlaces ?: false
                newWagonModelObject.isHasDownSidePlaces = wagon.isHasDownSidePlaces ?: false

                newWagonModelObject.isHasMenPlaces = wagon.isHasMenPlaces ?: false
                newWagonModelObject.isHasWomenPlaces = wagon.isHasWomenPlaces ?: false
                newWagonModelObject.isHasMixedPlaces = wagon.isHasMixedPlaces ?: false

                wagons.add(newWagonModelObject)
            }

            // A null services list stays null, and a null entry maps to null.
            trainTripModel.trainServices = trainWrapper.trainServices?.map { service -> service?.map() }

            trainTripModel.wagons = wagons
            // Теперь отсортируем список по возрастанию цен
            if (trainTripModel.wagons.size > 1) {
                trainTripModel.wagons.sortBy { it.priceWithFee }
            }

            trainTrips.add(trainTripModel)
        }

        return trainTrips
    }

    /**
     * Copies one sub-gallery and records the gallery code passed in by the caller. Null pet or
     * child-zone flags become false, and a null subtype stays null.
     */
    fun TrainSubGallery.map(gCode: String): TrainTripSubGallery = TrainTripSubGallery(
        gallery = gCode,
        count = count.toInt(),
        type = type.map(),
        subtype = subtype?.map(),
        withPets = isWithPets ?: false,
        isChildZone = isChildZone ?: false
    )

    /**
     * A when expression over an enum must be exhaustive, so a new API constant will stop this from
     * compiling until a branch is added.
     */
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

    /**
     * Both luggage services collapse into BAGGAGE, and every other constant maps to the domain
     * constant of the same name.
     */
    fun AvailableTrain.TrainServicesEnum.map() : TrainTripModel.TrainServicesEnum {

        return when(this) {
            AvailableTrain.TrainServicesEnum.BEDDING -> TrainTripModel.TrainServicesEnum.BEDDING
            AvailableTrain.TrainServicesEnum.CONDITION -> TrainTripModel.TrainServicesEnum.CONDITION
            AvailableTrain.TrainServicesEnum.EATING -> TrainTripModel.TrainServicesEnum.EATING
            AvailableTrain.TrainServicesEnum.HYGKIT -> TrainTripModel.TrainServicesEnum.HYGKIT
            AvailableTrain.TrainServicesEnum.MF -> TrainTripModel.TrainServicesEnum.MF
            AvailableTrain.TrainServicesEnum.NEWSPAPPER -> TrainTripModel.TrainServicesEnum.NEWSPAPPER
            AvailableTrain.TrainServicesEnum.TRANSFER -> TrainTripModel.TrainServicesEnum.TRANSFER
            AvailableTrain.TrainServicesEnum.TV -> TrainTripModel.TrainServicesEnum.TV
            AvailableTrain.TrainServicesEnum.WIFI -> TrainTripModel.TrainServicesEnum.WIFI
            AvailableTrain.TrainServicesEnum.EXTRA_HAND_LUGGAGE -> TrainTripModel.TrainServicesEnum.BAGGAGE
            AvailableTrain.TrainServicesEnum.LUGGAGE_IN_BAGGAGE_ROOM -> TrainTripModel.TrainServicesEnum.BAGGAGE
            AvailableTrain.TrainServicesEnum.FEE_REFUND_SERVICE -> TrainTripModel.TrainServicesEnum.FEE_REFUND_SERVICE
            AvailableTrain.TrainServicesEnum.ADDITIONAL_MEALS -> TrainTripModel.TrainServicesEnum.ADDITIONAL_MEALS
            AvailableTrain.TrainServicesEnum.PET_TRANSPORTATION -> TrainTripModel.TrainServicesEnum.PET_TRANSPORTATION
        }
    }

    /**
     * Fills the common trip fields from one Train. The list map and, through fromBooking, booking
     * callers both use it.
     */
    fun map(stationStorage: StationStorage, train: Train, fromBooking: Boolean = false): TrainTripModel = TrainTripModel().apply {
        title = train.title
        name = train.id
        displayTrainNumber = train.number
        isByBus = false
        // A missing duration gives 0, and any other value is scaled by 1000. For example, 5400
        // becomes 5400000.
        duration = (train.duration?.toLong() ?: 0) * 1000

        codeFrom = train.departure?.station?.code
        codeTo = train.arrival?.station?.code

        startCity = train.departure?.city
        endCity = train.arrival?.city

        // The codes may be null. Whatever the lookup returns, mapStationName falls back to the
        // response's name when no terminal comes back.
        val terminalFrom = stationStorage.getRailTerminal(codeFrom)
        val terminalTo = stationStorage.getRailTerminal(codeTo)

        stationFrom = mapStationName(terminalFrom, train.departure?.station?.name)
        stationTo = mapStationName(terminalTo, train.arrival?.station?.name)

        // When fromBooking is true, both capital dates are set to -1 and capitalDate is never
        // read. Otherwise departure and arrival must be non-null, or the !! throws.
        if (fromBooking.not()) {
            capitalStartDate_L = train.departure!!.capitalDate.millis
            capitalEndDate_L = train.arrival!!.capitalDate.millis
        } else {
            capitalStartDate_L = -1
            capitalEndDate_L = -1
        }

        // These lines run in both branches above, so departure and arrival must be non-null on
        // every call.
        startDate = DateTimeToDateAsIs(train.departure!!.localDate)
        endDate = DateTimeToDateAsIs(train.arrival!!.localDate)

        // A null or unlisted direction group leaves directionType null.
        directionType = when (train.directionGroup) {
            Train.DirectionGroupEnum.NATIONAL -> DirectionType.NATIONAL
            Train.DirectionGroupEnum.FINLAND -> DirectionType.FINLAND
            Train.DirectionGroupEnum.INTERNATIONAL -> DirectionType.INTERNATIONAL
            else -> null
        }
        // Null carriers become an empty array.
        carriers = train.carriers?.toTypedArray() ?: arrayOf()
        highSpeed = train.isHighSpeed ?: false
    }

    /**
     * Works on a nullable receiver. Null, and any constant without its own branch, gives
     * UNRESOLVED.
     */
    fun Wagon.TypeEnum?.map(): WagonModel.Type = when(this) {
        Wagon.TypeEnum.COACH -> WagonModel.Type.COACH
        Wagon.TypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
        Wagon.TypeEnum.RESERVED -> WagonModel.Type.RESERVED
        Wagon.TypeEnum.COUPE -> WagonModel.Type.COUPE
        Wagon.TypeEnum.SOFT -> WagonModel.Type.SOFT
        Wagon.TypeEnum.LUX -> WagonModel.Type.LUX
        else -> WagonModel.Type.UNRESOLVED
    }
}
