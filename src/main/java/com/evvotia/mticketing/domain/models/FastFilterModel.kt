/*
 * Mutable set of quick-filter switches, all off by default, kept Serializable so it can be passed
 * around whole.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

class FastFilterModel : Serializable {
    var speed = false
    var firm = false
    var withAnimals = false
    var meals = false
    var petTransportation = false
    var baggage = false
    var kidsZone = false
    var withFeed = false
    var grantedRefund = false
}
