/*
 * Holds a required email and an optional phone number as mutable fields.
 */
package com.evvotia.mticketing.model.common.bus

data class ContactsModel(
    var email: String,
    var phoneNumber: String?
)
