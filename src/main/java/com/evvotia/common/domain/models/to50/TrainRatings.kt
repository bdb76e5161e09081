/*
 * Holds the overall rating of a train: a rating category, five averaged scores and the numbers of
 * comments and votes.
 */
package com.evvotia.common.domain.models.to50

import java.io.Serializable

class TrainRatings : Serializable {

    var totalRatingType: TrainTotalRatingTypeEnum? = null
    /**
     * The scores start at -1.0 rather than null, while the two counts start at 0.
     */
    var totalRating: Double? = -1.0
    var totalCleanRating: Double? = -1.0
    var totalComfortRating: Double? = -1.0
    var totalServiceRating: Double? = -1.0
    var totalPriceQualityRating: Double? = -1.0
    var totalImpressionRating: Double? = -1.0
    var totalCommentCount: Int? = 0
    var totalVoteCount: Int? = 0

    enum class TrainTotalRatingTypeEnum {
        BAD, AVERAGE, GOOD
    }
}
