/*
 * Holds a user's profile as a read-only value whose fields default to empty or null, so a partly
 * known user can be built; gender reuses the api18 User enum.
 */
package com.evvotia.mticketing.entity.user.domain

import com.evvotia.mticketing.api18.model.User
import com.evvotia.mticketing.entity.corporate.domain.CorporateAccountDomainEntity

/**
 * Changes need copy(); customerId falls back to -1L when no id is given, and the corporate account
 * is optional.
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
    val customerId: Long = -1L,
    val agreementForBuying: Boolean? = null,
    val agreementForAds: Boolean? = null,
    val corporateAccount: CorporateAccountDomainEntity? = null
)
