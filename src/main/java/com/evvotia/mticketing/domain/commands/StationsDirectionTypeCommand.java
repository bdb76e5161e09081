/*
 * Derives one direction type for a trip from the origin's and destination's types, computed lazily
 * inside an observable that sets no scheduler.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.domain.models.DirectionType;

import java.util.concurrent.Callable;

import rx.Observable;

public class StationsDirectionTypeCommand {

    public Observable<DirectionType> getStationsDirectionType(final DirectionType origin, final DirectionType destination){
        return Observable.fromCallable(new Callable<DirectionType>() {
            @Override
            public DirectionType call() throws Exception {
                // The checks run in order. A null end gives INTERNATIONAL, both NATIONAL gives
                // NATIONAL, and either end FINLAND gives FINLAND, so NATIONAL to FINLAND yields
                // FINLAND. Any other pair falls through to INTERNATIONAL.
                if (origin == null || destination == null) {
                    return DirectionType.INTERNATIONAL;
                } else if (origin == DirectionType.NATIONAL && destination == DirectionType.NATIONAL) {
                    return DirectionType.NATIONAL;
                } else if (origin == DirectionType.FINLAND || destination == DirectionType.FINLAND) {
                    return DirectionType.FINLAND;
                }
                return DirectionType.INTERNATIONAL;
            }
        });
    }

}
