/*
 * Finds the first compartment whose places contain the passage id as a string and returns its
 * number as a pair. The number goes in the second slot for reserved-seat wagons and in the first
 * slot for coupe, lux and soft wagons. -1 marks an unused or unknown slot.
 */
package com.evvotia.common.data.services.common

import com.evvotia.common.domain.models.to50.CoupeModel
import com.evvotia.common.domain.models.to50.WagonModel

class PassageFillCoupeNumService {

    fun getCoupeSectionPair(
        availableCoupes: List<CoupeModel>, 
        type: WagonModel.Type?, 
        passageId: Int
    ): Pair<Int, Int> {
        val coupe = availableCoupes.firstOrNull { it.places?.contains(passageId.toString()) == true }
        return if (coupe != null) {
            when (type) {
                WagonModel.Type.RESERVED -> Pair(-1, coupe.number ?: -1)
                WagonModel.Type.COUPE, WagonModel.Type.LUX, WagonModel.Type.SOFT -> Pair(coupe.number ?: -1, -1)
                else -> Pair(-1, -1)
            }
        } else Pair(-1, -1)
    }
}
