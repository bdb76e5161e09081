/*
 * Converts the API TrainReviews response into a list of domain TrainReviewModel objects. Each
 * review has its timestamp converted, its wagon type and subtype mapped through the enum
 * extensions here, its scores built by RatingsMapper and its images mapped one by one. Fields left
 * null by the server stay null in the model, except the wagon type, which falls back as described
 * below.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.api18.model.TrainReview
import com.evvotia.mticketing.api18.model.TrainReviewImage
import com.evvotia.mticketing.api18.model.TrainReviews
import com.evvotia.mticketing.domain.models.TrainReviewImageModel
import com.evvotia.mticketing.domain.models.TrainReviewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel

class TrainReviewsMapper {

    /**
     * Returns null rather than an empty list when the response or its review list is null; an
     * empty review list gives an empty list.
     */
    fun map(trainReviews: TrainReviews?): List<TrainReviewModel>? {
        return trainReviews?.reviews?.map { map(it) }
    }

    /**
     * Builds one model per review; the private helper is chosen over the public overload because
     * its argument is a TrainReview.
     */
    private fun map(trainReview: TrainReview): TrainReviewModel {
        val trainReviewModel = TrainReviewModel()
        // Example: 60 seconds becomes 60000 milliseconds.
        trainReviewModel.createDate = trainReview.createDate * 1000 // Server send in sec, we use in ms
        trainReviewModel.wagonType = trainReview.wagonType?.map()
        trainReviewModel.wagonSubtype = trainReview.wagonSubtype?.map()
        // A new RatingsMapper is created for each review, and its review path sets the comment and
        // vote counts to 0.
        trainReviewModel.trainRatings = RatingsMapper().map(trainReview)
        trainReviewModel.author = trainReview.author
        trainReviewModel.comment = trainReview.comment
        // A null image list stays null instead of becoming empty.
        trainReviewModel.images = trainReview.images?.map { it.map() }
        return trainReviewModel
    }

    /**
     * Each named wagon type maps to the domain type of the same name, and any other constant maps
     * to UNRESOLVED, so a non-null input never yields null even though the return type allows it.
     */
    fun TrainReview.WagonTypeEnum.map(): WagonModel.Type? = when (this) {
        TrainReview.WagonTypeEnum.COACH -> WagonModel.Type.COACH
        TrainReview.WagonTypeEnum.SEDENTARY -> WagonModel.Type.SEDENTARY
        TrainReview.WagonTypeEnum.RESERVED -> WagonModel.Type.RESERVED
        TrainReview.WagonTypeEnum.COUPE -> WagonModel.Type.COUPE
        TrainReview.WagonTypeEnum.SOFT -> WagonModel.Type.SOFT
        TrainReview.WagonTypeEnum.LUX -> WagonModel.Type.LUX
        else -> WagonModel.Type.UNRESOLVED
    }

    /**
     * Any constant without a branch here, unlike the wagon type mapping, yields null, so the model
     * cannot tell an unknown subtype from a missing one.
     */
    fun TrainReview.WagonSubtypeEnum.map(): WagonModel.WagonSubtypeEnum? = when (this) {
        TrainReview.WagonSubtypeEnum.ECONOMICAL_PLUS -> WagonModel.WagonSubtypeEnum.ECONOMICAL_PLUS
        TrainReview.WagonSubtypeEnum.WAGON_BISTRO -> WagonModel.WagonSubtypeEnum.WAGON_BISTRO
        TrainReview.WagonSubtypeEnum.BUSINESS_CLASS -> WagonModel.WagonSubtypeEnum.BUSINESS_CLASS
        TrainReview.WagonSubtypeEnum.FIRST_CLASS -> WagonModel.WagonSubtypeEnum.FIRST_CLASS
        TrainReview.WagonSubtypeEnum.COUPE_NEGOTIATION -> WagonModel.WagonSubtypeEnum.COUPE_NEGOTIATION
        TrainReview.WagonSubtypeEnum.ECONOMY_CLASS -> WagonModel.WagonSubtypeEnum.ECONOMY_CLASS
        TrainReview.WagonSubtypeEnum.BASE_CLASS -> WagonModel.WagonSubtypeEnum.BASE_CLASS
        TrainReview.WagonSubtypeEnum.SEDENTARY -> WagonModel.WagonSubtypeEnum.SEDENTARY
        TrainReview.WagonSubtypeEnum.COUPE_SUIT -> WagonModel.WagonSubtypeEnum.COUPE_SUIT
        TrainReview.WagonSubtypeEnum.FAMILY -> WagonModel.WagonSubtypeEnum.FAMILY
        else -> null
    }

    /**
     * Copies the preview and original fields as they are.
     */
    fun TrainReviewImage.map(): TrainReviewImageModel {
        val trainReviewImageModel = TrainReviewImageModel()
        trainReviewImageModel.preview = this.preview
        trainReviewImageModel.original = this.original
        return trainReviewImageModel
    }
}
