/*
 * Holds the criteria for a train search with several segments, along with station time zones and
 * the way results are grouped.
 */
package com.evvotia.common.domain.models.to50

import com.evvotia.common.domain.models.StationTimezone
import com.evvotia.common.domain.models.fromhessiantorefactor.TrainSearchCriteria
import java.io.Serializable

class TrainSearchCriteriaModel: Serializable {

    var timezones: Array<StationTimezone>? = null

    var segments: List<SegmentSearchCriteriaModel>? = null

    var resultGroupingType: TrainSearchCriteria.ResultGroupingType? = null
}
