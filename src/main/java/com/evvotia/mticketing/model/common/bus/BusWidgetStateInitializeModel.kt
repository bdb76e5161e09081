/*
 * Carries optional passenger and contact data and renders itself as pretty-printed JSON through
 * Gson when converted to a string.
 */
package com.evvotia.mticketing.model.common.bus

import com.google.gson.GsonBuilder
import com.evvotia.mticketing.entity.passenger.domain.Passenger

data class BusWidgetStateInitializeModel(
    var passengers: List<Passenger>?,
    var contacts: ContactsModel?
) {
    override fun toString(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        return gson.toJson(this)
    }
}
