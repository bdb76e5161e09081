/*
 * Converts a coupe type into the domain CoupeType, which carries a gender. The two overloads
 * accept the two source enums, the fromhessiantorefactor CoupeType and OrderItem.CoupeTypeEnum,
 * and follow identical rules. Each call builds a new CoupeType and never returns null. MIXED, MALE
 * and FEMALE map to the matching gender, while null or any other value falls back to MIXED.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.api18.model.OrderItem
import com.evvotia.common.domain.models.CoupeType

class CoupeTypeMapper {
    /**
     * Used for coupe types already in the fromhessiantorefactor model; for example, FEMALE gives a
     * CoupeType whose gender is FEMALE.
     */
    fun map(coupeType: com.evvotia.common.domain.models.fromhessiantorefactor.CoupeType?): CoupeType {
        val newCoupeType = CoupeType()
        if (coupeType != null) {
            when (coupeType) {
                com.evvotia.common.domain.models.fromhessiantorefactor.CoupeType.MIXED -> newCoupeType.coupeType = CoupeType.Gender.MIXED
                com.evvotia.common.domain.models.fromhessiantorefactor.CoupeType.MALE -> newCoupeType.coupeType = CoupeType.Gender.MALE
                com.evvotia.common.domain.models.fromhessiantorefactor.CoupeType.FEMALE -> newCoupeType.coupeType = CoupeType.Gender.FEMALE
                else -> newCoupeType.coupeType = CoupeType.Gender.MIXED
            }
        } else {
            newCoupeType.coupeType = CoupeType.Gender.MIXED
        }
        return newCoupeType
    }

    /**
     * Used by the booking result mapper when it builds wagons, so an order item without a coupe
     * type still gets a MIXED result.
     */
    fun map(coupeType: OrderItem.CoupeTypeEnum?): CoupeType {
        val newCoupeType = CoupeType()
        if (coupeType != null) {
            when (coupeType) {
                OrderItem.CoupeTypeEnum.MIXED -> newCoupeType.coupeType = CoupeType.Gender.MIXED
                OrderItem.CoupeTypeEnum.MALE -> newCoupeType.coupeType = CoupeType.Gender.MALE
                OrderItem.CoupeTypeEnum.FEMALE -> newCoupeType.coupeType = CoupeType.Gender.FEMALE
                else -> newCoupeType.coupeType = CoupeType.Gender.MIXED
            }
        } else {
            newCoupeType.coupeType = CoupeType.Gender.MIXED
        }
        return newCoupeType
    }
}
