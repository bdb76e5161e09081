/*
 * Builds the booking confirmation screen model from one or more booking results, typically an
 * outbound order followed by a return order. mapDataToViewModel walks the orders in sequence, and
 * the first order that has a trip creates the passenger entries. Each later order with the same
 * ticket count adds return-leg data to those entries by ticket index. The helper factories build
 * per-passenger and per-ticket view models, and appendAdditionalInfo keeps each trip's warning
 * list free of repeats. Prices and fees add up across orders, while contact data, the order id and
 * time limits are overwritten by the last order that supplies them.
 */
package com.evvotia.common.data.services.mappers;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evvotia.common.R;
import com.evvotia.common.data.services.common.StationTypeService;
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel;
import com.evvotia.common.domain.models.BookingConfirmationTripDetailsViewModel;
import com.evvotia.common.domain.models.BookingConfirmationViewModel;
import com.evvotia.common.domain.models.BookingConfirmationViewModel.PassengerViewModel;
import com.evvotia.common.domain.models.BookingResultModel;
import com.evvotia.common.domain.models.DirectionType;
import com.evvotia.common.domain.models.PaymentDataModel;
import com.evvotia.common.domain.models.RailTerminalModel;
import com.evvotia.common.domain.models.TicketModel;
import com.evvotia.common.domain.models.TicketViewModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.model.data.AdditionalInfo;
import com.evvotia.common.mvp.MvpStringFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Holds no state between calls apart from the station type service, so one instance can map many
 * bookings; every call to mapDataToViewModel builds a fresh result model.
 */
public class BookingConfirmationViewModelMapper {
    private final StationTypeService stationTypeService = new StationTypeService();

    /**
     * Adds an info block only when its text is non-empty and no existing non-null entry reports
     * that it contains it. A child warning raised once per child therefore shows once per trip.
     * Null entries in the list are skipped during the comparison.
     */
    private void appendAdditionalInfo(List<AdditionalInfo> additionalInfoList, AdditionalInfo additionalInfoForAdd) {
        if (additionalInfoList == null) additionalInfoList = new ArrayList<>();
        if (additionalInfoForAdd != null &&
                additionalInfoForAdd.getInfo().length() > 0) {
            // The loop stops at the first match, so exist ends true only if some entry contains
            // the new block.
            boolean exist = false;
            for (AdditionalInfo ai : additionalInfoList) {
                if (ai == null) continue;
                exist = ai.contains(additionalInfoForAdd);
                if (exist) break;
            }
            if (!exist)
                additionalInfoList.add(additionalInfoForAdd);
        }
    }

    /**
     * Builds the legacy passenger row from a ticket. It reads the document, name, birth date and
     * tariff category, and takes the age as of the trip's end date. The birth date printed on the
     * ticket takes priority over the passenger profile's birth date; if neither is set, the field
     * is null.
     */
    private PassengerViewModel createPassengerViewModel(Resources resources, TicketModel ticket, Date endDate, TrainTripModel trip, WagonModel wagon) {

        PassengerViewModel model = new PassengerViewModel();

        Passenger passenger = ticket.passenger;

        model.setDocumentId(passenger.getDocument().getId());
        model.setDocumentType(MvpStringFormatter.INSTANCE.confirmationDocumentType(resources, passenger.getDocument().getType()));
        model.setDocumentTypeEnum(passenger.getDocument().getType().name());
        model.setFullname(MvpStringFormatter.INSTANCE.confirmationPassengerFullName(passenger.getFirstName(), passenger.getMiddleName(), passenger.getLastName()));
        if (ticket.passengerBirthDate == null)
            if (passenger.getBirthDate() != null)
                model.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(passenger.getBirthDate()));
            else
                model.setDateOfBirth(null);
        else
            model.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(ticket.passengerBirthDate));

        // Turns the original category text into sentence case for display, so "ADULT" or "adult"
        // both become "Adult". Empty or null text leaves the field unset.
        if (!TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
            model.setTariffCategoryTuda(ticket.ticketCategoryoriginal.substring(0, 1).toUpperCase() + ticket.ticketCategoryoriginal.substring(1).toLowerCase());
        }

        // Baggage is allowed whenever the ticket category is known and the ticket is not for an infant.
        model.setAllowBaggage(ticket.ticketCategory != null && ticket.ticketCategory != TicketModel.Category.INFANT);

        // Age is measured on endDate, which callers pass as the trip's arrival date. A child who
        // has a birthday during the journey is counted at the older age. The age type is decided
        // from the trip, the wagon and the birth date.
        AgeTypeCalculationService service = new AgeTypeCalculationService();
        model.setCalculatedAge(service.getAgeOnDate(passenger.getBirthDate(), endDate));
        model.setAgeType(service.getType(trip, wagon, passenger.getBirthDate()));
        model.setLoyalityCard(passenger.getLoyalityCard());

        return model;
    }

    /**
     * Builds the newer passenger model the same way as createPassengerViewModel. It also stores
     * the passenger id as the outbound id and the transfer flag, and clears both baggage fields.
     * The return-leg id and tariff are filled in later by mapDataToViewModel when a second order
     * matches this entry by index.
     */
    private BookingConfirmationPassengersViewModel createBookingConfirmayionPassengerViewModel(Resources resources, TicketModel ticket, Date endDate, TrainTripModel trip, WagonModel wagon, Boolean transfer) {
        BookingConfirmationPassengersViewModel model = new BookingConfirmationPassengersViewModel();

        Passenger passenger = ticket.passenger;

        model.setPassengerIdThere(passenger.getId());
        model.setDocumentId(passenger.getDocument().getId());
        model.setDocumentType(MvpStringFormatter.INSTANCE.confirmationDocumentType(resources, passenger.getDocument().getType()));
        model.setDocumentTypeEnum(passenger.getDocument().getType().name());
        model.setFullname(MvpStringFormatter.INSTANCE.confirmationPassengerFullName(passenger.getFirstName(), passenger.getMiddleName(), passenger.getLastName()));
        if (ticket.passengerBirthDate == null)
            if (passenger.getBirthDate() != null)
                model.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(passenger.getBirthDate()));
            else
                model.setDateOfBirth(null);
        else
            model.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(ticket.passengerBirthDate));

        if (!TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
            model.setTariffCategoryTuda(ticket.ticketCategoryoriginal.substring(0, 1).toUpperCase() + ticket.ticketCategoryoriginal.substring(1).toLowerCase());
        }

        // багаж разрешён, если категория билета известна и это не билет на младенца
        model.setAllowBaggage(ticket.ticketCategory != null && ticket.ticketCategory != TicketModel.Category.INFANT);

        AgeTypeCalculationService service = new AgeTypeCalculationService();
        model.setCalculatedAge(service.getAgeOnDate(passenger.getBirthDate(), endDate));
        model.setAgeType(service.getType(trip, wagon, passenger.getBirthDate()));
        model.setLoyalityCard(passenger.getLoyalityCard());


        // Baggage starts as null for both directions, so later screens can tell that nothing has
        // been chosen yet.
        model.setBaggageThere(null);
        model.setBaggageBack(null);
        model.setTransfer(transfer);
        return model;
    }

    /**
     * Copies the passenger's name parts and the ticket's base price, service price and full price
     * into a per-ticket row for the trip details block.
     */
    private TicketViewModel createTicketViewModel(TicketModel ticket) {
        TicketViewModel ticketViewModel = new TicketViewModel();
        Passenger passenger = ticket.passenger;
        ticketViewModel.setFirstName(passenger.getFirstName());
        ticketViewModel.setMiddleName(passenger.getMiddleName());
        ticketViewModel.setLastName(passenger.getLastName());
        ticketViewModel.setTicketPrice(ticket.price);
        ticketViewModel.setServicePrice(ticket.servicePrice);
        ticketViewModel.setFullTicketPrice(ticket.fullPrice);
        new StringBuilder().append(this.getClass().getName()).append(" ").append(ticket.price).append("\n")
                .append(ticket.servicePrice).append("\n").append(ticket.fullPrice);

        new StringBuilder().append(this.getClass().getName()).append(" ").append(ticket.servicePrice).append(" ").append(ticket.price);
        return ticketViewModel;
    }

    /**
     * Combines all booking results into one model. Each order with a non-null train adds one trip
     * details entry, and every order adds its fee and price to the running totals.
     * confirmTimeLimitDate must be set on each order, because it is read without a null check. The
     * boolean array controls the e-ticket print banner, and transfer is copied into each passenger
     * and trip entry.
     */
    public BookingConfirmationViewModel mapDataToViewModel(
            Resources resources, StationStorage stationStorage,
            List<BookingResultModel> orderData, boolean noMobileUotputUotput[], Boolean transfer) {

        BookingConfirmationViewModel model = new BookingConfirmationViewModel();
        model.setTripDetailsViewModelList(new ArrayList<BookingConfirmationTripDetailsViewModel>());
        PassengersValidationService validationService = new PassengersValidationService();

        for (BookingResultModel order : orderData) {
            // Once any order has the guaranteed fee refund service selected, the flag stays true;
            // later orders cannot clear it.
            if (!model.isGuaranteedFeeRefundServiceSelected()) {
                model.setGuaranteedFeeRefundServiceSelected(order.isGuaranteedFeeRefundServiceSelected);
            }

            // Station lookups may return null; in that case the station name below falls back to
            // the formatted city name.
            RailTerminalModel startAnotherPoint = stationStorage.getRailTerminal(order.codeStationFrom);
            RailTerminalModel endAnotherPoint = stationStorage.getRailTerminal(order.codeStationTo);
            TrainTripModel trip = order.train;
            WagonModel wagon = order.wagon;

            // формируем информацию для "поездки"
            if (trip != null) {
                // информация по поездке
                BookingConfirmationTripDetailsViewModel tripDetailsViewModel = new BookingConfirmationTripDetailsViewModel();
                // Makes sure this trip starts with an empty info list before warnings and server
                // notes are appended to it.
                if (tripDetailsViewModel.getAdditionalInfo() == null)
                    tripDetailsViewModel.setAdditionalInfo(new ArrayList<AdditionalInfo>());
                else
                    tripDetailsViewModel.clearAdditionalInfo();

                // местоположение
                tripDetailsViewModel.setCityFrom(MvpStringFormatter.INSTANCE.formatCityCase(trip.getStartCity()));
                tripDetailsViewModel.setCityTo(MvpStringFormatter.INSTANCE.formatCityCase(trip.getEndCity()));
                tripDetailsViewModel.setStationFrom((startAnotherPoint != null) ? startAnotherPoint.terminalNameRu : tripDetailsViewModel.getCityFrom());
                tripDetailsViewModel.setStationTo((endAnotherPoint != null) ? endAnotherPoint.terminalNameRu : tripDetailsViewModel.getCityTo());

                // даты и время
                Date startDate = trip.getStartDate();
                tripDetailsViewModel.setTimeStart(MvpStringFormatter.INSTANCE.time(startDate));
                // Dates are formatted without a time zone conversion and lower-cased for display.
                tripDetailsViewModel.setDateStart(MvpStringFormatter.INSTANCE.trainDateNoTz(resources, startDate).toLowerCase());
                Date endDate = trip.getEndDate();
                tripDetailsViewModel.setTimeEnd(MvpStringFormatter.INSTANCE.time(endDate));
                tripDetailsViewModel.setDateEnd(MvpStringFormatter.INSTANCE.trainDateNoTz(resources, endDate).toLowerCase());
                tripDetailsViewModel.setTripTime(MvpStringFormatter.INSTANCE.trainTripTime(resources, trip, false));

                // описание поезда
                tripDetailsViewModel.setTrainName(trip.getDisplayTrainNumber());
                tripDetailsViewModel.setTrainDescription(MvpStringFormatter.INSTANCE.trainFullName(resources, trip, order.wagon));
                tripDetailsViewModel.setBrand(trip.getTitle());

                // пассажиры
                if (model.getPassengers() == null)
                    model.setPassengers(new ArrayList<PassengerViewModel>());

				// новый формат пассажира
				if (model.getPassengersViewModelList() == null)
					model.setPassengersViewModelList(new ArrayList<>());

                // Each order gets its own ticket rows, while the passenger lists on the result
                // model are shared across all orders.
                if (tripDetailsViewModel.getTickets() == null)
                    tripDetailsViewModel.setTickets(new ArrayList<TicketViewModel>());

                // fill data to general blocks
                for (TicketModel ticket : order.tickets) {
                    // fill data to passenger block
                    if (model.getPassengers().size() != order.tickets.size())
                        model.getPassengers().add(createPassengerViewModel(resources, ticket, trip.getEndDate(), trip, wagon));
                    else {
                        // This branch runs when the passenger list already holds one entry per
                        // ticket, which is the case for a return order with the same ticket count
                        // as the outbound one. The entry is found by the ticket's index in this
                        // order. Example: with two tickets, the first order adds entries 0 and 1,
                        // and the second order's tickets at indexes 0 and 1 set the return tariff
                        // on those entries. indexOf compares with equals, so equal tickets resolve
                        // to the first matching index.
                        PassengerViewModel viewModel = model.getPassengers().get(order.tickets.indexOf(ticket));
                        if (viewModel != null && !TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
                            viewModel.setTariffCategoryObratno(ticket.ticketCategoryoriginal.substring(0, 1).toUpperCase() + ticket.ticketCategoryoriginal.substring(1).toLowerCase());
                        }
                    }

					// Follows the same size-matching rule for the newer passenger list. A matched
					// entry also gets the return-leg passenger id, even when the return tariff
					// text is empty.
					if (model.getPassengersViewModelList().size() != order.tickets.size())
						model.getPassengersViewModelList().add(createBookingConfirmayionPassengerViewModel(resources, ticket, trip.getEndDate(), trip, wagon, transfer));
					else {
						BookingConfirmationPassengersViewModel viewModel = model.getPassengersViewModelList().get(order.tickets.indexOf(ticket));
						if (viewModel != null) {
							viewModel.setPassengerIdBack(ticket.passenger.getId());
							if (!TextUtils.isEmpty(ticket.ticketCategoryoriginal)) {
								viewModel.setTariffCategoryObratno(ticket.ticketCategoryoriginal.substring(0, 1).toUpperCase() + ticket.ticketCategoryoriginal.substring(1).toLowerCase());
							}
						}
					}

                    // информация по билетам
                    tripDetailsViewModel.getTickets().add(createTicketViewModel(ticket));
                }

                // добавляем баннер с информацией об е-билетах
                if (!order.eticketSupport && noMobileUotputUotput != null) {
                    // The banner is added only when this order does not support e-tickets and at
                    // least one element of the array is false. A null array, or an array that is
                    // all true, adds no banner.
                    boolean foundFalse = false;
                    for (int j = 0; j < noMobileUotputUotput.length; j++) {
                        if (noMobileUotputUotput[j] == false) {
                            foundFalse = true;
                            break;
                        }
                    }
                    if (foundFalse) {
                        AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                "Необходимо распечатать билет на территории РФ",
                                resources.getString(R.string.additional_eticket_dialog_text));
                        appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(), additionalInfo);
                    }
                }

                // информация по вагону
                tripDetailsViewModel.setTwoStorey(false);
                tripDetailsViewModel.setTransfer(transfer);
                if (wagon != null) {
                    tripDetailsViewModel.setServiceClass(wagon.getServiceClass());
                    tripDetailsViewModel.setOwner(wagon.getOwner());
                    tripDetailsViewModel.setTwoStorey(wagon.isTwoStorey());
                    tripDetailsViewModel.setWagonDescription(MvpStringFormatter.INSTANCE.wagonFullName(resources, wagon));
                    tripDetailsViewModel.setSeatsDescription(MvpStringFormatter.INSTANCE.seatsConfirmationInfo(resources, order));

                    // formation additional data
                    if (trip.getDirectionType() != null) {
                        // --- валидация пассажира на возраст ---

                        if (!validationService.isAdultExist(model.getPassengers())) {
                            // без взрослых: предупреждения по возрасту детей в зависимости от типа рейса и вагона
                            for (PassengerViewModel passengerViewModel : model.getPassengers()) {
                                // Each child gets at most one warning, taken from the first branch
                                // that matches. Under 7 on a national suburban wagon gives
                                // warn_age_7, and under 10 on a national non-suburban wagon gives
                                // warn_age_10. Under 12 on an international trip gives
                                // warn_age_12. Example: an 8-year-old on a national suburban wagon
                                // gets no warning, because the first branch needs under 7 and the
                                // second needs a non-suburban wagon.
                                if (passengerViewModel.getCalculatedAge() < 7
                                        && trip.getDirectionType() == DirectionType.NATIONAL
                                        && wagon.isSuburban()) {
                                    AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                            "Внимание!",
                                            resources.getString(R.string.warn_age_7));
                                    appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(), additionalInfo);
                                } else if (passengerViewModel.getCalculatedAge() < 10
                                        && trip.getDirectionType() == DirectionType.NATIONAL
                                        && !wagon.isSuburban()) {
                                    AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                            "Внимание!",
                                            resources.getString(R.string.warn_age_10));
                                    appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(), additionalInfo);
                                } else if (passengerViewModel.getCalculatedAge() < 12
                                        && trip.getDirectionType() == DirectionType.INTERNATIONAL) {
                                    AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                            "Внимание!",
                                            resources.getString(R.string.warn_age_12));
                                    appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(), additionalInfo);
                                }
                            }

                        }
                    }

                    // для вагонов с животными - добавляем информационный блок
                    if (wagon.isAnimals()) {
                        AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                "Внимание!",
                                resources.getString(R.string.warn_animals_additional_info));
                        appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(), additionalInfo);
                    }
                }

                // добавляем информацию о времени, приходящую с сервера
                if (order.timeInfo != null) {
                    // Server notes are marked with the server source and have an empty title,
                    // unlike the locally built warnings. The same deduplication still applies to
                    // them.
                    AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_SRV(),
                            "",
                            order.timeInfo);
                    appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(), additionalInfo);
                }

                // добавляем доп инфо приходящую с сервера
                if (order.additionalInfo != null) {
                    AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_SRV(),
                            "",
                            order.additionalInfo);
                    appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(), additionalInfo);
                }

                // The trip entry is added only after all of its warnings and notes are attached,
                // so the list order follows the order of orderData.
                model.getTripDetailsViewModelList().add(tripDetailsViewModel);

                // информация по оплате и прочее
                model.setClientEmail(order.clientEmail);
                model.setClientPhone(order.clientPhone);
                if (model.getClientPhone() == null)
                    model.setClientPhone("");

                model.setOrderId(order.orderId);
            }

            HashSet<PaymentDataModel> paymentDataModelList = order.paymentDataList;

            if (paymentDataModelList != null) {
                for (PaymentDataModel paymentDataModel : paymentDataModelList) {
                    // Any order whose payment options include SBP switches the button on; nothing
                    // here switches it off again.
                    if (paymentDataModel.getType().equals(PaymentDataModel.Type.SBP_PAY)) {
                        model.setShowSBPPayButton(true);
                    }
                }
            }

            // The fee and price of every order are added to the running totals, including orders
            // without a trip. orderAmounts is replaced by each order in turn.
            model.setServicePriceD(model.getServicePriceD() + order.fee);
            model.setSummaryPriceD(model.getSummaryPriceD() + order.price);
            model.setOrderAmounts(order.orderAmounts);

            // The first order's segment amounts are treated as the outbound leg, and any later
            // order's amounts are treated as the return leg. With three orders, the third would
            // overwrite the second's return amounts.
            if (orderData.indexOf(order) == 0) {
                model.setThereAmounts(order.segmentAmounts);
            } else {
                model.setBackAmounts(order.segmentAmounts);
            }

            model.setConfirmTimeLimitDate(order.confirmTimeLimitDate);
            // Whole seconds left until the confirmation deadline, using integer division. Example:
            // a deadline 90,500 ms away gives 90, and a deadline already passed gives a negative
            // value.
            model.setSecondsLeft((order.confirmTimeLimitDate.getTime() - new Date().getTime()) / 1000);
            model.setEticketSupport(order.eticketSupport);
        }

        return model;
    }

    /**
     * Shifts a Date back by the default zone's raw offset and then reads the result in UTC. The
     * raw offset leaves out daylight saving. Example: in a zone at UTC+3, the offset is 10,800,000
     * ms, so the instant moves back three hours. A null input returns null.
     */
    private DateTime dateToUtc(Date inDate){
        if(inDate != null){
            long offset = TimeZone.getDefault().getRawOffset();
            DateTime utcTime = new DateTime(inDate.getTime() - offset).withZone(DateTimeZone.UTC);
            return utcTime;
        }
        return null;
    }
}
