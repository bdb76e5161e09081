/*
 * Converts two different coupe-type enums, one from the domain package and one from the API
 * OrderItem, into the same CoupeType domain object holding a gender value. Both overloads map
 * MIXED, MALE and FEMALE one-to-one. Null or any other value falls back to MIXED.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.api18.model.OrderItem
import com.evvotia.mticketing.domain.models.CoupeType

class CoupeTypeMapper {

    fun map(type: com.evvotia.mticketing.domain.models.fromhessiantorefactor.CoupeType?): CoupeType {
        return CoupeType().apply {
            when (type) {
                com.evvotia.mticketing.domain.models.fromhessiantorefactor.CoupeType.MIXED -> coupeType = CoupeType.Gender.MIXED
                com.evvotia.mticketing.domain.models.fromhessiantorefactor.CoupeType.MALE -> coupeType = CoupeType.Gender.MALE
                com.evvotia.mticketing.domain.models.fromhessiantorefactor.CoupeType.FEMALE -> coupeType = CoupeType.Gender.FEMALE
                else -> coupeType = CoupeType.Gender.MIXED
            }
        }
    }

    fun map(type: OrderItem.CoupeTypeEnum?): CoupeType {
        return CoupeType().apply {
            when (type) {
                OrderItem.CoupeTypeEnum.MIXED -> coupeType = CoupeType.Gender.MIXED
                OrderItem.CoupeTypeEnum.MALE -> coupeType = CoupeType.Gender.MALE
                OrderItem.CoupeTypeEnum.FEMALE -> coupeType = CoupeType.Gender.FEMALE
                else -> coupeType = CoupeType.Gender.MIXED
            }
        }
    }
}
