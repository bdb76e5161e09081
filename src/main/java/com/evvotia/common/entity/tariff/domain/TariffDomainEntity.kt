/*
 * Immutable tariff value holding Russian display texts, optional age limits with their enable
 * flags, sort order and refund flag.
 */
package com.evvotia.common.entity.tariff.domain

import java.io.Serializable

/**
 * Implements Serializable; every field type here supports Java serialization.
 */
data class TariffDomainEntity(
    val code: Int,
    val nameRu: String,
    val ageFrom: Int?,
    val ageTo: Int?,
    val ageFromEnabled: Boolean?,
    val ageToEnabled: Boolean?,
    val chooseDescriptionRu: String?,
    val confirmDescriptionRu: String?,
    val sortOrder: Int,
    val nonRefundable: Boolean?
) : Serializable
