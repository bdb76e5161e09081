/*
 * Converts seat-search choices between SeatsParams options and booking enums (CoupeType,
 * SeatLayoutEnum), and counts lower and upper seats. Every count comes back as an
 * android.util.Pair with first = lower seats and second = upper seats. The class keeps no state,
 * so its methods can be called in any order.
 */
package com.evvotia.common.data.services.mappers

import android.util.Pair

import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.fromhessiantorefactor.CoupeType
import com.evvotia.common.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.mvp.common.digits

class PassageSearchInfoMapper {

    /**
     * A fixed table from a Layer choice to seat counts. For example, UPPER_1_LOWER_2 gives (2, 1),
     * that is, two lower and one upper. A null layer, or any layer not listed, gives null instead
     * of (0, 0).
     */
    fun getLowerUpperSeatsCount(layer: SeatsParams.Layer?): Pair<Int, Int>? {
        return when (layer) {
            SeatsParams.Layer.LOWER_1 -> Pair(1, 0)

            SeatsParams.Layer.LOWER_2 -> Pair(2, 0)

            SeatsParams.Layer.LOWER_3 -> Pair(3, 0)

            SeatsParams.Layer.LOWER_4 -> Pair(4, 0)

            SeatsParams.Layer.UPPER_1 -> Pair(0, 1)

            SeatsParams.Layer.UPPER_2 -> Pair(0, 2)

            SeatsParams.Layer.UPPER_3 -> Pair(0, 3)

            SeatsParams.Layer.UPPER_4 -> Pair(0, 4)

            SeatsParams.Layer.UPPER_1_LOWER_1 -> Pair(1, 1)

            SeatsParams.Layer.UPPER_1_LOWER_2 -> Pair(2, 1)

            SeatsParams.Layer.UPPER_1_LOWER_3 -> Pair(3, 1)

            SeatsParams.Layer.UPPER_2_LOWER_1 -> Pair(1, 2)

            SeatsParams.Layer.UPPER_2_LOWER_2 -> Pair(2, 2)

            SeatsParams.Layer.UPPER_3_LOWER_1 -> Pair(1, 3)

            else -> null
        }
    }

    /**
     * Counts the chosen passages by floor. Passages whose floor is neither UPPER nor LOWER, such
     * as null, are counted in neither total. So the two counts can add up to less than the set
     * size.
     */
    fun getLowerUpperSeatsCount(passages: Set<PassageModel>): Pair<Int, Int> {
        var upper = 0
        var lower = 0
        passages.forEach {
            if (it.floor == PassageModel.Floor.UPPER)
                upper++
            else if (it.floor == PassageModel.Floor.LOWER)
                lower++
        }
        return Pair(lower, upper)
    }

    /**
     * Seats have no floor here, so parity decides: an id whose digits() value is even counts as
     * upper, and an odd one as lower. For example, 12 counts as upper and 7 counts as lower. Every
     * passage is counted exactly once.
     */
    fun getLowerUpperSeatsCountForSedentary(passages: Set<PassageModel>): Pair<Int, Int> {
        var upper = 0
        var lower = 0
        passages.forEach {
            if (it.passageId.digits().toInt() % 2 == 0)
                upper++
            else
                lower++
        }
        return Pair(lower, upper)
    }

    /**
     * A null or unlisted option gives null, which means no compartment gender preference.
     */
    fun mapGenderOption(gender: SeatsParams.GenderOption?): CoupeType? {
        return when (gender) {
            SeatsParams.GenderOption.FEMALE -> CoupeType.FEMALE
            SeatsParams.GenderOption.MALE -> CoupeType.MALE
            SeatsParams.GenderOption.MIXED -> CoupeType.MIXED
            else -> null
        }
    }

    /**
     * Never returns null: a null or unlisted location falls back to ANYHOW.
     */
    fun mapLocation(location: SeatsParams.Location?): SeatLayoutEnum {
        return when (location) {
            SeatsParams.Location.BACKWARD -> SeatLayoutEnum.BACKWARD
            SeatsParams.Location.FORWARD -> SeatLayoutEnum.FORWARD
            SeatsParams.Location.ANYHOW -> SeatLayoutEnum.ANYHOW
            SeatsParams.Location.MOTHER_WITH_BABY -> SeatLayoutEnum.MOTHER_WITH_BABY
            SeatsParams.Location.WITH_CHILD -> SeatLayoutEnum.WITH_CHILD
            SeatsParams.Location.WITH_PETS -> SeatLayoutEnum.WITH_PETS
            SeatsParams.Location.NEAR_PETS_SEAT -> SeatLayoutEnum.NEAR_PETS_SEAT
            SeatsParams.Location.RESERVED_ONE_SECTION -> SeatLayoutEnum.RESERVED_ONE_SECTION
            SeatsParams.Location.ONE_COMPARTMENT -> SeatLayoutEnum.ONE_COMPARTMENT
            SeatsParams.Location.RESERVED_NOT_SIDE -> SeatLayoutEnum.RESERVED_NOT_SIDE
            else -> SeatLayoutEnum.ANYHOW
        }
    }
}
