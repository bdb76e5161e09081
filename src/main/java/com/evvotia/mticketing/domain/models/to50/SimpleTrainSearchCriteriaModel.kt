/*
 * Holds the inputs of a simple train search: cities with their codes, departure date, passenger
 * counts, station time zones and result grouping.
 */
package com.evvotia.mticketing.domain.models.to50

import com.evvotia.mticketing.domain.models.StationTimezone
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.TrainSearchCriteria
import java.io.Serializable
import java.util.Date

class SimpleTrainSearchCriteriaModel : Serializable {

    var startCity: String? = null
    var startCityCode: String? = null
    var startDate: Date? = null
    var endCity: String? = null
    var endCityCode: String? = null
    /**
     * Searches start with one adult, while child and infant counts default to zero and only this
     * class may assign them.
     */
    var adultCount = 1
    var childCount = 0
        private set
    var infantCount = 0
        private set
    var dlStartCityCode: String? = null
    var dlEndCityCode: String? = null
    var timezoneFrom: StationTimezone? = null
    var timezoneTo: StationTimezone? = null
    var resultGroupingType: TrainSearchCriteria.ResultGroupingType? = null
}
