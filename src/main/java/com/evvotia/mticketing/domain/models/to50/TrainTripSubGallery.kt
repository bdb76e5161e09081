/*
 * Describes one car type's photo gallery: the car code, photo count, car type and optional
 * subtype, and pet or child-zone flags. It produces Russian display labels and the photo URLs. The
 * URL path suffix is fixed when the object is built, while the labels are worked out from the
 * current field values on each call.
 */
package com.evvotia.mticketing.domain.models.to50

import com.evvotia.mticketing.StaticData

import java.io.Serializable

class TrainTripSubGallery(
    var code: String,
    var count: Int,
    var type: TypeEnum,
    var subType: SubtypeEnum?,
    var withPets: Boolean,
    var childZone: Boolean,
) : Serializable, Cloneable {
    /**
     * A shallow field-by-field copy through Object.clone, which works because the class implements
     * Cloneable; the copy keeps the source's precomputed path suffix.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Computed once at construction, so assigning a new type later does not change the paths
     * getUrls builds.
     */
    private val wagonTypeSym: String = type.value

    /**
     * For example, FIRST_CLASS gives "_FIRST_CLASS" and a null subtype gives an empty suffix;
     * later changes to subType are not reflected.
     */
    private val wagonSubTypeSym: String =
        if (subType != null)
            ("_" + subType!!.value)
        else
            ""

    enum class TypeEnum(val value: String) {
        COUPE("COUPE"),
        RESERVED("RESERVED"),
        SEDENTARY("SEDENTARY"),
        SOFT("SOFT"),
        LUX("LUX"),
        COACH("COACH");
    }

    enum class SubtypeEnum(val value: String) {
        COUPE_NEGOTIATION("COUPE_NEGOTIATION"),
        FIRST_CLASS("FIRST_CLASS"),
        BUSINESS_CLASS("BUSINESS_CLASS"),
        ECONOMICAL_PLUS("ECONOMICAL_PLUS"),
        ECONOMY_CLASS("ECONOMY_CLASS"),
        BASE_CLASS("BASE_CLASS"),
        WAGON_BISTRO("WAGON_BISTRO"),
        COUPE_SUIT("COUPE_SUIT"),
        FAMILY("FAMILY");
    }

    /**
     * With withSkobki true, a non-empty label comes back as " (label)" with a leading space.
     */
    fun getTrainSubTypeStr(withSkobki: Boolean): String {
        val s: String = when (subType) {
            null -> ""
            SubtypeEnum.COUPE_NEGOTIATION -> "Купе-переговорная"
            SubtypeEnum.FIRST_CLASS -> "Первый класс"
            SubtypeEnum.BUSINESS_CLASS -> "Бизнес класс"
            SubtypeEnum.ECONOMICAL_PLUS -> "Эконом +"
            // The pet flag is checked before the child-zone flag, so a car with both is labelled
            // for pets.
            SubtypeEnum.ECONOMY_CLASS -> if (withPets)
                "Провоз животных"
            else if (childZone)
                "Детская зона"
            else
                "Эконом"
            SubtypeEnum.BASE_CLASS -> "Базовый"
            SubtypeEnum.WAGON_BISTRO -> "Вагон-бистро"
            SubtypeEnum.COUPE_SUIT -> "Купе-cьют"
            SubtypeEnum.FAMILY -> "Семейный"
        }
        // An empty label is returned unchanged, so a null subtype never yields empty parentheses.
        return if (!withSkobki || s.isEmpty())
            s
        else
            " ($s)"
    }

    fun getTrainTypeStr(): String {
        return when (type) {
            TypeEnum.COUPE -> "Купе"
            TypeEnum.COACH -> "Общий"
            TypeEnum.LUX -> "Люкс"
            TypeEnum.RESERVED -> "Плацкарт"
            TypeEnum.SOFT -> "Мягкий"
            TypeEnum.SEDENTARY -> "Сидячий"
        }
    }

    /**
     * Returns null when the static base URL is unset or count is zero. A negative count makes an
     * empty range and an empty list. Example: count 2, type COUPE, no subtype, withPets true gives
     * base/cars-gallery/code/COUPE_with_pets/0.jpg and 1.jpg.
     */
    fun getUrls(): List<String?>? {
        if (StaticData.staticFilesUrl.isNullOrEmpty())
            return null
        if (count == 0)
            return null
        val fardCount = count - 1
        val ret = ArrayList<String?>()
        for (i in 0..fardCount) {
            ret.add(
                StaticData.staticFilesUrl + "/cars-gallery/" + code + "/" + wagonTypeSym + wagonSubTypeSym + (if (withPets)
                    "_with_pets"
                else
                    if (childZone) "_child_zone" else "") + "/" + i + ".jpg"
            )
        }
        return ret
    }
}
