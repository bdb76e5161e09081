/*
 * Pairs a required email with an optional phone number as mutable contact data.
 */
package com.evvotia.common.model.common.bus

data class ContactsModel(
    var email: String,
    var phoneNumber: String?
)
