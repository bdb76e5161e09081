/*
 * Turns the app's booking data (segments, passengers, wagons and the client) into the API preorder
 * request, and reads the new order id back from a Location header. mapRequest is the entry point.
 * It maps each segment through the segment mapper, which calls the private train and wagon
 * mappers. It maps each passenger against the whole wagon list and turns the client into a
 * Customer. Every function builds fresh API objects inside apply blocks and keeps no state, so
 * calls can come in any order.
 */
package com.evvotia.common.data.services

import com.evvotia.common.api18.model.AvailableWagon
import com.evvotia.common.api18.model.Customer
import com.evvotia.common.api18.model.Document
import com.evvotia.common.api18.model.LoyaltyCard
import com.evvotia.common.api18.model.PaymentInfo
import com.evvotia.common.api18.model.Preorder
import com.evvotia.common.api18.model.PreorderPassenger
import com.evvotia.common.api18.model.PreorderRouteSegment
import com.evvotia.common.api18.model.Scheme
import com.evvotia.common.api18.model.Station
import com.evvotia.common.api18.model.StringRange
import com.evvotia.common.api18.model.Train
import com.evvotia.common.api18.model.TrainEvent
import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.data.services.mappers.to50.WagonModelMapper
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.fromhessiantorefactor.BookSegmentModel
import com.evvotia.common.domain.models.fromhessiantorefactor.Client
import com.evvotia.common.domain.models.fromhessiantorefactor.CoupeType
import com.evvotia.common.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.mapper.passenger.PassengerLoyaltyCardMapper
import okhttp3.Headers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Response

object BookOrderMapper {

    /**
     * Pre-booked wagons of type RESERVED, COUPE or LUX send no service class. For a pre-booked
     * COUPE wagon the result is null whatever serviceClass holds, while a pre-booked wagon of any
     * other type, or any wagon that is not pre-booked, passes its serviceClass through unchanged.
     */
    private fun getServiceClass(wagonModel: WagonModel): String? {
        return when {
            wagonModel.isPreBooking && (wagonModel.type == WagonModel.Type.RESERVED || wagonModel.type == WagonModel.Type.COUPE || wagonModel.type == WagonModel.Type.LUX) -> null
            else -> wagonModel.serviceClass
        }
    }

    /**
     * Builds the API Train from a trip. Both id and title take the trip name, while number takes
     * the display number.
     */
    private fun map(trainTrip: TrainTripModel) = Train().apply {
        id = trainTrip.name
        number = trainTrip.displayTrainNumber
        title = trainTrip.name
        departure = TrainEvent().apply {
            city = trainTrip.startCity
            station = Station().apply {
                name = trainTrip.stationFrom
                code = trainTrip.codeFrom
            }
            // The long is read as epoch milliseconds. withZone keeps that instant and only fixes
            // the zone to UTC, so the result does not depend on the device's zone.
            capitalDate = DateTime(trainTrip.capitalStartDate_L).withZone(DateTimeZone.UTC)
        }
        arrival = TrainEvent().apply {
            city = trainTrip.endCity
            station = Station().apply {
                name = trainTrip.stationTo
                code = trainTrip.codeTo
            }
            capitalDate = DateTime(trainTrip.capitalEndDate_L).withZone(DateTimeZone.UTC)
        }
        // Duration is narrowed to Int for the API model.
        duration = trainTrip.duration.toInt()
    }

    /**
     * Takes the first Location header, splits it on "/" and parses the last piece as a Long, so
     * ".../orders/123" gives 123. There is null only when no Location header exists. A trailing
     * slash leaves an empty last piece, and a non-numeric tail is also possible; either makes
     * toLong throw NumberFormatException.
     */
    fun getOrderId(response: Response<PaymentInfo>): Long? {
        return response.headers().values("Location").firstOrNull()?.split("/")?.lastOrNull()?.toLong()
    }

    fun mapRequest(
            segments: List<BookSegmentModel>,
            passengers: List<Passenger>,
            wagonModels: List<WagonModel>,
            client: Client,
            isOneWayTrip: Boolean,
            isAgreementForAds: Boolean,
            isAgreementForBuying: Boolean?
    ): Preorder = Preorder().apply {
        // With nine passengers the flag passed on is false and no seat layout is sent for any
        // segment. With eight or fewer it is true and each segment's layout is mapped.
        val hasMoreThanEightPassengers = passengers.size > 8
        this.segments = segments.map { map(it, !hasMoreThanEightPassengers) }
        this.customer = map(client)
        // Each passenger is mapped against the full wagon list, so the derived tariffs hold one
        // entry per wagon and the cards list can hold one per wagon.
        this.passengers = passengers.map { map(it, wagonModels) }
        this.oneWayTrip = isOneWayTrip
        this.agreementForAds = isAgreementForAds
        this.agreementForBuying = isAgreementForBuying
    }

    /**
     * Same Location parsing as the Response overload, for callers that already hold the raw
     * headers.
     */
    fun getOrderId(headers: Headers): Long? {
        return headers.values("Location").firstOrNull()?.split("/")?.lastOrNull()?.toLong()
    }

    /**
     * Wraps a new Wagon in an AvailableWagon and fills it from the model. The segment mapper keeps
     * only the inner wagon.
     */
    private fun map(wagonModel: WagonModel): AvailableWagon {
        val wagon = AvailableWagon().apply {
            wagon = Wagon()
        }

        wagon.wagon.apply {
            // A pre-booked wagon is sent without a number.
            number = when {
                wagonModel.isPreBooking -> null
                else -> wagonModel.number
            }
            type = WagonModelMapper.map(wagonModel.type)
            displayType = wagonModel.displayType
            owner = wagonModel.owner
            twoStorey = wagonModel.isTwoStorey
            passengerBoardingControl = wagonModel.isPassengerBoardingControl
            suburban = wagonModel.isSuburban
            eRegistrationSupported = wagonModel.isERegistrationSupported
            serviceClass = getServiceClass(wagonModel)
            serviceClassByUFS = wagonModel.serviceClassByUFS
            interServiceClass = wagonModel.interServiceClass
            isSpecialSaleMode = wagonModel.isIsSpecialSaleMode
            refundServiceFee = wagonModel.refundServiceFee
            isHasNonRefundableTariff = wagonModel.isHasNonRefundableTariff
            // A null service list stays null; otherwise each entry goes through WagonModelMapper.
            services = wagonModel.services?.map(WagonModelMapper::map)
            vip = WagonModelMapper.map(wagonModel.vip)
            // The scheme object is always created and carries only the scheme code, which may
            // itself be null.
            scheme = Scheme().apply {
                code = wagonModel.schemeCode
            }
            animals = wagonModel.isAnimals
            seatsForPassengersWithChild = wagonModel.seatsForPassengersWithChild
            seatsForPassengersWithAnimals = wagonModel.seatsForPassengersWithAnimals
            withDiner = wagonModel.withDiner
            description = wagonModel.description
            schemaReverse = wagonModel.schemaReverse
            isPreBooking = wagonModel.isPreBooking
        }

        return wagon
    }

    /**
     * When the flag is true the segment's layout preference is mapped; when false, layout is left
     * unassigned. A segment without a trip or wagon model sends a null train or wagon.
     */
    fun map(bookSegment: BookSegmentModel, doNotSetLayout: Boolean): PreorderRouteSegment = PreorderRouteSegment().apply {
        train = bookSegment.trainTripModel?.let(::map)
        wagon = bookSegment.wagonModel?.let(::map)?.wagon
        // Only MIXED, MALE and FEMALE have API counterparts; any other or missing coupe type sends
        // null.
        coupeType = when (bookSegment.coupeType) {
            CoupeType.MIXED -> PreorderRouteSegment.CoupeTypeEnum.MIXED
            CoupeType.MALE -> PreorderRouteSegment.CoupeTypeEnum.MALE
            CoupeType.FEMALE -> PreorderRouteSegment.CoupeTypeEnum.FEMALE
            else -> null
        }
        // The seat range object is always sent. Its from and to are null when the segment has no
        // first or last seat.
        numbers = StringRange().apply {
            from = bookSegment.firstSeat ?: null
            to = bookSegment.lastSeat ?: null
        }
        storey = bookSegment.storey
        lowers = bookSegment.lowerCount
        uppers = bookSegment.upperCount
        if (doNotSetLayout) {
            // A layout value outside the nine listed ones, or a missing one, becomes null.
            layout = when (bookSegment.seatLayoutType) {
                SeatLayoutEnum.ONE_COMPARTMENT -> PreorderRouteSegment.LayoutEnum.ONE_COMPARTMENT
                SeatLayoutEnum.RESERVED_NOT_SIDE -> PreorderRouteSegment.LayoutEnum.RESERVED_NOT_SIDE
                SeatLayoutEnum.RESERVED_ONE_SECTION -> PreorderRouteSegment.LayoutEnum.RESERVED_ONE_SECTION
                SeatLayoutEnum.WITH_PETS -> PreorderRouteSegment.LayoutEnum.WITH_PETS
                SeatLayoutEnum.NEAR_PETS_SEAT -> PreorderRouteSegment.LayoutEnum.NEAR_PETS_SEAT
                SeatLayoutEnum.WITH_CHILD -> PreorderRouteSegment.LayoutEnum.WITH_CHILD
                SeatLayoutEnum.MOTHER_WITH_BABY -> PreorderRouteSegment.LayoutEnum.MOTHER_WITH_BABY
                SeatLayoutEnum.FORWARD -> PreorderRouteSegment.LayoutEnum.FORWARD
                SeatLayoutEnum.BACKWARD -> PreorderRouteSegment.LayoutEnum.BACKWARD
                else -> null
            }
        }
        // Bedding has three states: NOT_NEEDED sends false, NEEDED sends true, and anything else
        // sends null, so "not chosen" stays distinct from "refused".
        bedding = when (bookSegment.bedding) {
            BookSegmentModel.BeddingType.NOT_NEEDED -> false
            BookSegmentModel.BeddingType.NEEDED -> true
            else -> null
        }
    }

    fun map(domainPassenger: Passenger, wagons: List<WagonModel>): PreorderPassenger = PreorderPassenger().apply {
        lastName = domainPassenger.lastName
        firstName = domainPassenger.firstName
        middleName = domainPassenger.middleName
        // A gender other than MALE or FEMALE, including null, sends null.
        gender = when (domainPassenger.gender) {
            Passenger.Gender.MALE -> PreorderPassenger.GenderEnum.MALE
            Passenger.Gender.FEMALE -> PreorderPassenger.GenderEnum.FEMALE
            else -> null
        }
        // The date's epoch milliseconds are converted in UTC before the time is dropped. A birth
        // date stored as local midnight in UTC+3 is 21:00 of the previous day in UTC, so it would
        // come out one day earlier.
        birthDate = domainPassenger.birthDate
                ?.let { DateTime(it.time).withZone(DateTimeZone.UTC).toLocalDate() }
        // The document is sent only when the passenger has one. Any type without a listed
        // counterpart gets a null type.
        domainPassenger.document?.let { document ->
            this.document = Document().apply {
                number = document.id
                type = when (document.type) {
                    PassengerDocument.Type.PASSPORT -> Document.TypeEnum.PASSPORT
                    PassengerDocument.Type.PASSPORT_FOREIGN -> Document.TypeEnum.PASSPORT_FOREIGN
                    PassengerDocument.Type.BIRTH_CERTIFICATE -> Document.TypeEnum.BIRTH_CERTIFICATE
                    PassengerDocument.Type.MILITARY_DOCUMENT -> Document.TypeEnum.MILITARY_DOCUMENT
                    PassengerDocument.Type.FOREIGN_DOCUMENT -> Document.TypeEnum.FOREIGN_DOCUMENT
                    PassengerDocument.Type.MILITARY_CARD -> Document.TypeEnum.MILITARY_CARD
                    PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> Document.TypeEnum.MEDICAL_BIRTH_CERTIFICATE
                    PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> Document.TypeEnum.PASSPORT_LOSS_CERTIFICATE
                    PassengerDocument.Type.USSR_PASSPORT -> Document.TypeEnum.USSR_PASSPORT
                    PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> Document.TypeEnum.IDENTITY_CARD_OF_STATELESS_PERSON
                    PassengerDocument.Type.RESIDENCE_PERMIT -> Document.TypeEnum.RESIDENCE_PERMIT
                    PassengerDocument.Type.PASSPORT_SEAMAN -> Document.TypeEnum.PASSPORT_SEAMAN
                    PassengerDocument.Type.REFUGEE_IDENTITY -> Document.TypeEnum.REFUGEE_IDENTITY
                    PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE -> Document.TypeEnum.RETURN_TO_CIS_CERTIFICATE
                    PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM -> Document.TypeEnum.CERTIFICATE_OF_TEMPORARY_ASYLUM
                    PassengerDocument.Type.PRISONER_CERTIFICATE -> Document.TypeEnum.PRISONER_CERTIFICATE
                    PassengerDocument.Type.CONVICTED_PERSON_IDENTITY -> Document.TypeEnum.CONVICTED_PERSON_IDENTITY
                    PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> Document.TypeEnum.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE
                    PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> Document.TypeEnum.RUSSIAN_TEMPORARY_IDENTITY_CARD
                    PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> Document.TypeEnum.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION
                    PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> Document.TypeEnum.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON
                    PassengerDocument.Type.PASSPORT_DIPLOMAT -> Document.TypeEnum.PASSPORT_DIPLOMAT
                    PassengerDocument.Type.PASSPORT_SERVICE -> Document.TypeEnum.PASSPORT_SERVICE
                    else -> null
                }
                // When the document names no foreign country, citizenship falls back to "RUS".
                citizenship = document.foreignDocumentCountry ?: "RUS"
            }
        }
        // The military category is assigned only when the passenger has one. An unlisted value
        // becomes null.
        domainPassenger.millitaryCategory?.let {
            militaryCategory = when (it) {
                com.evvotia.common.api18.model.Passenger.MilitaryCategoryEnum.NONE -> PreorderPassenger.MilitaryCategoryEnum.NONE
                com.evvotia.common.api18.model.Passenger.MilitaryCategoryEnum.CADET -> PreorderPassenger.MilitaryCategoryEnum.CADET
                com.evvotia.common.api18.model.Passenger.MilitaryCategoryEnum.CONSCRIPT -> PreorderPassenger.MilitaryCategoryEnum.CONSCRIPT
                com.evvotia.common.api18.model.Passenger.MilitaryCategoryEnum.MOBILIZED -> PreorderPassenger.MilitaryCategoryEnum.MOBILIZED
                com.evvotia.common.api18.model.Passenger.MilitaryCategoryEnum.CONTRACTOR -> PreorderPassenger.MilitaryCategoryEnum.CONTRACTOR
                else -> null
            }
        }
        // Unlike the category, the service date is assigned on every call from dateOfDuty.
        militaryServiceDate = DateTime(domainPassenger.dateOfDuty)
        // Explicit tariff codes from the passenger win. The per-wagon fallback below runs only
        // when none were given.
        domainPassenger.tariffCodes?.let { tariffs = it.asList() }
        if (tariffs == null) {
            // one tariff per wagon: the first default tariff matching the passenger's age type, otherwise 1
            tariffs = wagons.map {
                var defaultValue = 1
                // A wagon without defaultTariffs throws a NullPointerException here. Keys match
                // the passenger's age type by name, ignoring case. A null age type never matches,
                // so the value stays 1. With an adult age type and defaults {CHILD=3, ADULT=2}
                // over two wagons, tariffs become [2, 2].
                for ((key, value) in it.defaultTariffs!!) {
                    val tariffTypeExists = domainPassenger.calculatedAgeType?.name.equals(key.name, true)
                    if (tariffTypeExists) {
                        defaultValue = value
                        break
                    }
                }
                defaultValue
            }
        }

        // Loyalty cards are sent only when there is a document and it is neither a military
        // document nor a military card. Otherwise cards is left unassigned.
        domainPassenger.document?.let { document ->
            if (document.type != PassengerDocument.Type.MILITARY_DOCUMENT &&
                document.type != PassengerDocument.Type.MILITARY_CARD
            ) {
                // For each wagon, the passenger's card is added when its type is in that wagon's
                // accepted types. Two accepting wagons therefore give two mapped copies of the
                // same card. A wagon with null accepted types, or a passenger without a card, adds
                // nothing.
                cards = wagons.flatMap { wagonModel ->
                    val loyaltyCardTypes = wagonModel.loyaltyCardTypes
                    if (loyaltyCardTypes != null) {
                        domainPassenger
                            .loyalityCard
                            ?.takeIf { it.cardType in loyaltyCardTypes }
                            ?.let<LoyalityCard, LoyaltyCard?>(PassengerLoyaltyCardMapper::mapFromDomainToApi)
                            ?.let(::listOf)
                            .orEmpty()
                    } else {
                        emptyList()
                    }
                }
            }
        }
        // Contact details are copied per passenger as well as on the customer.
        email = domainPassenger.email
        phone = domainPassenger.phone
    }

    /**
     * The customer carries only the client's email and phone.
     */
    private fun map(client: Client): Customer = Customer().apply {
        email = client.email
        phone = client.phone
    }
}
