/*
 * Holds one user's profile, with an optional corporate account, as an immutable value; changed
 * versions come from the generated copy().
 */
package com.evvotia.common.entity.user.domain

import com.evvotia.common.api18.model.User
import com.evvotia.common.entity.corporate.domain.CorporateAccountDomainEntity

/**
 * Every field has a default, so any subset can be passed by name: customerId falls back to -1 and
 * the nullable ones to null.
 */
data class UserDomainEntity(
    val email: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val phone: String? = null,
    val gender: User.GenderEnum? = null,
    val birthDate: String? = null,
    val cityId: Int? = null,
    val cityName: String? = null,
    val customerId: Long = -1,
    val agreementForBuying: Boolean? = null,
    val agreementForAds: Boolean? = null,
    val corporateAccount: CorporateAccountDomainEntity? = null
)
