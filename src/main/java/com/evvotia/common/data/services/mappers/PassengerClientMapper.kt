/*
 * Builds a Client from a Passenger. The email and phone come from the constructor and are the same
 * for every passenger this instance maps.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.domain.models.fromhessiantorefactor.Client
import com.evvotia.common.entity.passenger.domain.Passenger

class PassengerClientMapper(private val clientEmail: String, private val clientPhone: String) {

    fun map(passenger: Passenger): Client {
        val client = Client()
        client.email = clientEmail

        client.phone = clientPhone

        client.firstName = passenger.firstName
        client.lastName = passenger.lastName
        client.middleName = passenger.middleName
        // The address, country, city and zip are fixed literals, not taken from the passenger.
        client.address = "Улица Примерная, 1"
        client.country = "Россия"
        client.city = "Москва"
        client.zip = "190000"
        return client
    }
}
