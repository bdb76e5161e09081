/*
 * Builds a Client from a Passenger for the payment flow. The email and phone come from the
 * constructor and are the same for every passenger this instance maps.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Client
import com.evvotia.mticketing.entity.passenger.domain.Passenger

class PassengerClientMapper(private val clientEmail: String, private val clientPhone: String) {

    fun map(passenger: Passenger): com.evvotia.mticketing.domain.models.fromhessiantorefactor.Client {
        return Client().apply {
            email = clientEmail
            phone = clientPhone
            firstName = passenger.firstName
            lastName = passenger.lastName
            middleName = passenger.middleName
            // These address, country, city and zip values are fixed literals and do not depend on
            // the passenger.
            address = "Примерная улица, 1"
            country = "Россия"
            city = "Москва"
            zip = "190000"
        }
    }

}
