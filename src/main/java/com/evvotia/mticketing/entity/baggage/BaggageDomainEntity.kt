/*
 * Describes one baggage item: its category, optional equipment kind, description, place count,
 * declared value and car number. Every field is nullable, so callers must handle missing data.
 */
package com.evvotia.mticketing.entity.baggage

data class BaggageDomainEntity(
    val baggageType: BaggageTypeEnum?,
    val luggageType: LuggageTypeEnum?,
    val description: String?,
    val placeQuantity: Int?,
    val declaredValue: Double?,
    val carNumber: String?
) {
    enum class BaggageTypeEnum {
        LUGGAGE_IN_BAGGAGE_ROOM,
        EXTRA_HAND_LUGGAGE,
        PET_TRANSPORTATION
    }

    /**
     * Kinds of equipment that luggageType can name, alongside a baggageType category.
     */
    enum class LuggageTypeEnum {
        ELECTRONIC_EQUIPMENT,
        HOUSE_HOLD_EQUIPMENT,
        AUDIO_VISUAL_EQUIPMENT,
        DEMOUNTABLE_KAYAK,
        INDIVISIBLE_KAYAK_OR_OARS,
        BICYCLE_WITHOUT_MOTOR,
        PRAM_OR_WHEEL_CHAIR,
        HUNTING_RIFLE_OR_SPORTS_GUN,
        SPORTS_POLE
    }
}
