/*
 * Checks contact and login input and applies the seat-selection rules. The three email and phone
 * methods call ValidationService and turn a ValidationServiceException into its localized message,
 * or return null when the input passes. The seat methods pass work to ISeatsValidationService: the
 * largest passage count, either through callbacks with background work and main-thread delivery or
 * as an Observable with no scheduler set, and a recomputed set of selected passages.
 */
package com.evvotia.common.domain.commands.to50;

import com.evvotia.common.data.services.validation.ValidationServiceException;
import com.evvotia.common.data.services.validation.to50.ISeatsValidationService;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.common.domain.models.to50.WagonModel;

import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PassageUpdateCommand {

    public PassageUpdateCommand(ValidationService validationService,
                                ISeatsValidationService seatsValidationService) {
        this.validationService = validationService;
        this.mSeatsValidationService = seatsValidationService;
    }

    private final ValidationService validationService;
    private final ISeatsValidationService mSeatsValidationService;

    /**
     * Uses validateContactEmail. Only ValidationServiceException is caught; any other exception
     * reaches the caller.
     */
    public String getEmailValidationError(String email) {
        try {
            validationService.validateContactEmail(email);
        } catch (ValidationServiceException e) {
            return e.getLocalizedMessage();
        }
        return null;
    }

    /**
     * Uses validateEmail, a different check from the contact email one, with the same rule of null
     * meaning valid.
     */
    public String getAuthEmailValidationError(String email) {
        try {
            validationService.validateEmail(email);
        } catch (ValidationServiceException e) {
            return e.getLocalizedMessage();
        }
        return null;
    }

    /**
     * Same pattern for the contact phone: the error message comes back, or null if the phone
     * passes.
     */
    public String getPhoneValidationError(String phone) {
        try {
            validationService.validateContactPhone(phone);
        } catch (ValidationServiceException e) {
            return e.getLocalizedMessage();
        }
        return null;
    }

    /**
     * Subscribes at once: the count is computed on the io scheduler, and the count or error is
     * delivered on the main thread.
     */
    public void getMaxPassagesCount(Action1<Integer> onSuccess, Action1<Throwable> onFail,
                                    final SimpleTrainSearchCriteriaModel trainSearchModel) {
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mSeatsValidationService.getCountPassagesToSelect(trainSearchModel);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFail);
    }

    /**
     * Same count as getMaxPassagesCount, but nothing runs until subscription and no schedulers are
     * set, so the caller picks the threads.
     */
    public Observable<Integer> getMaxPassagesCountObservable(
            final SimpleTrainSearchCriteriaModel trainSearchModel) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mSeatsValidationService.getCountPassagesToSelect(trainSearchModel);
            }
        });
    }

    /**
     * Returns the new selection set from the seat service, computed only when subscribed and with
     * no scheduler set. isGeneric is a Boolean object and is passed on as it is.
     */
    public Observable<Set<PassageModel>> updatePassagesSelectionObservable(
            final WagonModel wagon,
            final Set<PassageModel> selectedPassages,
            final int seatsInCoupe,
            final boolean isTwoStoreyCar,
            final int passCnt,
            final PassageModel passageToSelect,
            final Boolean isGeneric) {
        return Observable.fromCallable(new Callable<Set<PassageModel>>() {
            @Override
            public Set<PassageModel> call() throws Exception {
                // The service takes the arguments in a different order from this method:
                // passageToSelect comes before seatsInCoupe and passCnt, and isTwoStoreyCar comes
                // after passCnt. Keep this order if either signature changes.
                return mSeatsValidationService.updatePassagesSelection(
                        wagon, selectedPassages, passageToSelect, seatsInCoupe, passCnt,
                        isTwoStoreyCar, isGeneric
                );
            }
        });
    }
}
