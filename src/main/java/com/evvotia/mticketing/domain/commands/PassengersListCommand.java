/*
 * Runs passenger-list storage operations away from the main thread. Each callback method wraps one
 * storage call in fromCallable, runs it on an IO thread, and delivers the result or any exception
 * on the Android main thread. getPassengerByIdObservable returns the same lookup as a bare
 * Observable with no scheduler set. checkPassengersWithPM also deletes stored passengers whose
 * document type is PASSPORT_SEAMAN and reports whether any were deleted.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.storage.PassengersListStorage;
import com.evvotia.mticketing.domain.models.PassengerDocument;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PassengersListCommand {

    private final PassengersListStorage passengersListStorage;

    public PassengersListCommand(PassengersListStorage passengersListRepository) {
        this.passengersListStorage = passengersListRepository;
    }

    /**
     * Loads the list and emits each passenger. The second flatMap removes, as a side effect, every
     * passenger whose document type is PASSPORT_SEAMAN, emitting TRUE for a removal and FALSE
     * otherwise. The filter then lets only the first TRUE through, so onSuccess is called once
     * with TRUE if at least one passenger was removed. It is never called when none were removed,
     * and an empty list counts as none. Example: passengers [seaman, other, seaman] lose two
     * entries but deliver just one TRUE.
     */
    public void checkPassengersWithPM(final Action1<Boolean> onSuccess,
                                      final Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<List<Passenger>>() {
            @Override
            public List<Passenger> call() throws Exception {
                return passengersListStorage.getPassengersList();
            }
        }).flatMap(new Func1<List<Passenger>, Observable<Passenger>>() {
            @Override
            public Observable<Passenger> call(List<Passenger> passengers) {
                return Observable.from(passengers);
            }
        }).flatMap(new Func1<Passenger, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Passenger passenger) {
                if (passenger.getDocument() != null && passenger.getDocument().getType().equals(PassengerDocument.Type.PASSPORT_SEAMAN)) {
                    passengersListStorage.removePassengerById(passenger.getId());
                    return Observable.just(Boolean.TRUE);
                }
                return Observable.just(Boolean.FALSE);
            }
        }).filter(new Func1<Boolean, Boolean>() {
            // Lets through only the first removal result
            private Boolean bRes = null;

            @Override
            public Boolean call(Boolean aBoolean) {
                // bRes belongs to this anonymous filter, which is created anew on each call, so
                // the first-TRUE rule starts over for each call; returning FALSE drops the item
                // instead of emitting it.
                if (bRes == null && aBoolean) {
                    bRes = aBoolean;
                    return aBoolean;
                } else {
                    return Boolean.FALSE;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    public void getPassengerById(final int id, final Action1<Passenger> onSuccess,
                                 final Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Passenger>() {
            @Override
            public Passenger call() throws Exception {
                return passengersListStorage.getPassengerById(id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    /**
     * Unlike getPassengerById, nothing runs until the caller subscribes, and the caller picks the
     * threads.
     */
    public Observable<Passenger> getPassengerByIdObservable(final int id) {
        return Observable.fromCallable(new Callable<Passenger>() {
            @Override
            public Passenger call() throws Exception {
                return passengersListStorage.getPassengerById(id);
            }
        });
    }

    public void getPassengersList(final Action1<List<Passenger>> onSuccess,
                                  final Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<List<Passenger>>() {
            @Override
            public List<Passenger> call() throws Exception {
                return passengersListStorage.getPassengersList();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    /**
     * The answer comes from the storage's isEmpty; this command does not load the list itself.
     */
    public void isEmptyList(final Action1<Boolean> onSuccess,
                            final Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return passengersListStorage.isEmpty();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    /**
     * The Void callbacks of both remove methods receive null once the storage call has finished.
     */
    public void removeAllPassengers(final Action1<Void> onSuccess,
                                    final Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                passengersListStorage.removeAllPassengers();
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    public void removePassengerById(final int id, final Action1<Void> onSuccess,
                                    final Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                passengersListStorage.removePassengerById(id);
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    /**
     * onSuccess receives the Passenger that storePassenger returns, not the argument passed in.
     */
    public void storePassenger(final Passenger passenger, final Action1<Passenger> onSuccess,
                               final Action1<Throwable> onError) {
        Observable.fromCallable(new Callable<Passenger>() {
            @Override
            public Passenger call() throws Exception {
                return passengersListStorage.storePassenger(passenger);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }
}
