/*
 * Converts order data from the API into domain order entities, and domain order entities into view
 * models for the order screens. mapToDomain builds an OrderDomainEntity from an API Order and
 * hands wagons, trains, tickets, passengers and baggage to other mappers; the paginated list
 * helpers first store the overall order count in OrdersCacheService and then map each order.
 * mapToViewModel and mapIfActiveToViewModel sort order items by departure and pass the chosen
 * items through the private mapOrderItem. mapOrderItem merges one item with order-level data such
 * as contacts, insurance and passengers' baggage. The passenger helpers convert API passengers to
 * Room or domain entities, and domain passengers to UI passengers.
 */
package com.evvotia.mticketing.model.mapper.order

import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.auth.CollectionFormats
import com.evvotia.mticketing.api18.model.Document
import com.evvotia.mticketing.api18.model.LoyaltyCard
import com.evvotia.mticketing.api18.model.Order
import com.evvotia.mticketing.api18.model.OrderItem
import com.evvotia.mticketing.api18.model.Orders
import com.evvotia.mticketing.api18.model.Passenger
import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.api18.model.TrainEvent
import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.domain.models.LoyalityCard
import com.evvotia.mticketing.domain.models.OrderNumberViewModel
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.order.data.room.OrderPassengerDataEntity
import com.evvotia.mticketing.entity.order.data.room.TrainDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderInsurancePolicyDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.mapper.baggage.BaggageTicketMapper
import com.evvotia.mticketing.model.mapper.passenger.PassengerDocumentMapper
import com.evvotia.mticketing.model.mapper.passenger.PassengerLoyaltyCardMapper
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Locale
import com.evvotia.mticketing.entity.passenger.domain.Passenger as DomainPassenger

/**
 * Маппер для заказов
 */
object OrderMapper {

    /**
     * Builds the view model for one order item; customer contacts, refund service fee, receive
     * time and insurance come from the parent order, so every segment of the same order gets the
     * same values for these.
     */
    private fun mapOrderItem(
        resourceManager: ResourceManager,
        oi: OrderItemDomainEntity,
        order: OrderDomainEntity
    ): OrderViewModel {
        // The order's active flag drives both isReadyToUpdate and isActive of the view model.
        val isActive = order.isActiveOrder
        val orderItem = oi
        val wagon = orderItem.wagon
        val train = orderItem.train
        val viewModel = OrderViewModel()
        viewModel.isReadyToUpdate = isActive
        viewModel.orderId = order.id
        viewModel.transactionId = orderItem.transactionId.toString()
        viewModel.isActive = isActive
        viewModel.trainId = train.id
        viewModel.trainTitle = train.number
        viewModel.wagonTitle = wagon.number
        viewModel.customerEmail = order.customerEmail
        viewModel.customerPhone = order.customerPhone
        viewModel.amounts = orderItem.amounts
        viewModel.interServiceClass = wagon.interServiceClass
        // Any wagon type other than the six listed, including null, leaves wagonType null.
        viewModel.wagonType = when (wagon.type) {
            Wagon.TypeEnum.COACH -> WagonModel.Type.COACH
            Wagon.TypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
            Wagon.TypeEnum.RESERVED -> WagonModel.Type.RESERVED
            Wagon.TypeEnum.COUPE -> WagonModel.Type.COUPE
            Wagon.TypeEnum.SOFT -> WagonModel.Type.SOFT
            Wagon.TypeEnum.LUX -> WagonModel.Type.LUX
            else -> null
        }
        val departure = train.departure
        viewModel.departureDateTime = departure.date
        val cityFrom = departure.city
        // The departure city is capitalized directly, while a missing station object or name falls
        // back to defaultValueIfNull's default before capitalization.
        viewModel.cityFrom = MvpStringFormatter.capitalizeStationName(
            cityFrom
        )
        val stationFrom = departure.station
        viewModel.stationFrom = MvpStringFormatter.capitalizeStationName(
            (stationFrom?.name).defaultValueIfNull()
        )
        // The date is formatted without a time zone and lowercased with the device's default
        // locale.
        viewModel.departureDate = MvpStringFormatter.trainDateNoTz(
            resourceManager.resources,
            departure
        ).lowercase(Locale.getDefault())
        viewModel.departureTime = MvpStringFormatter.time(departure)
        val arrival = train.arrival
        viewModel.arrivalDateTime = arrival.date
        viewModel.cityTo = MvpStringFormatter.capitalizeStationName(
            arrival.city
        )
        val stationTo = arrival.station
        viewModel.stationTo = MvpStringFormatter.capitalizeStationName(
            (stationTo?.name).defaultValueIfNull()
        )
        viewModel.arrivalDate = MvpStringFormatter.trainDateNoTz(
            resourceManager.resources,
            arrival
        ).lowercase(Locale.getDefault())
        viewModel.arrivalTime = MvpStringFormatter.time(arrival)
        // train.duration is multiplied by 1000 before formatting, so a value of 5400 is passed on
        // as 5400000; the day, hour and minute labels come from string resources.
        viewModel.travelTime = MvpStringFormatter.trainTripTime(
            resourceManager.getString(R.string.day_short),
            resourceManager.getString(R.string.hour_short),
            resourceManager.getString(R.string.minute_short),
            1000L * train.duration,
            true
        )
        // hasTicketsForReturn is used here only to decide whether a comma goes before the next
        // seat number.
        var hasTicketsForReturn = false
        val seats = StringBuilder()
        // Ticket statuses set the two view model flags: any REFUNDING ticket sets
        // isHasReturnInProgress, and any REFUNDED or REFUNDED_SEATS ticket sets isHasReturned;
        // neither flag is ever cleared in this loop.
        for (ticket in orderItem.tickets) {
            if (ticket.status == Ticket.StatusEnum.REFUNDING) {
                viewModel.isHasReturnInProgress = true
            } else if (ticket.status == Ticket.StatusEnum.REFUNDED
                || ticket.status == Ticket.StatusEnum.REFUNDED_SEATS
            ) {
                viewModel.isHasReturned = true
            } else {
                hasTicketsForReturn = false
            }
            // Tickets with an empty seat number add nothing to the seat list. A comma is written
            // before a seat exactly when seats already holds text, so seats 12 and 14 become
            // "12,14" whatever the ticket statuses.
            if (ticket.seat.number.isNotEmpty()) {
                if (seats.isNotEmpty()) {
                    hasTicketsForReturn = true
                }
                if (hasTicketsForReturn) {
                    seats.append(",")
                }
                seats.append(ticket.seat.number)
            }
        }
        // Comma separators are widened after null seat numbers are removed, so "12,14" is shown as
        // "12, 14".
        viewModel.seatsTitle = MvpStringFormatter.removeNullFromSeatNumbers(seats.toString())
            .replace(",", ", ")
        viewModel.orderGuid = order.id
        // Joda DateTime is converted to java.util.Date for sorting.
        viewModel.departureDateForSort = departure.date.toDate()
        // isReturned looks only at the item's own status, not at the per-ticket flags set above.
        viewModel.isReturned = OrderItem.StatusEnum.REFUNDED == orderItem.status
        viewModel.refundExpiredTime = orderItem.refundExpiredTime
        viewModel.erExpiredTime = orderItem.erExpiredTime
        viewModel.setRefundAvailable(orderItem.isRefundAvailable)
        viewModel.setCancelErAvailable(orderItem.isCancelErAvailable)
        viewModel.isPassengerBoardingControl = orderItem.isPassengerBoardingControl
        viewModel.krsLink = orderItem.krsLink
        viewModel.ticketLink = orderItem.ticketLink
        viewModel.serviceChargeCertLink = orderItem.serviceChargeCertLink
        viewModel.microcabinetLink = orderItem.microcabinetLink
        viewModel.price = orderItem.ticketsPrice
        viewModel.fee = orderItem.commissionFee
        // Baggage sums take in only those order passengers who hold a ticket in this item.
        viewModel.sumBaggagePrice = getTotalBaggagePrice(orderItem.tickets, order.passengers)
        viewModel.sumBaggageFee = getTotalBaggageFee(orderItem.tickets, order.passengers)
        viewModel.discount = orderItem.discount
        viewModel.amountRefundServiceFee = order.amountRefundServiceFee
        // Insurance is summed over every policy of the whole order, not just this item, and a null
        // price counts as 0; for example, 300.0 and null give 300.0, and dividing by 1 leaves the
        // sum unchanged.
        var sumPrice = 0.0
        for (insurancePolicy in order.insurancePolicies) {
            sumPrice += insurancePolicy.price ?: 0.0
        }
        viewModel.insurance = sumPrice / 1
        viewModel.receiveTime = order.receiveTime
        return viewModel
    }

    /**
     * Returns a string resource id for the time zone label: LOCAL and UTC get their own strings,
     * and MOSCOW or any other value keeps the Moscow default.
     */
    fun getOffsetTypeForShow(enum: TrainEvent.TimeOffsetTypeEnum): Int {
        var stringId: Int = R.string.moscow_tz_lowercase
        when (enum) {
            TrainEvent.TimeOffsetTypeEnum.LOCAL -> stringId = R.string.local_tz_lowercase_short
            TrainEvent.TimeOffsetTypeEnum.UTC -> stringId = R.string.utc_tz_lowercase
            TrainEvent.TimeOffsetTypeEnum.MOSCOW -> {}
            else -> {}
        }
        return stringId
    }

    /**
     * A null blank id gives null; otherwise the whole string is wrapped in a single CSVParams.
     */
    fun mapBlankIdsToCSVParams(blankId: String?): CollectionFormats.CSVParams? {
        return blankId?.let { CollectionFormats.CSVParams(it) }
    }

    /**
     * @return null, если в заказе нет поездки, которая ещё не завершилась и не возвращена
     */
    fun mapIfActiveToViewModel(
        resourceManager: ResourceManager,
        order: OrderDomainEntity
    ): Pair<OrderViewModel, TrainDataEntity?>? {
        // model stays null unless a suitable item is found, which makes the method return null; an
        // empty items list goes to the multi-item branch and also ends with null.
        var model: OrderViewModel? = null
        var train: TrainDataEntity? = null
        // With a single item, only a REFUNDED or REFUNDING status excludes it; its departure time
        // is not checked.
        if (order.items.size == 1) {
            val entity = order.items.first()
            if (entity.status != OrderItem.StatusEnum.REFUNDED && entity.status != OrderItem.StatusEnum.REFUNDING
            ) {
                model = mapOrderItem(resourceManager, entity, order)
                train = entity.train
            }
        } else {
            // Items are sorted by departure, so index 0 is the earliest train.
            val orderItems = order.items.sortedBy { it.train.departure.date }
            var isFindActive = false
            if (orderItems.isNotEmpty()) {
                // первый сегмент считается поездкой "туда", остальные - "обратно"
                for (i in 0 until orderItems.size) {
                    // A trip still counts as upcoming until one hour after departure; for example,
                    // a 14:00 departure still qualifies at 14:30. isFindActive keeps the first
                    // match, so later items are skipped once one is chosen.
                    if (orderItems[i].train.departure.date.plusHours(1).isAfterNow
                        && orderItems[i].status != OrderItem.StatusEnum.REFUNDED
                        && orderItems[i].status != OrderItem.StatusEnum.REFUNDING && !isFindActive
                    ) {
                        isFindActive = true
                        // isBack is false only when the chosen item is the earliest; with
                        // departures yesterday and tomorrow, tomorrow's item is chosen with isBack
                        // true.
                        if (i == 0) {
                            model = mapOrderItem(resourceManager, orderItems[0], order)
                            // An empty OrderViewModel is added as a segment; the other items are
                            // not mapped into it.
                            model.addSegmentOrder(OrderViewModel())
                            model.isBack = false
                            train = orderItems[0].train
                        } else {
                            model = mapOrderItem(resourceManager, orderItems[i], order)
                            model.addSegmentOrder(OrderViewModel())
                            model.isBack = true
                            train = orderItems[i].train
                        }
                    }
                }
            }
            // isTransfer is set only in the multi-item branch, from the order's oneWayTrip flag.
            if (model != null) {
                model.isTransfer = order.oneWayTrip
            }
        }
        return if (model != null) {
            Pair(model, train)
        } else {
            null
        }
    }

    /**
     * overallCount must be present, because the !! throws NullPointerException before anything is
     * mapped; the count is stored under the given active flag. isActive serves as the fallback for
     * orders without a relevance status, and a null orders list gives an empty list.
     */
    fun mapList_paginated(isActive: Boolean, paginatedOrders: Orders): List<OrderDomainEntity> {
        OrdersCacheService.setOrdersCountInApi(isActive, paginatedOrders.overallCount!!.toInt())
        return paginatedOrders.orders?.map { order -> mapToDomain(order, isActive) } ?: emptyList()
    }

    /**
     * Same as mapList_paginated, but the count goes to the all-orders slot, and true is the
     * fallback active flag for each order.
     */
    fun mapList_paginated_all(paginatedOrders: Orders): List<OrderDomainEntity> {
        OrdersCacheService.setAllOrdersCountInApi(paginatedOrders.overallCount!!.toInt())
        return paginatedOrders.orders?.map { order -> mapToDomain(order, true) } ?: emptyList()
    }

    /**
     * Nullable text fields and the update time are replaced with defaultValueIfNull defaults,
     * while gender and birth date pass through as they are; the three false flags are fixed
     * literals, and orderId links the row to its order.
     */
    @Throws(IllegalStateException::class)
    fun mapPassengerFromApi(passenger: Passenger, orderId: Long): OrderPassengerDataEntity {
        val id = passenger.id.defaultValueIfNull()
        val lastName = passenger.lastName.defaultValueIfNull()
        val firstName = passenger.firstName.defaultValueIfNull()
        val middleName = passenger.middleName.defaultValueIfNull()
        val gender = passenger.gender
        val birthDate = passenger.birthDate
        val updateTime = passenger.updateTime.defaultValueIfNull()
        val document = PassengerDocumentMapper.mapFromApiToRoom(passenger.document)
        val loyaltyCard = PassengerLoyaltyCardMapper.mapFromApiToRoom(passenger.card)
        return OrderPassengerDataEntity(
            id,
            lastName,
            firstName,
            middleName,
            false,
            false,
            gender,
            birthDate,
            updateTime,
            false,
            document,
            loyaltyCard,
            orderId
        )
    }

    /**
     * Same field handling as mapPassengerFromApi, but it builds a domain entity that also carries
     * the mapped baggage tickets, and it passes two fixed false flags instead of three.
     */
    @Throws(IllegalStateException::class)
    fun mapPassengerFromApiToDomain(passenger: Passenger, orderId: Long): OrderPassengerDomainEntity {
        val id = passenger.id.defaultValueIfNull()
        val lastName = passenger.lastName.defaultValueIfNull()
        val firstName = passenger.firstName.defaultValueIfNull()
        val middleName = passenger.middleName.defaultValueIfNull()
        val gender = passenger.gender
        val birthDate = passenger.birthDate
        val updateTime = passenger.updateTime.defaultValueIfNull()
        val document = PassengerDocumentMapper.mapFromApiToRoom(passenger.document)
        val loyaltyCard = PassengerLoyaltyCardMapper.mapFromApiToRoom(passenger.card)
        val baggageTickets = BaggageTicketMapper.mapBaggageTicketsFromApi(passenger.baggageTickets)
        return OrderPassengerDomainEntity(
            id,
            lastName,
            firstName,
            middleName,
            false,
            false,
            gender,
            birthDate,
            updateTime,
            document,
            loyaltyCard,
            orderId,
            baggageTickets
        )
    }

    fun mapPassengerToViewModel(passenger: OrderPassengerDomainEntity): DomainPassenger {
        val ui = DomainPassenger()
        val document = passenger.document
        val loyaltyCard = passenger.loyaltyCard
        ui.lastName = passenger.lastName
        ui.firstName = passenger.firstName
        ui.middleName = passenger.middleName
        ui.id = passenger.id.toInt()
        // Genders other than MALE and FEMALE, including null, leave gender null.
        ui.gender = when (passenger.gender) {
            Passenger.GenderEnum.MALE -> DomainPassenger.Gender.MALE
            Passenger.GenderEnum.FEMALE -> DomainPassenger.Gender.FEMALE
            else -> null
        }
        ui.birthDate = passenger.birthDate?.toDate()
        // An unknown or null document type falls back to PASSPORT.
        val type = when (document.type) {
            Document.TypeEnum.PASSPORT -> PassengerDocument.Type.PASSPORT
            Document.TypeEnum.PASSPORT_FOREIGN -> PassengerDocument.Type.PASSPORT_FOREIGN
            Document.TypeEnum.BIRTH_CERTIFICATE -> PassengerDocument.Type.BIRTH_CERTIFICATE
            Document.TypeEnum.PASSPORT_SEAMAN -> PassengerDocument.Type.PASSPORT_SEAMAN
            Document.TypeEnum.MILITARY_DOCUMENT -> PassengerDocument.Type.MILITARY_DOCUMENT
            Document.TypeEnum.FOREIGN_DOCUMENT -> PassengerDocument.Type.FOREIGN_DOCUMENT
            else -> PassengerDocument.Type.PASSPORT
        }
        ui.document = PassengerDocument(type, document.number, document.citizenship)
        // Both bonus card types map to the same loyalty type, ROAD maps to its own, and anything
        // else, including a missing card, gives null; a missing card number becomes an empty
        // string.
        val loyalityType = when (loyaltyCard?.type) {
            LoyaltyCard.TypeEnum.BONUS_ACCUMULATE -> WagonModel.LoyalityType.RZHDB
            LoyaltyCard.TypeEnum.BONUS_SPEND -> WagonModel.LoyalityType.RZHDB
            LoyaltyCard.TypeEnum.ROAD -> WagonModel.LoyalityType.RZHDU
            else -> null
        }
        ui.loyalityCard = LoyalityCard(loyalityType, loyaltyCard?.number ?: "")
        return ui
    }

    fun mapPassengersToViewModel(passengers: List<OrderPassengerDomainEntity>): List<DomainPassenger> {
        return passengers.map { passenger -> mapPassengerToViewModel(passenger) }
    }

    /**
     * isOneWayTrip must be non-null because of the !!. A present relevanceStatus decides activity
     * on its own (only ACTUAL counts as active), and isActive is used only when the status is
     * absent. Both timestamps are taken when mapping runs, not from the API.
     */
    fun mapToDomain(order: Order, isActive: Boolean = true): OrderDomainEntity {
        val domainOrder = OrderDomainEntity(
            order.id.toLong(),
            order.isOneWayTrip!!,
            order.amountTicketsPrice.defaultValueIfNull(),
            order.amountCommissionFee.defaultValueIfNull(),
            order.amountRefundServiceFee.defaultValueIfNull(),
            if (order.relevanceStatus != null) order.relevanceStatus === Order.RelevanceStatusEnum.ACTUAL else isActive,
            DateTime.now(DateTimeZone.UTC).millis,
            order.customer?.email ?: "",
            order.customer?.phone ?: "",

            System.currentTimeMillis(),
            ServiceAmountsModel().apply { map(order.amounts) },
        )

        domainOrder.items = ArrayList()
        domainOrder.insurancePolicies = ArrayList()
        domainOrder.passengers = ArrayList()
        for (item in order.items) {
            // Items whose ticket list is null or empty are dropped, so the domain order can have
            // fewer items than the API order, and even none at all.
            if (item.tickets?.isNotEmpty() == true) {
                domainOrder.items.add(
                    OrderItemDomainEntity(
                        item.transactionId.defaultValueIfNull(),
                        item.number.defaultValueIfNull(),
                        item.bookingTime.defaultValueIfNull(),
                        item.paymentTime.defaultValueIfNull(),
                        item.refundExpiredTime,
                        item.erExpiredTime?.let {
                            // erExpiredTime is read as epoch milliseconds and fixed to the UTC
                            // zone.
                            DateTime(it.toLong()).withZone(DateTimeZone.UTC)
                        },
                        item.isRefundAvailable,
                        item.isCancelErAvailable,
                        item.isPassengerBoardingControl,
                        item.ticketsPrice.defaultValueIfNull(),
                        item.commissionFee.defaultValueIfNull(),
                        item.refundServiceFee.defaultValueIfNull(),
                        0.0,
                        item.status,
                        item.isETicketPrintPoint.defaultValueIfNull(),
                        item.coupeType,
                        item.creationTime.defaultValueIfNull(),
                        item.info.defaultValueIfNull(),
                        item.discount.defaultValueIfNull(),
                        order.id.toLong(),
                        item.krsLink,
                        item.ticketLink,
                        item.serviceChargeCertLink,
                        item.microcabinetLink,
                        WagonMapper.mapToData(item.wagon),
                        TrainMapper.mapToData(item.train),
                        ServiceAmountsModel().apply { map(item.amounts) }
                    ).apply {
                        // Tickets are mapped together with the item's transactionId.
                        tickets = TicketMapper.mapListToDomain(
                            item.tickets,
                            item.transactionId
                        )
                    }
                )
            }
        }
        // A null policy list adds nothing; each policy's transactionId is converted to Long.
        order.insurancePolicies?.forEach {
            domainOrder.insurancePolicies.add(
                OrderInsurancePolicyDomainEntity(
                    it.price.defaultValueIfNull(),
                    it.passengerName,
                    it.supplier,
                    it.passengersIds,
                    it.transactionId.toLong()
                )
            )
        }
        // Passengers come from the values of the API map, in its key iteration order; null values
        // are skipped.
        if (order.passengers?.isNotEmpty() == true) {
            order.passengers.keys.forEach { key ->
                order.passengers[key]?.let { passenger ->
                    domainOrder.passengers.add(
                        mapPassengerFromApiToDomain(passenger, order.id.toLong())
                    )
                }
            }
        }

        return domainOrder
    }

    /**
     * A null order number becomes an empty string; departure and arrival come from the item's
     * train.
     */
    fun mapToOrderNumberViewModel(orderItem: OrderItemDomainEntity): OrderNumberViewModel {
        return OrderNumberViewModel().apply {
            orderNumber = orderItem.number ?: ""
            departureDateTime = MvpStringFormatter.trainDateTimeForContacts(
                orderItem.train.departure.date.toDate()
            ).defaultValueIfNull()
            arrivalDateTime = MvpStringFormatter.trainDateTimeForContacts(
                orderItem.train.arrival.date.toDate()
            ).defaultValueIfNull()
            from = orderItem.train.departure.city
            to = orderItem.train.arrival.city
        }
    }

    /**
     * A single item maps directly. Otherwise the earliest item becomes the main model, and each
     * later item, in departure order, is appended to segmentedOrderViewModels. With no items at
     * all, for example when every API item lacked tickets, a blank OrderViewModel is returned with
     * only isTransfer set.
     */
    fun mapToViewModel(resourceManager: ResourceManager, order: OrderDomainEntity): OrderViewModel {
        return if (order.items.size == 1) {
            mapOrderItem(resourceManager, order.items.first(), order)
        } else {
            var mainOrder = OrderViewModel()
            val orderItems = order.items.sortedBy { it.train.departure.date }
            for (i in 0 until orderItems.size) {
                if (i == 0) {
                    mainOrder = mapOrderItem(resourceManager, orderItems[0], order)
                } else {
                    val subOrderModel = mapOrderItem(resourceManager, orderItems[i], order)
                    mainOrder.segmentedOrderViewModels.add(subOrderModel)
                }
            }
            mainOrder.isTransfer = order.oneWayTrip
            return mainOrder
        }
    }

    /**
     * Each passenger who holds at least one ticket in the item is counted once, however many
     * tickets they hold, and null baggage amounts count as 0; for example, baggage of 500.0 and
     * null gives 500.0.
     */
    @Suppress("ComplexCondition")
    private fun getTotalBaggagePrice(
        tickets: List<OrderItemTicketDomainEntity>,
        passengers: List<OrderPassengerDomainEntity>
    ): Double {
        return passengers
            .filter { passenger -> tickets.any { ticket -> ticket.passengerId == passenger.id } }
            .sumOf { it.baggageTickets.orEmpty().sumOf { baggage -> baggage.amount ?: 0.0 } }
    }

    /**
     * Uses the same passenger filter as getTotalBaggagePrice but sums baggage fees, with null fees
     * counted as 0.
     */
    @Suppress("ComplexCondition")
    private fun getTotalBaggageFee(
        tickets: List<OrderItemTicketDomainEntity>,
        passengers: List<OrderPassengerDomainEntity>
    ): Double {
        return passengers
            .filter { passenger -> tickets.any { ticket -> ticket.passengerId == passenger.id } }
            .sumOf { it.baggageTickets.orEmpty().sumOf { baggage -> baggage.fee ?: 0.0 } }
    }
}
