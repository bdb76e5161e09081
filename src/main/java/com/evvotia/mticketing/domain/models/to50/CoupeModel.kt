/*
 * Serializable coupe record whose init assigns the non-null constructor arguments to nullable,
 * mutable properties.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable

class CoupeModel(number: Int, places: List<String>): Serializable {
    var number: Int? = null
    var places: List<String>? = null

    init {
        this.number = number
        this.places = places
    }
}
