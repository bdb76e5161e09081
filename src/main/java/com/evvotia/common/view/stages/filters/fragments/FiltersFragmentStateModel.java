/*
 * Mutable state for the train filters screen: time range strings, total and filtered counts, and
 * the full, filtered and fast-filtered trip lists.
 */
package com.evvotia.common.view.stages.filters.fragments;

import com.evvotia.common.domain.models.FilterModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.mvp.BaseStateModel;

import java.util.List;

public class FiltersFragmentStateModel extends BaseStateModel {
    public String departureFrom;
    public String departureTo;
    public String arrivalFrom;
    public String arrivalTo;
    public String travelTime;
    public int trainsAmountTotal;
    public int trainsAmountFiltered;
    public List<TrainTripModel> fullTrainList;
    public List<TrainTripModel> filtredTrainList;
    public List<TrainTripModel> fastFiltredTrainList;
    /**
     * Stays null until a filter model is assigned, and segmentId starts at 0.
     */
    public FilterModel initialFilterModel = null;
    public int segmentId = 0;
}
