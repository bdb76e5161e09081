/*
 * Converts tariffs in two steps: the API tariff becomes a data entity, and a data entity becomes a
 * domain entity. Each step is an overload of map. The domain form keeps only the Russian name and
 * descriptions. The English and German texts and the tariff type stay in the data entity.
 */
package com.evvotia.mticketing.model.mapper.tariff

import com.evvotia.mticketing.api18.model.RzdTariff
import com.evvotia.mticketing.entity.tariff.data.TariffDataEntity
import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity

object TariffMapper {

    /**
     * Arguments are positional, so their order must match the TariffDomainEntity constructor.
     * Swapping two fields of the same type, such as ageFrom and ageTo, would still compile.
     */
    fun map(apiEntity: TariffDataEntity): TariffDomainEntity =
        TariffDomainEntity(
            apiEntity.code,
            apiEntity.nameRu,
            apiEntity.ageFrom,
            apiEntity.ageTo,
            apiEntity.ageFromEnabled,
            apiEntity.ageToEnabled,
            apiEntity.chooseDescriptionRu,
            apiEntity.confirmDescriptionRu,
            apiEntity.sortOrder,
            apiEntity.nonRefundable
        )

    /**
     * Positional again, so the order must follow the TariffDataEntity constructor. code and
     * sortOrder are narrowed with toInt(), and type is stored as its value rather than as the type
     * object.
     */
    fun map(apiEntity: RzdTariff): TariffDataEntity =
            TariffDataEntity(
                    apiEntity.code.toInt(),
                    apiEntity.nameRu,
                    apiEntity.nameEn,
                    apiEntity.nameDe,
                    apiEntity.type.value,
                    apiEntity.ageFrom,
                    apiEntity.ageTo,
                    apiEntity.isAgeFromEnabled,
                    apiEntity.isAgeToEnabled,
                    apiEntity.chooseDescriptionRu,
                    apiEntity.chooseDescriptionEn,
                    apiEntity.chooseDescriptionDe,
                    apiEntity.confirmDescriptionRu,
                    apiEntity.confirmDescriptionEn,
                    apiEntity.confirmDescriptionDe,
                    apiEntity.sortOrder.toInt(),
                    apiEntity.isNonrefundable
            )
}
