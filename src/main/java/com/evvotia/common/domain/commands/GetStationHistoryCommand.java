/*
 * Exposes station-history persistence in UfsStationNameStorage as deferred rx.Observables:
 * removing one station, clearing all, saving one and reading the history. None of them sets a
 * scheduler, so each storage call runs on whatever thread subscribes, and only when subscribed.
 * The Context is passed through to every storage call.
 */
package com.evvotia.common.domain.commands;

import android.content.Context;

import com.evvotia.common.data.storage.UfsStationNameStorage;
import com.evvotia.common.domain.models.CityModel;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class GetStationHistoryCommand {
    private final UfsStationNameStorage stationNameStorage;

    public GetStationHistoryCommand(UfsStationNameStorage stationNameStorage) {
        this.stationNameStorage = stationNameStorage;
    }

    /**
     * The Void observables here emit a single null and then complete, so subscribers should treat
     * the emission only as a signal that the storage call finished.
     */
    public Observable<Void> getRemoveStationObservable(final CityModel name, final Context context){
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                stationNameStorage.removeStation(context, name);
                return null;
            }
        });
    }

    public Observable<Void> getRemoveStationsObservable(final Context context){
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                stationNameStorage.removeStations(context);
                return null;
            }
        });
    }

    public Observable<Void> getSaveStationObservable(final CityModel name, final Context context){
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                stationNameStorage.saveStation(context, name);
                return null;
            }
        });
    }

    /**
     * Each subscription reads the history afresh from storage, so a subscription made after a save
     * or remove sees the updated list.
     */
    public Observable<List<CityModel>> getStationHistoryObservable(final Context context){
        return Observable.fromCallable(new Callable<List<CityModel>>() {
            @Override
            public List<CityModel> call() throws Exception {
                return stationNameStorage.getStationHistory(context);
            }
        });
    }
}
