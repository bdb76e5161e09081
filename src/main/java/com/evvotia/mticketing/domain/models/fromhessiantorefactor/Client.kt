/*
 * Holds a customer's name, contact and postal details as nullable fields. The only real
 * constructor takes no arguments, so the values are filled in later through the properties or the
 * nine-argument Client member function.
 */
package com.evvotia.mticketing.domain.models.fromhessiantorefactor

import java.io.Serializable

class Client : Serializable {

    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var city: String? = null
    var country: String? = null
    var email: String? = null
    var phone: String? = null
    var address: String? = null
    var zip: String? = null

    private val serialVersionUID: Long = 1

    constructor() {}

    /**
     * An ordinary member function named Client, not a constructor, with an empty body.
     */
    fun Client() {}

    /**
     * An ordinary member function, not a constructor. Called on an existing instance, it
     * overwrites all nine fields, including with nulls.
     */
    fun Client(
        firstName: String?,
        lastName: String?,
        middleName: String?,
        city: String?,
        country: String?,
        email: String?,
        phone: String?,
        address: String?,
        zip: String?
    ) {
        this.firstName = firstName
        this.lastName = lastName
        this.middleName = middleName
        this.city = city
        this.country = country
        this.email = email
        this.phone = phone
        this.address = address
        this.zip = zip
    }
}
