/*
 * Converts order data from the API into domain entities and domain entities into view models for
 * the screens. mapToDomain builds an OrderDomainEntity from an Order in four steps: it resolves
 * the active flag, copies the insurance policies, maps every item that has tickets, and then maps
 * the passengers with their baggage, meals and policies. mapToViewModel and mapIfActiveToViewModel
 * flatten that entity into an OrderViewModel through mapOrderItem, ordering items by train
 * departure date. Baggage totals come from the order's passengers matched to an item's tickets.
 * The private map overloads turn API enums into domain enums, with a fallback value for null or
 * unknown input.
 */
package com.evvotia.common.model.mapper.order

import com.evvotia.common.R
import com.evvotia.common.api18.model.Document
import com.evvotia.common.api18.model.InsurancePolicy
import com.evvotia.common.api18.model.LoyaltyCard
import com.evvotia.common.api18.model.Order
import com.evvotia.common.api18.model.OrderItem
import com.evvotia.common.api18.model.Orders
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.api18.model.PreBookingInfo
import com.evvotia.common.api18.model.Ticket
import com.evvotia.common.api18.model.TrainEvent
import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.OrderNumberViewModel
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.PreBookingOrderItemInfo
import com.evvotia.common.domain.models.PreBookingOrderItemInfo.PlaceRequirementOrderItemEnum
import com.evvotia.common.domain.models.PreBookingOrderItemInfo.StatusOrderItemEnum
import com.evvotia.common.domain.models.to50.ServiceAmountsModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.order.data.room.OrderPassengerDataEntity
import com.evvotia.common.entity.order.data.room.TrainDataEntity
import com.evvotia.common.entity.order.data.room.WagonDataEntity
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.entity.order.domain.OrderInsurancePolicyDomainEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity.SegmentServiceOrderItemEnum
import com.evvotia.common.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.common.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.common.model.mapper.baggage.BaggageTicketMapper
import com.evvotia.common.model.mapper.insurance.InsurancePolicyMapper
import com.evvotia.common.model.mapper.meals.MealTicketMapper
import com.evvotia.common.model.mapper.passenger.PassengerDocumentMapper
import com.evvotia.common.model.mapper.passenger.PassengerLoyaltyCardMapper
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.defaultValueIfNull

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import java.util.Locale

/**
 * Holds no state of its own. mapToDomain and mapIfActiveToViewModel read the current time, so the
 * same input can give different results at different moments.
 */
object OrderMapper {

    /**
     * Counts distinct blankId values among the item's tickets, only for PREBOOKING segments; every
     * other segment gives 0. For example, tickets with blank ids 7, 7 and 9 give 2. mapToDomain
     * calls this only after it has skipped items whose ticket list is null or empty.
     */
    private fun getSeatsCountByTicketBlankId(orderItem: OrderItem): Int {
        return if (map(orderItem.segmentService) == SegmentServiceOrderItemEnum.PREBOOKING) {
            orderItem.tickets.map { it.blankId }.toHashSet().size
        } else
            0
    }

    /**
     * Sums the baggage fees of each passenger who holds at least one ticket in the given list. A
     * passenger with several matching tickets is still counted once. A null baggage list or a null
     * fee counts as 0, so baggage fees of 100 and null give 100.
     */
    private fun getTotalBaggageFee(
        tickets: List<OrderItemTicketDomainEntity>,
        passengers: List<OrderPassengerDomainEntity>
    ): Double {
        return passengers
            .filter { p -> tickets.any{it.passengerId == p.id} }
            .sumOf { it.baggageTickets?.sumOf { b -> b.fee ?: .0 } ?: .0 }
    }

    /**
     * Uses the same passenger filter as getTotalBaggageFee but sums each baggage ticket's amount
     * instead of its fee.
     */
    private fun getTotalBaggagePrice(
        tickets: List<OrderItemTicketDomainEntity>,
        passengers: List<OrderPassengerDomainEntity>
    ): Double {
        return passengers
            .filter { p -> tickets.any{it.passengerId == p.id} }
            .sumOf { it.baggageTickets?.sumOf { b -> b.amount ?: .0 } ?: .0 }
    }

    // A known relevance status overrides the passed-in flag
    private fun isActiveOrder(order: Order, isActive: Boolean): Boolean {
        var isOrderActive = isActive
        if (order.relevanceStatus != null) {
            // Any non-null status other than ACTUAL makes the order inactive, even when the caller
            // passed true.
            isOrderActive = order.relevanceStatus == Order.RelevanceStatusEnum.ACTUAL
        }
        return isOrderActive
    }

    /**
     * A null or unlisted service falls back to RAILWAY, so the result is never null. This is why
     * the railway check in mapToDomain also treats unknown services as railway.
     */
    private fun map(segmentService: OrderItem.SegmentServiceEnum?): SegmentServiceOrderItemEnum {
        return when (segmentService) {
            OrderItem.SegmentServiceEnum.RAILWAY -> SegmentServiceOrderItemEnum.RAILWAY
            OrderItem.SegmentServiceEnum.RAILWAYNOTPURCHASEPREBOOKING -> SegmentServiceOrderItemEnum.RAILWAYNOTPURCHASEPREBOOKING
            OrderItem.SegmentServiceEnum.PREBOOKING -> SegmentServiceOrderItemEnum.PREBOOKING
            else -> SegmentServiceOrderItemEnum.RAILWAY
        }
    }

    /**
     * Combines order-level fields (ids, contacts, activity, insurance, baggage) with one item's
     * train, wagon, tickets and prices into a single view model. The caller supplies the owning
     * order so that these shared values can be read.
     */
    private fun mapOrderItem(
        resourceManager: ResourceManager,
        orderItem: OrderItemDomainEntity, order: OrderDomainEntity
    ): OrderViewModel {
        val wagon: WagonDataEntity = orderItem.wagon
        val train: TrainDataEntity = orderItem.train
        val orderViewModel = OrderViewModel()
        orderViewModel.isReadyToUpdate = order.isActiveOrder
        orderViewModel.orderId = order.id
        orderViewModel.transactionId = orderItem.transactionId.toString()
        orderViewModel.isActiveOrder = order.isActiveOrder
        orderViewModel.trainId = train.id
        orderViewModel.trainTitle = train.number
        orderViewModel.wagonTitle = wagon.number
        orderViewModel.customerEmail = order.customerEmail
        orderViewModel.customerPhone = order.customerPhone
        orderViewModel.amounts = orderItem.amounts
        orderViewModel.interServiceClass = wagon.interServiceClass
        // A wagon type outside the six listed becomes null, and getWagonTypeStr then receives that
        // null.
        orderViewModel.wagonType = when (wagon.type) {
            Wagon.TypeEnum.COACH -> WagonModel.Type.COACH
            Wagon.TypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
            Wagon.TypeEnum.RESERVED -> WagonModel.Type.RESERVED
            Wagon.TypeEnum.COUPE -> WagonModel.Type.COUPE
            Wagon.TypeEnum.SOFT -> WagonModel.Type.SOFT
            Wagon.TypeEnum.LUX -> WagonModel.Type.LUX
            else -> null
        }
        orderViewModel.wagonDisplayType = MvpStringFormatter.getWagonTypeStr(orderViewModel.wagonType)
        orderViewModel.departureDateTime = train.departure.date
        orderViewModel.cityFrom = MvpStringFormatter.capitalizeStationName(train.departure.city)
        orderViewModel.stationFrom = MvpStringFormatter.capitalizeStationName(train.departure.station?.name.defaultValueIfNull())
        orderViewModel.terminalFrom = MvpStringFormatter.capitalizeStationName(train.departure.station?.terminal.defaultValueIfNull())
        // The formatted date is lowercased using the device's default locale. The arrival date
        // below is handled the same way.
        orderViewModel.departureDate = MvpStringFormatter
            .trainDateNoTz(resourceManager.resources, train.departure)
            .lowercase(Locale.getDefault())
        orderViewModel.departureTime = MvpStringFormatter.time(train.departure)
        orderViewModel.arrivalDateTime = train.arrival.date
        orderViewModel.cityTo = MvpStringFormatter.capitalizeStationName(train.arrival.city)
        orderViewModel.stationTo = MvpStringFormatter.capitalizeStationName(train.arrival.station?.name.defaultValueIfNull())
        orderViewModel.terminalTo = MvpStringFormatter.capitalizeStationName(train.arrival.station?.terminal.defaultValueIfNull())
        orderViewModel.arrivalDate = MvpStringFormatter
            .trainDateNoTz(resourceManager.resources, train.arrival)
            .lowercase(Locale.getDefault())
        orderViewModel.arrivalTime = MvpStringFormatter.time(train.arrival)
        // train.duration is multiplied by 1000 before formatting, so a duration of 3600 is passed
        // as 3600000.
        orderViewModel.travelTime = MvpStringFormatter.trainTripTime(
            resourceManager.getString(R.string.day_short),
            resourceManager.getString(R.string.hour_short),
            resourceManager.getString(R.string.minute_short),
            train.duration.toLong() * 1000, true
        )
        // Flags are only ever set to true, never reset, so one REFUNDING ticket is enough to mark
        // a return in progress, and one REFUNDED or REFUNDED_SEATS ticket is enough to mark the
        // item as returned.
        val seats = StringBuilder()
        for (tiket in orderItem.tickets) {
            if (tiket.status == Ticket.StatusEnum.REFUNDING) {
                orderViewModel.hasReturnInProgress = true
            } else if (
                tiket.status == Ticket.StatusEnum.REFUNDED || tiket.status == Ticket.StatusEnum.REFUNDED_SEATS
            ) {
                orderViewModel.hasReturned = true
            }
            // Empty seat numbers are skipped, so seats "12", "" and "14" build the string "12,14",
            // which the seatsTitle step turns into "12, 14".
            if (tiket.seat.number.length > 0) {
                if (seats.isNotEmpty())
                    seats.append(",")
                seats.append(tiket.seat.number)
            }
        }
        // isCompleted and isReturned below are both read from the item status, not from the
        // per-ticket flags set in the loop.
        orderViewModel.isCompleted = orderItem.status == OrderItem.StatusEnum.COMPLETED
        orderViewModel.seatsTitle =
            MvpStringFormatter.removeNullFromSeatNumbers(seats.toString()).replace(",", ", ")
        orderViewModel.orderGuid = order.id
        orderViewModel.departureDateForSort = train.departure.date.toDate()
        orderViewModel.isReturned = OrderItem.StatusEnum.REFUNDED == orderItem.status
        orderViewModel.refundExpiredTime = orderItem.refundExpiredTime
        orderViewModel.erExpiredTime = orderItem.erExpiredTime
        orderViewModel.isRefundAvailable = orderItem.isRefundAvailable
        orderViewModel.isCancelErAvailable = orderItem.isCancelErAvailable
        orderViewModel.isPassengerBoardingControl = orderItem.isPassengerBoardingControl
        orderViewModel.krsLink = orderItem.krsLink
        orderViewModel.ticketLink = orderItem.ticketLink
        orderViewModel.serviceChargeCertLink = orderItem.serviceChargeCertLink
        orderViewModel.microcabinetLink = orderItem.microcabinetLink
        orderViewModel.price = orderItem.ticketsPrice
        orderViewModel.fee = orderItem.commissionFee
        // The baggage totals draw on the whole order's passenger list, filtered down to those who
        // hold tickets in this item.
        orderViewModel.sumBaggagePrice = getTotalBaggagePrice(orderItem.tickets, order.passengers)
        orderViewModel.sumBaggageFee = getTotalBaggageFee(orderItem.tickets, order.passengers)
        orderViewModel.discount = orderItem.discount
        orderViewModel.amountRefundServiceFee = order.amountRefundServiceFee
        // Adds up the price of every insurance policy on the order, not only this item's, treating
        // a null price as 0.
        orderViewModel.insurance = order.insurancePolicies.sumOf { it.price ?: .0 } / 1
        orderViewModel.receiveTime = order.receiveTime
        orderViewModel.segmentService = orderItem.segmentService
        orderViewModel.preBookingInfo = orderItem.preBookingInfo
        orderViewModel.seatsCount = orderItem.seatsCount
        orderViewModel.preorderCanRefund = orderItem.preorderCanRefund

        return orderViewModel
    }

    /**
     * Returns a string resource id for the time-offset label. Any value other than LOCAL or UTC
     * falls back to the Moscow label.
     */
    fun getOffsetTypeForShow(tote: TrainEvent.TimeOffsetTypeEnum): Int {
        return when (tote) {
            TrainEvent.TimeOffsetTypeEnum.MOSCOW -> R.string.moscow_tz_lowercase
            TrainEvent.TimeOffsetTypeEnum.LOCAL -> R.string.local_tz_lowercase_short
            TrainEvent.TimeOffsetTypeEnum.UTC -> R.string.utc_tz_lowercase
            else -> R.string.moscow_tz_lowercase
        }
    }

    /**
     * An order with exactly one item is returned unless that item is REFUNDED or REFUNDING; its
     * departure time is not checked. For other orders, including an empty item list, the result is
     * null when no segment qualifies. When a pair is returned, its first value is non-null and its
     * second is the train of the chosen item.
     */
    fun mapIfActiveToViewModel(
        resourceManager: ResourceManager,
        order: OrderDomainEntity
    ): Pair<OrderViewModel?, TrainDataEntity?>? {
        return if (order.items.size == 1) {
            val orderItem = order.items.first()
            if (orderItem.status != OrderItem.StatusEnum.REFUNDED && orderItem.status != OrderItem.StatusEnum.REFUNDING) {
                Pair(mapOrderItem(resourceManager, orderItem, order), orderItem.train)
            } else null
        } else {
            val orderItems = order.items.sortedBy { it.train.departure.date }
            var prOrder: OrderViewModel? = null
            var trainEntity: TrainDataEntity? = null
            if (orderItems.isNotEmpty()) {
                // The first segment that departs no earlier than one hour ago and is not refunded
                for (i in orderItems.indices) {
                    if (orderItems[i].train.departure.date.plusHours(1).isAfterNow &&
                        orderItems[i].status != OrderItem.StatusEnum.REFUNDED && orderItems[i].status != OrderItem.StatusEnum.REFUNDING &&
                        prOrder == null
                    ) {
                        // isBack is false only when the chosen segment is the earliest one by
                        // departure. In both branches one empty OrderViewModel is added to the
                        // chosen model's segments.
                        if (i == 0) {
                            prOrder = mapOrderItem(resourceManager, orderItems[0], order)
                            prOrder.addSegmentOrder(OrderViewModel())
                            prOrder.isBack = false
                            trainEntity = orderItems[0].train
                        } else {
                            prOrder = mapOrderItem(resourceManager, orderItems[i], order)
                            prOrder.addSegmentOrder(OrderViewModel())
                            prOrder.isBack = true
                            trainEntity = orderItems[i].train
                        }
                    }
                }
            }

            // isTransfer is set only on this multi-item path; the single-item path returns before
            // reaching it.
            prOrder?.isTransfer = order.oneWayTrip
            return prOrder?.let { Pair(it, trainEntity) }
        }
    }

    /**
     * A null orders list yields an empty list. Each order is mapped with the given flag, which a
     * non-null relevance status can still override.
     */
    fun mapList_paginated(
        isActive: Boolean,
        paginatedOrders: Orders
    ): List<OrderDomainEntity> =
        paginatedOrders.orders?.map { mapToDomain(it, isActive) } ?: emptyList()

    /**
     * Maps each order with the default isActive of true, so only the order's relevance status can
     * mark it inactive.
     */
    fun mapList_paginated_all(paginatedOrders: Orders): List<OrderDomainEntity> =
        paginatedOrders.orders?.map { mapToDomain(it) } ?: emptyList()

    /**
     * Null strings are replaced through defaultValueIfNull, and the three boolean arguments are
     * always false. The document and loyalty card are converted by their own mappers.
     */
    @Throws(IllegalStateException::class)
    fun mapPassengerFromApi(passenger: Passenger, orderId: Long): OrderPassengerDataEntity {
        return OrderPassengerDataEntity(
            passenger.id.defaultValueIfNull(),
            passenger.lastName.defaultValueIfNull(),
            passenger.firstName.defaultValueIfNull(),
            passenger.middleName.defaultValueIfNull(),
            false,
            false,
            passenger.gender,
            passenger.birthDate,
            passenger.updateTime.defaultValueIfNull(),
            false,
            PassengerDocumentMapper.mapFromApiToRoom(passenger.document),
            PassengerLoyaltyCardMapper.mapFromApiToRoom(passenger.card),
            orderId
        )
    }

    /**
     * Builds the domain form of the passenger, adding baggage and meal tickets. It passes the
     * order's whole policy list, together with this passenger's id, to
     * InsurancePolicyMapper.mapPolicy.
     */
    @Throws(IllegalStateException::class)
    fun mapPassengerFromApiToDomain(
        passenger: Passenger,
        orderId: Long,
        insurancePolicies: List<InsurancePolicy>?
    ): OrderPassengerDomainEntity {
        return OrderPassengerDomainEntity(
            passenger.id.defaultValueIfNull(),
            passenger.lastName.defaultValueIfNull(),
            passenger.firstName.defaultValueIfNull(),
            passenger.middleName.defaultValueIfNull(),
            false,
            passenger.gender,
            passenger.birthDate,
            passenger.updateTime.defaultValueIfNull(),
            PassengerDocumentMapper.mapFromApiToRoom(passenger.document),
            PassengerLoyaltyCardMapper.mapFromApiToRoom(passenger.card),
            orderId,
            BaggageTicketMapper.mapBaggageTicketsFromApi(passenger.baggageTickets),
            MealTicketMapper.mapMealTicketsFromApi(passenger.mealTickets),
            InsurancePolicyMapper.mapPolicy(insurancePolicies, passenger.id.defaultValueIfNull())
        )
    }

    /**
     * Converts the stored passenger into the passenger-screen model, field by field.
     */
    fun mapPassengerToViewModel(passenger: OrderPassengerDomainEntity): com.evvotia.common.entity.passenger.domain.Passenger {
        val passengerViewModel = com.evvotia.common.entity.passenger.domain.Passenger()
        val document = passenger.document
        val loyaltyCard = passenger.loyaltyCard
        passengerViewModel.lastName = passenger.lastName
        passengerViewModel.firstName = passenger.firstName
        passengerViewModel.middleName = passenger.middleName
        // Long.toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE wraps to a different
        // number.
        passengerViewModel.id = passenger.id.toInt()
        // Any gender other than MALE or FEMALE becomes null.
        passengerViewModel.gender = (
            when (passenger.gender) {
                Passenger.GenderEnum.MALE -> com.evvotia.common.entity.passenger.domain.Passenger.Gender.MALE
                Passenger.GenderEnum.FEMALE -> com.evvotia.common.entity.passenger.domain.Passenger.Gender.FEMALE
                else -> null
            }
        )
        // A null birth date stays null.
        passengerViewModel.birthDate = passenger.birthDate?.toDate()
        // Each document type maps to the constant of the same name. An unlisted type falls back to
        // PASSPORT, while the number and citizenship are copied unchanged.
        passengerViewModel.document = PassengerDocument(
            when (document.type) {
                Document.TypeEnum.PASSPORT ->
                    PassengerDocument.Type.PASSPORT

                Document.TypeEnum.PASSPORT_FOREIGN ->
                    PassengerDocument.Type.PASSPORT_FOREIGN

                Document.TypeEnum.BIRTH_CERTIFICATE ->
                    PassengerDocument.Type.BIRTH_CERTIFICATE

                Document.TypeEnum.MILITARY_DOCUMENT ->
                    PassengerDocument.Type.MILITARY_DOCUMENT

                Document.TypeEnum.MILITARY_CARD ->
                    PassengerDocument.Type.MILITARY_CARD

                Document.TypeEnum.FOREIGN_DOCUMENT ->
                    PassengerDocument.Type.FOREIGN_DOCUMENT

                Document.TypeEnum.MEDICAL_BIRTH_CERTIFICATE ->
                    PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE

                Document.TypeEnum.PASSPORT_LOSS_CERTIFICATE ->
                    PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE

                Document.TypeEnum.USSR_PASSPORT ->
                    PassengerDocument.Type.USSR_PASSPORT

                Document.TypeEnum.IDENTITY_CARD_OF_STATELESS_PERSON ->
                    PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON

                Document.TypeEnum.RESIDENCE_PERMIT ->
                    PassengerDocument.Type.RESIDENCE_PERMIT

                Document.TypeEnum.PASSPORT_SEAMAN ->
                    PassengerDocument.Type.PASSPORT_SEAMAN

                Document.TypeEnum.REFUGEE_IDENTITY ->
                    PassengerDocument.Type.REFUGEE_IDENTITY

                Document.TypeEnum.RETURN_TO_CIS_CERTIFICATE ->
                    PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE

                Document.TypeEnum.CERTIFICATE_OF_TEMPORARY_ASYLUM ->
                    PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM

                Document.TypeEnum.PRISONER_CERTIFICATE ->
                    PassengerDocument.Type.PRISONER_CERTIFICATE

                Document.TypeEnum.CONVICTED_PERSON_IDENTITY ->
                    PassengerDocument.Type.CONVICTED_PERSON_IDENTITY

                Document.TypeEnum.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE ->
                    PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE

                Document.TypeEnum.RUSSIAN_TEMPORARY_IDENTITY_CARD ->
                    PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD

                Document.TypeEnum.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION ->
                    PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION

                Document.TypeEnum.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON ->
                    PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON

                Document.TypeEnum.PASSPORT_DIPLOMAT ->
                    PassengerDocument.Type.PASSPORT_DIPLOMAT

                Document.TypeEnum.PASSPORT_SERVICE ->
                    PassengerDocument.Type.PASSPORT_SERVICE

                else -> PassengerDocument.Type.PASSPORT
            },
            document.number,
            document.citizenship
        )
        // Both bonus card types share one loyalty type. With a null card, the type is null and the
        // number is an empty string.
        passengerViewModel.loyalityCard = LoyalityCard(
            when (loyaltyCard?.type) {
                LoyaltyCard.TypeEnum.BONUS_ACCUMULATE -> WagonModel.LoyalityType.RZHDB
                LoyaltyCard.TypeEnum.BONUS_SPEND -> WagonModel.LoyalityType.RZHDB
                LoyaltyCard.TypeEnum.ROAD -> WagonModel.LoyalityType.RZHDU
                else -> null
            },
            loyaltyCard?.number ?: ""
        )
        return passengerViewModel
    }

    /**
     * Keeps the input order and maps each passenger on its own.
     */
    fun mapPassengersToViewModel(passengers: List<OrderPassengerDomainEntity>): List<com.evvotia.common.entity.passenger.domain.Passenger> {
        return passengers.map {
            mapPassengerToViewModel(it)
        }
    }

    /**
     * Converts an API order into a domain entity, stamping both receiveTime and the current-millis
     * argument with the time of the call. The item, policy and passenger lists are each set to a
     * new empty list before they are filled, so only the data in this order ends up in them.
     */
    fun mapToDomain(
        order: Order,
        isActive: Boolean = true
    ): OrderDomainEntity {
        val activeOrder = isActiveOrder(order, isActive)
        val receiveTime = DateTime.now(DateTimeZone.UTC).millis

        val domainOrderEntity = OrderDomainEntity(
            order.id.toLong(),
            order.isOneWayTrip,
            order.amountTicketsPrice.defaultValueIfNull(),
            order.amountCommissionFee.defaultValueIfNull(),
            order.amountRefundServiceFee.defaultValueIfNull(),
            activeOrder,
            receiveTime,
            order.customer?.email.defaultValueIfNull(),
            order.customer?.phone.defaultValueIfNull(),
            System.currentTimeMillis(),
            ServiceAmountsModel().apply { map(order.amounts) }
        )

        domainOrderEntity.items = mutableListOf()
        domainOrderEntity.insurancePolicies = mutableListOf()
        domainOrderEntity.passengers = mutableListOf()

        // A null policy list adds nothing. Each policy's transactionId is converted with toLong.
        order.insurancePolicies?.forEach { insurancePolicy ->
            domainOrderEntity.insurancePolicies.add(
                OrderInsurancePolicyDomainEntity(
                    insurancePolicy.price.defaultValueIfNull(),
                    insurancePolicy.passengerName,
                    insurancePolicy.supplier,
                    insurancePolicy.passengersIds,
                    insurancePolicy.transactionId.toLong()
                )
            )
        }
        order.items.forEach { orderItem ->
            // Items without tickets are skipped
            if (orderItem.tickets.isNullOrEmpty()) return@forEach
            val itemDomainEntity =
                with(orderItem) {
                    // For the boolean built from the segment service, a PREBOOKING item with
                    // timeBeforeDeparture 40000 gets true and one with 35999 gets false.
                    // erExpiredTime, when present, is converted to a DateTime in UTC, and the seat
                    // count comes from getSeatsCountByTicketBlankId.
                    OrderItemDomainEntity(
                        transactionId.defaultValueIfNull(),
                        number.defaultValueIfNull(),
                        bookingTime.defaultValueIfNull(),
                        paymentTime.defaultValueIfNull(),
                        refundExpiredTime,
                        erExpiredTime?.let { DateTime(it).withZone(DateTimeZone.UTC) },
                        isRefundAvailable,
                        isCancelErAvailable,
                        isPassengerBoardingControl,
                        ticketsPrice.defaultValueIfNull(),
                        commissionFee.defaultValueIfNull(),
                        refundServiceFee.defaultValueIfNull(),
                        .0,
                        status,
                        // Railway segments always qualify; others only with timeBeforeDeparture >= 36000
                        map(segmentService).value.equals("RAILWAY", true) || train.timeBeforeDeparture.defaultValueIfNull() >= 36000,
                        isETicketPrintPoint.defaultValueIfNull(),
                        coupeType,
                        creationTime.defaultValueIfNull(),
                        info.defaultValueIfNull(),
                        discount.defaultValueIfNull(),
                        order.id.toLong(),
                        krsLink,
                        ticketLink,
                        serviceChargeCertLink,
                        microcabinetLink,
                        WagonMapper.mapToData(wagon),
                        TrainMapper.mapToData(train),
                        ServiceAmountsModel().apply { map(orderItem.amounts) },
                        map(segmentService),
                        map(orderItem.preBookingInfo),
                        getSeatsCountByTicketBlankId(orderItem)
                    )
                }
            // Tickets are mapped after the constructor call and receive the item's transactionId.
            itemDomainEntity.tickets = TicketMapper.mapTicketListToDomain(orderItem.tickets, orderItem.transactionId)
            domainOrderEntity.items.add(itemDomainEntity)
        }
        // Map keys are used only for lookup and null values are skipped. Every passenger receives
        // the full policy list of the order.
        if (!order.passengers.isNullOrEmpty()) {
            order.passengers.keys.forEach { key ->
                order.passengers[key]?.let { passenger ->
                    domainOrderEntity.passengers.add(
                        mapPassengerFromApiToDomain(
                            passenger,
                            order.id.toLong(),
                            order.insurancePolicies
                        )
                    )
                }
            }
        }
        return domainOrderEntity
    }

    /**
     * A null order number becomes an empty string. Departure and arrival times are formatted from
     * the train's dates.
     */
    fun mapToOrderNumberViewModel(orderItem: OrderItemDomainEntity): OrderNumberViewModel {
        val orderNumberViewModel = OrderNumberViewModel()

        orderNumberViewModel.orderNumber = orderItem.number ?: ""
        orderNumberViewModel.departureDateTime = MvpStringFormatter.trainDateTimeForContacts(
            orderItem.train.departure.date.toDate()
        ).defaultValueIfNull()
        orderNumberViewModel.arrivalDateTime = MvpStringFormatter.trainDateTimeForContacts(
            orderItem.train.arrival.date.toDate()
        ).defaultValueIfNull()
        orderNumberViewModel.from = orderItem.train.departure.city
        orderNumberViewModel.to = orderItem.train.arrival.city

        return orderNumberViewModel
    }

    /**
     * Unlike mapIfActiveToViewModel, this keeps refunded items. With one item, that item becomes
     * the result. Otherwise the earliest departure becomes the main model and the remaining items
     * are added to segmentedOrderViewModels in departure order. An empty item list returns a blank
     * model with only isTransfer set.
     */
    fun mapToViewModel(
        resourceManager: ResourceManager,
        order: OrderDomainEntity
    ): OrderViewModel {
        var orderViewModel = OrderViewModel()
        if (order.items.size == 1) {
            orderViewModel = mapOrderItem(resourceManager, order.items.first(), order)
        } else {
            val orderItems = order.items.sortedBy { it.train.departure.date }
            for (i in orderItems.indices) {
                if (i == 0) {
                    orderViewModel = mapOrderItem(resourceManager, orderItems[0], order)
                } else {
                    orderViewModel.segmentedOrderViewModels.add(mapOrderItem(resourceManager, orderItems[i], order))
                }
            }
            orderViewModel.isTransfer = order.oneWayTrip
        }
        return orderViewModel
    }

    /**
     * A null input still returns an object: its copied fields are null, placeRequirement is
     * NOPREFERENCES and status is ERROR.
     */
    private fun map(preBookingInfo: PreBookingInfo?): PreBookingOrderItemInfo =
        with(preBookingInfo) {
            PreBookingOrderItemInfo().apply {
                diapason = this@with?.diapason
                numberOfUp = this@with?.numberOfUp
                numberOfDown = this@with?.numberOfDown
                isBedding = this@with?.isBedding
                storey = this@with?.storey
                gender = this@with?.gender
                // The call is qualified with this@OrderMapper so that it resolves to this object's
                // enum overloads inside the apply block.
                placeRequirement = this@OrderMapper.map(this@with?.placeRequirement)
                placeDemands = this@with?.placeDemands
                status = this@OrderMapper.map(this@with?.status)
            }
        }

    /**
     * Null or unlisted values fall back to NOPREFERENCES.
     */
    private fun map(placeRequirement: PreBookingInfo.PlaceRequirementEnum?): PlaceRequirementOrderItemEnum {
        return when (placeRequirement) {
            PreBookingInfo.PlaceRequirementEnum.INONEKUPE -> PlaceRequirementOrderItemEnum.INONEKUPE
            PreBookingInfo.PlaceRequirementEnum.NOPREFERENCES -> PlaceRequirementOrderItemEnum.NOPREFERENCES
            PreBookingInfo.PlaceRequirementEnum.NOTSIDEPLACES -> PlaceRequirementOrderItemEnum.NOTSIDEPLACES
            PreBookingInfo.PlaceRequirementEnum.INONECOMPARTMENT -> PlaceRequirementOrderItemEnum.INONECOMPARTMENT
            else -> PlaceRequirementOrderItemEnum.NOPREFERENCES
        }
    }

    /**
     * The when has a null branch and no else, so as an expression it compiles only while its
     * branches cover every StatusEnum value. Null maps to ERROR.
     */
    private fun map(status: PreBookingInfo.StatusEnum?): StatusOrderItemEnum {
        return when (status) {
            null -> StatusOrderItemEnum.ERROR
            PreBookingInfo.StatusEnum.ERROR -> StatusOrderItemEnum.ERROR
            PreBookingInfo.StatusEnum.BOOKING -> StatusOrderItemEnum.BOOKING
            PreBookingInfo.StatusEnum.ACTIVE -> StatusOrderItemEnum.ACTIVE
            PreBookingInfo.StatusEnum.PAYMENT -> StatusOrderItemEnum.PAYMENT
            PreBookingInfo.StatusEnum.DONE -> StatusOrderItemEnum.DONE
            PreBookingInfo.StatusEnum.REFUND -> StatusOrderItemEnum.REFUND
            PreBookingInfo.StatusEnum.AUTOREFUND -> StatusOrderItemEnum.AUTOREFUND
            PreBookingInfo.StatusEnum.NOTPAYMENT -> StatusOrderItemEnum.NOTPAYMENT
        }
    }
}
