/*
 * Serializable, mutable wagon record whose fields all start null, except isSelected, which starts
 * false.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable

class BaggageWagonModel(): Serializable {
    var number: String? = null
    var trainName: String? = null
    var freePlace: Int? = null
    var freePlaceLeft: Int? = null
    var isSelected = false
}
