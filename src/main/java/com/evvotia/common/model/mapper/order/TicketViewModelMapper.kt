/*
 * Builds the display models for one train segment of an order, its price summary, a single ticket
 * and its passenger, and the train and wagon models that the formatters consume. Each public
 * function that takes an orderItemId first sorts the order items by departure date and then
 * indexes into that sorted list, so index 0 is always the earliest segment.
 * getTicketTrainViewModel collects warning messages through the appendAdditionalInfo extension,
 * which drops repeated non-empty entries. isBackHasBack works from the same departure ordering.
 */
package com.evvotia.common.model.mapper.order

import android.content.res.Resources
import com.evvotia.common.R
import com.evvotia.common.api18.model.LoyaltyCard
import com.evvotia.common.api18.model.OrderItem
import com.evvotia.common.api18.model.Ticket
import com.evvotia.common.api18.model.Train
import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.models.CoupeType
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.RailTerminalModel
import com.evvotia.common.domain.models.TicketOrderViewModel
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.order.data.room.WagonDataEntity
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.common.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.common.entity.order.ui.TicketTrainViewModel
import com.evvotia.common.entity.promocode.ui.UfsPromoCode
import com.evvotia.common.model.data.AdditionalInfo
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.view.utils.StrFormatter
import java.util.ArrayList

@Suppress("NestedBlockDepth")
object TicketViewModelMapper {

  /**
   * Builds the price and status summary for the segment at orderItemId. An index outside the item
   * list throws an IndexOutOfBoundsException from the list lookup.
   */
  fun getTicketOrderViewModel(resources: Resources, order: OrderDomainEntity, orderItemId: Int = 0): TicketOrderViewModel {

    val orderItemData = order.items.sortedBy { it.train.departure.date }[orderItemId]

    return TicketOrderViewModel().apply {
      refundFee = orderItemData.refundFee
      refundServiceFee = orderItemData.refundServiceFee
      comissionFeeF = orderItemData.commissionFee
      orderNumber = orderItemData.number
      orderStatus = mapOrderStatus(
          resources,
          orderItemData.status
      )
      setOrderDateTime(orderItemData.paymentTime?.toDate())

      var totalInsurancePolicyPrice = 0.0
      // Insurance is summed over the whole order, not just this segment, and a policy with a null
      // price counts as 0.
      order.insurancePolicies.forEach { totalInsurancePolicyPrice += it.price ?: 0.0 }
      promoCode = UfsPromoCode().apply {
        // Example: a commission fee of 100, a tickets price of 900 and a discount of 50 give
        // totalPrice 1000, a discountPercentage of 5.0 and a discountedPrice of 950. If totalPrice
        // is 0, the Double division yields NaN or Infinity instead of throwing.
        val totalPrice = orderItemData.commissionFee + orderItemData.ticketsPrice
        amountOfDiscount = orderItemData.discount
        discountPercentage = ((orderItemData.discount / totalPrice * 100).toFloat())
        discountedPrice = totalPrice - orderItemData.discount
      }
      // The total adds tickets, commission, the order-wide insurance and refund service fee, and
      // the baggage amounts and fees of passengers on this segment. It then subtracts the promo
      // discount. promoCode was assigned just above, so the subtraction happens whenever
      // amountOfDiscount is non-null.
      setOrderPriceSum((orderItemData.ticketsPrice +
          orderItemData.commissionFee +
          totalInsurancePolicyPrice +
          order.amountRefundServiceFee +
          getTotalBaggagePrice(orderItemData.tickets, order.passengers) +
          getTotalBaggageFee(orderItemData.tickets, order.passengers)
          ).let { total ->
            promoCode?.amountOfDiscount?.let { total - it.defaultValueIfNull(0.0) } ?: total
          })
      amounts = orderItemData.amounts
      isTransfer = order.oneWayTrip
    }
  }

  /**
   * Assembles route, time, train, wagon and seat texts for one segment, plus a deduplicated list
   * of warnings. The warnings come in this order: server info, age warnings, an animals warning,
   * then a print-ticket notice.
   */
  fun getTicketTrainViewModel(
      resourceManager: ResourceManager,
      order: OrderDomainEntity,
      orderItemId: Int = 0,
      stationStorage: StationStorage,
      orderVM: OrderViewModel
  ): TicketTrainViewModel {

    // This order-wide view model supplies the cities, times and dates used in the result.
    val orderVm = OrderMapper.mapToViewModel(resourceManager, order)
    val orderItemData = order.items.sortedBy { it.train.departure.date }[orderItemId]

    val wagon = orderItemData.wagon
    val train = orderItemData.train
    val stationCode = train.departure.station?.code
    val stationFrom: RailTerminalModel? = stationStorage.getRailTerminal(stationCode)
    val arrivalStationCode = train.arrival.station?.code
    val stationTo: RailTerminalModel? = stationStorage.getRailTerminal(arrivalStationCode)
    var infoList = mutableListOf<AdditionalInfo>()

    // Server-provided info goes first, so it leads the additional info list.
    if (!orderItemData.info.isNullOrEmpty())
      infoList =
        infoList appendAdditionalInfo AdditionalInfo(
            AdditionalInfo.FROM_SRV,
            "",
            orderItemData.info
        )

    val passenegrsValidationService = PassengersValidationService()
    val ageTypeCalculationService = AgeTypeCalculationService()

    // These two lookups repeat the sort above and land on the same item as orderItemData.
    val wagonViewModel = order.items.sortedBy { it.train.departure.date }[orderItemId].let {
      mapFromOrderToWagonModel(it)
    }
    val trainViewModel = order.items.sortedBy { it.train.departure.date }[orderItemId].let {
      mapFromOrderToTrainTripModel(it)
    }

    // Age warnings are considered only when the train has a direction group and the validation
    // service finds no adult among the passengers.
    if (train.directionGroup != null) {
      val passengerList = OrderMapper.mapPassengersToViewModel(order.passengers)

      if (!passenegrsValidationService.isAdultPassengerExist(
              trainViewModel,
              wagonViewModel,
              passengerList
          )
      ) {
        order.passengers.forEach {
          // For each passenger, the first matching branch wins. A national suburban wagon warns
          // under 7, a national non-suburban wagon warns under 10, and an international train
          // warns under 12. Any other direction group adds nothing. Example: an 8-year-old on a
          // national non-suburban wagon fails the first branch and gets the under-10 warning.
          // Several young passengers producing the same text add it only once.
          when {
            ageTypeCalculationService.getAgeOnDate(
                it.birthDate?.toDate(),
                train.departure.date.toDate()) < 7 &&
                (train.directionGroup == Train.DirectionGroupEnum.NATIONAL) && wagon.suburban ->
              infoList = infoList appendAdditionalInfo AdditionalInfo(
                  AdditionalInfo.FROM_MP,
                  "Внимание!",
                  resourceManager.getString(R.string.warn_age_7)
              )
            ageTypeCalculationService.getAgeOnDate(
                it.birthDate?.toDate(),
                train.departure.date.toDate()) < 10 &&
                (train.directionGroup == Train.DirectionGroupEnum.NATIONAL) && !wagon.suburban ->
              infoList = infoList appendAdditionalInfo AdditionalInfo(
                  AdditionalInfo.FROM_MP,
                  "Внимание!",
                  resourceManager.getString(R.string.warn_age_10)
              )
            ageTypeCalculationService.getAgeOnDate(
                it.birthDate?.toDate(),
                train.departure.date.toDate()) < 12 &&
                train.directionGroup == Train.DirectionGroupEnum.INTERNATIONAL ->
              infoList = infoList appendAdditionalInfo AdditionalInfo(
                  AdditionalInfo.FROM_MP,
                  "Внимание!",
                  resourceManager.getString(R.string.warn_age_12)
              )
          }
        }
      }
    }

    if (wagon.animals) {
      infoList = infoList appendAdditionalInfo AdditionalInfo(
          AdditionalInfo.FROM_MP,
          "Внимание!",
          resourceManager.getString(R.string.warn_animals_additional_info)
      )
    }

    // When the segment is not an e-ticket print point, a notice is added if at least one ticket is
    // neither REGISTERED nor PRINTED.
    if (!orderItemData.isEticketPrintPoint) {
      var missedTickets = false
      orderItemData.tickets.forEach {
        if (
          it.status != Ticket.StatusEnum.REGISTERED &&
          it.status != Ticket.StatusEnum.PRINTED
        ) missedTickets = true
      }
      if (missedTickets)
        infoList = infoList appendAdditionalInfo AdditionalInfo(
            AdditionalInfo.FROM_MP,
            "Необходимо распечатать билет на территории РФ",
            resourceManager.getString(R.string.additional_eticket_dialog_text)
        )
    }

    // Segment 0 reads the top-level fields of orderVm. Later segments read
    // segmentedOrderViewModels[orderItemId - 1], which assumes that list holds the later segments
    // in the same departure order.
    return when (orderItemId) {

      0 -> TicketTrainViewModel().apply {

        this.cityFrom = orderVm.cityFrom
        this.cityTo = orderVm.cityTo
        // cityFrom here is the receiver's property assigned two lines above, so a terminal unknown
        // to StationStorage falls back to the city name.
        this.stationFrom = stationFrom?.terminalNameRu ?: cityFrom
        this.stationTo = stationTo?.terminalNameRu ?: cityTo
        this.timeStart = orderVm.departureTime
        this.timeEnd = orderVm.arrivalTime
        this.dateStart = orderVm.departureDate
        this.dateEnd = orderVm.arrivalDate
        tripTime = orderVm.travelTime
        trainDescription = MvpStringFormatter.trainFullName(
            resourceManager.resources,
            trainViewModel,
            wagonViewModel
        )
        brand = train.title
        this.twoStorey = false
        wagonDescription =
          MvpStringFormatter.wagonFullName(resourceManager.resources, wagonViewModel)
        // The display type and seat count come from the orderVM parameter, not from the orderVm
        // mapped inside this function.
        wagonDisplayType = orderVM.wagonDisplayType
        seatsDescription = StrFormatter.seatsTicketsInfo(orderItemData.tickets)
        this.seatsCount = orderVM.seatsCount.toString()
        this.additionalInfo = infoList
      }

      else -> {
        TicketTrainViewModel().apply {
          // Each field of this branch reads the same segment entry, so orderItemId must not exceed
          // the segmented list size.
          this.cityFrom = orderVm.segmentedOrderViewModels[orderItemId - 1].cityFrom
          this.cityTo = orderVm.segmentedOrderViewModels[orderItemId - 1].cityTo
          this.stationFrom = stationFrom?.terminalNameRu ?: cityFrom
          this.stationTo = stationTo?.terminalNameRu ?: cityTo
          this.timeStart = orderVm.segmentedOrderViewModels[orderItemId - 1].departureTime
          this.timeEnd = orderVm.segmentedOrderViewModels[orderItemId - 1].arrivalTime
          this.dateStart = orderVm.segmentedOrderViewModels[orderItemId - 1].departureDate
          this.dateEnd = orderVm.segmentedOrderViewModels[orderItemId - 1].arrivalDate
          tripTime = orderVm.segmentedOrderViewModels[orderItemId - 1].travelTime
          trainDescription = MvpStringFormatter.trainFullName(
              resourceManager.resources,
              trainViewModel,
              wagonViewModel
          )
          brand = train.title
          this.twoStorey = false
          wagonDescription =
            MvpStringFormatter.wagonFullName(resourceManager.resources, wagonViewModel)
          wagonDisplayType = orderVM.wagonDisplayType
          seatsDescription = StrFormatter.seatsTicketsInfo(orderItemData.tickets)
          this.seatsCount = orderVM.seatsCount.toString()
          this.additionalInfo = infoList
        }
      }
    }
  }

  /**
   * Fills one ticket row. The boolean flags are derived from the status codes of ticketStatusCode,
   * and the passenger fields are filled only when passengerData is given.
   */
  fun getTicketViewModel(
      resourceManager: ResourceManager,
      ticket: OrderItemTicketDomainEntity,
      passengerData: OrderPassengerDomainEntity?,
      order: OrderDomainEntity,
      insurancePrice: Double
  ) : TicketViewModel {
    return TicketViewModel().apply {
      index = ticket.index
      blankId = ticket.blankId
      passengerId = ticket.passengerId
      // Each status code sets exactly one flag group. For example, REGISTERED (5) sets both
      // isRegistrationSupported and isErRegSwitchVisible, and a null status (-1) sets only
      // isRegistrationUpdateRequired.
      isReturning = ticketStatusCode(ticket.status) == 1
      isReturned = ticketStatusCode(ticket.status) == 2 ||
          ticketStatusCode(ticket.status) == 3 || ticketStatusCode(ticket.status) == 4
      isRegistrationSupported = ticketStatusCode(ticket.status) == 5
      isErRegSwitchVisible = ticketStatusCode(ticket.status) == 5 ||
          ticketStatusCode(ticket.status) == 6
      isCoupon = ticketStatusCode(ticket.status) == 7
      isRegistrationUpdateRequired = ticketStatusCode(ticket.status) == -1

      // With null passengerData, the name, document, loyalty, insurance, baggage and meal fields
      // keep the defaults of TicketViewModel.
      if (passengerData != null) {
        lastName = passengerData.lastName
        firstName = passengerData.firstName
        middleName = passengerData.middleName
        documentType = StrFormatter.getDocumentTypeString(
            resourceManager,
            passengerData.document.type
        )
        documentTypeEnum = passengerData.document.type.name
        documentId = passengerData.document.number
        setPassengerBirthDate(passengerData.birthDate)
        // Both bonus card types share one label, while a missing card or any other type gives an
        // empty label.
        when (passengerData.loyaltyCard?.type) {
          LoyaltyCard.TypeEnum.ROAD -> loyalityCardType = "Дорожная карта"
          LoyaltyCard.TypeEnum.BONUS_ACCUMULATE, LoyaltyCard.TypeEnum.BONUS_SPEND ->
            loyalityCardType = "РЖД Бонус"
          else -> loyalityCardType = ""
        }
        loyalityCardNumber = passengerData.loyaltyCard?.number
        insurancePolicies = passengerData.insurancePolicies
        baggageTickets = passengerData.baggageTickets
        mealTickets = passengerData.mealTickets
      }

      ticketNumber = ticket.number
      tariffCategoryTuda = ticket.tariff
      setTicketPrice(ticket.price)
      // Full price and service price are order-wide totals, not values of this ticket. Insurance
      // comes from the caller.
      setFullTicketPrice(order.amountTicketsPrice)
      setServicePrice(order.amountCommissionFee)
      setInsurancePrice(insurancePrice)
      refundServiceFee = ticket.refundServiceFee ?: 0.0

      setSeatNumber(ticket.seat.number, ticket.seat.layer, ticket.seat.description)
    }
  }

  /**
   * Translates an order item status into a localized label. A null status or any status not listed
   * yields an empty string.
   */
  private fun mapOrderStatus(resources: Resources, status: OrderItem.StatusEnum?): String {
    return when (status) {

      null -> ""

      OrderItem.StatusEnum.CONFIRMED ->
        resources.getString(R.string.ticket_order_status_confirmed)

      OrderItem.StatusEnum.COMPLETED ->
        resources.getString(R.string.ticket_order_status_completed)

      OrderItem.StatusEnum.REFUNDING ->
        resources.getString(R.string.ticket_order_status_refunding)

      OrderItem.StatusEnum.REFUNDED ->
        resources.getString(R.string.ticket_order_status_refunded)

      OrderItem.StatusEnum.PREBOOKING ->
        resources.getString(R.string.ticket_order_status_prebooking)

      else -> ""
    }
  }

  /**
   * Maps ticket statuses to the integer codes that getTicketViewModel compares. Null gives -1, and
   * any unlisted status gives 0, which sets none of the flags.
   */
  private fun ticketStatusCode(status: Ticket.StatusEnum?): Int {
    return when (status) {

      null -> -1

      Ticket.StatusEnum.REFUNDING -> 1

      Ticket.StatusEnum.REFUNDED -> 2

      Ticket.StatusEnum.REJECTED -> 3

      Ticket.StatusEnum.REFUNDED_SEATS -> 4

      Ticket.StatusEnum.REGISTERED -> 5

      Ticket.StatusEnum.UNREGISTERED -> 6

      Ticket.StatusEnum.PRINTED -> 7

      else -> 0
    }
  }

  /**
   * With exactly one item, both branches return (false, false), so the status makes no difference.
   * With several items, each item in departure order whose departure plus one hour is still in the
   * future and that is not REFUNDED or REFUNDING overwrites the result. A match at index 0 gives
   * (false, true), and any later match gives (true, true), so the last matching item decides.
   * Example: a past first segment and a future second segment give (true, true). An empty list
   * gives (false, false).
   */
  fun isBackHasBack(order: OrderDomainEntity): Pair<Boolean, Boolean> {

    var result = Pair(false, false)
    val orderItemsList = order.items

    if (orderItemsList.size == 1) {

      val orderItem = orderItemsList.first()

      result = if (
        orderItem.status == OrderItem.StatusEnum.REFUNDED ||
        orderItem.status == OrderItem.StatusEnum.REFUNDING
      ) {
        Pair(false, false)
      } else Pair(false, false)
    } else

      if (orderItemsList.isNotEmpty()) {

        val departureSortedList = orderItemsList.sortedBy { it.train.departure.date }

        (0 until departureSortedList.size).forEachIndexed { orderItemIndex, _ ->

          if (
            departureSortedList[orderItemIndex].train.departure.date.plusHours(1).isAfterNow &&
            departureSortedList[orderItemIndex].status != OrderItem.StatusEnum.REFUNDED &&
            departureSortedList[orderItemIndex].status != OrderItem.StatusEnum.REFUNDING
          ) {
            if (orderItemIndex == 0) result = Pair(false, true)
            else result = Pair(true, true)
          }
        }
      }
    return result
  }

  /**
   * Builds the train model that the formatters and the passenger validation service take, with its
   * only wagon mapped from the same order item.
   */
  fun mapFromOrderToTrainTripModel(orderItemData: OrderItemDomainEntity): TrainTripModel {
    val train = orderItemData.train
    val departure = train.departure
    val arrival = train.arrival
    val wagons = mapFromOrderToWagonModel(orderItemData)

    return TrainTripModel().apply {
      codeFrom = departure.station?.code
      codeTo = arrival.station?.code
      stationFrom = departure.city
      stationTo = arrival.city

      // Direction groups without a counterpart here give a null directionType.
      val directionType = when (train.directionGroup) {
        Train.DirectionGroupEnum.NATIONAL -> DirectionType.NATIONAL
        Train.DirectionGroupEnum.INTERNATIONAL -> DirectionType.INTERNATIONAL
        Train.DirectionGroupEnum.FINLAND -> DirectionType.FINLAND
        else -> null
      }

      this.directionType = directionType
      // The numeric id is built from the result of digits() applied to the train id, while name
      // keeps the id string as is.
      id = train.id.digits().toLong()
      name = train.id
      displayTrainNumber = train.number
      title = train.title
      this.wagons = arrayListOf(wagons)
      startDate = departure.date.toDate()
      endDate = arrival.date.toDate()
    }
  }

  /**
   * Copies the wagon and coupe data of one order item into a WagonModel. A null wagon type or
   * coupe type stays null.
   */
  fun mapFromOrderToWagonModel(orderItemData: OrderItemDomainEntity): WagonModel {
    val wagonModel = WagonModel()
    val wagon: WagonDataEntity = orderItemData.wagon

    wagonModel.owner = wagon.owner
    val type: WagonModel.Type? = when (wagon.type) {
      null -> null
      Wagon.TypeEnum.COACH -> WagonModel.Type.COACH
      Wagon.TypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
      Wagon.TypeEnum.RESERVED -> WagonModel.Type.RESERVED
      Wagon.TypeEnum.COUPE -> WagonModel.Type.COUPE
      Wagon.TypeEnum.SOFT -> WagonModel.Type.SOFT
      Wagon.TypeEnum.LUX -> WagonModel.Type.LUX
    }
    wagonModel.type = type
    // The passages list is left empty, because an order item carries no passage data here.
    wagonModel.passages = arrayListOf()
    wagonModel.isSuburban = wagon.suburban
    wagonModel.isAnimals = wagon.animals
    wagonModel.number = wagon.number
    wagonModel.displayType = wagon.displayType

    val coupeType: CoupeType? = when (orderItemData.coupeType) {
      null -> null
      OrderItem.CoupeTypeEnum.MIXED -> CoupeType().apply {
        this.coupeType = CoupeType.Gender.MIXED
      }

      OrderItem.CoupeTypeEnum.MALE -> CoupeType().apply {
        this.coupeType = CoupeType.Gender.MALE
      }

      OrderItem.CoupeTypeEnum.FEMALE -> CoupeType().apply {
        this.coupeType = CoupeType.Gender.FEMALE
      }
    }

    wagonModel.coupeType = coupeType

    wagonModel.serviceClass = wagon.serviceClass
    // A null service class from the UFS source is replaced by the default of defaultValueIfNull.
    wagonModel.serviceClassByUFS = wagon.serviceClassByUFS.defaultValueIfNull()
    wagonModel.isIsSpecialSaleMode = wagon.isSpecialSaleMode
    return wagonModel
  }

  // Adds the info unless it is non-empty and already contained in the list
  private infix fun MutableList<AdditionalInfo>?.appendAdditionalInfo(newInfo: AdditionalInfo):
      MutableList<AdditionalInfo> {
    // A null receiver starts a new list, so callers always get a non-null list back.
    val infoListPrivate = this ?: mutableListOf()

    val isNew = if (newInfo.info.isNotEmpty())
      // The duplicate check relies on the contains operator of AdditionalInfo. Entries with empty
      // info are always added, even when repeated.
      infoListPrivate.firstOrNull { newInfo in it } == null
    else true

    if (isNew) {
      infoListPrivate.add(newInfo)
    }

    return infoListPrivate
  }

  /**
   * Sums baggage amounts only for passengers who hold at least one ticket in this segment. A
   * passenger with several tickets is counted once, and null amounts or a null baggage list add 0.
   */
  private fun getTotalBaggagePrice(
      orderItemTickets: List<OrderItemTicketDomainEntity>,
      passengerList: List<OrderPassengerDomainEntity>
  ): Double {
    val ticketsPassengers = ArrayList<OrderPassengerDomainEntity>()
    passengerList.forEach { passenger ->
      if (orderItemTickets.any { it.passengerId == passenger.id })
        ticketsPassengers.add(passenger)
    }
    var sum = 0.0
    ticketsPassengers.forEach {
      it.baggageTickets?.forEach { bluggageTicket ->
        sum += bluggageTicket.amount ?: 0.0
      }
    }
    return sum
  }

  /**
   * Same passenger filter as getTotalBaggagePrice, but this one sums the fee of each baggage
   * ticket, with null fees counting as 0.
   */
  private fun getTotalBaggageFee(
      orderItemTickets: List<OrderItemTicketDomainEntity>,
      passengerList: List<OrderPassengerDomainEntity>
  ): Double {
    val ticketsPassengers = ArrayList<OrderPassengerDomainEntity>()
    passengerList.forEach { passenger ->
      if (orderItemTickets.any { it.passengerId == passenger.id })
        ticketsPassengers.add(passenger)
    }
    var sum = 0.0
    ticketsPassengers.forEach {
      it.baggageTickets?.forEach { bluggageTicket ->
        sum += bluggageTicket.fee ?: 0.0
      }
    }
    return sum
  }

}
