/*
 * Carries a train's overall rating category, average scores per aspect, and vote and comment
 * counts.
 */
package com.evvotia.mticketing.domain.models.to50

import java.io.Serializable

class TrainRatings : Serializable {

    enum class TrainTotalRatingTypeEnum {
        BAD,
        AVERAGE,
        GOOD
    }

    var totalRatingType: TrainTotalRatingTypeEnum? = null
    /**
     * Scores start at -1.0 rather than null, and counts at zero, until data is assigned.
     */
    var totalRating: Double? = -1.0

    var totalCleanRating: Double? = -1.0
    var totalComfortRating: Double? = -1.0
    var totalServiceRating: Double? = -1.0
    var totalPriceQualityRating: Double? = -1.0
    var totalImpressionRating: Double? = -1.0

    var totalVoteCount: Int? = 0
    var totalCommentCount: Int? = 0
}
