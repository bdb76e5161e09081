/*
 * Holds one train review's data and turns its wagon type and subtype into Russian display labels.
 * All fields are mutable and nullable, and an overloaded equals compares two reviews by their
 * identifying fields.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.domain.models.to50.TrainRatings
import com.evvotia.common.domain.models.to50.WagonModel

class TrainReviewModel {
    var wagonType: WagonModel.Type? = null
    var wagonSubtype: WagonModel.WagonSubtypeEnum? = null
    var trainRatings: TrainRatings? = null
    var comment: String? = null
    var createDate: Long? = null
    var author: String? = null
    var images: List<TrainReviewImageModel>? = null
    var expanded: Boolean = false

    /**
     * A null or unlisted wagonType gives an empty string rather than failing.
     */
    fun getWagonTypeStr(): String {
        return when (wagonType) {
            WagonModel.Type.RESERVED -> "Плацкарт"
            WagonModel.Type.COUPE -> "Купе"
            WagonModel.Type.SOFT -> "Мягкий"
            WagonModel.Type.LUX -> "Люкс"
            WagonModel.Type.COACH -> "Общий"
            WagonModel.Type.SEDENTARY -> "Сидячий"
            else -> ""
        }
    }

    /**
     * A null or unlisted subtype gives an empty string. When the flag is true and the label is
     * non-empty, the label is wrapped in parentheses, so an empty result never becomes a bare
     * "()".
     */
    fun getWagonSubTypeStr(withSkobki: Boolean): String {
        val result = when (wagonSubtype) {
            WagonModel.WagonSubtypeEnum.ECONOMY_CLASS -> "Эконом класс"
            WagonModel.WagonSubtypeEnum.ECONOMICAL_PLUS -> "Экономический +"
            WagonModel.WagonSubtypeEnum.SEDENTARY -> "Эконом класс"
            WagonModel.WagonSubtypeEnum.WAGON_BISTRO -> "Вагон-бистро"
            WagonModel.WagonSubtypeEnum.BUSINESS_CLASS -> "Бизнес класс"
            WagonModel.WagonSubtypeEnum.FIRST_CLASS -> "Первый класс"
            WagonModel.WagonSubtypeEnum.COUPE_NEGOTIATION -> "Купе-переговорная"
            WagonModel.WagonSubtypeEnum.BASE_CLASS -> "Базовый класс"
            WagonModel.WagonSubtypeEnum.COUPE_SUIT -> "Купе-Сьют"
            WagonModel.WagonSubtypeEnum.FAMILY -> "Семейный"
            else -> ""
        }
        return if (withSkobki && result.isNotEmpty()) "($result)" else result
    }

    /**
     * The parameter type is TrainReviewModel, so this overloads Any.equals rather than overriding
     * it, and == and collection lookups don't call it. It compares createDate (two nulls match),
     * author, comment, wagonType and wagonSubtype. A null or empty author or comment on either
     * side makes the result false, so such a review doesn't even match itself. Ratings, images and
     * expanded are not compared.
     */
    fun equals(compareModel: TrainReviewModel): Boolean {
        return compareModel.createDate == this.createDate &&
                !compareModel.author.isNullOrEmpty() &&
                !this.author.isNullOrEmpty() &&
                compareModel.author!! == this.author &&
                !compareModel.comment.isNullOrEmpty() &&
                !this.comment.isNullOrEmpty() &&
                compareModel.comment!! == this.comment &&
                compareModel.wagonType == this.wagonType &&
                compareModel.wagonSubtype == this.wagonSubtype
    }

}
