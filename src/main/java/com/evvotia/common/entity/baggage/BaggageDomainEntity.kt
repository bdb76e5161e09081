/*
 * Holds one baggage item with every field nullable, classified by two nested enums.
 */
package com.evvotia.common.entity.baggage

/**
 * Багаж
 */
data class BaggageDomainEntity(
        val baggageType: BaggageTypeEnum?,
        val luggageType: LuggageTypeEnum?,
        val description: String?,
        val placeQuantity: Int?,
        val declaredValue: Double?,
        val carNumber: String?
) {

    /**
     * Kind of baggage service, separate from the item category in LuggageTypeEnum.
     */
    enum class BaggageTypeEnum {
        LUGGAGE_IN_BAGGAGE_ROOM, EXTRA_HAND_LUGGAGE, PET_TRANSPORTATION
    }
    /**
     * Categories of item, for the luggageType field, which may be null.
     */
    enum class LuggageTypeEnum {
        ELECTRONIC_EQUIPMENT, HOUSE_HOLD_EQUIPMENT, AUDIO_VISUAL_EQUIPMENT, DEMOUNTABLE_KAYAK, INDIVISIBLE_KAYAK_OR_OARS,
        BICYCLE_WITHOUT_MOTOR, PRAM_OR_WHEEL_CHAIR, HUNTING_RIFLE_OR_SPORTS_GUN, SPORTS_POLE
    }
}
