/*
 * Converts rating data from the API layer into the domain TrainRatings model, either from an
 * aggregate Ratings object or from a single TrainReview. Both paths fill the same set of fields.
 * Each one hands the rating-type enum to the matching overload below through a null-safe let, so a
 * missing type stays null instead of failing.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.api18.model.Ratings
import com.evvotia.common.api18.model.TrainReview
import com.evvotia.common.domain.models.to50.TrainRatings

class RatingsMapper {

    /**
     * A null input gives null rather than an empty TrainRatings, so callers can tell absent
     * ratings apart from zero ratings.
     */
    fun map(ratings: Ratings?): TrainRatings? {
        if (ratings == null) {
            return null
        }

        return TrainRatings().apply {
            this.totalRating = ratings.totalRating
            this.totalRatingType = ratings.totalRatingType?.let { map(it) }
            this.totalCleanRating = ratings.totalCleanRating
            this.totalComfortRating = ratings.totalComfortRating
            this.totalServiceRating = ratings.totalServiceRating
            this.totalPriceQualityRating = ratings.totalPriceQualityRating
            this.totalImpressionRating = ratings.totalImpressionRating
            this.totalCommentCount = ratings.totalCommentCount
            this.totalVoteCount = ratings.totalVoteCount
        }
    }

    /**
     * A single review's own scores are copied into the total fields. A review carries no comment
     * or vote counts here, so both are set to 0 rather than left at the model's defaults.
     */
    fun map(trainReview: TrainReview): TrainRatings {
        return TrainRatings().apply {
            this.totalRating = trainReview.totalRating
            this.totalRatingType = trainReview.totalRatingType?.let { map(it) }
            this.totalCleanRating = trainReview.cleanRating
            this.totalComfortRating = trainReview.comfortRating
            this.totalServiceRating = trainReview.serviceRating
            this.totalPriceQualityRating = trainReview.priceQualityRating
            this.totalImpressionRating = trainReview.impressionRating
            this.totalCommentCount = 0
            this.totalVoteCount = 0
        }
    }

    /**
     * The when has no else branch, so adding a constant to the API enum stops compilation until
     * that constant is mapped here.
     */
    fun map(totalRatingTypeEnum: Ratings.TotalRatingTypeEnum): TrainRatings.TrainTotalRatingTypeEnum {
        return when(totalRatingTypeEnum) {
            Ratings.TotalRatingTypeEnum.BAD -> TrainRatings.TrainTotalRatingTypeEnum.BAD
            Ratings.TotalRatingTypeEnum.AVERAGE -> TrainRatings.TrainTotalRatingTypeEnum.AVERAGE
            Ratings.TotalRatingTypeEnum.GOOD -> TrainRatings.TrainTotalRatingTypeEnum.GOOD
        }
    }

    /**
     * Mirrors the overload above for the review's own enum type, mapping BAD, AVERAGE and GOOD by
     * name with the same exhaustive when.
     */
    fun map(totalRatingTypeEnum: TrainReview.TotalRatingTypeEnum): TrainRatings.TrainTotalRatingTypeEnum {
        return when(totalRatingTypeEnum) {
            TrainReview.TotalRatingTypeEnum.BAD -> TrainRatings.TrainTotalRatingTypeEnum.BAD
            TrainReview.TotalRatingTypeEnum.AVERAGE -> TrainRatings.TrainTotalRatingTypeEnum.AVERAGE
            TrainReview.TotalRatingTypeEnum.GOOD -> TrainRatings.TrainTotalRatingTypeEnum.GOOD
        }
    }
}
