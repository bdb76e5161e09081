/*
 * Converts the API's available-wagons response for one train into domain wagon and baggage-wagon
 * models. map is the entry point: it sends each wagon through mapWagon and each baggage wagon
 * through mapBaggageWagon, and the enum extension functions turn API enums into model enums.
 * mapWagon copies the wagon's flags, derives price maxima from the per-seat list and the seat
 * summary, and passes the seats to PassageModelMapper together with scheme facts from
 * GetCarSchemeInfoService. The two helpers are held by the object, so they are created once and
 * shared by every call.
 */
package com.evvotia.mticketing.data.services

import com.evvotia.mticketing.api18.model.AvailableBaggageWagon
import com.evvotia.mticketing.api18.model.AvailableWagon
import com.evvotia.mticketing.api18.model.AvailableWagons
import com.evvotia.mticketing.api18.model.Coupe
import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.data.services.common.GetCarSchemeInfoService
import com.evvotia.mticketing.data.services.mappers.to50.PassageModelMapper
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.WagonPassagesDetailsModel
import com.evvotia.mticketing.domain.models.to50.BaggageWagonModel
import com.evvotia.mticketing.domain.models.to50.ConsumerCategory
import com.evvotia.mticketing.domain.models.to50.CoupeModel
import com.evvotia.mticketing.domain.models.to50.DefaultTariffModel
import com.evvotia.mticketing.domain.models.to50.DetailStagesModel
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.PassengersNumberLimitModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

import java.math.BigDecimal

object AvailableWagonsMapper  {
    /**
     * Built once when the object is first used; answers the upper-seat and upper/lower questions
     * for a scheme code in mapPassageList.
     */
    private val carSchemeInfoService = GetCarSchemeInfoService()
    private val passageModelMapper = PassageModelMapper()

    private fun mapAvailableCoupes(coupes: List<Coupe>): List<CoupeModel> {
        return coupes.map { mapCoupe(it) }
    }

    private fun mapBaggageWagon(
        wagon: AvailableBaggageWagon?,
        trainName: String?
    ): BaggageWagonModel? {
        // freePlaceLeft starts equal to freePlace, so a fresh model reports every free place as
        // still left.
        return if (wagon == null) null else BaggageWagonModel().apply {
            this.trainName = trainName
            number = wagon.number
            freePlace = wagon.freePlace
            freePlaceLeft = wagon.freePlace
        }
    }

    private fun mapCoupe(coupe: Coupe): CoupeModel {
        return CoupeModel(coupe.number.toInt(), coupe.places)
    }

    private fun mapPassageList(
        wagon: AvailableWagon,
        minPrice: Double,
        minServiceFee: Double
    ): List<PassageModel> {
        // Passes the raw scheme code, which may be null, not the "GENERIC" fallback that mapWagon
        // stores in schemeCode.
        return passageModelMapper.mapPassagesList(
            wagon.availableSeats,
            carSchemeInfoService.schemeHasUpperSeats(wagon.wagon.scheme?.code),
            carSchemeInfoService.isUpperLowerNeeded(wagon.wagon.scheme?.code),
            minPrice,
            minServiceFee
        )

    }

    private fun mapWagon(
        wagons: AvailableWagons,
        wagon: AvailableWagon?,
        trainName: String?
    ): WagonModel? {
        // A null entry in the API list yields a null model instead of being dropped, so the result
        // list keeps the same size and order as the input.
        return when (wagon) {
            null -> null
            else -> WagonModel().apply {
                this.trainName = trainName
                // Any document type outside the six listed falls back to PASSPORT, and a missing
                // list becomes an empty list, so allowedDocTypes is never null.
                allowedDocTypes = wagons.allowedDocs?.map {
                    when (it) {
                        AvailableWagons.AllowedDocsEnum.PASSPORT -> PassengerDocument.Type.PASSPORT
                        AvailableWagons.AllowedDocsEnum.PASSPORT_FOREIGN -> PassengerDocument.Type.PASSPORT_FOREIGN
                        AvailableWagons.AllowedDocsEnum.BIRTH_CERTIFICATE -> PassengerDocument.Type.BIRTH_CERTIFICATE
                        AvailableWagons.AllowedDocsEnum.PASSPORT_SEAMAN -> PassengerDocument.Type.PASSPORT_SEAMAN
                        AvailableWagons.AllowedDocsEnum.MILITARY_DOCUMENT -> PassengerDocument.Type.MILITARY_DOCUMENT
                        AvailableWagons.AllowedDocsEnum.FOREIGN_DOCUMENT -> PassengerDocument.Type.FOREIGN_DOCUMENT
                        else -> PassengerDocument.Type.PASSPORT
                    }
                } ?: ArrayList()
                val availWgn = wagon.wagon
                number = availWgn.number
                type = availWgn.type.map()
                displayType = availWgn.displayType
                owner = availWgn.owner
                // Nullable API flags in this group default to false, while the flags further down
                // (child seats, animal seats, diner, reversed scheme) are copied as they are, null
                // included.
                twoStorey = availWgn.isTwoStorey ?: false
                passengerBoardingControl = availWgn.isPassengerBoardingControl ?: false
                suburban = availWgn.isSuburban ?: false
                isERegistrationSupported = availWgn.isERegistrationSupported ?: false
                serviceClass = availWgn.serviceClass
                serviceClassByUFS = availWgn.serviceClassByUFS.defaultValueIfNull()
                interServiceClass = availWgn.interServiceClass ?: ""
                isSpecialSaleMode = availWgn.isIsSpecialSaleMode ?: false
                refundServiceFee = availWgn.refundServiceFee
                isHasNonRefundableTariff = availWgn.isHasNonRefundableTariff ?: false
                // Services with no model counterpart map to null and are dropped here by
                // mapNotNull.
                services = availWgn.services?.mapNotNull { it.map() }
                vip = availWgn.vip.map()
                schemeCode = availWgn.scheme?.code ?: "GENERIC"
                animals = availWgn.isAnimals ?: false
                seatsForPassengersWithChild = availWgn.isSeatsForPassengersWithChild
                seatsForPassengersWithAnimals = availWgn.isSeatsForPassengersWithAnimals
                withDiner = availWgn.isWithDiner
                description = availWgn.description
                schemaReverse = availWgn.isSchemaReverse

                // Inside apply, withSeat and the other counts are read from the limits object,
                // while passengersNumberLimitModel still resolves to the WagonModel being built.
                wagon.passengersNumberLimits?.apply {
                    passengersNumberLimitModel = PassengersNumberLimitModel(
                        withSeat = withSeat.toInt(),
                        withoutSeat = withoutSeat.toInt(),
                        withoutSeatAgeRestriction = withoutSeatAgeRestriction.toInt()
                    )
                }
                wagon.availableCoupes?.let { availableCoupes = mapAvailableCoupes(it) }
                // Price and seat-count fields are only written when the summary is present;
                // otherwise they keep whatever the model already held.
                wagon.availableSeatsSummary?.let { summary ->
                    val seatsList = wagon.availableSeats
                    var maxDownSeatsPrice: Double
                    var maxUpSeatsPrice: Double
                    var maxDownSeatsServiceFee: Double
                    var maxUpSeatsServiceFee: Double
                    var ticketPrice = 0.0
                    var serviceFee = 0.0
                    var maxPrice = 0.0
                    var maxServiceFee = 0.0
                    maxUpSeatsPrice = 0.0
                    maxUpSeatsServiceFee = 0.0
                    maxDownSeatsPrice = 0.0
                    maxDownSeatsServiceFee = 0.0
                    // With a null or empty seat list the loop never runs, so every running
                    // maximum, ticketPrice and serviceFee stay at 0.0.
                    seatsList?.forEach { seat ->
                        val tgti =
                            if (isHasNonRefundableTariff) seat?.minTicketPrice
                                ?: summary.minTicketPrice ?: 0.0 else 0.toDouble()
                        val tgsf =
                            if (isHasNonRefundableTariff) seat?.minCommissionFee
                                ?: summary.minCommissionFee ?: 0.0 else 0.toDouble()
                        // The seat's own price wins, then the summary minimum, then 0.0.
                        ticketPrice = seat?.ticketPrice
                            ?: summary.minTicketPrice ?: 0.0
                        serviceFee = seat?.commissionFee
                            ?: summary.minCommissionFee ?: 0.0

                        // Summing as BigDecimal avoids binary rounding in the addition: 0.1 + 0.2
                        // gives 0.3 this way but 0.30000000000000004 as plain doubles.
                        val totalNonRefundable: Double =
                            BigDecimal.valueOf(tgti).add(BigDecimal.valueOf(tgsf)).toDouble()
                        val total: Double = BigDecimal.valueOf(ticketPrice).add(
                            BigDecimal.valueOf(serviceFee)
                        ).toDouble()
                        // Case-insensitive substring test on the seat type value; a seat whose
                        // types match both "UP" and "DOWN" raises both the upper and the lower
                        // maxima.
                        if (seat.seatTypes.filter {
                            it.type.value.contains("UP", true)
                        }.isNotEmpty()) {
                            // The non-refundable total is compared only when the wagon has a
                            // non-refundable tariff, otherwise the normal price plus fee.
                            val currentUp = if (isHasNonRefundableTariff) totalNonRefundable else total
                            maxUpSeatsPrice = maxOf(maxUpSeatsPrice, currentUp)
                            maxUpSeatsServiceFee = maxOf(maxUpSeatsServiceFee, currentUp)
                        }
                        if (seat.seatTypes.filter { it.type.value.contains("DOWN", true) }.isNotEmpty()) {
                            val currentDown =
                                if (isHasNonRefundableTariff) totalNonRefundable else total
                            maxDownSeatsPrice = maxOf(maxDownSeatsPrice, currentDown)
                            maxDownSeatsServiceFee = maxOf(maxDownSeatsServiceFee, currentDown)
                        }
                        // The price and fee maxima are tracked separately, so they may come from
                        // different seats; with prices 100 and 80 and fees 5 and 9, maxPrice is
                        // 100 and maxServiceFee is 9.
                        if (maxPrice < ticketPrice) maxPrice = ticketPrice
                        if (maxServiceFee < serviceFee) maxServiceFee = serviceFee
                    }
                    this.minPrice = ticketPrice
                    serviceMinPrice = serviceFee
                    priceWithFee = this.minPrice + serviceMinPrice
                    this.maxPrice = maxPrice
                    serviceMaxPrice = maxServiceFee

                    // Missing counts default to 0, so a summary with only all = 12 gives 12 seats
                    // and zero for every other category.
                    val all = summary.all ?: 0
                    val down = summary.down ?: 0
                    val up = summary.up ?: 0
                    val downSide = summary.downSide ?: 0
                    val upSide = summary.upSide ?: 0
                    val minDiapason = summary.minDiapason ?: 0
                    val maxDiapason = summary.maxDiapason ?: 0
                    seats = all
                    // Positional arguments: here maxDiapason comes before minDiapason, while
                    // WagonPassagesDetailsModel below takes minDiapason first and lists up before
                    // down.
                    detailStages = DetailStagesModel(
                        all, down, up, downSide, upSide, maxDiapason, minDiapason,
                        maxDownSeatsPrice, maxDownSeatsServiceFee,
                        maxUpSeatsPrice, maxUpSeatsServiceFee
                    )

                    passagesDetails = if (detailStages != null) {
                        WagonPassagesDetailsModel(
                            minDiapason,
                            maxDiapason,
                            all,
                            up,
                            down,
                            upSide,
                            downSide
                        )
                    } else null

                    // The full prices fall back to the values left in ticketPrice and serviceFee
                    // by the loop when the summary has no full figures.
                    minFullPrice = summary.minFullTicketPrice ?: ticketPrice
                    minServiceFullPrice = summary.minFullCommissionFee ?: serviceFee
                    fullPriceWithFee = minFullPrice + minServiceFullPrice
                }
                // Runs after the summary block so that it receives the minimum full price and fee
                // set there; without a summary, the values are ones this method did not set.
                passages = mapPassageList(wagon, minFullPrice, minServiceFullPrice)
                val wagonWithBeddingOptional = wagon.isBeddingOptional
                // The linen choice and bedding price are set only when bedding is explicitly
                // optional; false or null leaves both untouched.
                if (wagonWithBeddingOptional != null && wagonWithBeddingOptional) {
                    this.linenChoiceType = WagonModel.LinenChoiceType.CHOICE
                    beddingPrice = wagon.beddingPrice
                }
                // A missing group-operations flag stays null, not ALL_OPERATIONS_ALLOWED.
                ticketGroupOperationsMode = when (wagon.isOnlyGroupOperations) {
                    true -> WagonModel.TicketGroupOperationsMode.ONLY_GROUP_OPERATIONS
                    false -> WagonModel.TicketGroupOperationsMode.ALL_OPERATIONS_ALLOWED
                    null -> null
                }
                // 1 when seats are chosen on the scheme, 0 otherwise
                seatChoiceType =
                    if(wagon.seatChoice == AvailableWagon.SeatChoiceEnum.BY_SCHEME) {
                        1
                    } else 0
                // Both bonus kinds collapse into one loyalty type, so a wagon offering
                // BONUS_ACCUMULATE and BONUS_SPEND lists RZHDB twice; unknown kinds are dropped.
                loyaltyCardTypes = wagon.availableLoyalty?.mapNotNull {
                    when (it) {
                        AvailableWagon.AvailableLoyaltyEnum.BONUS_ACCUMULATE -> WagonModel.LoyalityType.RZHDB
                        AvailableWagon.AvailableLoyaltyEnum.BONUS_SPEND -> WagonModel.LoyalityType.RZHDB
                        AvailableWagon.AvailableLoyaltyEnum.ROAD -> WagonModel.LoyalityType.RZHDU
                        else -> null
                    }
                }
                // Copied to an array; a missing list stays null.
                availableTariffs = wagon.availableTariffs?.toTypedArray()
                defaultTariffs = wagon.defaultTariffs?.map {
                    DefaultTariffModel(
                        ConsumerCategory.getFromName(it.category.name),
                        it.tariff
                    )
                }
            }
        }
    }

    /**
     * A null response gives an empty wagon list but a null baggage list; a response without
     * baggage wagons also gives a null baggage list.
     */
    fun map(available: AvailableWagons?, trainName: String): Pair<List<WagonModel?>, List<BaggageWagonModel?>?> {
        return if (available == null) Pair(emptyList(), null) else {
            val wagons = available.availableWagons.map {
                mapWagon(available, it, trainName)
            }
            val baggageWagon = available.availableBaggageWagons?.map {
                mapBaggageWagon(it, trainName)
            }
            Pair(wagons, baggageWagon)
        }
    }

    /**
     * Declared on a nullable receiver, so a null type reaches the else branch and becomes
     * UNRESOLVED, just like an unlisted value.
     */
    fun Wagon.TypeEnum?.map(): WagonModel.Type {
        return when (this) {
            Wagon.TypeEnum.COACH -> WagonModel.Type.COACH
            Wagon.TypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
            Wagon.TypeEnum.RESERVED -> WagonModel.Type.RESERVED
            Wagon.TypeEnum.COUPE-> WagonModel.Type.COUPE
            Wagon.TypeEnum.SOFT -> WagonModel.Type.SOFT
            Wagon.TypeEnum.LUX -> WagonModel.Type.LUX
            else -> WagonModel.Type.UNRESOLVED
        }
    }

    /**
     * Anything other than DOUBLE or QUADRO, null included, counts as non-VIP.
     */
    fun Wagon.VipEnum?.map(): WagonModel.VipStatus {
        return when (this) {
            Wagon.VipEnum.DOUBLE -> WagonModel.VipStatus.VIP_DOUBLE
            Wagon.VipEnum.QUADRO -> WagonModel.VipStatus.VIP_QUADRO
            else -> WagonModel.VipStatus.NON_VIP
        }
    }

    /**
     * Returns null for null or unlisted services so the caller can filter them out;
     * ADDITIONAL_MEALS is the one entry whose model name differs, becoming MEALS.
     */
    fun Wagon.ServicesEnum?.map(): WagonModel.Service? {
        return when (this) {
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
}
