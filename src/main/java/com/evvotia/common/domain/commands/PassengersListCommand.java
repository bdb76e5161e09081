/*
 * Looks up one stored passenger by id in PassengersListStorage and wraps the lookup in a deferred
 * rx.Observable with no scheduler, so the caller chooses the thread.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.storage.PassengersListStorage;
import com.evvotia.common.entity.passenger.domain.Passenger;

import java.util.concurrent.Callable;

import rx.Observable;

public class PassengersListCommand {

    private final PassengersListStorage passengersListStorage;

    public PassengersListCommand(PassengersListStorage passengersListStorage) {
        this.passengersListStorage = passengersListStorage;
    }

    /**
     * Each subscription triggers a fresh storage read for the given id.
     */
    public Observable<Passenger> getPassengerByIdObservable(final int id){
        return Observable.fromCallable(new Callable<Passenger>() {
            @Override
            public Passenger call() throws Exception {
                return passengersListStorage.getPassengerById(id);
            }
        });
    }

}
