/*
 * Holds one train review: wagon type and subtype, ratings, author, comment text, creation time,
 * attached images and a UI expanded flag. equals matches two reviews on createDate, author,
 * comment, wagon type and subtype, and ignores ratings, images and expanded. The two getters turn
 * the wagon enums into Russian display labels and return an empty string when the value is null or
 * not mapped.
 */
package com.evvotia.mticketing.domain.models

import com.evvotia.mticketing.domain.models.to50.TrainRatings
import com.evvotia.mticketing.domain.models.to50.WagonModel

class TrainReviewModel {

    var wagonType: WagonModel.Type? = null
    var wagonSubtype: WagonModel.WagonSubtypeEnum? = null

    var trainRatings: TrainRatings? = null

    var author: String? = null
    var comment: String? = null
    var createDate: Long? = null
    var images: List<TrainReviewImageModel>? = null

    var expanded = false


    /**
     * Overloads rather than overrides Any.equals, so == and hash-based collections still compare
     * reviews by identity.
     */
    fun equals(compareModel: TrainReviewModel): Boolean {
        if (compareModel.createDate != this.createDate) return false
        val compareAuthor = compareModel.author
        // A null or empty author or comment on either side yields false, so such reviews never
        // match, even against themselves.
        if (compareAuthor == null || compareAuthor.isEmpty()) return false
        val thisAuthor = this.author
        if (thisAuthor == null || thisAuthor.isEmpty()) return false
        // compareTo returning 0 means an exact, case-sensitive string match.
        if (compareAuthor.compareTo(thisAuthor) != 0) return false
        val compareComment = compareModel.comment
        if (compareComment == null || compareComment.isEmpty()) return false
        val thisComment = this.comment
        if (thisComment == null || thisComment.isEmpty()) return false
        if (compareComment.compareTo(thisComment) != 0) return false
        if (compareModel.wagonType != this.wagonType) return false
        if (compareModel.wagonSubtype != this.wagonSubtype) return false

        return true
    }

    /**
     * withSkobki wraps a non-empty label in parentheses: FAMILY with true gives "(Семейный)",
     * while a null subtype gives "" either way.
     */
    fun getWagonSubTypeStr(withSkobki: Boolean): String {
        val wstStr = when (wagonSubtype) {
            null -> ""
            WagonModel.WagonSubtypeEnum.ECONOMY_CLASS -> "Эконом класс"
            WagonModel.WagonSubtypeEnum.ECONOMICAL_PLUS -> "Экономический +"
            WagonModel.WagonSubtypeEnum.WAGON_BISTRO -> "Вагон-бистро"
            WagonModel.WagonSubtypeEnum.BUSINESS_CLASS -> "Бизнес класс"
            WagonModel.WagonSubtypeEnum.FIRST_CLASS -> "Первый класс"
            WagonModel.WagonSubtypeEnum.COUPE_NEGOTIATION -> "Купе-переговорная"
            WagonModel.WagonSubtypeEnum.BASE_CLASS -> "Базовый класс"
            WagonModel.WagonSubtypeEnum.COUPE_SUIT -> "Купе-Сьют"
            WagonModel.WagonSubtypeEnum.FAMILY -> "Семейный"
            // SEDENTARY shares its label with ECONOMY_CLASS.
            WagonModel.WagonSubtypeEnum.SEDENTARY -> "Эконом класс"
            else -> ""
        }
        return if (withSkobki && wstStr.isNotEmpty()) "($wstStr)" else wstStr
    }

    fun getWagonTypeStr(): String {
        val wstStr = when (wagonType) {
            WagonModel.Type.COUPE -> "Купе"
            WagonModel.Type.COACH -> "Общий"
            WagonModel.Type.LUX -> "Люкс"
            WagonModel.Type.RESERVED -> "Плацкарт"
            WagonModel.Type.SOFT -> "Мягкий"
            WagonModel.Type.SEDENTARY -> "Сидячий"
            else -> ""
        }
        return wstStr
    }

}
