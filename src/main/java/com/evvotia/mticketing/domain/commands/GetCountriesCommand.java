/*
 * Loads the country list from station storage lazily: the Observable calls the storage only when
 * subscribed, passing the Context captured at call time, and leaves the choice of thread to the
 * subscriber.
 */
package com.evvotia.mticketing.domain.commands;

import android.content.Context;

import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.domain.models.CountryModel;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class GetCountriesCommand {


    private StationStorage storage;

    public GetCountriesCommand(StationStorage storage) {

        this.storage = storage;
    }

    public Observable<List<CountryModel>> getCountries(final Context context) {


        return Observable.fromCallable(new Callable<List<CountryModel>>() {
            @Override
            public List<CountryModel> call() throws Exception {
                return storage.getCountries(context);
            }
        });

    }
}
