/*
 * Extension functions convert a corporate account between its API, data, domain and UI forms. Each
 * one copies the same five fields (memberId, memberName, phone, balance, creditLimit) unchanged
 * and maps a null receiver to null. Callers can therefore chain conversions on nullable values
 * without null checks. The functions keep no state and need no call order.
 */
package com.evvotia.mticketing.model.mapper.corporate

import com.evvotia.mticketing.api18.model.CorporateAccount
import com.evvotia.mticketing.entity.corporate.data.room.CorporateAccountDataEntity
import com.evvotia.mticketing.entity.corporate.domain.CorporateAccountDomainEntity
import com.evvotia.mticketing.entity.corporate.ui.CorporateAccountUiEntity

/*** ------------------------ api <-> data mappers ------------------------ */

fun CorporateAccount?.toData(): CorporateAccountDataEntity? =
    when (this) {
        null -> null
        else -> CorporateAccountDataEntity(
            memberId = this.memberId,
            memberName = this.memberName,
            phone = this.phone,
            balance = this.balance,
            creditLimit = this.creditLimit)
    }

/**
 * Unlike the other mappers, this one builds the API object with its no-argument constructor and
 * then sets its properties.
 */
fun CorporateAccountDataEntity?.toApi(): CorporateAccount? =
    when (this) {
        null -> null
        else -> CorporateAccount().apply {
            // Inside apply, this is the new CorporateAccount, so this@toApi is needed to read the
            // receiver; bare names would copy the new object's own fields onto themselves.
            memberId = this@toApi.memberId
            memberName = this@toApi.memberName
            phone = this@toApi.phone
            balance = this@toApi.balance
            creditLimit = this@toApi.creditLimit
        }
    }

/*** ------------------------ data <-> domain mappers ------------------------ */

fun CorporateAccountDataEntity?.toDomain(): CorporateAccountDomainEntity? =
    when (this) {
        null -> null
        else -> CorporateAccountDomainEntity(
            memberId = this.memberId,
            memberName = this.memberName,
            phone = this.phone,
            balance = this.balance,
            creditLimit = this.creditLimit)
    }

/**
 * The data entity gets the same values, so a data-to-domain-to-data round trip leaves all five
 * fields equal.
 */
fun CorporateAccountDomainEntity?.toData(): CorporateAccountDataEntity? =
    when (this) {
        null -> null
        else -> CorporateAccountDataEntity(
            memberId = this.memberId,
            memberName = this.memberName,
            phone = this.phone,
            balance = this.balance,
            creditLimit = this.creditLimit)
    }

/*** ------------------------ domain <-> ui mappers ------------------------ */

fun CorporateAccountDomainEntity?.toUi(): CorporateAccountUiEntity? =
    when (this) {
        null -> null
        else -> CorporateAccountUiEntity(
            memberId = this.memberId,
            memberName = this.memberName,
            phone = this.phone,
            balance = this.balance,
            creditLimit = this.creditLimit)
    }

/**
 * Feeds UI-side values back into the domain form field for field, with no checks on phone or
 * balance.
 */
fun CorporateAccountUiEntity?.toDomain(): CorporateAccountDomainEntity? =
    when (this) {
        null -> null
        else -> CorporateAccountDomainEntity(
            memberId = this.memberId,
            memberName = this.memberName,
            phone = this.phone,
            balance = this.balance,
            creditLimit = this.creditLimit)
    }
