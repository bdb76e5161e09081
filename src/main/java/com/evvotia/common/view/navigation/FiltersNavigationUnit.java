/*
 * Opens the filters screen for a train list and returns the edited data. navigate starts
 * FiltersActivity for a result, with the whole FiltersNavigationData under one extra key. The
 * filters screen reads it with getNavigationData and may replace it through
 * setFiltersNavigationData. It then sends it back with setNavigationResult, and the caller reads
 * it from getNavigationResult.
 */
package com.evvotia.common.view.navigation;

import android.app.Activity;
import android.content.Intent;

import com.evvotia.common.domain.models.FilterModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.filters.activity.FiltersActivity;

import java.io.Serializable;
import java.util.List;

public class FiltersNavigationUnit extends NavigationUnit<FiltersNavigationUnit.FiltersNavigationData> {
    /**
     * The key carries the whole data object, not only the train list.
     */
    private static final String EXTRA_TRAIN_LIST = "EXTRA_TRAIN_LIST";
    /**
     * getNavigationResult accepts only this request code.
     */
    private static final int REQUEST_CODE = 2;
    private FiltersNavigationData filtersNavigationData;

    public FiltersNavigationUnit(FiltersNavigationData filtersNavigationData) {
        this.filtersNavigationData = filtersNavigationData;
    }

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), FiltersActivity.class);
        intent.putExtra(EXTRA_TRAIN_LIST, filtersNavigationData);
        navigation.getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public FiltersNavigationData getNavigationData(Navigation navigation) {
        return (FiltersNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_TRAIN_LIST);
    }

    @Override
    public FiltersNavigationData getNavigationResult(Navigation navigationStack, int requestCode, int resultCode, Intent data) {
        // Returns null unless both the request code is 2 and the result is RESULT_OK.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                return (FiltersNavigationData) data.getSerializableExtra(EXTRA_TRAIN_LIST);
            }
        }
        return null;
    }

    /**
     * Sets what the next setNavigationResult sends back.
     */
    public void setFiltersNavigationData(FiltersNavigationData filtersNavigationData) {
        this.filtersNavigationData = filtersNavigationData;
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        Intent data = new Intent();
        data.putExtra(EXTRA_TRAIN_LIST, filtersNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, data);
        navigation.close();
    }

    /**
     * Serializable so it can be put in an Intent; both lists, the filter model and the segment id
     * travel together.
     */
    public static class FiltersNavigationData implements Serializable {
        public List<TrainTripModel> trainList;
        public List<TrainTripModel> fastFiltredTrainList;
        public FilterModel filterModel;
        public int segmentId;

        public FiltersNavigationData(List<TrainTripModel> trainList, List<TrainTripModel> fastFiltredTrainList, FilterModel filterModel, int segmentId) {
            this.trainList = trainList;
            this.fastFiltredTrainList = fastFiltredTrainList;
            this.filterModel = filterModel;
            this.segmentId = segmentId;
        }
    }
}
