/*
 * Serializable set of wagon-type filter flags, where all starts true and every specific type
 * starts false.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

/**
 * значения фильтров по типу вагона
 */
class WagonTypesFilterModel : Serializable {
    var coupe = false
    var reserved = false
    var sedentary = false
    var soft = false
    var lux = false
    var coach = false
    var all = true
}
