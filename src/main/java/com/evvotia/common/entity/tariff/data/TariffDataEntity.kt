/*
 * Holds one tariff record as immutable values: localized names and descriptions, a type, an
 * optional age range with per-bound enabled flags, and a sort order.
 */
package com.evvotia.common.entity.tariff.data

/**
 * No property has a default, so callers pass every argument, with explicit nulls where absent; as
 * a data class, equality compares every field.
 */
data class TariffDataEntity(
    val code: Int,
    val nameRu: String,
    val nameEn: String,
    val nameDe: String,
    val type: String,
    val ageFrom: Int?,
    val ageTo: Int?,
    val ageFromEnabled: Boolean?,
    val ageToEnabled: Boolean?,
    val chooseDescriptionRu: String?,
    val chooseDescriptionEn: String?,
    val chooseDescriptionDe: String?,
    val confirmDescriptionRu: String?,
    val confirmDescriptionEn: String?,
    val confirmDescriptionDe: String?,
    val sortOrder: Int,
    val nonRefundable: Boolean?
)
