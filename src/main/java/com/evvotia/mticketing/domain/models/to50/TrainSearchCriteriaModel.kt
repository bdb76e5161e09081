/*
 * Holds a train search's input: the result grouping type, station time zones and a list of
 * per-segment criteria models.
 */
package com.evvotia.mticketing.domain.models.to50

import com.evvotia.mticketing.domain.models.StationTimezone
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainSearchCriteria
import java.io.Serializable

class TrainSearchCriteriaModel : Serializable {

    var resultGroupingType: TrainSearchCriteria.ResultGroupingType? = null
    var timezones: Array<StationTimezone>? = null
    var segments: List<SegmentSearchCriteriaModel>? = null
}
