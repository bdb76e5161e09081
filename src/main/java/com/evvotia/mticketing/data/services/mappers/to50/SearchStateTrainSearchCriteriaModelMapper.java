/*
 * Assembles the train search request from the search screen state. Segments come from
 * SegmentSearchCriteriaModelMapper, timezones are copied as they are, and a missing result
 * grouping falls back to BY_VIP.
 */
package com.evvotia.mticketing.data.services.mappers.to50;

import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainSearchCriteria;
import com.evvotia.mticketing.domain.models.to50.TrainSearchCriteriaModel;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragmentStateModel;
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel;

/**
 * Создаёт модель параметров запроса из состояния фрагмента поиска
 */

public class SearchStateTrainSearchCriteriaModelMapper {
    /**
     * A single mapper instance is reused for every call; that mapper has no fields, so nothing
     * carries over between calls.
     */
    private SegmentSearchCriteriaModelMapper segmentSearchCriteriaModelMapper = new SegmentSearchCriteriaModelMapper();

    public TrainSearchCriteriaModel map(SearchFragmentStateModel searchState, SearchViewModel searchViewModel){
        TrainSearchCriteriaModel trainSearchCriteriaModel = new TrainSearchCriteriaModel();

        // Only dates that are set produce segments, so the segment list may be shorter than the
        // date array.
        trainSearchCriteriaModel.setSegments(segmentSearchCriteriaModelMapper.map(searchState, searchViewModel ));
        trainSearchCriteriaModel.setTimezones(searchState.timezone);

        // если группировка не задана, используется группировка BY_VIP
        TrainSearchCriteria.ResultGroupingType resultGroupingType = searchState.groupingType == null ?
                TrainSearchCriteria.ResultGroupingType.BY_VIP : searchState.groupingType;

        trainSearchCriteriaModel.setResultGroupingType(resultGroupingType);

        return trainSearchCriteriaModel;
    }
}
