/*
 * Holds optional passengers and contact details; toString renders the whole object as indented
 * JSON through a freshly built Gson instance.
 */
package com.evvotia.common.model.common.bus

import com.google.gson.GsonBuilder
import com.evvotia.common.entity.passenger.domain.Passenger

data class BusWidgetStateInitializeModel(
    var passengers: List<Passenger>?,
    var contacts: ContactsModel?
){
override fun toString(): String {
    return GsonBuilder()
        .setPrettyPrinting()
        .create()
        .toJson(this)
}
}
