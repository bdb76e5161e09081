/*
 * Converts tariffs between layers. An API tariff becomes a data entity that keeps the Russian,
 * English and German texts, and a data entity becomes a domain entity that keeps only the Russian
 * texts with the age, sort and refund fields.
 */
package com.evvotia.common.model.mapper.tariff

import com.evvotia.common.api18.model.RzdTariff
import com.evvotia.common.entity.tariff.data.TariffDataEntity
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity

object TariffMapper {
    /**
     * Drops the English and German texts and the type. Arguments are positional, so their order
     * must match the domain constructor.
     */
    fun map(api: TariffDataEntity) = with(api) {
        TariffDomainEntity(
                code,
                nameRu,
                ageFrom,
                ageTo,
                ageFromEnabled,
                ageToEnabled,
                chooseDescriptionRu,
                confirmDescriptionRu,
                sortOrder,
                nonRefundable)
    }

    /**
     * The code and sortOrder are converted with toInt, and the type enum is stored as its raw
     * value.
     */
    fun map(api: RzdTariff) = with(api) {
        TariffDataEntity(
                code.toInt(),
                nameRu,
                nameEn,
                nameDe,
                type.value,
                ageFrom,
                ageTo,
                isAgeFromEnabled,
                isAgeToEnabled,
                chooseDescriptionRu,
                chooseDescriptionEn,
                chooseDescriptionDe,
                confirmDescriptionRu,
                confirmDescriptionEn,
                confirmDescriptionDe,
                sortOrder.toInt(),
                isNonrefundable
        )
    }
}
