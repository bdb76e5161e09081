/*
 * Holds one tariff record read from JSON with Gson: names in three languages, optional age bounds
 * with on/off flags, choice and confirmation texts, a sort position and a refund flag.
 */
package com.evvotia.common.entity.tariff.api

import com.google.gson.annotations.SerializedName

/**
 * Only nonRefundable names its key explicitly, so the lowercase JSON key nonrefundable fills the
 * camel-case property.
 */
data class TariffApiEntity(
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
    @SerializedName("nonrefundable")
    val nonRefundable: Boolean?
)
