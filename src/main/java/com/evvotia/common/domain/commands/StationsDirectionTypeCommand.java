/*
 * Combines the direction types of the two ends of a trip into one type for the whole trip, emitted
 * lazily as a single item.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.domain.models.DirectionType;

import java.util.concurrent.Callable;

import rx.Observable;

public class StationsDirectionTypeCommand {

    public StationsDirectionTypeCommand() {

    }

    /**
     * Both ends NATIONAL gives NATIONAL. Otherwise either end FINLAND gives FINLAND, and anything
     * else, including a null end, gives INTERNATIONAL. For example, NATIONAL with FINLAND gives
     * FINLAND, and NATIONAL with INTERNATIONAL gives INTERNATIONAL. No scheduler is set, so the
     * work runs on the subscribing thread.
     */
    public Observable<DirectionType> getStationsDirectionType(final DirectionType origin,
                                                              final DirectionType destination) {

        return Observable.fromCallable(new Callable<DirectionType>() {
            @Override
            public DirectionType call() throws Exception {
                if (origin != null && destination != null) {
                    if (origin == DirectionType.NATIONAL && destination == DirectionType.NATIONAL) {
                        return DirectionType.NATIONAL;
                    } else
                        if (origin == DirectionType.FINLAND || destination == DirectionType.FINLAND) {
                        return DirectionType.FINLAND;
                    } else {
                        return DirectionType.INTERNATIONAL;
                    }
                } else {
                    return DirectionType.INTERNATIONAL;
                }
            }
        });
    }

}
