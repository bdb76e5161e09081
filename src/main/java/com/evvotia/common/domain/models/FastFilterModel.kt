/*
 * Holds one on-or-off flag per quick search filter; every flag starts false, so a new instance has
 * no filter switched on.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

class FastFilterModel : Serializable {

    var lastochka = false

    var sapsan = false

    var speed = false

    var firm = false

    var meals = false

    var kidsZone = false

    var withAnimals = false

    var petTransportation = false

    var withFeed = false

    var baggage = false

    var grantedRefund = false
}
