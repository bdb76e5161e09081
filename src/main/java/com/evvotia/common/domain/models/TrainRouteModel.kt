/*
 * Every property is nullable and starts null, so readers must check each one, the station list
 * included.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

/**
 * A train with the stations of its route, shown on the route screen.
 */
class TrainRouteModel : Serializable {
    var id: String? = null
    var name: String? = null
    var from: String? = null
    var to: String? = null
    var trainRouteStationList: List<TrainRouteStationModel>? = null
}
