/*
 * Converts an API TrainReviews response into a list of domain TrainReviewModel objects. Each
 * review's wagon type, subtype, ratings and images are mapped through the overloads in this class
 * and through RatingsMapper. A null list at either level, reviews or images, stays null rather
 * than becoming an empty list.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.api18.model.TrainReview
import com.evvotia.common.api18.model.TrainReviewImage
import com.evvotia.common.api18.model.TrainReviews
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.domain.models.TrainReviewModel
import com.evvotia.common.domain.models.to50.WagonModel.Type
import com.evvotia.common.domain.models.to50.WagonModel.WagonSubtypeEnum

class TrainReviewsMapper {

    /**
     * Returns null when either the response or its reviews list is null. Otherwise it returns a
     * mutable list in the same order as the API reviews.
     */
    fun map(trainReviews: TrainReviews?): List<TrainReviewModel>? {
        return trainReviews?.reviews
            ?.map { map(it)}
            ?.toMutableList()
    }

    private fun map(trainReview: TrainReview): TrainReviewModel {
        return TrainReviewModel().apply {
            // createDate is scaled by 1000, as from seconds to milliseconds, so 60 becomes 60000.
            this.createDate = trainReview.createDate * 1000
            this.wagonType = trainReview.wagonType?.let { map(it) }
            this.wagonSubtype = trainReview.wagonSubtype?.let { map(it) }
            // A new RatingsMapper is created for each review. Its TrainReview overload sets the
            // comment and vote counts to 0.
            this.trainRatings = RatingsMapper().map(trainReview)
            this.author = trainReview.author
            this.comment = trainReview.comment
            this.images = trainReview.images
                ?.map { map(it) }
                ?.toMutableList()
        }
    }

    /**
     * Any API wagon type not listed falls to UNRESOLVED, so this overload never returns null.
     */
    fun map(wagonType: TrainReview.WagonTypeEnum): Type {
        return when(wagonType) {
            TrainReview.WagonTypeEnum.COACH -> Type.COACH
            TrainReview.WagonTypeEnum.SEDENTARY -> Type.SEDENTARY
            TrainReview.WagonTypeEnum.RESERVED -> Type.RESERVED
            TrainReview.WagonTypeEnum.COUPE -> Type.COUPE
            TrainReview.WagonTypeEnum.SOFT -> Type.SOFT
            TrainReview.WagonTypeEnum.LUX -> Type.LUX
            else -> Type.UNRESOLVED
        }
    }

    /**
     * Any subtype not listed maps to null, unlike wagon types, which fall back to UNRESOLVED.
     */
    fun map(wagonsubtype: TrainReview.WagonSubtypeEnum): WagonSubtypeEnum? {
        return when (wagonsubtype) {
            TrainReview.WagonSubtypeEnum.ECONOMICAL_PLUS -> WagonSubtypeEnum.ECONOMICAL_PLUS
            TrainReview.WagonSubtypeEnum.WAGON_BISTRO -> WagonSubtypeEnum.WAGON_BISTRO
            TrainReview.WagonSubtypeEnum.BUSINESS_CLASS -> WagonSubtypeEnum.BUSINESS_CLASS
            TrainReview.WagonSubtypeEnum.FIRST_CLASS -> WagonSubtypeEnum.FIRST_CLASS
            TrainReview.WagonSubtypeEnum.COUPE_NEGOTIATION -> WagonSubtypeEnum.COUPE_NEGOTIATION
            TrainReview.WagonSubtypeEnum.ECONOMY_CLASS -> WagonSubtypeEnum.ECONOMY_CLASS
            TrainReview.WagonSubtypeEnum.BASE_CLASS -> WagonSubtypeEnum.BASE_CLASS
            TrainReview.WagonSubtypeEnum.SEDENTARY -> WagonSubtypeEnum.SEDENTARY
            TrainReview.WagonSubtypeEnum.COUPE_SUIT ->WagonSubtypeEnum.COUPE_SUIT
            TrainReview.WagonSubtypeEnum.FAMILY -> WagonSubtypeEnum.FAMILY
            else -> null
        }
    }

    /**
     * Only the preview and original values are copied into the image model.
     */
    fun map(trainImage: TrainReviewImage): TrainReviewImageModel {
        return TrainReviewImageModel().apply {
            this.preview = trainImage.preview
            this.original = trainImage.original
        }
    }
}
