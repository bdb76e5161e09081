/*
 * Turns an API response of available train wagons into domain models and returns a pair: the
 * passenger wagon models first and the baggage wagon models second. The public map entry point
 * sends each passenger wagon through mapWagon and each baggage wagon through mapBaggageWagon,
 * stamping every model with the same train name. mapWagon copies the wagon fields, converts the
 * enums through the smaller map overloads and derives the min, max and per-berth prices from the
 * listed seats. It then hands the full prices it has set to PassageModelMapper, so price
 * derivation must run before the passages are built.
 */
package com.evvotia.common.data.services

import com.evvotia.common.api18.model.AvailableBaggageWagon
import com.evvotia.common.api18.model.AvailableWagon
import com.evvotia.common.api18.model.AvailableWagons
import com.evvotia.common.api18.model.Coupe
import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.data.services.common.GetCarSchemeInfoService
import com.evvotia.common.data.services.mappers.to50.PassageModelMapper
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.WagonPassagesDetailsModel
import com.evvotia.common.domain.models.to50.BaggageWagonModel
import com.evvotia.common.domain.models.to50.ConsumerCategory
import com.evvotia.common.domain.models.to50.CoupeModel
import com.evvotia.common.domain.models.to50.DefaultTariffModel
import com.evvotia.common.domain.models.to50.DetailStagesModel
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.PassengersNumberLimitModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.common.defaultValueIfNull

import java.math.BigDecimal

/**
 * A singleton, so the two helper services below are created once and shared by every call; the
 * mapper itself keeps no per-call state.
 */
object AvailableWagonsMapper {

    private val carSchemeInfoService = GetCarSchemeInfoService()
    private val passageModelMapper = PassageModelMapper()

    /**
     * A null response gives an empty wagon list and a null baggage list. A null wagon entry maps
     * to a null element rather than being dropped, so the wagon list has as many elements as the
     * API list.
     */
    fun map(available: AvailableWagons?, trainName: String): Pair<List<WagonModel?>, List<BaggageWagonModel?>?> {
        if (available == null) return Pair(emptyList(), null)
        val availableWagons = available.availableWagons.map { mapWagon(available, it, trainName) }

        // Stays null when the response carries no baggage wagon list, so callers must tell "no
        // list" apart from an empty one.
        val baggageModels = available.availableBaggageWagons?.map { mapBaggageWagon(it, trainName) }

        return Pair(availableWagons, baggageModels)
    }

    /**
     * Fills a fresh WagonModel in a fixed order, because later steps read fields set by earlier
     * ones: isHasNonRefundableTariff drives the price choice, isPreBooking drives service
     * filtering, and minFullPrice feeds the passages.
     */
    private fun mapWagon(wagons: com.evvotia.common.api18.model.AvailableWagons, wagon: AvailableWagon?, trainName: String): WagonModel? {
        if (wagon == null) return null
        val result = WagonModel()
        result.trainName = trainName
        // Document codes with no branch here fall back to PASSPORT, and a null list becomes an
        // empty mutable list rather than null.
        result.allowedDocTypes = wagons.allowedDocs?.map {
            when (it) {
                AvailableWagons.AllowedDocsEnum.PASSPORT -> PassengerDocument.Type.PASSPORT
                AvailableWagons.AllowedDocsEnum.PASSPORT_FOREIGN -> PassengerDocument.Type.PASSPORT_FOREIGN
                AvailableWagons.AllowedDocsEnum.BIRTH_CERTIFICATE -> PassengerDocument.Type.BIRTH_CERTIFICATE
                AvailableWagons.AllowedDocsEnum.MILITARY_DOCUMENT -> PassengerDocument.Type.MILITARY_DOCUMENT
                AvailableWagons.AllowedDocsEnum.MILITARY_CARD -> PassengerDocument.Type.MILITARY_CARD
                AvailableWagons.AllowedDocsEnum.FOREIGN_DOCUMENT -> PassengerDocument.Type.FOREIGN_DOCUMENT
                AvailableWagons.AllowedDocsEnum.MEDICAL_BIRTH_CERTIFICATE -> PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE
                AvailableWagons.AllowedDocsEnum.PASSPORT_LOSS_CERTIFICATE -> PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE
                AvailableWagons.AllowedDocsEnum.USSR_PASSPORT -> PassengerDocument.Type.USSR_PASSPORT
                AvailableWagons.AllowedDocsEnum.IDENTITY_CARD_OF_STATELESS_PERSON -> PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON
                AvailableWagons.AllowedDocsEnum.RESIDENCE_PERMIT -> PassengerDocument.Type.RESIDENCE_PERMIT
                AvailableWagons.AllowedDocsEnum.PASSPORT_SEAMAN -> PassengerDocument.Type.PASSPORT_SEAMAN
                AvailableWagons.AllowedDocsEnum.REFUGEE_IDENTITY -> PassengerDocument.Type.REFUGEE_IDENTITY
                AvailableWagons.AllowedDocsEnum.RETURN_TO_CIS_CERTIFICATE -> PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE
                AvailableWagons.AllowedDocsEnum.CERTIFICATE_OF_TEMPORARY_ASYLUM -> PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM
                AvailableWagons.AllowedDocsEnum.PRISONER_CERTIFICATE -> PassengerDocument.Type.PRISONER_CERTIFICATE
                AvailableWagons.AllowedDocsEnum.CONVICTED_PERSON_IDENTITY -> PassengerDocument.Type.CONVICTED_PERSON_IDENTITY
                AvailableWagons.AllowedDocsEnum.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE
                AvailableWagons.AllowedDocsEnum.RUSSIAN_TEMPORARY_IDENTITY_CARD -> PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD
                AvailableWagons.AllowedDocsEnum.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION
                AvailableWagons.AllowedDocsEnum.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON
                AvailableWagons.AllowedDocsEnum.PASSPORT_DIPLOMAT -> PassengerDocument.Type.PASSPORT_DIPLOMAT
                AvailableWagons.AllowedDocsEnum.PASSPORT_SERVICE -> PassengerDocument.Type.PASSPORT_SERVICE
                else -> PassengerDocument.Type.PASSPORT
            }
        } ?: mutableListOf()
        val modelWagon = wagon.wagon
        result.number = modelWagon.number
        result.type = map(modelWagon.type)
        result.displayType = modelWagon.displayType
        result.owner = modelWagon.owner
        // Nullable API flags are read as false when absent.
        result.isTwoStorey = modelWagon.isTwoStorey ?: false
        result.isPassengerBoardingControl = modelWagon.isPassengerBoardingControl ?: false
        result.isSuburban = modelWagon.isSuburban ?: false
        result.isERegistrationSupported = modelWagon.isERegistrationSupported ?: false
        result.serviceClass = modelWagon.serviceClass
        result.serviceClassByUFS = defaultValueIfNull(modelWagon.serviceClassByUFS)
        result.interServiceClass = modelWagon.interServiceClass ?: ""
        result.isIsSpecialSaleMode = modelWagon.isIsSpecialSaleMode ?: false
        result.refundServiceFee = modelWagon.refundServiceFee
        result.isHasNonRefundableTariff = modelWagon.isHasNonRefundableTariff ?: false
        // Must be set before mapServices, which reads it to decide whether the fee refund service
        // is kept.
        result.isPreBooking = modelWagon.isIsPreBooking ?: false
        result.services = mapServices(result.isPreBooking, modelWagon.services)
        result.vip = map(modelWagon.vip)
        // Wagons without a scheme get the code "GENERIC"; the subtype below stays null in that
        // case.
        result.schemeCode = modelWagon.scheme?.code ?: "GENERIC"
        result.subType = modelWagon.scheme?.pt
        result.isAnimals = modelWagon.isAnimals ?: false
        result.seatsForPassengersWithChild = modelWagon.isSeatsForPassengersWithChild
        result.seatsForPassengersWithAnimals = modelWagon.isSeatsForPassengersWithAnimals
        result.withDiner = modelWagon.isWithDiner
        result.schemaReverse = modelWagon.isSchemaReverse
        result.description = modelWagon.description
        // Left unset when the API sends no limits; each count is narrowed with toInt.
        wagon.passengersNumberLimits?.also {
            result.passengersNumberLimitModel = it.run {
                PassengersNumberLimitModel(withSeat.toInt(), withoutSeat.toInt(), withoutSeatAgeRestriction.toInt())
            }
        }
        wagon.availableCoupes?.also { apiCoupes ->
            result.availableCoupes = apiCoupes.let { mapAvailableCoupes(it) }
        }
        // All price and seat-count fields below are set only when a seat summary exists; otherwise
        // they keep whatever WagonModel starts with.
        wagon.availableSeatsSummary?.also { seatSummary ->
            // hold the prices of the cheapest listed seat entry
            var seatTicketPrice = 0.0
            var seatCommissionFee = 0.0
            // Makes the first seat entry set the cheapest price even though seatTicketPrice starts
            // at 0.0. For entries at 1500 and then 1200, the first sets 1500 and the second
            // replaces it because 1200 < 1500.
            var minFound = false
            // Maximums start at 0.0 and only grow, so a wagon with no seat entries reports 0.0 for
            // each of them.
            var maxPrice = 0.0
            var serviceMaxPrice = 0.0
            var maxUpperPrice = 0.0
            var maxLowerPrice = 0.0
            var maxUpperSidePrice = 0.0
            var maxLowerSidePrice = 0.0
            wagon.availableSeats?.also {
                it.forEach { availableSeat ->
                    val seatMinTicketPrice: Double =
                        if (result.isHasNonRefundableTariff) availableSeat?.minTicketPrice ?: seatSummary.minTicketPrice
                            ?: 0.0
                        else
                            0.0
                    val seatMinCommissionFee =
                        if (result.isHasNonRefundableTariff) availableSeat?.minCommissionFee
                            ?: seatSummary.minCommissionFee ?: 0.0
                        else
                            0.0
                    // The regular price and fee use the same fallback chain, whatever the tariff
                    // flag.
                    val ticketPrice = availableSeat?.ticketPrice ?: seatSummary.minTicketPrice ?: 0.0
                    val commissionFee = availableSeat?.commissionFee ?: seatSummary.minCommissionFee ?: 0.0
                    if (!minFound || ticketPrice < seatTicketPrice) {
                        seatTicketPrice = ticketPrice
                        seatCommissionFee = commissionFee
                        minFound = true
                    }
                    // Summing through BigDecimal.valueOf keeps the decimal form of each double, so
                    // 0.1 plus 0.2 gives 0.3 instead of 0.30000000000000004.
                    val minNonRefundPrice = BigDecimal.valueOf(seatMinTicketPrice)
                        .add(BigDecimal.valueOf(seatMinCommissionFee))
                        .toDouble()
                    val minRefundPrice = BigDecimal.valueOf(ticketPrice)
                        .add(BigDecimal.valueOf(commissionFee))
                        .toDouble()
                    // Any seat type whose value contains "UP" in any letter case counts as upper,
                    // and one entry can count as both upper and lower. The upper and upper-side
                    // maximums get the same price here, so they always hold equal values.
                    if (availableSeat.seatTypes.filter { it.type.value.contains("UP", ignoreCase = true) }.isNotEmpty()) {
                        val commonUpperPrice = if (result.isHasNonRefundableTariff) minNonRefundPrice else minRefundPrice
                        maxUpperSidePrice = maxOf(maxUpperSidePrice, commonUpperPrice)
                        maxUpperPrice = maxOf(maxUpperPrice, commonUpperPrice)
                    }
                    // Same matching for "DOWN"; the lower and lower-side maximums also always end
                    // up equal.
                    if (availableSeat.seatTypes.filter { it.type.value.contains("DOWN", ignoreCase = true) }.isNotEmpty()) {
                        val commonLowerPrice = if (result.isHasNonRefundableTariff) minNonRefundPrice else minRefundPrice
                        maxLowerPrice = maxOf(maxLowerPrice, commonLowerPrice)
                        maxLowerSidePrice = maxOf(maxLowerSidePrice, commonLowerPrice)
                    }
                    // The maximum ticket price and the maximum fee are tracked separately, so they
                    // may come from different seat entries.
                    if (maxPrice < ticketPrice) {
                        maxPrice = ticketPrice
                    }
                    if (serviceMaxPrice < commissionFee) {
                        serviceMaxPrice = commissionFee
                    }
                }
            }
            // The minimum comes from the single cheapest seat entry, together with that entry's
            // fee, not the lowest fee overall.
            result.setMinPrice(seatTicketPrice)
            result.serviceMinPrice = seatCommissionFee
            // For a cheapest seat of 1200.0 with a fee of 150.0, priceWithFee is 1350.0.
            result.priceWithFee = result.minPrice + result.serviceMinPrice
            result.setMaxPrice(maxPrice)
            result.serviceMaxPrice = serviceMaxPrice
            // Missing counts are read as 0.
            val availableSeats = seatSummary.all ?: 0
            result.seats = availableSeats
            val downSeats = seatSummary.down ?: 0
            val upperSeats = seatSummary.up ?: 0
            val downSideSeats = seatSummary.downSide ?: 0
            val upperSideSeats = seatSummary.upSide ?: 0
            val minSeat = seatSummary.minDiapason ?: 0
            val maxSeat = seatSummary.maxDiapason ?: 0
            // Arguments are positional and pass maxSeat before minSeat, while
            // WagonPassagesDetailsModel below takes min before max and upper before lower; check
            // both constructors before reordering.
            result.detailStages = DetailStagesModel(
                availableSeats,
                downSeats,
                upperSeats,
                downSideSeats,
                upperSideSeats,
                maxSeat,
                minSeat,
                maxLowerSidePrice,
                maxLowerPrice,
                maxUpperPrice,
                maxUpperSidePrice
            )
            // detailStages was just assigned, so this block always runs; it reads the local
            // counts, not fields of detailStages.
            result.passagesDetails = result.detailStages?.run {
                WagonPassagesDetailsModel(
                    minSeat,
                    maxSeat,
                    availableSeats,
                    upperSeats,
                    downSeats,
                    upperSideSeats,
                    downSideSeats,
                )
            }
            // When the summary has no full price or full fee, the cheapest seat's ticket price and
            // fee are used instead.
            result.setMinFullPrice(seatSummary.minFullTicketPrice ?: seatTicketPrice)
            result.minServiceFullPrice = seatSummary.minFullCommissionFee ?: seatCommissionFee
            result.setFullPriceWithFee(result.minFullPrice + result.minServiceFullPrice)
        }
        // Runs after the price block so the passages get the full prices derived above. Without a
        // seat summary it gets the values the model was created with.
        result.passages = mapPassageList(wagon, result.minFullPrice, result.minServiceFullPrice)

        // Only an explicit true turns on linen choice and copies the bedding price; null or false
        // leaves both fields at their defaults.
        if (wagon.isBeddingOptional == true) {
            result.linenChoiceType = WagonModel.LinenChoiceType.CHOICE
            result.beddingPrice = wagon.beddingPrice
        }
        // A null API flag leaves the mode null rather than choosing either mode.
        result.ticketGroupOperationsMode = when (wagon.isOnlyGroupOperations) {
            true -> WagonModel.TicketGroupOperationsMode.ONLY_GROUP_OPERATIONS
            false -> WagonModel.TicketGroupOperationsMode.ALL_OPERATIONS_ALLOWED
            else -> null
        }
        // 1 when seats are chosen by scheme, 0 otherwise
        result.seatChoiceType = when (wagon.seatChoice) {
            AvailableWagon.SeatChoiceEnum.BY_SCHEME -> 1
            else -> 0
        }
        // Both bonus loyalty values map to the same type, so a wagon offering both gets that type
        // twice. Values with no branch are dropped.
        result.loyaltyCardTypes = wagon.availableLoyalty?.mapNotNull { loyaltyCardTypeEnum ->
            when (loyaltyCardTypeEnum) {
                AvailableWagon.AvailableLoyaltyEnum.BONUS_ACCUMULATE -> WagonModel.LoyalityType.RZHDB
                AvailableWagon.AvailableLoyaltyEnum.BONUS_SPEND -> WagonModel.LoyalityType.RZHDB
                AvailableWagon.AvailableLoyaltyEnum.ROAD -> WagonModel.LoyalityType.RZHDU
                else -> null
            }
        }
        // Stays null when the API sends no tariffs.
        result.availableTariffs = wagon.availableTariffs?.toTypedArray()
        // The category is matched by enum name through ConsumerCategory.getFromName. A default
        // tariff without a tariff value throws NullPointerException and aborts the whole mapping.
        result.defaultTariffs = wagon.defaultTariffs?.map {
            DefaultTariffModel(
                ConsumerCategory.getFromName(it.category.name),
                it.tariff!!
            )
        }
        return result
    }

    private fun mapAvailableCoupes(
        coupes: List<Coupe>,
    ): List<CoupeModel> {
        return coupes.map { mapCoupe(it) }
    }

    private fun mapCoupe(coupe: Coupe): CoupeModel {
        // The coupe number is narrowed with toInt, and the places are passed on as received.
        return CoupeModel(coupe.number.toInt(), coupe.places)
    }

    private fun mapPassageList(
        wagon: AvailableWagon,
        fullPrice: Double,
        serviceFullPrice: Double,
    ): List<PassageModel> {
        // The scheme code may be null here; the scheme service decides what that means for upper
        // seats and for showing upper or lower berths.
        val schemeHasUpperSeats = carSchemeInfoService.schemeHasUpperSeats(wagon.wagon.scheme?.code)
        val usePalkiOnScheme = carSchemeInfoService.isUpperLowerNeeded(wagon.wagon.scheme?.code)
        return passageModelMapper.mapPassagesList(
            wagon.availableSeats, schemeHasUpperSeats, usePalkiOnScheme,
            fullPrice, serviceFullPrice
        )
    }

    private fun mapServices(
        isAvailableBooking: Boolean,
        services: List<Wagon.ServicesEnum?>?,
    ): MutableList<WagonModel.Service>? {
        // Returns null when the API sends no services, and drops values that the service map
        // leaves unmapped.
        val servicesList = services?.mapNotNull { serviceItem -> map(serviceItem) } ?: return null
        // For pre-booking wagons the fee refund service is removed. With pre-booking, [BEDDING,
        // FEE_REFUND_SERVICE] becomes [BEDDING]; without it, both stay.
        return servicesList.filterTo(ArrayList<WagonModel.Service>(), { if (it == WagonModel.Service.FEE_REFUND_SERVICE && isAvailableBooking) false else true })
    }

    /**
     * Null or unlisted wagon types map to UNRESOLVED, so the result is never null.
     */
    fun map(type: Wagon.TypeEnum?): WagonModel.Type {
        return when (type) {
            Wagon.TypeEnum.COACH -> WagonModel.Type.COACH
            Wagon.TypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
            Wagon.TypeEnum.RESERVED -> WagonModel.Type.RESERVED
            Wagon.TypeEnum.COUPE -> WagonModel.Type.COUPE
            Wagon.TypeEnum.SOFT -> WagonModel.Type.SOFT
            Wagon.TypeEnum.LUX -> WagonModel.Type.LUX
            else -> WagonModel.Type.UNRESOLVED
        }
    }

    /**
     * Anything other than DOUBLE or QUADRO, null included, maps to NON_VIP.
     */
    fun map(vip: Wagon.VipEnum?): WagonModel.VipStatus {
        return when (vip) {
            Wagon.VipEnum.DOUBLE -> WagonModel.VipStatus.VIP_DOUBLE
            Wagon.VipEnum.QUADRO -> WagonModel.VipStatus.VIP_QUADRO
            else -> WagonModel.VipStatus.NON_VIP
        }
    }

    /**
     * ADDITIONAL_MEALS becomes MEALS. Null or unlisted values return null, which mapServices
     * filters out.
     */
    fun map(service: Wagon.ServicesEnum?): WagonModel.Service? {
        return when (service) {
            Wagon.ServicesEnum.CONDITION -> WagonModel.Service.CONDITION
            Wagon.ServicesEnum.BEDDING -> WagonModel.Service.BEDDING
            Wagon.ServicesEnum.EATING -> WagonModel.Service.EATING
            Wagon.ServicesEnum.MF -> WagonModel.Service.MF
            Wagon.ServicesEnum.TV -> WagonModel.Service.TV
            Wagon.ServicesEnum.TRANSFER -> WagonModel.Service.TRANSFER
            Wagon.ServicesEnum.NEWSPAPPER -> WagonModel.Service.NEWSPAPPER
            Wagon.ServicesEnum.HYGKIT -> WagonModel.Service.HYGKIT
            Wagon.ServicesEnum.WIFI -> WagonModel.Service.WIFI
            Wagon.ServicesEnum.LUGGAGE_IN_BAGGAGE_ROOM -> WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM
            Wagon.ServicesEnum.EXTRA_HAND_LUGGAGE -> WagonModel.Service.EXTRA_HAND_LUGGAGE
            Wagon.ServicesEnum.PET_TRANSPORTATION -> WagonModel.Service.PET_TRANSPORTATION
            Wagon.ServicesEnum.FEE_REFUND_SERVICE -> WagonModel.Service.FEE_REFUND_SERVICE
            Wagon.ServicesEnum.ADDITIONAL_MEALS -> WagonModel.Service.MEALS
            else -> null
        }
    }

    /**
     * A null entry gives a null model. Both freePlace and freePlaceLeft start from the same API
     * value.
     */
    private fun mapBaggageWagon(
        wagon: AvailableBaggageWagon?,
        trainName: String,
    ): BaggageWagonModel? {
        wagon ?: return null

        return BaggageWagonModel().apply {
            this.trainName = trainName

            this.number = wagon.number
            freePlace = wagon.freePlace
            freePlaceLeft = wagon.freePlace
        }
    }
}
