/*
 * Mutable, serializable segment search criteria holding city names, two pairs of city codes and a
 * start date, all null until set.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable
import java.util.Date

class SegmentSearchCriteriaModel():Serializable {
    var startCity: String? = null
    var endCity: String? = null
    var startCityCode: String? = null
    var endCityCode: String? = null
    var dlStartCityCode: String? = null
    var dlEndCityCode: String? = null
    /**
     * java.util.Date is mutable, so changing the assigned Date object later also changes these
     * criteria.
     */
    var startDate: Date? = null

}
