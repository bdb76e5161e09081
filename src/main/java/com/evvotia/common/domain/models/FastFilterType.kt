/*
 * Enumerates the quick filter chips, each pairing a fixed display title with its drawable
 * resource.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.R

/**
 * The declaration order sets each constant's ordinal and the order of values(). iconRes holds an
 * Android drawable resource id from the module's R class, not a bitmap.
 */
enum class FastFilterType(val title:String,
                          val iconRes:Int) {
    SAPSAN("Сапсан", R.drawable.ic_sapsan_normal_btn),
    LASTOCHKA("Ласточка", R.drawable.ic_lastochka_normal_btn),
    PET_TRANSPORTATION("Перевозка животных", R.drawable.ic_transporatation_pets_normal_btn),
    MEALS("Доп. питание", R.drawable.ic_extra_food_normal_btn),
    BAGGAGE("Доп. багаж", R.drawable.ic_extra_baggage_normal_btn),
    GRANTED_REFUND("Гарант. возврат", R.drawable.ic_guaranteed_return_normal_btn),
    SPEED("Скоростные", R.drawable.ic_high_speed_trains_normal_btn),
    WITH_ANIMALS("С животными", R.drawable.ic_with_animals_normal_btn),
    KIDS_ZONE("Детская зона", R.drawable.ic_kids_zone_normal_btn),
    WITH_FEED("С питанием", R.drawable.ic_food_normal_btn),
    FIRM("Фирменные", R.drawable.ic_branded_trains_normal_btn)
}
