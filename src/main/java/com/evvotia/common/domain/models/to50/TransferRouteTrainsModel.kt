/*
 * Serializable holder pairing a route's from and to values with its transfer-train options.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

class TransferRouteTrainsModel : Serializable {
    var from: String? = null
    var to: String? = null
    var transferTrainsModelList: List<TransferTrainsModel>? = null
}
