/*
 * Holds the domain entity's user fields, without the corporate account, in mutable properties that
 * can be changed in place.
 */
package com.evvotia.common.entity.user.ui

import com.evvotia.common.api18.model.User

/**
 * Its defaults match the domain entity's, so customerId starts at -1.
 */
data class UserUIEntity(
    var email: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var phone: String? = null,
    var gender: User.GenderEnum? = null,
    var birthDate: String? = null,
    var cityId: Int? = null,
    var cityName: String? = null,
    var customerId: Long = -1,
    var agreementForBuying: Boolean? = null,
    var agreementForAds: Boolean? = null,
)
