/*
 * Describes one wagon class of a train trip and turns it into display labels and gallery image
 * URLs. The type, the optional subtype and the withPets/childZone flags choose both the
 * Russian-language labels and the gallery folder name. The code gives the gallery folder, and
 * count gives the number of numbered images. URLs also depend on the shared
 * StaticData.staticFilesUrl base.
 */
package com.evvotia.common.domain.models.to50

import com.evvotia.common.StaticData
import java.io.Serializable

class TrainTripSubGallery(
    var code: String,
    var count: Int,
    var type: TypeEnum,
    var subType: SubtypeEnum?,
    var withPets: Boolean,
    var childZone: Boolean
) : Serializable, Cloneable {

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
     * These folder-name parts are fixed at construction, so reassigning type or subType later
     * changes the labels but not urls. A present subtype adds an underscore prefix, e.g. COUPE
     * with FIRST_CLASS gives COUPE_FIRST_CLASS.
     */
    private val wagonTypeSym: String = type.value
    private val wagonSubTypeSym: String = if (subType != null) "_" + subType!!.value else ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Returns empty when subType is null. withSkobki wraps a non-empty label as " (label)", with a
     * leading space.
     */
    fun getTrainSubTypeStr(withSkobki: Boolean): String {
        if (subType == null) {
            return ""
        } else {
            var result: String = ""

            when (subType) {
                SubtypeEnum.COUPE_NEGOTIATION -> result = "Купе-переговорная"
                SubtypeEnum.FIRST_CLASS -> result = "Первый класс"
                SubtypeEnum.BUSINESS_CLASS -> result = "Бизнес класс"
                SubtypeEnum.ECONOMICAL_PLUS -> result = "Эконом +"
                // For ECONOMY_CLASS, withPets wins over childZone, in the same priority as the
                // folder suffix in urls.
                SubtypeEnum.ECONOMY_CLASS -> {
                    result = when {
                        withPets -> {
                            "Провоз животных"
                        }

                        childZone -> {
                            "Детская зона"
                        }

                        else -> {
                            "Эконом"
                        }
                    }
                }

                SubtypeEnum.BASE_CLASS -> result = "Базовый"
                SubtypeEnum.WAGON_BISTRO -> result = "Вагон-бистро"
                SubtypeEnum.COUPE_SUIT -> result = "Купе-cьют"
                SubtypeEnum.FAMILY -> result = "Семейный"
                else -> {}
            }

            if (withSkobki && result.isNotEmpty()) {
                result = " ($result)"
            }

            return result
        }
    }

    val trainTypeStr: String
        get() {
            var result: String = ""

            when (this.type) {
                TypeEnum.COUPE -> result = "Купе"
                TypeEnum.COACH -> result = "Общий"
                TypeEnum.LUX -> result = "Люкс"
                TypeEnum.RESERVED -> result = "Плацкарт"
                TypeEnum.SOFT -> result = "Мягкий"
                TypeEnum.SEDENTARY -> result = "Сидячий"
                else -> {}
            }

            return result
        }

    val urls: List<String>?
        get() {
            if (StaticData.staticFilesUrl.isNullOrEmpty()) {
                return null
            }

            // Returns null, not an empty list, when there is no base URL or count is zero. A
            // negative count gives an empty list.
            if (count == 0) {
                return null
            }

            val urlList: ArrayList<String> = ArrayList()

            for (i in 0..<count) {
                // E.g. code X1, count 2, COUPE, FIRST_CLASS, childZone true gives
                // <base>/cars-gallery/X1/COUPE_FIRST_CLASS_child_zone/0.jpg and .../1.jpg.
                urlList.add("${StaticData.staticFilesUrl}/cars-gallery/$code/$wagonTypeSym$wagonSubTypeSym${if (withPets) "_with_pets" else if (childZone) "_child_zone" else ""}/$i.jpg")
            }

            return urlList
        }
}
