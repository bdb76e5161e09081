/*
 * Converts seat-search options and passage sets into the forms the ticketing domain uses. Each
 * conversion is a standalone method with no shared state, so calls can be made in any order. The
 * count methods return an android.util.Pair whose first value is the number of lower seats and
 * whose second value is the number of upper seats. The enum mappers translate between value sets:
 * gender maps to null when it has no match, while location falls back to ANYHOW.
 */
package com.evvotia.mticketing.data.services.mappers

import android.util.Pair
import com.evvotia.mticketing.domain.models.SeatsParams.GenderOption
import com.evvotia.mticketing.domain.models.SeatsParams.Layer
import com.evvotia.mticketing.domain.models.SeatsParams.Location
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.CoupeType
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.view.mvp.common.digits

class PassageSearchInfoMapper {

    /**
     * Looks up a fixed count for each layer. For example, UPPER_1_LOWER_2 gives Pair(2, 1),
     * meaning two lower seats and one upper seat. A null or unlisted layer gives null.
     */
    fun getLowerUpperSeatsCount(layer: Layer?): Pair<Int, Int>? {
        return when (layer) {
            Layer.UPPER_1 -> Pair(0, 1)
            Layer.UPPER_2 -> Pair(0, 2)
            Layer.UPPER_3 -> Pair(0, 3)
            Layer.UPPER_4 -> Pair(0, 4)
            Layer.LOWER_1 -> Pair(1, 0)
            Layer.LOWER_2 -> Pair(2, 0)
            Layer.LOWER_3 -> Pair(3, 0)
            Layer.LOWER_4 -> Pair(4, 0)
            Layer.UPPER_1_LOWER_1 -> Pair(1, 1)
            Layer.UPPER_1_LOWER_2 -> Pair(2, 1)
            Layer.UPPER_1_LOWER_3 -> Pair(3, 1)
            Layer.UPPER_2_LOWER_1 -> Pair(1, 2)
            Layer.UPPER_2_LOWER_2 -> Pair(2, 2)
            Layer.UPPER_3_LOWER_1 -> Pair(1, 3)
            else -> null
        }
    }

    /**
     * Classifies each passage by the parity of the number taken from its passageId through
     * digits(). For example, an id that yields 12 is even and counts as upper, and one that yields
     * 7 counts as lower. toInt() throws if that text is not a valid Int.
     */
    fun getLowerUpperSeatsCountForSedentary(passages: Set<PassageModel>): Pair<Int, Int> {
        var lowerCount = 0
        var upperCount = 0
        passages.forEach {
            val passageId = it.passageId.digits().toInt()
            if (passageId % 2 == 0)
                upperCount++
            else lowerCount++
        }
        return Pair(lowerCount, upperCount)
    }

    /**
     * Counts by the floor field. Passages whose floor is neither UPPER nor LOWER are skipped, so
     * the two counts can add up to less than the set size.
     */
    fun getLowerUpperSeatsCount(passages: Set<PassageModel>): Pair<Int, Int> {
        var lowerCount = 0
        var upperCount = 0
        passages.forEach {
            when (it.floor) {
                PassageModel.Floor.UPPER -> upperCount++
                PassageModel.Floor.LOWER -> lowerCount++
                else -> {}
            }
        }
        return Pair(lowerCount, upperCount)
    }


    fun mapGenderOption(gender: GenderOption?): CoupeType? {
        return when (gender) {
            GenderOption.MIXED -> CoupeType.MIXED
            GenderOption.MALE -> CoupeType.MALE
            GenderOption.FEMALE -> CoupeType.FEMALE
            else -> null
        }
    }


    /**
     * Never returns null. A null location, ANYHOW, and any value not listed all map to
     * SeatLayoutEnum.ANYHOW.
     */
    fun mapLocation(location: Location?): SeatLayoutEnum {
        return when (location) {
            Location.RESERVED_NOT_SIDE -> SeatLayoutEnum.RESERVED_NOT_SIDE
            Location.ONE_COMPARTMENT -> SeatLayoutEnum.ONE_COMPARTMENT
            Location.RESERVED_ONE_SECTION -> SeatLayoutEnum.RESERVED_ONE_SECTION
            Location.NEAR_PETS_SEAT -> SeatLayoutEnum.NEAR_PETS_SEAT
            Location.WITH_PETS -> SeatLayoutEnum.WITH_PETS
            Location.WITH_CHILD -> SeatLayoutEnum.WITH_CHILD
            Location.MOTHER_WITH_BABY -> SeatLayoutEnum.MOTHER_WITH_BABY
            Location.ANYHOW, null -> SeatLayoutEnum.ANYHOW
            else -> SeatLayoutEnum.ANYHOW
        }
    }

}
