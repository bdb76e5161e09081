/*
 * Mutable, serializable criteria for one segment search: start and end city names and codes, a
 * start date, and a second pair of codes, all starting null.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable
import java.util.Date

class SegmentSearchCriteriaModel : Serializable {
    var startCity: String? = null
    var startCityCode: String? = null
    var endCity: String? = null
    var endCityCode: String? = null
    /**
     * java.util.Date is mutable, so any holder of the same instance sees changes made through
     * another.
     */
    var startDate: Date? = null
    var dlStartCityCode: String? = null
    var dlEndCityCode: String? = null
}
