/*
 * Wraps the station-name storage's save, single remove, remove-all and history read as RxJava
 * Observables built with fromCallable, each passing the given Android Context through to the
 * storage. Nothing touches storage until a caller subscribes. No scheduler is set here, so the
 * work runs on whatever thread the subscriber chooses.
 */
package com.evvotia.mticketing.domain.commands;

import android.content.Context;

import com.evvotia.mticketing.data.storage.UfsStationNameStorage;
import com.evvotia.mticketing.domain.models.CityModel;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class GetStationHistoryCommand {

    private final UfsStationNameStorage stationNameStorage;

    public GetStationHistoryCommand(
            UfsStationNameStorage stationNameStorage) {
        this.stationNameStorage = stationNameStorage;
    }

    public Observable<Void> getRemoveStationObservable(final CityModel name, final Context context) {
        // The Void observables emit a single null item once the storage call returns, and any
        // exception thrown by the storage arrives as onError.
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                stationNameStorage.removeStation(context, name);
                return null;
            }
        });
    }

    public Observable<Void> getRemoveStationsObservable(final Context context) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                stationNameStorage.removeStations(context);

                return null;
            }
        });
    }

    public Observable<Void> getSaveStationObservable(final CityModel station, final Context context) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                stationNameStorage.saveStation(context, station);
                return null;
            }
        });
    }

    /**
     * The history list is emitted as the storage returns it, as one item.
     */
    public Observable<List<CityModel>> getStationHistoryObservable(final Context context) {
        return Observable.fromCallable(new Callable<List<CityModel>>() {
            @Override
            public List<CityModel> call() throws Exception {
                return stationNameStorage.getStationHistory(context);
            }
        });
    }
}
