/*
 * Mutable wagon-type filter flags; by default all is selected and every specific type is off.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

class WagonTypesFilterModel: Serializable {
    var all: Boolean = true
    var coupe = false
    var reserved = false
    var sedentary = false
    var lux = false
    var soft = false
    var coach = false
}
