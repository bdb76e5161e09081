/*
 * Plain holder for the state of the filters screen: the full and fast-filtered train lists,
 * filtered and total counts, the initial filter, a segment id, and time bounds kept as strings.
 */
package com.evvotia.mticketing.view.stages.filters.fragments;

import com.evvotia.mticketing.domain.models.FilterModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.view.mvp.BaseStateModel;

import java.util.List;

public class FiltersFragmentStateModel extends BaseStateModel {

    public int trainsAmountFiltered;
    public int trainsAmountTotal;

    public List<TrainTripModel> fullTrainList;
    public List<TrainTripModel> fastFiltredTrainList;
    /**
     * Stays null and segmentId stays 0 until code outside this class assigns them.
     */
    public FilterModel initialFilterModel = null;
    public int segmentId = 0;

    public String travelTime;
    public String departureFrom;
    public String departureTo;
    public String arrivalFrom;
    public String arrivalTo;


}
