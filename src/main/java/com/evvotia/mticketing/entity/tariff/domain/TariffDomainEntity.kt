package com.evvotia.mticketing.entity.tariff.domain

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable too; today all fields are Int, String
 * or Boolean, which already are.
 */
data class TariffDomainEntity(
    val code: Int,
    /** Название тарифа на русском */
    val nameRu: String,
    /** Минимальный возраст для данного тарифа */
    val ageFrom: Int?,
    /** Максимальный возраст для данного тарифа */
    val ageTo: Int?,
    /** включена ли минимальная граница */
    val ageFromEnabled: Boolean?,
    /** включена ли максимальная граница */
    val ageToEnabled: Boolean?,
    /** Описание тарифа на русском */
    val chooseDescriptionRu: String?,
    /** Описание тарифа на русском */
    val confirmDescriptionRu: String?,
    /** порядок отображения */
    val sortOrder: Int,
    /** Отметка, что этот тариф - предполагает невозвратные условия для покупки билета */
    val nonRefundable: Boolean?
) : Serializable
