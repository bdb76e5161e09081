/*
 * Serializable, mutable record of a wagon's names and free-place counts.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

class BaggageWagonModel : Serializable {
    var trainName: String? = null
    var number: String? = null
    var freePlaceLeft: Int? = null
    var freePlace: Int? = null
    /**
     * Starts unselected and, unlike the other fields, is never null.
     */
    var isSelected = false
}
