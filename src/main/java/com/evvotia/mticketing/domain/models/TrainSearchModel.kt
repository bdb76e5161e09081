/*
 * Serializable train search criteria: desired dates plus an origin and a destination, each given
 * as a city and a station.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable
import java.util.Date

class TrainSearchModel : Serializable {
    val desiredDate: Array<Date>? = null

    var originCity: CityModel? = null
    var originStation: StationModel? = null
    var destinationCity: CityModel? = null
    var destinationStation: StationModel? = null
}
