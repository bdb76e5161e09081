/*
 * Contract for remembering the most recent search route: either save overload records directions
 * taken from a search model, getLastDirections reads them back as a list of segment directions,
 * and clearLastDirections forgets them.
 */
package com.evvotia.mticketing.data.storage;

import com.evvotia.mticketing.domain.models.SegmentDirections;
import com.evvotia.mticketing.domain.models.TrainSearchModel;
import com.evvotia.mticketing.domain.models.to50.TrainSearchCriteriaModel;

import java.util.List;

public interface LastDirectionsStorage {
    void clearLastDirections();
    List<SegmentDirections> getLastDirections();
    void saveLastDirections(TrainSearchModel searchCriteria);
    void saveLastDirections(TrainSearchCriteriaModel searchCriteria);
}
