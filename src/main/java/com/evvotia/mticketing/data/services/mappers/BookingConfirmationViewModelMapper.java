/*
 * Builds the booking confirmation screen model from one or more booking results, one per direction
 * of the trip. mapDataToViewModel walks the results in order. Each result with a train adds a trip
 * details block with its tickets and warnings. Passengers are created from the first result and
 * then enriched from later ones by ticket position. Fees and prices are summed across all results,
 * while contact data, order id, order amounts, the deadline and the e-ticket flag keep the last
 * result's values. Private helpers build passenger and ticket entries and add warnings without
 * repeating them.
 */
package com.evvotia.mticketing.data.services.mappers;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.data.services.common.StationTypeService;
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.domain.models.BookingConfirmationPassengersViewModel;
import com.evvotia.mticketing.domain.models.BookingConfirmationTripDetailsViewModel;
import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel;
import com.evvotia.mticketing.domain.models.BookingResultModel;
import com.evvotia.mticketing.domain.models.DirectionType;
import com.evvotia.mticketing.domain.models.PaymentDataModel;
import com.evvotia.mticketing.domain.models.RailTerminalModel;
import com.evvotia.mticketing.domain.models.TicketModel;
import com.evvotia.mticketing.domain.models.TicketViewModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.model.data.AdditionalInfo;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BookingConfirmationViewModelMapper {

    private final StationTypeService stationTypeService = new StationTypeService();

    /**
     * Метод трансформирует данные в модель для представления подтверждения заказа
     * @param stationStorage - хранилище данных по ж/д вокзалам
     * @param bookingResultModels - результаты резервации
     * @param byThere - ли приобретение билета "туда"
     * @return - модель для представления пользователю
     */
    public BookingConfirmationViewModel mapDataToViewModel(Resources resources,
                                                           StationStorage stationStorage,
                                                           List<BookingResultModel> bookingResultModels,
                                                           boolean[] byThere) {

        final BookingConfirmationViewModel viewModel = new BookingConfirmationViewModel();
        viewModel.setTripDetailsViewModelList(new ArrayList<>());

        final PassengersValidationService passengersValidationService = new PassengersValidationService();

        // Results are treated by position: index 0 is the outbound segment and any later one the
        // return, as the amounts at the end of the loop show.
        for (BookingResultModel bookingResultModel : bookingResultModels) {


            // Once any result has the guaranteed fee refund service, the flag stays true and later
            // results cannot clear it.
            if (!viewModel.isGuaranteedFeeRefundServiceSelected()) {
                viewModel.setGuaranteedFeeRefundServiceSelected(bookingResultModel.isGuaranteedFeeRefundServiceSelected);
            }

            // The terminal lookup by station code may yield null, in which case the station names
            // below fall back to the formatted city.
            final RailTerminalModel railTerminalFrom =
                    stationStorage.getRailTerminal(bookingResultModel.codeStationFrom);
            final RailTerminalModel railTerminalTo =
                    stationStorage.getRailTerminal(bookingResultModel.codeStationTo);

            final TrainTripModel train = bookingResultModel.train;
            final WagonModel wagon = bookingResultModel.wagon;

            // A result without a train adds no trip block, passengers or contact data. It still
            // contributes payment options, prices and the deadline.
            if (train != null) {

                final BookingConfirmationTripDetailsViewModel tripDetailsViewModel =
                        new BookingConfirmationTripDetailsViewModel();

                // Makes sure the fresh block holds an empty list before warnings are appended to
                // it.
                if (tripDetailsViewModel.getAdditionalInfo() == null) {
                    tripDetailsViewModel.setAdditionalInfo(new ArrayList<>());
                } else {
                    tripDetailsViewModel.clearAdditionalInfo();
                }

                tripDetailsViewModel.setCityFrom(MvpStringFormatter.INSTANCE.formatCityCase(train.getStartCity()));
                tripDetailsViewModel.setCityTo(MvpStringFormatter.INSTANCE.formatCityCase(train.getEndCity()));

                tripDetailsViewModel.setStationFrom(railTerminalFrom != null ? railTerminalFrom.terminalNameRu : tripDetailsViewModel.getCityFrom());
                tripDetailsViewModel.setStationTo(railTerminalTo != null ? railTerminalTo.terminalNameRu : tripDetailsViewModel.getCityTo());

                Date startDate = train.getStartDate();
                tripDetailsViewModel.setTimeStart(MvpStringFormatter.INSTANCE.time(startDate));
                tripDetailsViewModel.setDateStart(MvpStringFormatter.INSTANCE.trainDateNoTz(resources, startDate).toLowerCase());

                Date endDate = train.getEndDate();
                tripDetailsViewModel.setTimeEnd(MvpStringFormatter.INSTANCE.time(endDate));
                tripDetailsViewModel.setDateEnd(MvpStringFormatter.INSTANCE.trainDateNoTz(resources, endDate).toLowerCase());
                tripDetailsViewModel.setTripTime(MvpStringFormatter.INSTANCE.trainTripTime(resources, train, false));

                tripDetailsViewModel.setTrainDescription(MvpStringFormatter.INSTANCE.trainFullName(resources,
                        train,
                        bookingResultModel.wagon));
                tripDetailsViewModel.setBrand(train.getTitle());

                // The passenger lists live on the shared view model, so they are created once and
                // reused by every later result.
                if (viewModel.getPassengers() == null)
                    viewModel.setPassengers(new ArrayList<>());

                if (viewModel.getPassengersViewModelList() == null)
                    viewModel.setPassengersViewModelList(new ArrayList<>());

                if (tripDetailsViewModel.getTickets() == null)
                    tripDetailsViewModel.setTickets(new ArrayList<>());

                for (TicketModel ticketModel : bookingResultModel.tickets) {

                    // Passengers are matched across directions by ticket position. While the list
                    // size differs from this result's ticket count, a new entry is appended;
                    // otherwise the entry at the ticket's index gets the return tariff. Example
                    // with two results of two tickets each: the first result adds entries 0 and 1,
                    // and the second finds size 2 and writes the return category to entries 0 and
                    // 1.
                    if (viewModel.getPassengers().size() != bookingResultModel.tickets.size()) {
                        viewModel.getPassengers()
                                .add(createPassengerViewModel(resources, ticketModel, train.getEndDate(), train, wagon));
                    } else {
                        BookingConfirmationViewModel.PassengerViewModel passengerViewModel = viewModel.getPassengers()
                                .get(bookingResultModel.tickets.indexOf(ticketModel));
                        if (passengerViewModel != null) {

                            // Capitalizes the category, so "ADULT" becomes "Adult"; a null or
                            // empty category leaves the field untouched.
                            if (!TextUtils.isEmpty(ticketModel.ticketCategoryoriginal)) {
                                passengerViewModel
                                        .setTariffCategoryObratno(ticketModel.ticketCategoryoriginal.substring(0, 1).toUpperCase()
                                                + ticketModel.ticketCategoryoriginal.substring(1).toLowerCase());
                            }
                        }
                    }

                    // The second passenger list follows the same size-and-position rule. On the
                    // return leg it also records the return passenger id.
                    if (viewModel.getPassengersViewModelList().size() != bookingResultModel.tickets.size()) {
                        viewModel.getPassengersViewModelList()
                                .add(createBookingConfirmayionPassengerViewModel(resources, ticketModel, train.getEndDate(), train, wagon));
                    } else {
                        BookingConfirmationPassengersViewModel bookingConfirmationPassengersViewModel = viewModel.getPassengersViewModelList()
                                .get(bookingResultModel.tickets.indexOf(ticketModel));
                        if (bookingConfirmationPassengersViewModel != null) {

                            bookingConfirmationPassengersViewModel.setPassengerIdBack(ticketModel.passenger.getId());

                            if (!TextUtils.isEmpty(ticketModel.ticketCategoryoriginal)) {
                                bookingConfirmationPassengersViewModel
                                        .setTariffCategoryObratno(ticketModel.ticketCategoryoriginal.substring(0, 1).toUpperCase()
                                                + ticketModel.ticketCategoryoriginal.substring(1).toLowerCase());
                            }

                        }
                    }

                    // Every ticket of every result gets a row in this trip's block, regardless of
                    // passenger matching.
                    tripDetailsViewModel.getTickets()
                            .add(createTicketViewModel(ticketModel));

                }

                // The e-ticket notice appears when this result lacks e-ticket support and at least
                // one byThere flag is false. A null or all-true array suppresses it. Example:
                // {true, false} stops at index 1 with showMessage true.
                if (!bookingResultModel.eticketSupport) {

                    boolean showMessage = false;

                    if (byThere != null) {
                        for (int i = 0; i < byThere.length; i++) {
                            showMessage = !byThere[i];
                            if (showMessage) {
                                break;
                            }
                        }
                    }

                    if (showMessage) {
                        AdditionalInfo additionalInfo = new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                "Необходимо распечатать билет на территории РФ",
                                resources.getString(R.string.additional_eticket_dialog_text));
                        appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(),
                                additionalInfo);
                    }
                }
                // Defaults to single-storey when there is no wagon.
                tripDetailsViewModel.setTwoStorey(false);

                if (wagon != null) {
                    tripDetailsViewModel.setTwoStorey(wagon.isTwoStorey());

                    tripDetailsViewModel.setWagonDescription(MvpStringFormatter.INSTANCE.wagonFullName(resources, wagon));

                    tripDetailsViewModel.setSeatsDescription(MvpStringFormatter.INSTANCE.seatsConfirmationInfo(resources, bookingResultModel));

                    // Age warnings are considered only when a direction type is set and no adult
                    // is found among all passengers collected so far. On the return leg this
                    // includes the passengers created by the first result.
                    if (train.getDirectionType() != null &&
                            !passengersValidationService.isAdultExist(viewModel.getPassengers())) {
                        for (BookingConfirmationViewModel.PassengerViewModel passengerViewModel : viewModel.getPassengers()) {

                            // Branches are checked in order for each passenger: under 7 in a
                            // national suburban wagon, under 10 in a national non-suburban wagon,
                            // under 12 on an international train. Example: a 9-year-old in a
                            // national suburban wagon fails all three and gets no warning. Several
                            // children of the same kind add the warning once, because
                            // appendAdditionalInfo skips matches.
                            if (passengerViewModel.getCalculatedAge() < 7 &&
                                    train.getDirectionType() == DirectionType.NATIONAL &&
                                    wagon.isSuburban()) {
                                final AdditionalInfo additionalInfo =
                                        new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                                "Внимание!",
                                                resources.getString(R.string.warn_age_7));
                                appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(),
                                        additionalInfo);
                            } else if (passengerViewModel.getCalculatedAge() < 10 &&
                                    train.getDirectionType() == DirectionType.NATIONAL &&
                                    !wagon.isSuburban()) {
                                final AdditionalInfo additionalInfo =
                                        new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                                "Внимание!",
                                                resources.getString(R.string.warn_age_10));
                                appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(),
                                        additionalInfo);
                            } else if (passengerViewModel.getCalculatedAge() < 12 &&
                                    train.getDirectionType() == DirectionType.INTERNATIONAL) {
                                final AdditionalInfo additionalInfo =
                                        new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                                "Внимание!",
                                                resources.getString(R.string.warn_age_12));
                                appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(),
                                        additionalInfo);
                            }
                        }
                    }

                    // The animal notice depends only on the wagon.
                    if (wagon.isAnimals()) {
                        final AdditionalInfo additionalInfo =
                                new AdditionalInfo(AdditionalInfo.Companion.getFROM_MP(),
                                        "Внимание!",
                                        resources.getString(R.string.warn_animals_additional_info));
                        appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(),
                                additionalInfo);
                    }

                }

                // Server-supplied texts get an empty title and the server origin marker. Null
                // texts add nothing, and empty ones are dropped by appendAdditionalInfo.
                if (bookingResultModel.timeInfo != null) {
                    final AdditionalInfo additionalInfo =
                            new AdditionalInfo(AdditionalInfo.Companion.getFROM_SRV(),
                                    "",
                                    bookingResultModel.timeInfo);
                    appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(),
                            additionalInfo);
                }

                if (bookingResultModel.additionalInfo != null) {
                    final AdditionalInfo additionalInfo =
                            new AdditionalInfo(AdditionalInfo.Companion.getFROM_SRV(),
                                    "",
                                    bookingResultModel.additionalInfo);
                    appendAdditionalInfo(tripDetailsViewModel.getAdditionalInfo(),
                            additionalInfo);
                }

                viewModel.getTripDetailsViewModelList()
                        .add(tripDetailsViewModel);

                // Contact data and order id are overwritten by each result with a train, so the
                // last one wins; a missing phone becomes an empty string.
                viewModel.setClientEmail(bookingResultModel.clientEmail);
                viewModel.setClientPhone(bookingResultModel.clientPhone);

                if (viewModel.getClientPhone() == null)
                    viewModel.setClientPhone("");

                viewModel.setOrderId(bookingResultModel.orderId);


            }

            // Проверка доступности СБП платежей
            if (bookingResultModel.paymentDataList != null) {
                // The SBP button turns on if any payment entry of any result has that type;
                // nothing here turns it back off.
                for (PaymentDataModel paymentDataModel : bookingResultModel.paymentDataList) {
                    if (paymentDataModel.getType().equals(PaymentDataModel.Type.SBP_PAY)) {
                        viewModel.setShowSBPPayButton(true);
                    }
                }
            }

            // Fee and price accumulate over all results, whereas order amounts are replaced, so
            // the last result's value remains.
            viewModel.setServicePriceD(viewModel.getServicePriceD() + bookingResultModel.fee);
            viewModel.setSummaryPriceD(viewModel.getSummaryPriceD() + bookingResultModel.price);
            viewModel.setOrderAmounts(bookingResultModel.orderAmounts);
            // The first result's segment amounts fill the outbound slot, and every later result
            // overwrites the return slot.
            if (bookingResultModels.indexOf(bookingResultModel) == 0) {
                viewModel.setThereAmounts(bookingResultModel.segmentAmounts);
            } else {
                viewModel.setBackAmounts(bookingResultModel.segmentAmounts);
            }

            viewModel.setConfirmTimeLimitDate(bookingResultModel.confirmTimeLimitDate);
            // Remaining seconds until the confirmation deadline, truncated by integer division: a
            // limit 90,500 ms ahead gives 90, and the value is negative once the limit has passed.
            // Like the deadline and the e-ticket flag, the last result's value remains.
            viewModel.setSecondsLeft((bookingResultModel.confirmTimeLimitDate.getTime() - new Date().getTime()) / 1000);
            viewModel.setEticketSupport(bookingResultModel.eticketSupport);


        }

        return viewModel;
    }

    /**
     * Adds info unless it is null, has empty text, or an existing non-null entry reports it
     * through contains. This keeps warnings repeated by the passenger loop to one copy.
     */
    private void appendAdditionalInfo(List<AdditionalInfo> existingList, AdditionalInfo info) {

        if (existingList == null) {
            existingList = new ArrayList<>();
        }

        boolean contains = info == null || info.getInfo().length() <= 0;

        if (!contains) {
            for (AdditionalInfo additionalInfoExisting : existingList)
                if (additionalInfoExisting != null) {
                    contains = additionalInfoExisting.contains(info);
                    if (contains)
                        break;
                }
        }

        if (!contains) {
            existingList.add(info);
        }

    }

    /**
     * Builds the passenger entry used for age checks and tariff display from a first-result
     * ticket. The shown birth date prefers the ticket's birth date over the passenger's and stays
     * null when neither is set. Age and age type are always computed from the passenger's own
     * birth date, with the age taken as of the train's arrival date.
     */
    private BookingConfirmationViewModel.PassengerViewModel createPassengerViewModel(Resources resources,
                                                                                     TicketModel ticketModel,
                                                                                     Date trainEndDate,
                                                                                     TrainTripModel train,
                                                                                     WagonModel wagon) {
        BookingConfirmationViewModel.PassengerViewModel passengerViewModel =
                new BookingConfirmationViewModel.PassengerViewModel();

        final Passenger passenger = ticketModel.passenger;

        passengerViewModel.setDocumentId(passenger.getDocument().getId());
        passengerViewModel.setDocumentType(MvpStringFormatter.INSTANCE.confirmationDocumentType(resources, passenger.getDocument().getType()));
        passengerViewModel.setDocumentTypeEnum(passenger.getDocument().getType().name());
        passengerViewModel.setFullname(MvpStringFormatter.INSTANCE.confirmationPassengerFullName(passenger.getFirstName(), passenger.getMiddleName(), passenger.getLastName()));

        if (ticketModel.passengerBirthDate == null) {
            if (passenger.getBirthDate() != null) {
                passengerViewModel.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(passenger.getBirthDate()));
            } else {
                passengerViewModel.setDateOfBirth(null);
            }
        } else {
            passengerViewModel.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(ticketModel.passengerBirthDate));
        }


        if (!TextUtils.isEmpty(ticketModel.ticketCategoryoriginal)) {
            passengerViewModel.setTariffCategoryTuda(ticketModel.ticketCategoryoriginal.substring(0, 1).toUpperCase()
                    + ticketModel.ticketCategoryoriginal.substring(1).toLowerCase());
        }

        // Baggage is allowed for any ticket with a category, infants included, unlike the other
        // passenger builder.
        passengerViewModel.setAllowBaggage(ticketModel.ticketCategory != null);

        AgeTypeCalculationService ageTypeCalculationService = new AgeTypeCalculationService();

        passengerViewModel.setCalculatedAge(ageTypeCalculationService.getAgeOnDate(passenger.getBirthDate(),
                trainEndDate));

        passengerViewModel.setAgeType(ageTypeCalculationService.getType(train, wagon, passenger.getBirthDate()));

        passengerViewModel.setLoyalityCard(passenger.getLoyalityCard());

        return passengerViewModel;
    }

    /**
     * Mirrors createPassengerViewModel for the second passenger list. It also stores the outbound
     * passenger id and starts with no baggage chosen for either direction.
     */
    private BookingConfirmationPassengersViewModel createBookingConfirmayionPassengerViewModel(Resources resources,
                                                                                               TicketModel ticketModel,
                                                                                               Date trainEndDate,
                                                                                               TrainTripModel train,
                                                                                               WagonModel wagon) {
        BookingConfirmationPassengersViewModel passengerViewModel =
                new BookingConfirmationPassengersViewModel();

        final Passenger passenger = ticketModel.passenger;

        passengerViewModel.setPassengerIdThere(passenger.getId());

        passengerViewModel.setDocumentId(passenger.getDocument().getId());
        passengerViewModel.setDocumentType(MvpStringFormatter.INSTANCE.confirmationDocumentType(resources, passenger.getDocument().getType()));
        passengerViewModel.setDocumentTypeEnum(passenger.getDocument().getType().name());
        passengerViewModel.setFullname(MvpStringFormatter.INSTANCE.confirmationPassengerFullName(passenger.getFirstName(), passenger.getMiddleName(), passenger.getLastName()));

        if (ticketModel.passengerBirthDate == null) {
            if (passenger.getBirthDate() != null) {
                passengerViewModel.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(passenger.getBirthDate()));
            } else {
                passengerViewModel.setDateOfBirth(null);
            }
        } else {
            passengerViewModel.setDateOfBirth(MvpStringFormatter.INSTANCE.confirmationPassengerBirthDate(ticketModel.passengerBirthDate));
        }


        if (!TextUtils.isEmpty(ticketModel.ticketCategoryoriginal)) {
            passengerViewModel.setTariffCategoryTuda(ticketModel.ticketCategoryoriginal.substring(0, 1).toUpperCase()
                    + ticketModel.ticketCategoryoriginal.substring(1).toLowerCase());
        }

        // Infant tickets are excluded from baggage here.
        passengerViewModel.setAllowBaggage(ticketModel.ticketCategory != null &&
                ticketModel.ticketCategory != TicketModel.Category.INFANT);

        AgeTypeCalculationService ageTypeCalculationService = new AgeTypeCalculationService();

        passengerViewModel.setCalculatedAge(ageTypeCalculationService.getAgeOnDate(passenger.getBirthDate(),
                trainEndDate));

        passengerViewModel.setAgeType(ageTypeCalculationService.getType(train, wagon, passenger.getBirthDate()));

        passengerViewModel.setLoyalityCard(passenger.getLoyalityCard());

        passengerViewModel.setBaggageThere(null);
        passengerViewModel.setBaggageBack(null);

        return passengerViewModel;
    }

    /**
     * Copies the passenger names and the ticket, service and full prices into one ticket row.
     */
    private TicketViewModel createTicketViewModel(TicketModel ticketModel) {
        TicketViewModel ticketViewModel = new TicketViewModel();

        final Passenger passenger = ticketModel.passenger;

        ticketViewModel.setFirstName(passenger.getFirstName());
        ticketViewModel.setMiddleName(passenger.getMiddleName());
        ticketViewModel.setLastName(passenger.getLastName());
        ticketViewModel.setTicketPrice(ticketModel.price);
        ticketViewModel.setServicePrice(ticketModel.servicePrice);
        ticketViewModel.setFullTicketPrice(ticketModel.fullPrice);

        return ticketViewModel;
    }

    /**
     * Returns null for null. Otherwise it shifts the instant back by the default zone's raw
     * offset, which leaves out daylight saving, and presents it in UTC. Example: with a default
     * zone of UTC+3, a Date at 15:00 UTC becomes 12:00 UTC.
     */
    private DateTime dateToUtc(Date date) {
        if (date == null) {
            return null;
        }
        TimeZone timeZone = TimeZone.getDefault();
        long offset = timeZone.getRawOffset();
        return new DateTime(date.getTime() - offset).withZone(DateTimeZone.UTC);
    }

}
