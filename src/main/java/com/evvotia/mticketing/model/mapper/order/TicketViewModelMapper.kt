/*
 * Turns an order domain entity into the view models behind the ticket screens: a price summary, a
 * train and trip card, and the details of one ticket. The two order-level functions sort the
 * order's items by departure date and pick one by position. So orderItemId means the position in
 * chronological order, not the index in order.items. The trip card builds a WagonModel and a
 * TrainTripModel from the chosen item and feeds them both to the adult-passenger check and to the
 * string formatters. The object keeps no state between calls.
 */
package com.evvotia.mticketing.model.mapper.order

import android.content.res.Resources
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.LoyaltyCard
import com.evvotia.mticketing.api18.model.OrderItem
import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.CoupeType
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.TicketOrderViewModel
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.order.data.room.TrainDataEntity
import com.evvotia.mticketing.entity.order.data.room.TrainEventDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.mticketing.entity.order.ui.TicketTrainViewModel
import com.evvotia.mticketing.entity.promocode.ui.UfsPromoCode
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.digits
import com.evvotia.mticketing.view.utils.StrFormatter

object TicketViewModelMapper {

    /**
     * Builds the price summary for one item. The item comes from the date-sorted list, so the
     * default 0 is the earliest departure, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getTicketOrderViewModel(
        resources: Resources,
        order: OrderDomainEntity,
        orderItemId: Int = 0
    ): TicketOrderViewModel {
        val orderItem = order.items.sortedBy { it.train.departure.date }
        val item = orderItem[orderItemId]
        val orderViewModel = TicketOrderViewModel()

        orderViewModel.refundFee = item.refundFee
        orderViewModel.refundServiceFee = item.refundServiceFee
        orderViewModel.setComissionFeeF(item.commissionFee)
        orderViewModel.orderNumber = item.number
        orderViewModel.orderStatus = mapOrderStatus(resources, item.status)
        orderViewModel.orderDateTime = item.paymentTime?.toDate()

        // Insurance is summed over every policy on the whole order, not only this item; a policy
        // with a null price counts as 0.0, and an empty list gives 0.0.
        val insurancePrice = order.insurancePolicies.map { it.price ?: 0.0 }.sum()

        val promoCode = UfsPromoCode()
        val ticketsPrice = item.ticketsPrice
        val totalAmount = ticketsPrice + item.commissionFee
        promoCode.amountOfDiscount = item.discount
        // The percentage is measured against tickets plus commission. For example, tickets 900,
        // commission 100 and discount 50 give 50 / 1000 * 100 = 5%. With a zero total, Double
        // division gives NaN or Infinity rather than throwing.
        promoCode.discountPercentage = (item.discount / totalAmount * 100).toFloat()
        promoCode.discountedPrice = totalAmount - item.discount

        orderViewModel.promoCode = promoCode
        // The sum adds the order-level refund service fee, plus the baggage amounts and fees of
        // the passengers who hold tickets in this item. For example, 900 + 100 + 150 insurance + 0
        // + 80 baggage + 20 fee = 1250.
        val orderPriceSum = ticketsPrice + item.commissionFee + insurancePrice + order.amountRefundServiceFee +
                getTotalBaggagePrice(item.tickets, order.passengers) + getTotalBaggageFee(item.tickets, order.passengers)
        // The promo code was assigned just above, so the branch depends on amountOfDiscount. With
        // a discount of 50, the 1250 from the example becomes 1200, and a null amount leaves the
        // full sum.
        orderViewModel.orderPriceSum = if (orderViewModel.promoCode == null || orderViewModel.promoCode.amountOfDiscount == null) {
            orderPriceSum
        } else {
            orderPriceSum - defaultValueIfNull(orderViewModel.promoCode.amountOfDiscount, 0.0)
        }
        orderViewModel.amounts = item.amounts

        return orderViewModel
    }

    /**
     * Keeps each passenger who owns at least one of the given tickets (ticket.passengerId ==
     * passenger.id), then adds up the amount of all their baggage tickets. Filtering passengers
     * rather than tickets counts a passenger with two tickets once. Null amounts and null baggage
     * lists count as zero.
     */
    private fun getTotalBaggagePrice(tickets:List<OrderItemTicketDomainEntity>, passengers: List<OrderPassengerDomainEntity>): Double {
        return passengers.filter { tickets.any { ticket -> ticket.passengerId == it.id } }.sumByDouble { passenger -> passenger.baggageTickets?.sumByDouble{ it.amount ?: .0 } ?: .0 }
    }

    /**
     * Uses the same passenger filter as getTotalBaggagePrice, but sums the baggage fee instead of
     * the amount.
     */
    private fun getTotalBaggageFee(tickets:List<OrderItemTicketDomainEntity>, passengers: List<OrderPassengerDomainEntity>): Double {
        return passengers.filter { tickets.any { ticket -> ticket.passengerId == it.id } }.sumByDouble { passenger -> passenger.baggageTickets?.sumByDouble{ it.fee ?: .0 } ?: .0 }
    }
    /**
     * Builds the trip card for one date-sorted item. Cities and times come from OrderMapper's view
     * model, and the warnings are collected into additionalInfo.
     */
    fun getTicketTrainViewModel(
        resourceManager: ResourceManager,
        order: OrderDomainEntity,
        orderItemId: Int = 0,
        stationStorage: StationStorage
    ): TicketTrainViewModel {
        val order2 = OrderMapper.mapToViewModel(resourceManager, order)
        val orderItem = order.items.sortedBy { it.train.departure.date }
        val item = orderItem[orderItemId]
        val wagon = item.wagon
        val train = item.train
        // The terminal lookup uses the station code. When it finds no terminal, the station names
        // below fall back to the city names.
        val fromTerminal = stationStorage.getRailTerminal(train.departure.station?.code)
        val toTerminal = stationStorage.getRailTerminal(train.arrival.station?.code)

        val additionalInfo = mutableListOf<String>()
        // Item info is added first, and only when it is non-null and non-empty.
        if (item.info?.isNotEmpty() == true) {
            additionalInfo.add(item.info)
        }

        val passengersValidationService = PassengersValidationService()
        val ageTypeCalculationService = AgeTypeCalculationService()

        val wagonModel = mapFromOrderToWagonModel(item)
        val trainTripModel = mapFromOrderToTrainTripModel(item)
        // Age warnings are checked only when the train has a direction group and the validation
        // service finds no adult among the passengers for this trip and wagon.
        if (train.directionGroup != null &&
            !passengersValidationService.isAdultPassengerExist(
                    trainTripModel,
                    wagonModel,
                    OrderMapper.mapPassengersToViewModel(order.passengers)
                )
        ) {
            // Each passenger gets at most one warning: the first branch that matches, using age on
            // the departure date. On a national suburban wagon, a 5-year-old triggers warn_age_7,
            // but an 8-year-old triggers nothing. On a national non-suburban wagon, an 8-year-old
            // triggers warn_age_10.
            for (pax in order.passengers) {
                if (
                    ageTypeCalculationService.getAgeOnDate(
                        pax.birthDate?.toDate(),
                        train.departure.date.toDate()
                    ) < 7
                    && train.directionGroup === Train.DirectionGroupEnum.NATIONAL
                    && wagon.suburban
                ) {
                    // The contains check keeps each warning text in the list only once when
                    // several passengers match.
                    if (!additionalInfo.contains(resourceManager.getString(R.string.warn_age_7))) {
                        additionalInfo.add(resourceManager.getString(R.string.warn_age_7))
                    }
                } else if (
                    ageTypeCalculationService.getAgeOnDate(
                        pax.birthDate?.toDate(),
                        train.departure.date.toDate()
                    ) < 10
                    && train.directionGroup === Train.DirectionGroupEnum.NATIONAL
                    && !wagon.suburban
                ) {
                    if (!additionalInfo.contains(resourceManager.getString(R.string.warn_age_10))) {
                        additionalInfo.add(resourceManager.getString(R.string.warn_age_10))
                    }
                } else if (
                    ageTypeCalculationService.getAgeOnDate(
                        pax.birthDate?.toDate(),
                        train.departure.date.toDate()
                    ) < 12
                    && train.directionGroup === Train.DirectionGroupEnum.INTERNATIONAL
                    && !additionalInfo.contains(resourceManager.getString(R.string.warn_age_12))
                ) {
                    // In this branch the duplicate check sits inside the condition, so a repeated
                    // match just falls through, since no branch follows.
                    additionalInfo.add(resourceManager.getString(R.string.warn_age_12))
                }
            }
        }

        // The animals notice is added whenever the wagon allows animals, without any passenger
        // condition.
        if (wagon.animals) {
            additionalInfo.add(resourceManager.getString(R.string.warn_animals))
        }

        // When the item is not an e-ticket print point, any ticket whose status is neither
        // REGISTERED nor PRINTED (a null status included) adds the notice once.
        if (!item.isEticketPrintPoint) {
            var hasPaperTickets = false
            for (ticket in item.tickets) {
                if (ticket.status != Ticket.StatusEnum.REGISTERED && ticket.status != Ticket.StatusEnum.PRINTED) {
                    hasPaperTickets = true
                }
            }
            if (hasPaperTickets) {
                additionalInfo.add(resourceManager.getString(R.string.additional_eticket_dialog_text))
            }
        }

        // Index 0 reads its route and times from the top-level fields of the order view model. Any
        // other index reads segmentedOrderViewModels at orderItemId - 1. In both blocks,
        // stationFrom and stationTo fall back to cityFrom and cityTo, which are set earlier in the
        // same apply block, so those assignments must stay first.
        return if (orderItemId == 0) {
            TicketTrainViewModel().apply {
                cityFrom = order2.cityFrom
                cityTo = order2.cityTo
                stationFrom =
                    fromTerminal?.terminalNameRu ?: cityFrom
                stationTo =
                    toTerminal?.terminalNameRu ?: cityTo
                timeStart = order2.departureTime
                timeEnd = order2.arrivalTime
                dateStart = order2.departureDate
                dateEnd = order2.arrivalDate
                tripTime = order2.travelTime
                trainDescription =
                    MvpStringFormatter.trainFullName(resourceManager.resources, trainTripModel, wagonModel)
                brand = train.title
                twoStorey = false
                wagonDescription = MvpStringFormatter.wagonFullName(resourceManager.resources, wagonModel)
                seatsDescription = StrFormatter.seatsTicketsInfo(item.tickets)
                this.additionalInfo = additionalInfo
            }
        } else {
            TicketTrainViewModel().apply {
                cityFrom = order2.segmentedOrderViewModels[orderItemId - 1].cityFrom
                cityTo = order2.segmentedOrderViewModels[orderItemId - 1].cityTo
                stationFrom =
                    fromTerminal?.terminalNameRu ?: cityFrom
                stationTo =
                    toTerminal?.terminalNameRu ?: cityTo
                timeStart = order2.segmentedOrderViewModels[orderItemId - 1].departureTime
                timeEnd = order2.segmentedOrderViewModels[orderItemId - 1].arrivalTime
                dateStart = order2.segmentedOrderViewModels[orderItemId - 1].departureDate
                dateEnd = order2.segmentedOrderViewModels[orderItemId - 1].arrivalDate
                tripTime = order2.segmentedOrderViewModels[orderItemId - 1].travelTime
                trainDescription =
                    MvpStringFormatter.trainFullName(resourceManager.resources, trainTripModel, wagonModel)
                brand = train.title
                twoStorey = false
                wagonDescription = MvpStringFormatter.wagonFullName(resourceManager.resources, wagonModel)
                seatsDescription = StrFormatter.seatsTicketsInfo(item.tickets)
                this.additionalInfo = additionalInfo
            }
        }
    }

    /**
     * Maps an order item's train data, together with its single wagon, into the trip model used
     * for validation and naming.
     */
    fun mapFromOrderToTrainTripModel(orderItemData: OrderItemDomainEntity): TrainTripModel {
        val trainData: TrainDataEntity = orderItemData.train
        val departure: TrainEventDataEntity = trainData.departure
        val arrival: TrainEventDataEntity = trainData.arrival
        // This builds a fresh wagon model, separate from the one getTicketTrainViewModel creates
        // from the same item.
        val wagonData = mapFromOrderToWagonModel(orderItemData)
        val train = TrainTripModel()
        train.codeFrom = departure.station?.code
        train.codeTo = arrival.station?.code
        train.stationFrom = departure.city
        train.stationTo = arrival.city
        // Only the three known groups map to a DirectionType; a null or any other group gives
        // null.
        train.directionType = when (trainData.directionGroup) {
            Train.DirectionGroupEnum.NATIONAL -> DirectionType.NATIONAL
            Train.DirectionGroupEnum.FINLAND -> DirectionType.FINLAND
            Train.DirectionGroupEnum.INTERNATIONAL -> DirectionType.INTERNATIONAL
            else -> null
        }

        // The numeric id is parsed from the digits of the train id and throws
        // NumberFormatException if that text is not a valid Long. The raw id is kept in name.
        train.id = digits(trainData.id).toLong()
        train.name = trainData.id
        train.displayTrainNumber = trainData.number
        train.title = trainData.title
        train.wagons = arrayListOf(wagonData)
        train.startDate = departure.date.toDate()
        train.endDate = arrival.date.toDate()

        return train
    }

    /**
     * Copies the wagon's display and service fields into a WagonModel that has no passages.
     */
    fun mapFromOrderToWagonModel(orderItemData: OrderItemDomainEntity): WagonModel {
        val wagon = orderItemData.wagon
        val wagonModel = WagonModel()
        wagonModel.owner = wagon.owner
        // Wagon types other than the six listed, including null, leave the type null.
        wagonModel.type = when(wagon.type){
            Wagon.TypeEnum.COACH->WagonModel.Type.COACH
            Wagon.TypeEnum.SEDENTARY->WagonModel.Type.SEDENTARY
            Wagon.TypeEnum.RESERVED->WagonModel.Type.RESERVED
            Wagon.TypeEnum.COUPE->WagonModel.Type.COUPE
            Wagon.TypeEnum.SOFT->WagonModel.Type.SOFT
            Wagon.TypeEnum.LUX->WagonModel.Type.LUX
            else ->null
        }
        wagonModel.passages = ArrayList()
        wagonModel.suburban = wagon.suburban
        wagonModel.animals = wagon.animals
        wagonModel.number = wagon.number
        wagonModel.displayType = wagon.displayType

        // Each known coupe gender gets its own new CoupeType, and any other value gives null.
        wagonModel.coupeType = when(orderItemData.coupeType){
            OrderItem.CoupeTypeEnum.MIXED -> CoupeType().apply { coupeType = CoupeType.Gender.MIXED }
            OrderItem.CoupeTypeEnum.MALE -> CoupeType().apply { coupeType = CoupeType.Gender.MALE }
            OrderItem.CoupeTypeEnum.FEMALE -> CoupeType().apply { coupeType = CoupeType.Gender.FEMALE }
            else -> null
        }
        wagonModel.serviceClass = wagon.serviceClass
        wagonModel.serviceClassByUFS = defaultValueIfNull(wagon.serviceClassByUFS)
        wagonModel.setIsSpecialSaleMode(wagon.isSpecialSaleMode)

        return wagonModel
    }

    /**
     * Returns localized text only for CONFIRMED, COMPLETED and REFUNDING. A null or any other
     * status gives an empty string.
     */
    private fun mapOrderStatus(
        resources: Resources,
        status: OrderItem.StatusEnum?
    ): String {
        return if(status == null){
            ""
        }else{
            var statusStr = ""
            when(status){
                OrderItem.StatusEnum.CONFIRMED -> statusStr = resources.getString(R.string.ticket_order_status_confirmed)
                OrderItem.StatusEnum.COMPLETED -> statusStr = resources.getString(R.string.ticket_order_status_completed)
                OrderItem.StatusEnum.REFUNDING -> statusStr = resources.getString(R.string.ticket_order_status_refunding)
                else -> { }
            }
            statusStr
        }
    }

    /**
     * Builds one ticket row. The status flags come from the ticket, the personal data from the
     * optional passenger, and the totals from the order.
     */
    fun getTicketViewModel(
        resourceManager: ResourceManager,
        ticket: OrderItemTicketDomainEntity,
        passenger: OrderPassengerDomainEntity?,
        order: OrderDomainEntity,
        insuranceAmount: Double
    ): TicketViewModel {
        val res = TicketViewModel()
        res.index = ticket.index
        res.blankId = ticket.blankId
        res.passengerId = ticket.passengerId

        // A REFUNDING ticket counts as returning, while REFUNDED, REJECTED and REFUNDED_SEATS all
        // show as returned.
        res.isReturning = ticket.status === Ticket.StatusEnum.REFUNDING
        res.isReturned = ticket.status === Ticket.StatusEnum.REFUNDED ||
                ticket.status === Ticket.StatusEnum.REJECTED ||
                ticket.status === Ticket.StatusEnum.REFUNDED_SEATS

        res.isRegistrationSupported = ticket.status === Ticket.StatusEnum.REGISTERED
        // The switch is visible for both REGISTERED and UNREGISTERED, but registration counts as
        // supported only for REGISTERED.
        res.isErRegSwitchVisible = ticket.status === Ticket.StatusEnum.REGISTERED ||
                ticket.status === Ticket.StatusEnum.UNREGISTERED

        res.isCoupon = ticket.status === Ticket.StatusEnum.PRINTED


        //Если не известен статус или Электронный Купон, показываем значек обновления
        res.isRegistrationUpdateRequired = ticket.status == null ||
                ticket.status === Ticket.StatusEnum.PRINTED
        // Without a passenger, the name, document, loyalty and baggage fields keep the defaults of
        // TicketViewModel.
        if (passenger != null) {
            res.lastName = passenger.lastName
            res.firstName = passenger.firstName
            res.middleName = passenger.middleName
            res.documentType = StrFormatter.getDocumentTypeString(resourceManager, passenger.document.type)
            res.documentTypeEnum = passenger.document.type.name
            res.documentId = passenger.document.number
            res.passengerBirthDate = passenger.birthDate
            // Both bonus card types share one label, and a missing card or type gives an empty
            // label.
            res.loyalityCardType = when (passenger.loyaltyCard?.type) {
                LoyaltyCard.TypeEnum.ROAD -> "Дорожная карта"
                LoyaltyCard.TypeEnum.BONUS_ACCUMULATE, LoyaltyCard.TypeEnum.BONUS_SPEND -> "РЖД Бонус"
                else -> ""
            }
            res.loyalityCardNumber = passenger.loyaltyCard?.number
            res.baggageTickets = passenger.baggageTickets
        }

        res.ticketNumber = ticket.number
        res.tariffCategoryTuda = ticket.tariff
        res.ticketPrice = ticket.price
        // The full price and the service price are order-wide totals, not this ticket's share,
        // unlike ticketPrice above.
        res.fullTicketPrice = order.amountTicketsPrice
        res.servicePrice = order.amountCommissionFee
        res.insurancePrice = insuranceAmount
        // A null refund service fee is shown as 0.0.
        res.refundServiceFee = ticket.refundServiceFee ?: 0.0
        res.setSeatNumber(ticket.seat.number, ticket.seat.layer, ticket.seat.description)

        return res
    }
}
