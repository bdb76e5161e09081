/*
 * Carries the booking choices for one train segment: seat range, wagon, trip, layout, bedding,
 * compartment type and upper and lower berth counts. Every field starts unset, null or false.
 */
package com.evvotia.mticketing.domain.models.fromhessiantorefactor

import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import java.io.Serializable

class BookSegmentModel : Serializable {

    var firstSeat: String? = null
    var lastSeat: String? = null
    var wagonModel: WagonModel? = null
    var seatLayoutType: SeatLayoutEnum? = null
    var bedding: BeddingType? = null
    var coupeType: CoupeType? = null
    var trainTripModel: TrainTripModel? = null
    var isChoiceOnScheme = false
    var upperCount: Int? = null
    var lowerCount: Int? = null

    /**
     * INDEFINITE is a third state besides needed and not needed.
     */
    enum class BeddingType {
        NOT_NEEDED, NEEDED, INDEFINITE
    }
}
