/*
 * Gathers passenger-form checks and seat selection steps for the booking flow. The three
 * validation helpers call the validation service synchronously and turn a validation failure into
 * its localized message. The remaining methods wrap the seats validation service or the passenger
 * storage in RxJava observables. Some return cold observables for the caller to schedule; others
 * subscribe here, doing the work on the I/O scheduler and calling back on the Android main thread.
 */
package com.evvotia.mticketing.domain.commands.to50;

import com.evvotia.mticketing.data.services.validation.ValidationServiceException;
import com.evvotia.mticketing.data.services.validation.to50.ISeatsValidationService;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.data.storage.PassengersListStorage;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PassageUpdateCommand {

    private final ValidationService validationService;

    /**
     * Holds the seat counting and selection rules, while validationService covers form fields and
     * passenger passage updates.
     */
    private final ISeatsValidationService mSeatsValidationService;

    private final PassengersListStorage passengersListStorage;

    public PassageUpdateCommand(ValidationService validationService,
                                PassengersListStorage passengersListStorage,
                                ISeatsValidationService seatsValidationService) {
        this.validationService = validationService;
        this.passengersListStorage = passengersListStorage;
        this.mSeatsValidationService = seatsValidationService;
    }


    /**
     * Returns null when the email passes, or the exception's localized message when it fails. Only
     * ValidationServiceException is caught, so other exceptions still reach the caller. This uses
     * the auth email check, unlike getEmailValidationError, which uses the contact email check.
     */
    public String getAuthEmailValidationError(String email) {
        try {
            validationService.validateEmail(email);
            return null;
        } catch (ValidationServiceException e) {
            return e.getLocalizedMessage();
        }
    }

    /**
     * Same contract as the email helpers: null means valid, otherwise the result is the localized
     * message from the failed check.
     */
    public String getPhoneValidationError(String phone) {
        try {
            validationService.validateContactPhone(phone);
            return null;
        } catch (ValidationServiceException e) {
            return e.getLocalizedMessage();
        }
    }

    public String getEmailValidationError(String email) {
        try {
            validationService.validateContactEmail(email);
            return null;
        } catch (ValidationServiceException e) {
            return e.getLocalizedMessage();
        }
    }

    /**
     * Starts the count lookup at once and reports the result on the main thread.
     * getMaxPassagesCountObservable does the same work without schedulers, so its subscriber
     * decides the threads.
     */
    public void getMaxPassagesCount(Action1<Integer> onSuccess,
                                    Action1<Throwable> onError,
                                    final SimpleTrainSearchCriteriaModel trainSearchModel) {
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mSeatsValidationService.getCountPassagesToSelect(trainSearchModel);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess,
                        onError);
    }

    public Observable<Integer> getMaxPassagesCountObservable(final SimpleTrainSearchCriteriaModel trainSearchModel) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mSeatsValidationService.getCountPassagesToSelect(trainSearchModel);
            }
        });
    }

    /**
     * Deferred until subscribed, with no scheduler set. The arguments reach the service in a
     * different order from this signature: passageToSelect comes before seatsInCoupe, and
     * isTwoStoreyCar comes after passCnt. Keep both lists in step when editing either one.
     */
    public Observable<Set<PassageModel>> updatePassagesSelectionObservable(final WagonModel wagon,
                                                                           final Set<PassageModel> selectedPassages,
                                                                           final int seatsInCoupe,
                                                                           final boolean isTwoStoreyCar,
                                                                           final int passCnt, final PassageModel passageToSelect,
                                                                           final Boolean isGeneric) {
        return Observable.fromCallable(new Callable<Set<PassageModel>>() {
            @Override
            public Set<PassageModel> call() throws Exception {
                return mSeatsValidationService.updatePassagesSelection(wagon,
                        selectedPassages,
                        passageToSelect,
                        seatsInCoupe,
                        passCnt,
                        isTwoStoreyCar, isGeneric);
            }
        });
    }

    public void updatePassengerPassage(Action1<List<PassengerPassage>> onSuccess,
                                              Action1<Throwable> onError,
                                              final List<PassengerPassage> passengerPassages,
                                              final int passengerId,
                                              final Passenger.AgeType ageType,
                                              final int position) {

        // The passenger is looked up by id first, and that result feeds the update through
        // flatMap. An exception from the lookup skips the update and goes to onError. subscribeOn
        // applies to the whole chain, so both the lookup and the update run on the I/O scheduler.
        Observable.fromCallable(new Callable<Passenger>() {
            @Override
            public Passenger call() throws Exception {
                return passengersListStorage.getPassengerById(passengerId);
            }
        }).flatMap(new Func1<Passenger, Observable<List<PassengerPassage>>>() {
            @Override
            public Observable<List<PassengerPassage>> call(final Passenger passenger) {
                return Observable.fromCallable(new Callable<List<PassengerPassage>>() {
                    @Override
                    public List<PassengerPassage> call() throws Exception {
                        // Updates the entry at position in passengerPassages using the looked-up
                        // passenger and the age type. The list returned here is what onSuccess
                        // receives.
                        return validationService.updatePassengerPassage(
                                passengerPassages,
                                position,
                                passenger,
                                ageType);
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess,
                        onError);
    }


}
