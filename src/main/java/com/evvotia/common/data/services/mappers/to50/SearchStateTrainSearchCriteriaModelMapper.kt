/*
 * Builds a TrainSearchCriteriaModel from the search form state. Segments come from
 * SegmentSearchCriteriaModelMapper given the state and an optional view model, and the timezone is
 * copied. A missing grouping type defaults to BY_VIP.
 */
package com.evvotia.common.data.services.mappers.to50

import com.evvotia.common.domain.models.fromhessiantorefactor.TrainSearchCriteria
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragmentStateModel
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel

class SearchStateTrainSearchCriteriaModelMapper {
    private val segmentSearchCriteriaModelMapper = SegmentSearchCriteriaModelMapper()

    fun map(s: SearchFragmentStateModel, vm: SearchViewModel?): TrainSearchCriteriaModel {
        return TrainSearchCriteriaModel()
                .also {
                    // Segments are set before the timezone and grouping type, but each field is
                    // independent of the others.
                    it.segments = segmentSearchCriteriaModelMapper.map(s, vm)
                    it.timezones = s.timezone
                    it.resultGroupingType = s.groupingType
                            ?: TrainSearchCriteria.ResultGroupingType.BY_VIP
                }
    }

}
