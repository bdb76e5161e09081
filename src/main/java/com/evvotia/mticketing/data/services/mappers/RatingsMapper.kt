/*
 * Converts rating data from the API into the domain's TrainRatings, either from an aggregate
 * Ratings object or from a single TrainReview. Both paths build a new TrainRatings and copy each
 * score field, and both convert the overall rating category through the matching enum extension
 * below. TrainReviewsMapper uses the TrainReview path to attach ratings to each review it maps.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.api18.model.Ratings
import com.evvotia.mticketing.api18.model.TrainReview
import com.evvotia.mticketing.domain.models.to50.TrainRatings

class RatingsMapper {
    /**
     * Returns null only when the input is null; otherwise every total, including the comment and
     * vote counts, is copied unchanged.
     */
    fun map(ratings: Ratings?): TrainRatings? {
        if (ratings == null) return null
        val trainRatings = TrainRatings()
        trainRatings.totalRating = ratings.totalRating
        // A null rating type stays null because of the safe call.
        trainRatings.totalRatingType = ratings.totalRatingType?.map()
        trainRatings.totalCleanRating = ratings.totalCleanRating
        trainRatings.totalComfortRating = ratings.totalComfortRating
        trainRatings.totalServiceRating = ratings.totalServiceRating
        trainRatings.totalPriceQualityRating = ratings.totalPriceQualityRating
        trainRatings.totalImpressionRating = ratings.totalImpressionRating
        trainRatings.totalCommentCount = ratings.totalCommentCount
        trainRatings.totalVoteCount = ratings.totalVoteCount
        return trainRatings
    }

    /**
     * Always returns a new object even though the return type is nullable; the per-review score
     * fields are copied into the matching total fields.
     */
    fun map(trainReview: TrainReview): TrainRatings? {
        val trainRatings = TrainRatings()
        trainRatings.totalRating = trainReview.totalRating
        trainRatings.totalRatingType = trainReview.totalRatingType?.map()
        trainRatings.totalCleanRating = trainReview.cleanRating
        trainRatings.totalComfortRating = trainReview.comfortRating
        trainRatings.totalServiceRating = trainReview.serviceRating
        trainRatings.totalPriceQualityRating = trainReview.priceQualityRating
        trainRatings.totalImpressionRating = trainReview.impressionRating
        // A single review carries no comment or vote counts, so both are set to 0 rather than left
        // unset.
        trainRatings.totalCommentCount = 0
        trainRatings.totalVoteCount = 0
        return trainRatings
    }

    /**
     * Maps each constant to the domain constant of the same name; the when has no else, so adding
     * a constant to the source enum stops this from compiling until a branch is added.
     */
    fun Ratings.TotalRatingTypeEnum.map() = when (this) {
        Ratings.TotalRatingTypeEnum.BAD -> TrainRatings.TrainTotalRatingTypeEnum.BAD
        Ratings.TotalRatingTypeEnum.AVERAGE -> TrainRatings.TrainTotalRatingTypeEnum.AVERAGE
        Ratings.TotalRatingTypeEnum.GOOD -> TrainRatings.TrainTotalRatingTypeEnum.GOOD
    }

    fun TrainReview.TotalRatingTypeEnum.map() = when (this) {
        TrainReview.TotalRatingTypeEnum.BAD -> TrainRatings.TrainTotalRatingTypeEnum.BAD
        TrainReview.TotalRatingTypeEnum.AVERAGE -> TrainRatings.TrainTotalRatingTypeEnum.AVERAGE
        TrainReview.TotalRatingTypeEnum.GOOD -> TrainRatings.TrainTotalRatingTypeEnum.GOOD
    }
}
