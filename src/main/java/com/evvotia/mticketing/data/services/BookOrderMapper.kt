/*
 * Turns booking-flow domain models into API request objects and reads the created order's id back
 * from a response's Location header. mapRequest is the entry point: it maps each BookSegmentModel
 * to a PreorderRouteSegment, building its train and wagon through the private mappers, then maps
 * each Passenger to a PreorderPassenger whose tariffs and loyalty cards are derived from the same
 * wagon list, and copies the client into a Customer. The object holds no state, so its calls can
 * be made in any order.
 */
package com.evvotia.mticketing.data.services

import com.evvotia.mticketing.api18.model.AvailableWagon
import com.evvotia.mticketing.api18.model.Customer
import com.evvotia.mticketing.api18.model.Document
import com.evvotia.mticketing.api18.model.LoyaltyCard
import com.evvotia.mticketing.api18.model.PaymentInfo
import com.evvotia.mticketing.api18.model.Preorder
import com.evvotia.mticketing.api18.model.PreorderPassenger
import com.evvotia.mticketing.api18.model.PreorderRouteSegment
import com.evvotia.mticketing.api18.model.Scheme
import com.evvotia.mticketing.api18.model.Station
import com.evvotia.mticketing.api18.model.StringRange
import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.api18.model.TrainEvent
import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.data.services.mappers.to50.WagonModelMapper
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.BookSegmentModel
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Client
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.CoupeType
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.mapper.passenger.PassengerLoyaltyCardMapper
import okhttp3.Headers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Response

object BookOrderMapper {

    /**
     * id and title both come from the trip name, and each date is wrapped in a Joda DateTime and
     * switched to the UTC zone, which keeps the instant but changes the fields it reports.
     */
    private fun map(trainTrip: TrainTripModel): Train {
        val train = Train()
        train.id = trainTrip.name
        train.number = trainTrip.displayTrainNumber
        train.title = trainTrip.name

        train.departure = TrainEvent()
        train.departure.city = trainTrip.startCity
        train.departure.station = Station()
        train.departure.station.name = trainTrip.stationFrom
        train.departure.station.code = trainTrip.codeFrom
        train.departure.capitalDate = DateTime(trainTrip.capitalStartDate_L).withZone(DateTimeZone.UTC)

        train.arrival = TrainEvent()
        train.arrival.city = trainTrip.endCity
        train.arrival.station = Station()
        train.arrival.station.name = trainTrip.stationTo
        train.arrival.station.code = trainTrip.codeTo
        train.arrival.capitalDate = DateTime(trainTrip.capitalEndDate_L).withZone(DateTimeZone.UTC)

        // toInt drops any fractional part of the duration.
        train.duration = trainTrip.duration.toInt()

        return train
    }

    /**
     * Takes the first Location header and parses the text after its last slash, so a value ending
     * in /orders/123 gives 123. A missing header gives null. A trailing slash leaves an empty last
     * part, and that or any other non-numeric last part makes toLong throw NumberFormatException.
     */
    fun getOrderId(response: Response<PaymentInfo>): Long? {
        val urlAsString = response.headers().values("Location").firstOrNull()
        val orderIdAsString: String? = urlAsString?.split("/")?.lastOrNull()
        return orderIdAsString?.toLong()
    }

    /**
     * Uses the same parsing as the Response overload, for callers that only have the raw headers.
     */
    fun getOrderId(headers: Headers): Long? {
        val urlAsString = headers.values("Location").firstOrNull()
        val orderIdAsString: String? = urlAsString?.split("/")?.lastOrNull()
        return orderIdAsString?.toLong()
    }

    fun mapRequest(
        segments: List<BookSegmentModel>,
        passengers: List<Passenger>,
        wagonModels: List<WagonModel>,
        client: Client,
        isOneWayTrip: Boolean,
        isAgreementForAds: Boolean,
        isAgreementForBuying: Boolean,
        isSendAlertEmergency: Boolean?
    ): Preorder {
        val preorder = Preorder()
        // The flag is true only for 8 or fewer passengers. With 8, each segment gets its layout;
        // with 9, no segment gets one.
        preorder.segments = segments.map { it.map(passengers.size <= 8) }
        preorder.customer = map(client)
        // Every passenger receives the full wagon list, so tariffs and loyalty cards are worked
        // out per wagon in that list's order.
        preorder.passengers = passengers.map { it.map(wagonModels) }
        preorder.oneWayTrip = isOneWayTrip
        preorder.agreementForAds = isAgreementForAds
        preorder.agreementForBuying = isAgreementForBuying
        preorder.sendAlertEmergency = isSendAlertEmergency
        return preorder
    }

    /**
     * Scalar fields are copied as they are, while type, services and vip go through
     * WagonModelMapper, and the scheme is built from its code alone. Callers use only the inner
     * wagon of the returned wrapper.
     */
    private fun map(wagon: WagonModel): AvailableWagon {
        val availableWagon = AvailableWagon()
        availableWagon.wagon = Wagon()
        availableWagon.wagon.number = wagon.number
        availableWagon.wagon.type = WagonModelMapper.map(wagon.type)
        availableWagon.wagon.displayType = wagon.displayType
        availableWagon.wagon.owner = wagon.owner
        availableWagon.wagon.isTwoStorey = wagon.isTwoStorey
        availableWagon.wagon.isPassengerBoardingControl = wagon.isPassengerBoardingControl
        availableWagon.wagon.isSuburban = wagon.isSuburban
        availableWagon.wagon.isERegistrationSupported = wagon.isERegistrationSupported
        availableWagon.wagon.serviceClass = wagon.serviceClass
        availableWagon.wagon.serviceClassByUFS = wagon.serviceClassByUFS
        availableWagon.wagon.interServiceClass = wagon.interServiceClass
        availableWagon.wagon.isIsSpecialSaleMode = wagon.isIsSpecialSaleMode
        availableWagon.wagon.refundServiceFee = wagon.refundServiceFee
        availableWagon.wagon.isHasNonRefundableTariff = wagon.isHasNonRefundableTariff
        availableWagon.wagon.services = wagon.services?.map { service ->
            WagonModelMapper.map(
                service
            )
        }
        availableWagon.wagon.vip = WagonModelMapper.map(wagon.vip)
        availableWagon.wagon.scheme = Scheme()
        availableWagon.wagon.scheme.code = wagon.schemeCode
        availableWagon.wagon.isAnimals = wagon.isAnimals
        availableWagon.wagon.seatsForPassengersWithChild = wagon.seatsForPassengersWithChild
        availableWagon.wagon.seatsForPassengersWithAnimals = wagon.seatsForPassengersWithAnimals
        availableWagon.wagon.withDiner = wagon.withDiner
        availableWagon.wagon.description = wagon.description
        availableWagon.wagon.schemaReverse = wagon.schemaReverse
        return availableWagon
    }

    fun BookSegmentModel.map(doNotSetLayout: Boolean): PreorderRouteSegment {
        val preorderRouteSegment = PreorderRouteSegment()
        preorderRouteSegment.train = this.trainTripModel?.let { map(it) }
        // A segment without a train trip or a wagon gets null for that part.
        preorderRouteSegment.wagon = this.wagonModel?.let { map(it).wagon }
        // Any coupe type other than the three named ones, including null, is sent as null.
        preorderRouteSegment.coupeType = when (this.coupeType) {
            CoupeType.MIXED -> PreorderRouteSegment.CoupeTypeEnum.MIXED
            CoupeType.MALE -> PreorderRouteSegment.CoupeTypeEnum.MALE
            CoupeType.FEMALE -> PreorderRouteSegment.CoupeTypeEnum.FEMALE
            else -> null
        }

        // The seat range runs from firstSeat to lastSeat, whatever their values.
        preorderRouteSegment.numbers = StringRange()
        preorderRouteSegment.numbers.from = this.firstSeat
        preorderRouteSegment.numbers.to = this.lastSeat

        preorderRouteSegment.lowers = this.lowerCount
        preorderRouteSegment.uppers = this.upperCount

        // Despite its name, true is the case in which the layout is assigned; when false the
        // layout is not assigned at all. Unlisted layout types map to null.
        if (doNotSetLayout) {
            preorderRouteSegment.layout = when (this.seatLayoutType) {
                SeatLayoutEnum.ONE_COMPARTMENT -> PreorderRouteSegment.LayoutEnum.ONE_COMPARTMENT
                SeatLayoutEnum.RESERVED_NOT_SIDE -> PreorderRouteSegment.LayoutEnum.RESERVED_NOT_SIDE
                SeatLayoutEnum.RESERVED_ONE_SECTION -> PreorderRouteSegment.LayoutEnum.RESERVED_ONE_SECTION
                SeatLayoutEnum.WITH_PETS -> PreorderRouteSegment.LayoutEnum.WITH_PETS
                SeatLayoutEnum.NEAR_PETS_SEAT -> PreorderRouteSegment.LayoutEnum.NEAR_PETS_SEAT
                SeatLayoutEnum.WITH_CHILD -> PreorderRouteSegment.LayoutEnum.WITH_CHILD
                SeatLayoutEnum.MOTHER_WITH_BABY -> PreorderRouteSegment.LayoutEnum.MOTHER_WITH_BABY
                else -> null
            }
        }
        // Bedding becomes a nullable flag, so a choice that was never made is sent as null rather
        // than false.
        preorderRouteSegment.bedding = when (this.bedding) {
            BookSegmentModel.BeddingType.NOT_NEEDED -> false
            BookSegmentModel.BeddingType.NEEDED -> true
            else -> null
        }

        return preorderRouteSegment
    }

    fun Passenger.map(
        wagons: List<WagonModel>
    ): PreorderPassenger {
        val preorderPassenger = PreorderPassenger()
        preorderPassenger.lastName = this.lastName
        preorderPassenger.firstName = this.firstName
        preorderPassenger.middleName = this.middleName
        preorderPassenger.gender = when (this.gender) {
            Passenger.Gender.MALE -> PreorderPassenger.GenderEnum.MALE
            Passenger.Gender.FEMALE -> PreorderPassenger.GenderEnum.FEMALE
            else -> null
        }
        // The birth date's millisecond value is read as a UTC instant and cut down to its date, so
        // the day sent is the UTC day.
        this.birthDate?.time?.let {
            val dateTime = DateTime(it).withZone(DateTimeZone.UTC)
            preorderPassenger.birthDate = dateTime.toLocalDate()
        }

        val domainDocument = this.document
        if (domainDocument != null) {
            preorderPassenger.document = Document()
            preorderPassenger.document.number = domainDocument.id
            preorderPassenger.document.type = when (domainDocument.type) {
                PassengerDocument.Type.PASSPORT -> Document.TypeEnum.PASSPORT
                PassengerDocument.Type.PASSPORT_FOREIGN -> Document.TypeEnum.PASSPORT_FOREIGN
                PassengerDocument.Type.BIRTH_CERTIFICATE -> Document.TypeEnum.BIRTH_CERTIFICATE
                PassengerDocument.Type.PASSPORT_SEAMAN -> Document.TypeEnum.PASSPORT_SEAMAN
                PassengerDocument.Type.MILITARY_DOCUMENT -> Document.TypeEnum.MILITARY_DOCUMENT
                PassengerDocument.Type.FOREIGN_DOCUMENT -> Document.TypeEnum.FOREIGN_DOCUMENT
                else -> null
            }
            // Citizenship falls back to "RUS" when the document names no foreign country.
            preorderPassenger.document.citizenship = domainDocument.foreignDocumentCountry ?: "RUS"
        }

        // Explicit tariff codes, when present, are used as they are and the wagon-based default
        // below is skipped.
        val tariffsString = this.tariffCodes
        if (tariffsString != null) {
            preorderPassenger.tariffs = tariffsString.asList()
        }

        if (preorderPassenger.tariffs == null) {
            // Builds one tariff per wagon at the same index, starting from 1.
            val tariffNumbers = arrayOfNulls<Int>(wagons.size)
            wagons.forEachIndexed { index, wagonModel ->
                tariffNumbers[index] = 1

                // Each wagon must have defaultTariffs here, or the !! throws NullPointerException.
                // The first entry whose age category name equals the passenger's age type name,
                // ignoring case, replaces the 1, and the return ends the scan for that wagon only.
                // For two wagons where only the second has a matching entry with tariff 3, the
                // result is [1, 3].
                wagonModel.defaultTariffs!!.forEach {
                    val (ageCategory, tariff) = it
                    if (this.calculatedAgeType?.name.equals(ageCategory.name, ignoreCase = true)) {
                        tariffNumbers[index] = tariff
                        return@forEachIndexed
                    }
                }
            }
            preorderPassenger.tariffs = tariffNumbers.toList()
        }

        // Add loyalty card info (not for military documents)
        if (domainDocument != null && domainDocument.type != PassengerDocument.Type.MILITARY_DOCUMENT) {
            // The passenger's card is added once for each wagon whose accepted card types contain
            // its type, so with two such wagons the same card appears twice. The list is assigned
            // even when empty, but only when a non-military document exists. A card that the
            // mapper turns into null is skipped.
            val loyaltyCards = ArrayList<LoyaltyCard>()
            wagons.forEach {
                if (it.loyaltyCardTypes != null) {
                    val domainLoyaltyCard = this.loyalityCard
                    if (domainLoyaltyCard != null && it.loyaltyCardTypes?.contains(domainLoyaltyCard.cardType) == true) {
                        val apiLoyaltyCard = PassengerLoyaltyCardMapper.mapFromDomainToApi(domainLoyaltyCard)
                        if (apiLoyaltyCard != null) {
                            loyaltyCards.add(apiLoyaltyCard)
                        }
                    }
                }
            }
            preorderPassenger.cards = loyaltyCards
        }
        // Contact details are copied whether or not a document is present.
        preorderPassenger.email = this.email
        preorderPassenger.phone = this.phone

        return preorderPassenger
    }

    /**
     * Only email and phone are carried over to the customer.
     */
    private fun map(client: Client): Customer {
        val customer = Customer()
        customer.email = client.email
        customer.phone = client.phone
        return customer
    }
}
