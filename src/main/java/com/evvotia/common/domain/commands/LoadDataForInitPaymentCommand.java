/*
 * Gathers what the payment step needs into one UserDataModel on the io scheduler and hands it to
 * the callbacks on the main thread. Search criteria, selected trips and wagons, passage info,
 * passengers, booking result and additional services come from UserSearchParamsService. The
 * contact email and phone come from UserContactsStorage.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.storage.UserContactsStorage;
import com.evvotia.common.domain.models.to50.UserDataModel;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoadDataForInitPaymentCommand {

    private final UserSearchParamsService userSearchParamsService;
    private final UserContactsStorage userContactsStorage;

    public LoadDataForInitPaymentCommand(UserSearchParamsService userSearchParamsService, UserContactsStorage userContactsStorage) {
        this.userSearchParamsService = userSearchParamsService;
        this.userContactsStorage = userContactsStorage;
    }
    /**
     * If any getter throws, assembly stops and onError receives the exception, so a partly filled
     * model is never delivered.
     */
    public void loadDataForInitPayment(Action1<UserDataModel> onSuccess, Action1<Throwable> onError, final boolean checkInsurance) {
        Observable.fromCallable(new Callable<UserDataModel>() {
            @Override
            public UserDataModel call() throws Exception {
                // A new model is built on each run, so earlier results are never mutated.
                UserDataModel userDataModel = new UserDataModel();
                userDataModel.setTrainSearchModel(userSearchParamsService.getAllTrainSearchParams());
                userDataModel.setTrainModel(userSearchParamsService.getSelectedTrainTrips());
                userDataModel.setWagonModel(userSearchParamsService.getSelectedWagons());
                userDataModel.setPassagesInfoModel(userSearchParamsService.getAllPassagesInfo());
                userDataModel.setPassengers(userSearchParamsService.getPassengers());
                userDataModel.setClientEmail(userContactsStorage.getEmail());
                userDataModel.setClientPhone(userContactsStorage.getPhone());
                userDataModel.setBookingResultModel(userSearchParamsService.getBookingResult());
                userDataModel.setAdditionalServices(userSearchParamsService.getAdditionalServices());
                // checkInsurance decides whether insurance pricing and booking are read at all.
                // When it is false, both are set to null explicitly, so consumers can test for
                // null to detect that insurance is absent.
                if (checkInsurance) {
                    userDataModel.setInsuranceProductModel(userSearchParamsService.getInsurancePricing());
                    userDataModel.setInsuranceBookingModel(userSearchParamsService.getInsuranceBooking());
                }
                else {
                    userDataModel.setInsuranceProductModel(null);
                    userDataModel.setInsuranceBookingModel(null);
                }

                return userDataModel;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);

    }
}
