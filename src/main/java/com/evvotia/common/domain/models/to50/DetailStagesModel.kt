/*
 * Mutable, serializable set of integer counts and double prices, all defaulting to zero; as a data
 * class, equality, hashCode and copy cover every field.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

data class DetailStagesModel(
    var defAll: Int = 0,
    var down: Int = 0,
    var up: Int = 0,
    var downSide: Int = 0,
    var upSide: Int = 0,
    var maxDiapason: Int = 0,
    var minDiapason: Int = 0,
    var downPrice: Double = 0.0,
    var downSidePrice: Double = 0.0,
    var upPrice: Double = 0.0,
    var upSidePrice: Double = 0.0
) : Serializable
