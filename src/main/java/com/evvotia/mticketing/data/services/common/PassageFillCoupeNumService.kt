/*
 * Finds the coupe that holds a given passage (place) id among the available coupes and returns its
 * number in one slot of a pair, chosen by wagon type. The first slot is used for coupe, lux and
 * soft wagons, the second for reserved wagons, and -1 marks an unused or unknown slot.
 */
package com.evvotia.mticketing.data.services.common

import com.evvotia.mticketing.domain.models.to50.CoupeModel
import com.evvotia.mticketing.domain.models.to50.WagonModel

class PassageFillCoupeNumService {

    fun getCoupeSectionPair(
            availableCoupes: List<CoupeModel>,
            type: WagonModel.Type?,
            passageId: Int
    ): Pair<Int, Int> {
        // Only the first coupe whose places contain the id as text is kept. Coupes with null
        // places are skipped.
        var noNeedPassageCoupe: CoupeModel? = null
        for (coupe in availableCoupes) {
            if (coupe.places != null) {
                if (coupe.places!!.contains(passageId.toString())) {
                    noNeedPassageCoupe = coupe
                    break
                }
            }
        }
        if (noNeedPassageCoupe != null) {
            // Example: passageId 12 is found in coupe number 3. A COUPE wagon returns (3, -1) and
            // a RESERVED wagon returns (-1, 3). A null number becomes -1.
            val typ = when (type) {
                WagonModel.Type.RESERVED -> 1
                WagonModel.Type.COUPE -> 2
                WagonModel.Type.LUX -> 3
                WagonModel.Type.SOFT -> 4
                else -> 0
            }
            when (typ) {
                1 -> return Pair(-1, noNeedPassageCoupe.number ?: -1)
                2 -> return Pair(noNeedPassageCoupe.number ?: -1, -1)
                3 -> return Pair(noNeedPassageCoupe.number ?: -1, -1)
                4 -> return Pair(noNeedPassageCoupe.number ?: -1, -1)
            }
        }
        // Reached when no coupe holds the id, or when the type is null or not one of the four
        // listed types.
        return Pair(-1, -1)
    }

}
