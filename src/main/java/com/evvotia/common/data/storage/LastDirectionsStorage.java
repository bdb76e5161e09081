/*
 * Contract for saving, reading and clearing the last search directions, with three save overloads
 * taking a search model, search criteria, or two city names.
 */
package com.evvotia.common.data.storage;

import com.evvotia.common.domain.models.SegmentDirections;
import com.evvotia.common.domain.models.TrainSearchModel;
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel;

import java.util.List;

public interface LastDirectionsStorage {

    void clearLastDirections();

    List<SegmentDirections> getLastDirections();

    void saveLastDirections(TrainSearchModel trainSearch);

    void saveLastDirections(TrainSearchCriteriaModel trainSearch);

    void saveLastDirections(String originCity, String destinationCity);

}
