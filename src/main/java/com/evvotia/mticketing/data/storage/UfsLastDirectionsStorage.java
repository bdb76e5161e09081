/*
 * Stores the last searched route as JSON under one fixed key in the injected DataStorage, using a
 * default Gson instance. The TrainSearchCriteriaModel overload keeps only the start and end city
 * of the first segment, in a one-element list that getLastDirections reads back. The deprecated
 * TrainSearchModel overload writes a single Directions object, not a list, under the same key.
 * Reading that value back as a list reaches the JsonSyntaxException branch and returns null.
 */
package com.evvotia.mticketing.data.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evvotia.mticketing.domain.models.Directions;
import com.evvotia.mticketing.domain.models.SegmentDirections;
import com.evvotia.mticketing.domain.models.TrainSearchModel;
import com.evvotia.mticketing.domain.models.to50.SegmentSearchCriteriaModel;
import com.evvotia.mticketing.domain.models.to50.TrainSearchCriteriaModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UfsLastDirectionsStorage implements LastDirectionsStorage {

    private static final String KEY = "DIRECTIONS_KEY";

    private Gson gson = new GsonBuilder().create();

    private DataStorage dataStorage;

    public UfsLastDirectionsStorage(DataStorage dataStorage) {
        this.dataStorage = dataStorage;
    }

    @Override
    public void clearLastDirections() {
        // deleteAll empties the whole backing store, not just KEY, so any other entries sharing
        // this DataStorage are removed too.
        dataStorage.deleteAll();
    }

    @Override
    public List<SegmentDirections> getLastDirections() {
        final String gsonString = dataStorage.get(KEY);

        // TextUtils.isEmpty covers both a missing key, where get returns null, and a stored empty
        // string.
        if (TextUtils.isEmpty(gsonString)) {
            return null;
        }

        try {
            // The anonymous TypeToken subclass keeps the generic List<SegmentDirections> type,
            // which a plain class literal would lose to erasure.
            final Type listType = new TypeToken<List<SegmentDirections>>() { }.getType();
            return gson.fromJson(gsonString, listType);
        } catch (JsonSyntaxException e){
            return null;
        }
    }

    @Override
    @Deprecated
    public void saveLastDirections(TrainSearchModel searchCriteria) {
        final Directions directions = new Directions();
        directions.setOriginCity(searchCriteria.getOriginCity());
        directions.setOriginStation(searchCriteria.getOriginStation());
        directions.setDestinationCity(searchCriteria.getDestinationCity());
        directions.setDestinationStation(searchCriteria.getDestinationStation());

        dataStorage.save(KEY, gson.toJson(directions));
    }

    @Override
    public void saveLastDirections(final TrainSearchCriteriaModel to50Model){
        final List<SegmentDirections> mSegmentDirectionsList = new ArrayList<>();
        // With no segments or a null first segment nothing is saved, and the previously stored
        // directions stay in place.
        if (to50Model.getSegments() != null && !to50Model.getSegments().isEmpty()) {
            // Only the first segment is kept: for segments A to B and B to C the stored list holds
            // just A to B, with no station fields.
            final SegmentSearchCriteriaModel segModel = to50Model.getSegments().get(0);
            if (segModel != null) {
                final SegmentDirections mSegmentDirections = new SegmentDirections();
                mSegmentDirections.setOriginCity(segModel.getStartCity());
                mSegmentDirections.setDestinationCity(segModel.getEndCity());
                mSegmentDirectionsList.add(mSegmentDirections);
                // save overwrites whatever was stored under KEY, so only the latest search is
                // remembered.
                dataStorage.save(KEY, gson.toJson(mSegmentDirectionsList));
            }
        }
    }
}
