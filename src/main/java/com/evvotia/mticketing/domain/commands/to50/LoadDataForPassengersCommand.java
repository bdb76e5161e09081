/*
 * Prepares what the passenger screen needs. A synchronous method assembles a holder with the user
 * data, the gender options allowed for the chosen passages and their display names. An
 * asynchronous method maps a picked gender option to a passage type on the I/O scheduler and
 * reports it on the main thread.
 */
package com.evvotia.mticketing.domain.commands.to50;

import android.content.res.Resources;

import com.evvotia.mticketing.data.services.passengers.to50.PassageTypeCalculationService;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoadDataForPassengersCommand {

    private final PassageTypeCalculationService passageTypeCalculationService;

    public LoadDataForPassengersCommand(PassageTypeCalculationService passageTypeCalculationService) {
        this.passageTypeCalculationService = passageTypeCalculationService;
    }

    /**
     * Runs on the calling thread. userDataModel must be non-null because its train model is read
     * to compute the gender options.
     */
    public PassengersDataModel getPassengerData(final Resources resources,
                                                final UserDataModel userDataModel,
                                                final List<PassengerPassage> passengerPassages) {
        PassengersDataModel passengersDataModel = new PassengersDataModel();
        passengersDataModel.userDataModel = userDataModel;
        // Both spinner flags always start false here; nothing in this method turns them on.
        passengersDataModel.isPassageSpinnerEnabled = false;
        passengersDataModel.showPassageSpinner = false;

        // The gender options follow the passage type and the passengers, and the coupe type names
        // follow the options.
        passengersDataModel.availableGenderOptions = passageTypeCalculationService.getAvailableGenderOptions(
                passageTypeCalculationService.getPassageForPassengers(userDataModel, passengerPassages),
                passengerPassages, userDataModel.getTrainModel());
        passengersDataModel.coupeTypeNameList = MvpStringFormatter.INSTANCE.coupeTypeNames(passengersDataModel.availableGenderOptions, resources);
        return passengersDataModel;
    }

    public void loadCoupeType(Action1<PassageModel.Type> onSuccess,
                              Action1<Throwable> onError,

                              final SeatsParams.GenderOption genderOption
    ) {
        // The lookup starts when the method is called, and an error from the calculation service
        // goes to onError.
        Observable.fromCallable(new Callable<PassageModel.Type>() {
            @Override
            public PassageModel.Type call() throws Exception {
                return passageTypeCalculationService.getTypeFromGenderOption(genderOption);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess,
                        onError);

    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the command that
     * created it. Its public fields are filled in by getPassengerData.
     */
    public class PassengersDataModel {
        public UserDataModel userDataModel;
        public List<SeatsParams.GenderOption> availableGenderOptions;
        public boolean isPassageSpinnerEnabled;
        public boolean showPassageSpinner;
        public List<String> coupeTypeNameList;
    }
}
