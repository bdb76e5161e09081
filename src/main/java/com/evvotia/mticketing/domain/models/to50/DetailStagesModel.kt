/*
 * Serializable data class of mutable counts and prices that all default to zero, so a no-argument
 * instance is valid; equals, hashCode and copy cover every field.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable

data class DetailStagesModel(
    var defAll: Int = 0,
    var down: Int = 0,
    var up: Int = 0,
    var downSide: Int = 0,
    var upSide: Int = 0,
    var maxDiapason: Int = 0,
    var minDiapason: Int = 0,
    var downPrice: Double = 0.toDouble(),
    var downSidePrice: Double = 0.toDouble(),
    var upPrice: Double = 0.toDouble(),
    var upSidePrice: Double = 0.toDouble()
) : Serializable
