/*
 * Gathers what the payment step needs into one UserDataModel. From the user search service it
 * takes the search parameters, the chosen trains and wagons, passage info, passengers, the booking
 * result and additional services; from contact storage it takes the email and phone. The reads run
 * on an IO thread and the filled model goes to onSuccess on the Android main thread. An exception
 * from any read goes to onError instead, and no partial model is delivered.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.storage.UserContactsStorage;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoadDataForInitPaymentCommand {
    private final UserSearchParamsService userSearchParamsService;
    private final UserContactsStorage userContactsStorage;

    public LoadDataForInitPaymentCommand(UserSearchParamsService userSearchParamsService,
                                         UserContactsStorage userContactsStorage) {
        this.userSearchParamsService = userSearchParamsService;
        this.userContactsStorage = userContactsStorage;
    }

    public void loadDataForInitPayment(final Action1<UserDataModel> onSuccess,
                                       final Action1<Throwable> onError, final boolean isInsuranceAvailable) {
        Observable.fromCallable(new Callable<UserDataModel>() {
            @Override
            public UserDataModel call() throws Exception {
                // A new model is built on each call, so earlier results are never reused.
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
                // Insurance pricing and booking are read only when the caller says insurance is
                // available; otherwise both fields are set to null explicitly.
                if (isInsuranceAvailable) {
                    userDataModel.setInsuranceProductModel(userSearchParamsService.getInsurancePricing());
                    userDataModel.setInsuranceBookingModel(userSearchParamsService.getInsuranceBooking());
                } else {
                    userDataModel.setInsuranceProductModel(null);
                    userDataModel.setInsuranceBookingModel(null);
                }
                return userDataModel;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }
}
