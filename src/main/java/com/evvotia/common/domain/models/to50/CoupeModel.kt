/*
 * Serializable coupe with a number and a list of place labels.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

class CoupeModel(number: Int, places: List<String>) : Serializable {
    /**
     * The constructor takes non-null values, but both properties are nullable and can be
     * reassigned afterwards.
     */
    var number: Int? = number
    var places: List<String>? = places
}
