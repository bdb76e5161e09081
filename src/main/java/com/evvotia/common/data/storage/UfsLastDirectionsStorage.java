/*
 * Keeps the last searched route as JSON under one key of a DataStorage, each save replacing the
 * previous value. The criteria and city-pair overloads write a one-element list of
 * SegmentDirections, which getLastDirections parses back; the deprecated model overload writes a
 * single Directions object instead. Reading returns null for missing, empty or unparsable text.
 */
package com.evvotia.common.data.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evvotia.common.domain.models.Directions;
import com.evvotia.common.domain.models.SegmentDirections;
import com.evvotia.common.domain.models.TrainSearchModel;
import com.evvotia.common.domain.models.to50.SegmentSearchCriteriaModel;
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel;

import java.util.ArrayList;
import java.util.List;

public class UfsLastDirectionsStorage implements LastDirectionsStorage {

    /**
     * One key for all overloads, so every save overwrites the last one.
     */
    private static final String KEY = "DIRECTIONS_KEY";
    private DataStorage dataStorage;
    private Gson gson;

    public UfsLastDirectionsStorage(final DataStorage dataStorage) {
        gson = new GsonBuilder()
                .create();
        this.dataStorage = dataStorage;
    }

    @Override
    public void clearLastDirections() {
        // deleteAll empties the whole backing storage, not just KEY, so any other values kept in
        // the same DataStorage are removed too.
        dataStorage.deleteAll();
    }

    @Override
    public List<SegmentDirections> getLastDirections() {
        final String directionsString = dataStorage.get(KEY);
        // Missing or empty text yields null, not an empty list, so callers must handle null.
        if (TextUtils.isEmpty(directionsString)) {
            return null;
        }
        try {
            return gson.fromJson(directionsString, new TypeToken<List<SegmentDirections>>() {
            }.getType());
        } catch (final JsonSyntaxException e) {
            return null;
        }
    }

    @Override
    @Deprecated
    public void saveLastDirections(TrainSearchModel model) {
        final Directions lastDirections = new Directions();
        lastDirections.setOriginCity(model.getOriginCity());
        lastDirections.setOriginStation(model.getOriginStation());
        lastDirections.setDestinationCity(model.getDestinationCity());
        lastDirections.setDestinationStation(model.getDestinationStation());
        dataStorage.save(KEY, gson.toJson(lastDirections));
    }

    @Override
    public void saveLastDirections(final TrainSearchCriteriaModel criteriaModel) {
        final List<SegmentDirections> directionsList = new ArrayList<>();
        // With null segments or a null first segment nothing is written, so the previously saved
        // directions remain.
        if (criteriaModel.getSegments() != null) {
            // Only the first segment is stored and later ones are ignored; an empty segment list
            // makes get(0) throw IndexOutOfBoundsException.
            final SegmentSearchCriteriaModel model = criteriaModel.getSegments().get(0);
            if (model != null) {
                final SegmentDirections directions = new SegmentDirections();
                directions.setOriginCity(model.getStartCity());
                directions.setDestinationCity(model.getEndCity());
                directionsList.add(directions);
                dataStorage.save(KEY, gson.toJson(directionsList));
            }
        }
    }

    @Override
    public void saveLastDirections(String originCity, String destinationCity) {
        final List<SegmentDirections> directionsList = new ArrayList<>();
        final SegmentDirections directions = new SegmentDirections();
        // Either city may be null; Gson by default omits null fields, so they are absent from the
        // saved JSON.
        directions.setOriginCity(originCity);
        directions.setDestinationCity(destinationCity);
        directionsList.add(directions);
        dataStorage.save(KEY, gson.toJson(directionsList));
    }

}
