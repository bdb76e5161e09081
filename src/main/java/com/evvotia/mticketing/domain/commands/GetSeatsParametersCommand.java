/*
 * Works out which seat-filter options to offer for the train and wagon chosen in one trip segment.
 * The public method reads the stored train and wagon from the user search service on an IO thread.
 * It then passes one SeatsParams object through a chain of private init steps; each step sets
 * display flags and appends allowed choices on that object, then returns it. The range step runs
 * for every wagon, while the location, storey, layer and gender steps run only for wagons whose
 * brand is neither SAPSAN nor ALLEGRO. The finished object goes to a callback on the Android main
 * thread.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.common.to50.WagonSeatsRangeService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.services.validation.to50.ISeatsValidationService;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetSeatsParametersCommand {

    private final UserSearchParamsService userSearchParamsService;
    private final ISeatsValidationService mSeatsValidationService;
    private final WagonSeatsRangeService wagonSeatsRangeService;

    public GetSeatsParametersCommand(UserSearchParamsService userSearchParamsService,
                                     ISeatsValidationService seatsValidationService,
                                     WagonSeatsRangeService wagonSeatsRangeService) {
        this.userSearchParamsService = userSearchParamsService;
        this.mSeatsValidationService = seatsValidationService;
        this.wagonSeatsRangeService = wagonSeatsRangeService;
    }

    /**
     * Builds the parameters on an IO thread and hands them to onSuccess on the Android main
     * thread; any exception thrown by the services or the init steps goes to onError there
     * instead. currentSegment and isEditRoute choose which stored train and wagon are read.
     * maxSeatsToSelect is stored on the result and is also used as the passenger count for the
     * location and layer choices.
     */
    public void getSeatsParameters(final Action1<SeatsParams> onSuccess,
                                   final Action1<Throwable> onError, final int currentSegment,
                                   final boolean isEditRoute, final int maxSeatsToSelect) {
        Observable.fromCallable(new Callable<SeatsParams>() {
            @Override
            public SeatsParams call() throws Exception {
                userSearchParamsService.getTrainSearchParams(currentSegment, isEditRoute);
                TrainTripModel selectedTrain = userSearchParamsService.getSelectedTrainTrip(currentSegment, isEditRoute);
                WagonModel selectedWagon = userSearchParamsService.getSelectedWagon(currentSegment, isEditRoute);

                SeatsParams initialParams = new SeatsParams();
                initialParams.maxSeatsToSelect = maxSeatsToSelect;
                // The range is filled before the brand check, so it is the one option that SAPSAN
                // and ALLEGRO wagons still get.
                initialParams = initRangeOptions(initialParams, selectedTrain, selectedWagon);
                // For these two brands the result carries only the range and maxSeatsToSelect; the
                // location, storey, layer and gender fields are not touched.
                if (selectedWagon.getBrand() == WagonModel.Brand.SAPSAN || selectedWagon.getBrand() == WagonModel.Brand.ALLEGRO) {
                    return initialParams;
                }
                initialParams = initLocationOptions(initialParams, selectedWagon, maxSeatsToSelect);
                initialParams = initStoreyOptions(initialParams, selectedWagon);
                initialParams = initLayersOptions(initialParams, selectedWagon, maxSeatsToSelect);
                initialParams = initGenderOptions(initialParams, selectedWagon);

                return initialParams;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    /**
     * Runs only for wagons that list the MF service, and then always sets displayGenderOptions.
     * The list of choices is built from the wagon's passages.
     */
    private SeatsParams initGenderOptions(SeatsParams seatsParams, WagonModel wagonModel) {
        if (wagonModel == null || wagonModel.getServices() == null || !wagonModel.getServices().contains(WagonModel.Service.MF)) {
            return seatsParams;
        }
        seatsParams.displayGenderOptions = true;
        // With no passage data every gender choice is offered, in the order ANY, MIXED, MALE,
        // FEMALE.
        if (wagonModel.getPassages() == null || wagonModel.getPassages().size() <= 0) {
            seatsParams.availableGenderOptions.clear();
            seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.ANY);
            seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.MIXED);
            seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.MALE);
            seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.FEMALE);
            return seatsParams;
        }
        // Each passage type adds its option at most once. Example, if the list starts empty:
        // passages MALE then FEMALE give [MALE], inserted at index 0 because the size is below 2,
        // then [MALE, FEMALE]; the final step turns this into [ANY, MALE, FEMALE].
        for (PassageModel model : wagonModel.getPassages()) {
            if (model == null) {
                continue;
            }

            switch (model.getType()) {
                // An ENTIRE passage throws away whatever earlier passages added and puts in the
                // full set of four.
                case ENTIRE:
                    seatsParams.availableGenderOptions.clear();
                    seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.ANY);
                    seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.MIXED);
                    seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.MALE);
                    seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.FEMALE);
                    break;
                case MIXED:
                    if (!seatsParams.availableGenderOptions.contains(SeatsParams.GenderOption.MIXED)) {
                        seatsParams.availableGenderOptions.add(seatsParams.availableGenderOptions.size() >= 1 ? 1 : 0, SeatsParams.GenderOption.MIXED);
                    }
                    break;
                case MALE:
                    if (!seatsParams.availableGenderOptions.contains(SeatsParams.GenderOption.MALE)) {
                        seatsParams.availableGenderOptions.add(seatsParams.availableGenderOptions.size() >= 2 ? 2 : 0, SeatsParams.GenderOption.MALE);
                    }
                    break;
                case FEMALE:
                    if (!seatsParams.availableGenderOptions.contains(SeatsParams.GenderOption.FEMALE)) {
                        seatsParams.availableGenderOptions.add(SeatsParams.GenderOption.FEMALE);
                    }
                    break;
            }

            // Once four entries are present the loop stops, so later passages are not examined.
            if (seatsParams.availableGenderOptions.size() == 4) {
                break;
            }
        }

        // ANY goes first whenever at least one other option was found, so a wagon whose passages
        // are all null keeps an empty list.
        if (seatsParams.availableGenderOptions.size() >= 1 && !seatsParams.availableGenderOptions.contains(SeatsParams.GenderOption.ANY)) {
            seatsParams.availableGenderOptions.add(0, SeatsParams.GenderOption.ANY);
        }

        return seatsParams;
    }

    /**
     * Adds berth-layer choices sized to the passenger count. Seated and unresolved wagon types get
     * none.
     */
    private SeatsParams initLayersOptions(SeatsParams seatsParams, WagonModel wagonModel, int passengerCount) {
        if (wagonModel.getType() == WagonModel.Type.SEDENTARY || wagonModel.getType() == WagonModel.Type.UNRESOLVED) {
            return seatsParams;
        }
        // A LUX wagon whose details report no free upper non-side berths gets no layer choices;
        // when the details are null this check is skipped and the layers are built.
        if (wagonModel.getType() == WagonModel.Type.LUX && wagonModel.getPassagesDetails() != null && wagonModel.getPassagesDetails().getFreeUpperNotSide() <= 0) {
            return seatsParams;
        }
        // COACH wagons still get the layer list below, but with displayLayers false, so the list
        // is filled but hidden.
        if (wagonModel.getType() != WagonModel.Type.COACH) {
            seatsParams.displayLayers = true;
        } else {
            seatsParams.displayLayers = false;
        }

        seatsParams.availableLayers.add(SeatsParams.Layer.ANY);
        // For example, a count of 2 gives ANY, UPPER_2, LOWER_2 and UPPER_1_LOWER_1; counts
        // outside 1 to 4 match no case and leave only ANY.
        switch (passengerCount) {
            case 4:
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_4);
                seatsParams.availableLayers.add(SeatsParams.Layer.LOWER_4);
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_3_LOWER_1);
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_2_LOWER_2);
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_1_LOWER_3);
                break;
            case 3:
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_3);
                seatsParams.availableLayers.add(SeatsParams.Layer.LOWER_3);
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_2_LOWER_1);
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_1_LOWER_2);
                break;
            case 2:
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_2);
                seatsParams.availableLayers.add(SeatsParams.Layer.LOWER_2);
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_1_LOWER_1);
                break;
            case 1:
                seatsParams.availableLayers.add(SeatsParams.Layer.UPPER_1);
                seatsParams.availableLayers.add(SeatsParams.Layer.LOWER_1);
                break;
        }


        return seatsParams;
    }

    /**
     * Decides whether location choices are shown and which ones, from the wagon type and whether
     * more than one seat is being booked.
     */
    private SeatsParams initLocationOptions(SeatsParams seatsParams, WagonModel wagonModel, int passengerCount) {
        if (wagonModel.getType() == WagonModel.Type.SEDENTARY || wagonModel.getType() == WagonModel.Type.UNRESOLVED) {
            seatsParams.displayLocations = false;
            return seatsParams;
        }
        // RESERVED and COACH wagons count as list-type wagons, which are the only ones to get
        // RESERVED_NOT_SIDE and RESERVED_ONE_SECTION.
        boolean isListOption = wagonModel.getType() == WagonModel.Type.RESERVED || wagonModel.getType() == WagonModel.Type.COACH;
        boolean isMultipleSeats = passengerCount > 1;
        // A single passenger in a non-list wagon gets locations hidden, and the list is left
        // untouched.
        if (!isListOption && !isMultipleSeats) {
            seatsParams.displayLocations = false;
            return seatsParams;
        }

        seatsParams.displayLocations = true;
        seatsParams.availableLocations.add(SeatsParams.Location.ANYHOW);
        // Example: a RESERVED wagon with 2 passengers yields ANYHOW, RESERVED_NOT_SIDE,
        // ONE_COMPARTMENT, RESERVED_ONE_SECTION; a non-list wagon with 3 passengers yields ANYHOW,
        // ONE_COMPARTMENT.
        if (!isMultipleSeats && isListOption) {
            seatsParams.availableLocations.add(SeatsParams.Location.RESERVED_NOT_SIDE);
        } else if (isMultipleSeats && isListOption) {
            seatsParams.availableLocations.add(SeatsParams.Location.RESERVED_NOT_SIDE);
            seatsParams.availableLocations.add(SeatsParams.Location.ONE_COMPARTMENT);
            seatsParams.availableLocations.add(SeatsParams.Location.RESERVED_ONE_SECTION);
        } else if (isMultipleSeats && !isListOption) {
            seatsParams.availableLocations.add(SeatsParams.Location.ONE_COMPARTMENT);
        }

        return seatsParams;
    }

    /**
     * The range is whatever wagonSeatsRangeService returns for this train and wagon; a null result
     * turns displayRange off.
     */
    private SeatsParams initRangeOptions(SeatsParams seatsParams, TrainTripModel trainTripModel, WagonModel wagonModel) {
        seatsParams.seatsRange = wagonSeatsRangeService.getSeatsRange(trainTripModel, wagonModel);
        seatsParams.displayRange = seatsParams.seatsRange != null;

        return seatsParams;
    }


    /**
     * Only two-storey wagons get storey choices, always ANY, FIRST and SECOND in that order; other
     * wagons are returned unchanged.
     */
    private SeatsParams initStoreyOptions(SeatsParams seatsParams, WagonModel wagonModel) {
        if (!wagonModel.isTwoStorey()) {
            return seatsParams;
        }

        seatsParams.displayStoreys = true;
        seatsParams.availableStoreys.add(SeatsParams.Storey.ANY);
        seatsParams.availableStoreys.add(SeatsParams.Storey.FIRST);
        seatsParams.availableStoreys.add(SeatsParams.Storey.SECOND);

        return seatsParams;
    }

}
