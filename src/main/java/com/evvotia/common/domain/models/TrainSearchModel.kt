/*
 * Holds the criteria for a train search: origin and destination, each as a station or a city, plus
 * the desired dates.
 */
package com.evvotia.common.domain.models

import java.io.Serializable
import java.util.Date

class TrainSearchModel : Serializable {
    /**
     * Private with only a getter, so nothing in this class assigns it.
     */
    private var desiredDate: Array<Date>? = null
    var originStation: StationModel? = null
    var originCity: CityModel? = null
    var destinationStation: StationModel? = null
    var destinationCity: CityModel? = null

    fun getDesiredDate(): Array<Date>? = desiredDate
}
