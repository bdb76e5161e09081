/*
 * Holds a transfer station's code and name, plus its minimum transfer and trip times in seconds.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

class TransferStationModel : Serializable {
    var code: String? = null
    var name: String? = null
    var minTransferTimeSeconds: Int? = null
    var minTripTimeSeconds: Int? = null
}
