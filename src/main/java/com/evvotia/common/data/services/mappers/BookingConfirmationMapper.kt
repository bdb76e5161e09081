/*
 * Builds the booking confirmation view model from a list of booking results, one per trip segment,
 * with the first result treated as the outbound direction. mapDataToViewModel walks the results in
 * order and fills one trip details model per result: stations, times, train and wagon text, a
 * ticket row per ticket, and notices. Passenger rows are added while a list's size differs from
 * the segment's ticket count; later segments only fill return-direction fields on the rows at the
 * same ticket index. Notices go through appendAdditionalInfo, which drops empty and
 * already-contained entries. Fees and prices are summed across results, while contact, order and
 * time-limit fields are overwritten, so the last result wins.
 */
package com.evvotia.common.data.services.mappers

import android.content.res.Resources
import android.text.TextUtils
import com.evvotia.common.R
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.common.domain.models.BookingConfirmationTripDetailsViewModel
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.domain.models.TicketModel
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.data.AdditionalInfo
import com.evvotia.common.mvp.MvpStringFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object BookingConfirmationMapper {

    /**
     * Adds info only when its info text is non-empty and no existing entry reports that it
     * contains it. Starting itemFound from the emptiness check makes an empty text behave as if it
     * were already present, so it is never added.
     */
    private fun appendAdditionalInfo(aiList: MutableList<AdditionalInfo>, info: AdditionalInfo) {
        var itemFound = info.info.isEmpty()
        for (ai in aiList) {
            if(ai.contains(info)){
                itemFound = true
                break
            }
        }
        if(!itemFound){
            aiList.add(info)
        }
    }

    /**
     * Builds a row of passengersViewModelList for the first segment that creates it;
     * mapDataToViewModel later sets passengerIdBack and tariffCategoryObratno on it for a return
     * segment. The passenger document is asserted non-null with !!, so a ticket whose passenger
     * has no document throws NullPointerException here.
     */
    private fun createBookingConfirmayionPassengerViewModel(resources: Resources,
                                                            ticket: TicketModel,
                                                            departureDate: Date,
                                                            t: TrainTripModel,
                                                            wagon: WagonModel,
                                                            isTransfer: Boolean): BookingConfirmationPassengersViewModel {

        val model = BookingConfirmationPassengersViewModel()

        model.passengerIdThere = ticket.passenger.id.toLong()
        model.documentId = ticket.passenger.document!!.id
        model.documentType = MvpStringFormatter.confirmationDocumentType(resources,
                ticket.passenger.document!!.type)
        model.documentTypeEnum = ticket.passenger.document!!.type.name
        model.fullname = MvpStringFormatter.confirmationPassengerFullName(ticket.passenger.firstName,
                ticket.passenger.middleName,
                ticket.passenger.lastName)

        // The birth date stored on the ticket takes precedence over the passenger's own; with
        // neither, dateOfBirth stays null.
        val ticketBirthDate = ticket.passengerBirthDate
        if (ticketBirthDate == null) {
            if (ticket.passenger.birthDate != null) {
                model.dateOfBirth = MvpStringFormatter.confirmationPassengerBirthDate(ticket.passenger.birthDate!!)
            } else {
                model.dateOfBirth = null
            }
        } else {
            model.dateOfBirth = MvpStringFormatter.confirmationPassengerBirthDate(ticketBirthDate)
        }

        // Capitalises the raw category with the default locale, e.g. "ADULT" or "adult" becomes
        // "Adult". The isEmpty guard keeps substring from failing on an empty value; a
        // one-character value yields just its upper-case letter.
        if (!TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
            model.tariffCategoryTuda = ticket.ticketCategoryoriginal.substring(0, 1).uppercase(Locale.getDefault()) +
                    ticket.ticketCategoryoriginal.substring(1).lowercase(Locale.getDefault())
        }

        // A null category or INFANT gives false; any other category allows baggage.
        model.allowBaggage = ticket.ticketCategory != null && !ticket.ticketCategory.equals(TicketModel.Category.INFANT)

        val ageTypeCalculationService = AgeTypeCalculationService()
        // Age is taken on departureDate, which mapDataToViewModel fills from the train's end date;
        // the age type uses the train, the wagon and the passenger's birth date, not the ticket's.
        model.calculatedAge = ageTypeCalculationService.getAgeOnDate(ticket.passenger.birthDate, departureDate)
        model.ageType = ageTypeCalculationService.getType(t, wagon, ticket.passenger.birthDate)
        model.loyalityCard = ticket.passenger.loyalityCard
        // Baggage for both directions starts unset and is not filled anywhere in this mapper.
        model.baggageThere = null
        model.baggageBack = null
        model.isTransfer = isTransfer
        return model
    }

    /**
     * Fills the same document, name, birth date, tariff, baggage and age fields as the
     * confirmation passenger row, but without a passenger id, transfer flag or baggage fields. The
     * age values set here feed the child warnings in mapDataToViewModel.
     */
    private fun createPassengerViewModel(resources: Resources, ticket: TicketModel, departureDate: Date,
                                         t: TrainTripModel, wagon: WagonModel): BookingConfirmationViewModel.PassengerViewModel {
        val model = BookingConfirmationViewModel.PassengerViewModel()
        model.documentId = ticket.passenger.document!!.id
        model.documentType = MvpStringFormatter.confirmationDocumentType(resources,
                ticket.passenger.document!!.type)
        model.documentTypeEnum = ticket.passenger.document!!.type.name
        model.fullname = MvpStringFormatter.confirmationPassengerFullName(ticket.passenger.firstName,
                ticket.passenger.middleName,
                ticket.passenger.lastName)

        val ticketBirthDate = ticket.passengerBirthDate
        if (ticketBirthDate == null) {
            if (ticket.passenger.birthDate != null) {
                model.dateOfBirth = MvpStringFormatter.confirmationPassengerBirthDate(ticket.passenger.birthDate!!)
            } else {
                model.dateOfBirth = null
            }
        } else {
            model.dateOfBirth = MvpStringFormatter.confirmationPassengerBirthDate(ticketBirthDate)
        }

        if (!TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
            model.tariffCategoryTuda = ticket.ticketCategoryoriginal.substring(0, 1).uppercase(Locale.getDefault()) +
                    ticket.ticketCategoryoriginal.substring(1).lowercase(Locale.getDefault())
        }

        // As in the confirmation passenger model, baggage needs a known category other than INFANT.
        model.allowBaggage = ticket.ticketCategory != null && !ticket.ticketCategory.equals(TicketModel.Category.INFANT)

        val ageTypeCalculationService = AgeTypeCalculationService()
        model.calculatedAge = ageTypeCalculationService.getAgeOnDate(ticket.passenger.birthDate, departureDate)
        model.ageType = ageTypeCalculationService.getType(t, wagon, ticket.passenger.birthDate)
        model.loyalityCard = ticket.passenger.loyalityCard
        return model
    }

    /**
     * Copies the passenger's names and the ticket, service and full prices into a ticket row for
     * the segment's trip details.
     */
    private fun createTicketViewModel(ticket: TicketModel): TicketViewModel {
        val model = TicketViewModel()
        model.firstName = ticket.passenger.firstName
        model.middleName = ticket.passenger.middleName
        model.lastName = ticket.passenger.lastName
        model.setTicketPrice(ticket.price)
        model.setServicePrice(ticket.servicePrice)
        model.setFullTicketPrice(ticket.fullPrice)
        StringBuilder().append(this.javaClass.name).append(" ").append(ticket.price).append("\n").append(ticket.servicePrice).append("\n").append(ticket.fullPrice)
        StringBuilder().append(this.javaClass.name).append(" ").append(ticket.servicePrice).append(" ").append(ticket.price)
        return model
    }

    private fun dateToUtc(date: Date?): DateTime? {
        if (date != null) {
            val offset = TimeZone.getDefault().rawOffset
            val dateUtc = Date(date.time - offset)
            return DateTime(dateUtc).withZone(DateTimeZone.UTC)
        }
        return null
    }

    /**
     * bookingResults is read in order: index 0 is the outbound segment and any later one fills
     * return fields. trainsSupportRegistration may be null, which disables the registration
     * notice. isTransfer and isPreBooking are copied onto each trip details model, and isTransfer
     * also onto each confirmation passenger row.
     */
    fun mapDataToViewModel(resources: Resources, ufsStorage: StationStorage, bookingResults: List<BookingResultModel>,
                           trainsSupportRegistration : BooleanArray?,
                           isTransfer: Boolean,
                           isPreBooking : Boolean): BookingConfirmationViewModel {

        val model = BookingConfirmationViewModel()
        val passengersValidationService = PassengersValidationService()

        for (bookingResult in bookingResults) {
            // Sticky OR across results: once any result selected the guaranteed fee refund
            // service, later results cannot reset the flag.
            if(!model.isGuaranteedFeeRefundServiceSelected) model.isGuaranteedFeeRefundServiceSelected = bookingResult.isGuaranteedFeeRefundServiceSelected

            // The storage may have no terminal for a code; the station name then falls back to the
            // formatted city name.
            val stationFrom = ufsStorage.getRailTerminal(bookingResult.codeStationFrom)
            val stationTo = ufsStorage.getRailTerminal(bookingResult.codeStationTo)

            val t = bookingResult.train
            val w = bookingResult.wagon

            val tripDetailsViewModel = BookingConfirmationTripDetailsViewModel()
            // Cleared so that notices for this segment come only from the appendAdditionalInfo
            // calls below.
            tripDetailsViewModel.additionalInfo.clear()
            tripDetailsViewModel.cityFrom = MvpStringFormatter.formatCityCase(t.startCity)
            tripDetailsViewModel.cityTo = MvpStringFormatter.formatCityCase(t.endCity)
            tripDetailsViewModel.stationFrom = if (stationFrom != null) stationFrom.terminalNameRu else tripDetailsViewModel.cityFrom
            tripDetailsViewModel.stationTo = if (stationTo != null) stationTo.terminalNameRu else tripDetailsViewModel.cityTo

            tripDetailsViewModel.timeStart = MvpStringFormatter.time(t.startDate)
            tripDetailsViewModel.dateStart = MvpStringFormatter.trainDateNoTz(resources, t.startDate).lowercase(Locale.getDefault())

            tripDetailsViewModel.timeEnd = MvpStringFormatter.time(t.endDate)

            tripDetailsViewModel.dateEnd = MvpStringFormatter.trainDateNoTz(resources, t.endDate).lowercase(Locale.getDefault())


            tripDetailsViewModel.tripTime = MvpStringFormatter.trainTripTime(resources, t, false)

            tripDetailsViewModel.trainName = t.displayTrainNumber
            tripDetailsViewModel.trainDescription = MvpStringFormatter.trainFullName(resources, t, bookingResult.wagon)
            tripDetailsViewModel.brand = t.title

            // Passengers are matched across segments by ticket position. Example: an outbound
            // result with two tickets grows both lists from 0 to 1 to 2; a return result with two
            // tickets finds size 2 equal to 2, so the rows at indices 0 and 1 receive the return
            // tariff. indexOf compares with equals, so two equal tickets resolve to the first
            // index.
            for (ticket in bookingResult.tickets) {
                if (model.passengers.size != bookingResult.tickets.size) {
                    model.passengers.add(createPassengerViewModel(resources, ticket, t.endDate, t, w))
                } else {
                    val passengerViewModel = model.passengers[bookingResult.tickets.indexOf(ticket)]
                    if (!TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
                        val ticketCategory = ticket.ticketCategoryoriginal.substring(0, 1).uppercase(Locale.getDefault()) +
                                ticket.ticketCategoryoriginal.substring(1).lowercase(Locale.getDefault())
                        passengerViewModel.tariffCategoryObratno = ticketCategory
                    }
                }
                // The confirmation passenger list follows the same size rule and also records the
                // passenger id for the return direction.
                if (model.passengersViewModelList.size != bookingResult.tickets.size) {
                    model.passengersViewModelList.add(createBookingConfirmayionPassengerViewModel(resources, ticket, t.endDate, t, w, isTransfer))
                } else {
                    val passengerViewModel = model.passengersViewModelList[bookingResult.tickets.indexOf(ticket)]
                    passengerViewModel.passengerIdBack = ticket.passenger.id.toLong()
                    if (!TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
                        val ticketCategory = ticket.ticketCategoryoriginal.substring(0, 1).uppercase(Locale.getDefault()) +
                                ticket.ticketCategoryoriginal.substring(1).lowercase(Locale.getDefault())
                        passengerViewModel.tariffCategoryObratno = ticketCategory
                    }

                }
                // Every ticket of the segment gets its own ticket row, whether or not a passenger
                // row was created for it.
                tripDetailsViewModel.tickets.add(createTicketViewModel(ticket))
            }

            // The loop leaves the value of the last element read before a false one stops it, so
            // [true, true] gives true and [true, false, true] gives false. The array is only
            // consulted when this result has no e-ticket support.
            var showElectronTicketRegistrationWarning = false

            // Warning is shown only when the array is non-empty and every train supports registration
            if (!bookingResult.eticketSupport && trainsSupportRegistration != null){

                for (isSupport in trainsSupportRegistration) {
                    showElectronTicketRegistrationWarning = isSupport
                    if (!isSupport) {
                        break
                    }
                }
            }

            // The notice pairs a fixed title with the text from the additional_eticket_dialog_text
            // resource.
            if(showElectronTicketRegistrationWarning){
                appendAdditionalInfo(tripDetailsViewModel.additionalInfo, AdditionalInfo(AdditionalInfo.FROM_MP,
                        "Необходимо распечатать билет на территории РФ",
                        resources.getString(R.string.additional_eticket_dialog_text)))
            }

            // These defaults hold when the result has no wagon; all wagon-derived fields and the
            // age and animal notices below are then skipped.
            tripDetailsViewModel.twoStorey = false
            tripDetailsViewModel.isTransfer = isTransfer
            tripDetailsViewModel.isPreBooking = isPreBooking
            if (w != null) {
                tripDetailsViewModel.serviceClass = w.serviceClass
                tripDetailsViewModel.owner = w.owner
                tripDetailsViewModel.twoStorey = w.isTwoStorey
                tripDetailsViewModel.wagonDescription = MvpStringFormatter.wagonFullName(resources, w)
                tripDetailsViewModel.wagonType = w.displayType
                tripDetailsViewModel.seatsDescription = MvpStringFormatter.seatsConfirmationInfo(resources, bookingResult)
                tripDetailsViewModel.seatsCount = bookingResult.tickets.size
                // Child warnings apply only when the direction type is known and
                // PassengersValidationService finds no adult. model.passengers accumulates across
                // segments, so on a return segment the check covers every row added so far.
                // Thresholds: under 7 on a national suburban wagon, under 10 on a national
                // non-suburban wagon, under 12 on an international trip. Example: age 8 on a
                // national suburban wagon fails the first test, and the other two need a
                // non-suburban or international trip, so no notice. Duplicates from several
                // children collapse in appendAdditionalInfo.
                if(t.directionType != null && !passengersValidationService.isAdultExist(model.passengers)){
                    for (viewModel in model.passengers) {
                        if(viewModel.calculatedAge < 7 && t.directionType == DirectionType.NATIONAL && w.isSuburban){
                            appendAdditionalInfo(tripDetailsViewModel.additionalInfo,
                                    AdditionalInfo(AdditionalInfo.FROM_MP, "Внимание!", resources.getString(R.string.warn_age_7)))
                        }
                        else {
                            if(viewModel.calculatedAge < 10 && t.directionType == DirectionType.NATIONAL && !w.isSuburban){
                                appendAdditionalInfo(tripDetailsViewModel.additionalInfo,
                                        AdditionalInfo(AdditionalInfo.FROM_MP, "Внимание!", resources.getString(R.string.warn_age_10)))
                            }
                            else {
                                if(viewModel.calculatedAge < 12 && t.directionType == DirectionType.INTERNATIONAL){
                                    appendAdditionalInfo(tripDetailsViewModel.additionalInfo, AdditionalInfo(AdditionalInfo.FROM_MP, "Внимание!", resources.getString(R.string.warn_age_12)))
                                }
                            }
                        }
                    }
                }
                // A wagon flagged for animals adds the animals warning to this segment.
                if(w.isAnimals){
                    appendAdditionalInfo(tripDetailsViewModel.additionalInfo,
                            AdditionalInfo(AdditionalInfo.FROM_MP, "Внимание!", resources.getString(R.string.warn_animals_additional_info)))
                }
            }

            // Server-provided time and additional info are added with an empty title;
            // appendAdditionalInfo drops them if their text is empty or already present.
            if(bookingResult.timeInfo != null) {
                appendAdditionalInfo(tripDetailsViewModel.additionalInfo, AdditionalInfo(AdditionalInfo.FROM_SRV, "", bookingResult.timeInfo))
            }

            if(bookingResult.additionalInfo != null) {
                appendAdditionalInfo(tripDetailsViewModel.additionalInfo, AdditionalInfo(AdditionalInfo.FROM_SRV, "", bookingResult.additionalInfo))
            }

            model.tripDetailsViewModelList.add(tripDetailsViewModel)
            // Overwritten on every result, so the last result's email and phone remain; a null
            // phone becomes an empty string.
            model.clientEmail = bookingResult.clientEmail
            model.clientPhone = bookingResult.clientPhone
            if (model.clientPhone == null) {
                model.clientPhone = ""
            }
            model.orderId = bookingResult.orderId.toLong()

            // The SBP pay button is shown if any payment entry of any result has type SBP_PAY;
            // nothing sets the flag back to false.
            if (bookingResult.paymentDataList != null) {
                for (paymentDataModel in bookingResult.paymentDataList!!) {
                    if (paymentDataModel.type == PaymentDataModel.Type.SBP_PAY) {
                        model.showSBPPayButton = true
                    }
                }
            }
            // Fee and price accumulate over all results, while orderAmounts is replaced each time,
            // so the last result's amounts remain.
            model.servicePriceD +=bookingResult.fee
            model.summaryPriceD +=bookingResult.price
            model.orderAmounts = bookingResult.orderAmounts
            // indexOf uses equals, so a later result equal to the first would also count as the
            // outbound one. With three or more results, the last one that is not at index 0
            // supplies backAmounts.
            if (bookingResults.indexOf(bookingResult) == 0) {
                model.thereAmounts = bookingResult.segmentAmounts
            }
            else {
                model.backAmounts = bookingResult.segmentAmounts
            }

            model.confirmTimeLimitDate = bookingResult.confirmTimeLimitDate
            // Integer division of the millisecond difference, e.g. a limit 90,500 ms ahead gives
            // 90; the value is negative once the limit has passed.
            model.secondsLeft = (bookingResult.confirmTimeLimitDate.time - Date().time) / 1000
            // These fields are overwritten on each pass, so they hold the last result's values.
            model.eticketSupport = bookingResult.eticketSupport
            model.segmentService = bookingResult.segmentService
        }

        return model
    }
}
