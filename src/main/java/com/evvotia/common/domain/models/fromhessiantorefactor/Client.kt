/*
 * Plain serializable holder for a client's name, contact and address fields, all nullable and
 * starting as null.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor

import java.io.Serializable

class Client : Serializable {
    private val serialVersionUID = 1L
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var city: String? = null
    var country: String? = null
    var email: String? = null
    var phone: String? = null
    var address: String? = null
    var zip: String? = null

    constructor() {}
    fun Client() {}
    /**
     * Because Client() and Client(...) are declared with fun, they are ordinary methods, not
     * constructors. They return Unit, and this nine-argument one overwrites the fields of an
     * existing instance.
     */
    fun Client(
        firstName: String?, lastName: String?,
        middleName: String?, city: String?,
        country: String?, email: String?,
        phone: String?, address: String?,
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
