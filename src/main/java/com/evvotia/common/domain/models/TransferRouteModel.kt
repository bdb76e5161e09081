/*
 * Mutable, serializable route from one point to another on a date, passing through transfer
 * stations.
 */
package com.evvotia.common.domain.models

import java.io.Serializable
import java.util.Date

class TransferRouteModel : Serializable {
    var from: String? = null
    var to: String? = null
    var date: Date? = null
    var transferStations: MutableList<TransferStationModel>? = null
}
