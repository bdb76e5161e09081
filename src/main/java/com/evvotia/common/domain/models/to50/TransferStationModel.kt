/*
 * Serializable data holder for one transfer station; the time bounds are in seconds and, like
 * optionCount, default to zero.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

class TransferStationModel : Serializable {
    var code: String? = null
    var name: String? = null
    var minTripTimeSeconds = 0
    var maxTripTimeSeconds = 0
    var minArrivalWaitTimeSeconds = 0
    var maxArrivalWaitTimeSeconds = 0
    var optionCount = 0
}
