/*
 * Maps API baggage tickets to domain entities. The list function maps each ticket, each ticket
 * maps its baggage, and the baggage maps its two enums through the extension functions declared
 * here. A null baggage becomes null, and a null list becomes an empty list.
 */
package com.evvotia.mticketing.model.mapper.baggage

import com.evvotia.mticketing.api18.model.Baggage
import com.evvotia.mticketing.api18.model.BaggageTicket
import com.evvotia.mticketing.entity.baggage.BaggageDomainEntity
import com.evvotia.mticketing.entity.baggage.BaggageTicketDomainEntity

object BaggageTicketMapper {

    /**
     * The when is used as an expression over the API enum, so it must be exhaustive. Any new API
     * constant stops compilation here until it is mapped.
     */
    fun Baggage.BaggageTypeEnum.map(): BaggageDomainEntity.BaggageTypeEnum = when (this) {
        Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> BaggageDomainEntity.BaggageTypeEnum.EXTRA_HAND_LUGGAGE
        Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> BaggageDomainEntity.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM
        Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> BaggageDomainEntity.BaggageTypeEnum.PET_TRANSPORTATION
    }

    /**
     * Performs the same one-to-one, name-for-name mapping for the luggage subtype. It is called
     * only when luggageType is non-null.
     */
    fun Baggage.LuggageTypeEnum.map(): BaggageDomainEntity.LuggageTypeEnum = when(this) {
        Baggage.LuggageTypeEnum.ELECTRONIC_EQUIPMENT -> BaggageDomainEntity.LuggageTypeEnum.ELECTRONIC_EQUIPMENT
        Baggage.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT -> BaggageDomainEntity.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT
        Baggage.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR -> BaggageDomainEntity.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR
        Baggage.LuggageTypeEnum.DEMOUNTABLE_KAYAK -> BaggageDomainEntity.LuggageTypeEnum.DEMOUNTABLE_KAYAK
        Baggage.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT -> BaggageDomainEntity.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT
        Baggage.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN -> BaggageDomainEntity.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN
        Baggage.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS -> BaggageDomainEntity.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS
        Baggage.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR -> BaggageDomainEntity.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR
        Baggage.LuggageTypeEnum.SPORTS_POLE -> BaggageDomainEntity.LuggageTypeEnum.SPORTS_POLE
    }

    fun mapBaggageFromApi(baggage: Baggage?): BaggageDomainEntity? =
            baggage?.run {
                // baggageType is mapped unconditionally, while luggageType goes through a safe
                // call, so only the luggage subtype may be missing.
                BaggageDomainEntity(
                        baggageType.map(),
                        luggageType?.map(),
                        description,
                        placeQuantity,
                        declaredValue,
                        carNumber)
            }

    /**
     * The ticket id fills both of the first two constructor slots. A missing baggage becomes null
     * through mapBaggageFromApi.
     */
    fun mapBaggageTicketFromApi(baggageTicket: BaggageTicket): BaggageTicketDomainEntity =
            BaggageTicketDomainEntity(
                    baggageTicket.id,
                    baggageTicket.id,
                    mapBaggageFromApi(baggageTicket.baggage),
                    baggageTicket.amount,
                    baggageTicket.fee)

    /**
     * A null list maps to an empty list, so callers never receive null.
     */
    fun mapBaggageTicketsFromApi(baggageTickets: List<BaggageTicket>?): List<BaggageTicketDomainEntity> =
            baggageTickets
                    ?.map { mapBaggageTicketFromApi(it) }
                    ?: emptyList()
}
