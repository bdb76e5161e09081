/*
 * Prepares the data for the passenger screen and resolves a coupe passage type from a gender
 * option. getPassengerData runs on the calling thread: it stores the last user, turns the passage
 * spinner off and hides it, asks PassageTypeCalculationService which gender options fit the
 * passage chosen for that user and the reserves, then formats display names for those options.
 * loadCoupeType maps one chosen gender option to a PassageModel.Type on the io scheduler and
 * delivers it on the main thread.
 */
package com.evvotia.common.domain.commands.to50;

import android.content.res.Resources;

import com.evvotia.common.data.services.passengers.to50.PassageTypeCalculationService;
import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.domain.models.SeatsParams;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.UserDataModel;
import com.evvotia.common.mvp.MvpStringFormatter;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoadDataForPassengersCommand {

    public LoadDataForPassengersCommand(PassageTypeCalculationService typeCalculationService) {
        this.passageTypeCalculationService = typeCalculationService;
    }

    private final PassageTypeCalculationService passageTypeCalculationService;

    /**
     * lastUser must not be null, because its train model is read to work out the gender options.
     */
    public PassengersDataModel getPassengerData(Resources resources, UserDataModel lastUser, List<PassengerPassage> reserves) {
        PassengersDataModel model =  new PassengersDataModel();
        model.userDataModel = lastUser;
        model.isPassageSpinnerEnabled = false;
        model.showPassageSpinner = false;

        // The gender options follow the passage type and the passengers of the reserves, and the
        // coupe type names follow the options.
        model.availableGenderOptions = passageTypeCalculationService.getAvailableGenderOptions(
                passageTypeCalculationService.getPassageForPassengers(lastUser, reserves),
                reserves,
                lastUser.getTrainModel());
        // The names are built from availableGenderOptions, so this must come after the options
        // have been set.
        model.coupeTypeNameList = MvpStringFormatter.INSTANCE.coupeTypeNames(
                model.availableGenderOptions,
                resources);
        return model;
    }

    public void loadCoupeType(Action1<PassageModel.Type> onSuccess,
                              Action1<Throwable> onFail,
                              final SeatsParams.GenderOption genderOption) {
        // Any exception from the service is sent to onFail on the main thread, not thrown to the
        // caller.
        Observable.fromCallable(new Callable<PassageModel.Type>() {
            @Override
            public PassageModel.Type call() throws Exception {
                return passageTypeCalculationService.getTypeFromGenderOption(genderOption);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFail);
    }

    /**
     * Mutable holder that getPassengerData fills in. As a non-static inner class, each instance
     * keeps a reference to the command that made it.
     */
    public class PassengersDataModel {
        public UserDataModel userDataModel;
        public boolean isPassageSpinnerEnabled;
        public List<SeatsParams.GenderOption> availableGenderOptions;
        public boolean showPassageSpinner;
        public List<String> coupeTypeNameList;

    }
}
