/*
 * Loads the country list from StationStorage lazily, inside an RxJava 1 Observable.
 */
package com.evvotia.common.domain.commands;

import android.content.Context;

import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.domain.models.CountryModel;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class GetCountriesCommand {

    private StationStorage storage;

    public GetCountriesCommand(StationStorage storage) {
        this.storage = storage;
    }

    /**
     * The context is captured and passed to the storage on each subscription, so the storage read
     * is repeated every time the Observable is subscribed.
     */
    public Observable<List<CountryModel>> getCountries(final Context context){
        return Observable.fromCallable(new Callable<List<CountryModel>>() {
            @Override
            public List<CountryModel> call() throws Exception {
                return storage.getCountries(context);
            }
        });
    }
}
