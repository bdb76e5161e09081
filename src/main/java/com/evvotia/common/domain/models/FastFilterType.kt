package com.evvotia.common.domain.models

import com.evvotia.common.ResourceIds

/**
 * The declaration order sets ordinal and values() order. title is the Russian label shown to
 * users, and iconRes is the drawable for its button.
 */
enum class FastFilterType(val title:String,
                          val iconRes:Int) {
    SAPSAN("Сапсан", ResourceIds.drawable.ic_sapsan_normal_btn),
    LASTOCHKA("Ласточка", ResourceIds.drawable.ic_lastochka_normal_btn),
    PET_TRANSPORTATION("Перевозка животных", ResourceIds.drawable.ic_transporatation_pets_normal_btn),
    MEALS("Доп. питание", ResourceIds.drawable.ic_extra_food_normal_btn),
    BAGGAGE("Доп. багаж", ResourceIds.drawable.ic_extra_baggage_normal_btn),
    GRANTED_REFUND("Гарант. возврат", ResourceIds.drawable.ic_guaranteed_return_normal_btn),
    SPEED("Скоростные", ResourceIds.drawable.ic_high_speed_trains_normal_btn),
    WITH_ANIMALS("С животными", ResourceIds.drawable.ic_with_animals_normal_btn),
    KIDS_ZONE("Детская зона", ResourceIds.drawable.ic_kids_zone_normal_btn),
    WITH_FEED("С питанием", ResourceIds.drawable.ic_food_normal_btn),
    FIRM("Фирменные", ResourceIds.drawable.ic_branded_trains_normal_btn)
}
