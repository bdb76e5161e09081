/*
 * Holds the inputs of a single train search: passenger counts, travel date, the endpoint cities
 * with their codes and time zones, and how results are grouped.
 */
package com.evvotia.common.domain.models.to50

import com.evvotia.common.domain.models.StationTimezone
import com.evvotia.common.domain.models.fromhessiantorefactor.TrainSearchCriteria
import java.io.Serializable
import java.util.Date

class SimpleTrainSearchCriteriaModel : Serializable {

    /**
     * One adult is assumed unless a caller sets a different count.
     */
    var adultCount = 1

    var childCount = 0
        /**
         * Child and infant counts can be assigned only inside this class, so from outside they
         * stay at 0.
         */
        private set

    var infantCount = 0
        private set

    var startDate: Date? = null

    var startCity: String? = null

    var endCity: String? = null

    var startCityCode: String? = null

    var endCityCode: String? = null

    var resultGroupingType: TrainSearchCriteria.ResultGroupingType? = null

    var timezoneFrom: StationTimezone? = null

    var timezoneTo: StationTimezone? = null

    var dlStartCityCode: String? = null

    var dlEndCityCode: String? = null
}
