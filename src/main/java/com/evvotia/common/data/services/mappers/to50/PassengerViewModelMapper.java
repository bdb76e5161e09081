/*
 * Turns domain passengers into view models for a passenger list. createPassengerViewModelList
 * sorts the passengers through the sorting service, maps each one with createPassengerViewModel,
 * then sorts the resulting view models again by their disabled state. Each view model copies the
 * passenger's identity, name, birth date, gender, document and loyalty card. It also gets an age
 * type from the age type service and a view type from the validation service, which weighs trips,
 * wagons, benefits and passenger count.
 */
package com.evvotia.common.data.services.mappers.to50;

import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.data.services.passengers.PassengerSortingService;
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.entity.passenger.ui.PassengerViewModel;
import com.evvotia.common.mvp.MvpStringFormatter;

import java.util.ArrayList;
import java.util.List;

public class PassengerViewModelMapper {
    private final AgeTypeCalculationService ageTypeCalculationService;
    private final PassengersValidationService passengersValidationService;
    private final PassengerSortingService passengerSortingService;

    /**
     * The three services are kept for the mapper's lifetime. The age type service is used twice:
     * for the age type and for the passenger's age on the trains' dates.
     */
    public PassengerViewModelMapper(AgeTypeCalculationService localAgeTypeCalculationService,
                                    PassengersValidationService localPassengersValidationService,
                                    PassengerSortingService localPassengerSortingService) {
        ageTypeCalculationService = localAgeTypeCalculationService;
        passengersValidationService = localPassengersValidationService;
        passengerSortingService = localPassengerSortingService;
    }

    public PassengerViewModel createPassengerViewModel(Passenger inputPassenger,
                                                       Passenger.AgeType localSelectedAgeType,
                                                       List<PassageModel.Type> availablePassageTypes,
                                                       TrainTripModel[] trainModels,
                                                       WagonModel[] wagonsInfo,
                                                       boolean hasBenefits,
                                                       int allPassengersCount,
                                                       List<String> uids) {

        PassengerViewModel model = new PassengerViewModel();
        model.setPassengerId(inputPassenger.getPid());
        model.setUniqueId(inputPassenger.getId());
        // The shared formatter builds the name from the whole passenger, and this same value is
        // later passed to the validation service.
        String name = MvpStringFormatter.INSTANCE.fullPassengerName(inputPassenger);
        model.setName(name);

        model.setBirthDate(inputPassenger.getBirthDate());
        model.setGender(inputPassenger.getGender());

        // The age type is computed from the trains, the wagons and the passenger rather than read
        // from the passenger. The view type then compares it with the age type selected on screen.
        Passenger.AgeType ageType = ageTypeCalculationService.getType(trainModels, wagonsInfo, inputPassenger);
        model.setCalculatedAgeType(ageType);
        // The passenger's document must be non-null here because its type is read, and uids must
        // be non-null. The last argument says whether the passenger's uid is in that list.
        model.setViewType(passengersValidationService
            .getViewType(
                model.getName(),
                inputPassenger.getDocument().getType(),
                model.getCalculatedAgeType(),
                localSelectedAgeType,
                inputPassenger.getGender(),
                availablePassageTypes,
                trainModels,
                wagonsInfo,
                hasBenefits,
                allPassengersCount,
                ageTypeCalculationService
                        .getAgeOnDateByTrains(inputPassenger.getBirthDate(), trainModels),
                uids.contains(inputPassenger.getUid())));
        model.setDocument(inputPassenger.getDocument());
        // Without a loyalty card the setter is skipped, so the field keeps the default that
        // PassengerViewModel gives it.
        if (inputPassenger.getLoyalityCard() != null) {
            model.setLoyalityCard(inputPassenger.getLoyalityCard());
        }
        return model;
    }

    public List<PassengerViewModel> createPassengerViewModelList(List<Passenger> inputPassengers,
                                                                 List<String> uids,
                                                                 Passenger.AgeType localSelectedAgeType,
                                                                 List<PassageModel.Type> availablePassageTypes,
                                                                 TrainTripModel[] trainModels,
                                                                 WagonModel[] wagonsInfo,
                                                                 boolean hasBenefits,
                                                                 int allPassengersCount,
                                                                 boolean disabledAtTop) {
        List<PassengerViewModel> viewModels = new ArrayList<>();
        List<Passenger> itemsForAdapter;

        // When disabledAtTop is set, passengers are ordered by document type; otherwise the
        // standard passenger sort is used.
        if (disabledAtTop) {
            itemsForAdapter = passengerSortingService.sortPassengersByDocumentType(inputPassengers);
        } else {
            itemsForAdapter = passengerSortingService.sortPassengers(inputPassengers);
        }

        for (Passenger passenger : itemsForAdapter) {
            viewModels.add(createPassengerViewModel(passenger,
                    localSelectedAgeType,
                    availablePassageTypes,
                    trainModels,
                    wagonsInfo,
                    hasBenefits,
                    allPassengersCount,
                    uids));
        }
        // This second sort runs on the view models after mapping, whichever first sort was used.
        // The returned order is whatever it produces from the pre-sorted list.
        viewModels = passengerSortingService.sortPassengerViewModelByDisabled(viewModels);
        return viewModels;
    }
}
