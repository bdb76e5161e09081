/*
 * Carries the same user fields as the domain entity but without the corporate account, all
 * declared var so they can be changed in place.
 */
package com.evvotia.mticketing.entity.user.ui

import com.evvotia.mticketing.api18.model.User

/**
 * Defaults match the domain entity, including customerId -1L.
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
    var customerId: Long = -1L,
    var agreementForBuying: Boolean? = null,
    var agreementForAds: Boolean? = null
)
