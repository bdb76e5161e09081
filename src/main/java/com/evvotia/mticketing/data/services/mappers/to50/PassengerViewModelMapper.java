/*
 * Builds passenger view models for the passenger list screen from domain Passenger objects plus
 * the trip context. createPassengerViewModelList first orders the input passengers through
 * PassengerSortingService. It then turns each passenger into a view model via
 * createPassengerViewModel and re-sorts the finished view models by their disabled state. The
 * per-passenger fields that depend on the trip, the calculated age type and the view type, come
 * from AgeTypeCalculationService and PassengersValidationService. The same trips, wagons and
 * passage types are therefore passed down unchanged for every passenger.
 */
package com.evvotia.mticketing.data.services.mappers.to50;

import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.data.services.passengers.PassengerSortingService;
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.entity.passenger.ui.PassengerViewModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.ArrayList;
import java.util.List;

public class PassengerViewModelMapper {
    private final AgeTypeCalculationService ageTypeCalculationService;
    private final PassengersValidationService passengersValidationService;
    private final PassengerSortingService passengerSortingService;

    public PassengerViewModelMapper(AgeTypeCalculationService ageTypeCalculationService, PassengersValidationService passengersValidationService, PassengerSortingService passengerSortingService) {
        this.ageTypeCalculationService = ageTypeCalculationService;
        this.passengersValidationService = passengersValidationService;
        this.passengerSortingService = passengerSortingService;
    }

    public PassengerViewModel createPassengerViewModel(Passenger passenger, Passenger.AgeType ageType, List<PassageModel.Type> passagesTypes, TrainTripModel[] trainInfo, WagonModel[] wagons, boolean isCountryChange, int discountId, List<String> identifiedPassengersUids) {
        // Only the fields set below are filled. The loyalty card is copied only when the passenger
        // has one, so otherwise the view model keeps its own default.
        PassengerViewModel viewModel = new PassengerViewModel();
        viewModel.setPassengerId(passenger.getPid());
        viewModel.setUniqueId(passenger.getId());
        viewModel.setName(MvpStringFormatter.INSTANCE.fullPassengerName(passenger));
        viewModel.setBirthDate(passenger.getBirthDate());
        viewModel.setGender(passenger.getGender());
        // The age type is computed from the trips and wagons, separately from the ageType
        // argument, which is passed on as a second value below.
        viewModel.setCalculatedAgeType(ageTypeCalculationService.getType(trainInfo, wagons, passenger));
        // Reads the name and calculated age type back from viewModel, so both setters above must
        // run first. The age on the trip dates and whether the passenger's uid is in
        // identifiedPassengersUids are computed inline, so that list and passenger.getDocument()
        // must not be null.
        viewModel.setViewType(passengersValidationService.getViewType(viewModel.getName(), passenger.getDocument().getType(), viewModel.getCalculatedAgeType(), ageType, passenger.getGender(),
                passagesTypes, trainInfo, wagons, isCountryChange, discountId, ageTypeCalculationService.getAgeOnDateByTrains(passenger.getBirthDate(), trainInfo), identifiedPassengersUids.contains(passenger.getUid())));
        viewModel.setDocument(passenger.getDocument());
        if (passenger.getLoyalityCard() != null) {
            viewModel.setLoyalityCard(passenger.getLoyalityCard());
        }
        return viewModel;
    }

    public List<PassengerViewModel> createPassengerViewModelList(List<Passenger> passengers, List<String> identifiedPassengersUids, Passenger.AgeType ageType, List<PassageModel.Type> passagesTypes, TrainTripModel[] trainInfo, WagonModel[] wagons, boolean isCountryChange, int discountId, boolean needSorting) {
        List<PassengerViewModel> passengersViewModelsList = new ArrayList<>();
        // needSorting true orders passengers by document type, and false uses the service's
        // default order. The final ordering is whatever sortPassengerViewModelByDisabled produces
        // from this sequence.
        for (Passenger passenger : needSorting ? passengerSortingService.sortPassengersByDocumentType(passengers) : passengerSortingService.sortPassengers(passengers)) {
            passengersViewModelsList.add(createPassengerViewModel(passenger, ageType, passagesTypes, trainInfo, wagons, isCountryChange, discountId, identifiedPassengersUids));
        }
        return passengerSortingService.sortPassengerViewModelByDisabled(passengersViewModelsList);
    }
}
