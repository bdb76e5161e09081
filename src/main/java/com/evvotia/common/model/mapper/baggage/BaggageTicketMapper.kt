/*
 * Converts ticket and baggage records from the API model into domain entities, field by field.
 * mapBaggageTicketsFromApi maps each ticket through mapBaggageTicketFromApi, which calls
 * mapBaggageFromApi for the nested baggage. The enum extension functions translate each API
 * constant to the domain constant with the same name. No state is kept between calls.
 */
package com.evvotia.common.model.mapper.baggage

import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.entity.baggage.BaggageDomainEntity
import com.evvotia.common.entity.baggage.BaggageTicketDomainEntity

object BaggageTicketMapper {

    /**
     * A null list gives an empty list, not null. Tickets keep their input order, one domain entity
     * for each API ticket.
     */
    fun mapBaggageTicketsFromApi(baggageTickets: List<BaggageTicket>?): List<BaggageTicketDomainEntity> =
        baggageTickets?.map { mapBaggageTicketFromApi(it) } ?: emptyList()

    /**
     * The ticket id is passed as both of the first two constructor arguments. A null baggage or a
     * null status stays null in the result, while amount and fee are copied unchanged.
     */
    fun mapBaggageTicketFromApi(baggageTicket: BaggageTicket): BaggageTicketDomainEntity =
        BaggageTicketDomainEntity(
            baggageTicket.id,
            baggageTicket.id,
            mapBaggageFromApi(baggageTicket.baggage),
            baggageTicket.amount,
            baggageTicket.fee,
            baggageTicket.status?.map()
        )

    /**
     * The when is an expression with no else branch, so it must name every API constant. A
     * constant added to BaggageTicket.StatusEnum stops this from compiling until it is mapped
     * here.
     */
    fun BaggageTicket.StatusEnum.map(): BaggageTicketDomainEntity.StatusEnum {
        return when (this) {
            BaggageTicket.StatusEnum.WITHOUTELECTRONICREGISTRATION -> BaggageTicketDomainEntity.StatusEnum.WITHOUTELECTRONICREGISTRATION
            BaggageTicket.StatusEnum.WITHELECTRONICREGISTRATION -> BaggageTicketDomainEntity.StatusEnum.WITHELECTRONICREGISTRATION
            BaggageTicket.StatusEnum.PAYMENTWASNOTCONFIRMED -> BaggageTicketDomainEntity.StatusEnum.PAYMENTWASNOTCONFIRMED
            BaggageTicket.StatusEnum.NULLED -> BaggageTicketDomainEntity.StatusEnum.NULLED
            BaggageTicket.StatusEnum.RETURNED -> BaggageTicketDomainEntity.StatusEnum.RETURNED
            BaggageTicket.StatusEnum.RETURNEDPLACE -> BaggageTicketDomainEntity.StatusEnum.RETURNEDPLACE
            BaggageTicket.StatusEnum.OFFLINEBLANK -> BaggageTicketDomainEntity.StatusEnum.OFFLINEBLANK
            BaggageTicket.StatusEnum.DELAYEDPAYMENT -> BaggageTicketDomainEntity.StatusEnum.DELAYEDPAYMENT
            BaggageTicket.StatusEnum.RETURNINPROGRESS -> BaggageTicketDomainEntity.StatusEnum.RETURNINPROGRESS
            BaggageTicket.StatusEnum.BOOKED -> BaggageTicketDomainEntity.StatusEnum.BOOKED
            BaggageTicket.StatusEnum.CONFIRMED -> BaggageTicketDomainEntity.StatusEnum.CONFIRMED
            BaggageTicket.StatusEnum.RETURNEDONCLAIM -> BaggageTicketDomainEntity.StatusEnum.RETURNEDONCLAIM
            BaggageTicket.StatusEnum.TRIPWASINTERRUPTED -> BaggageTicketDomainEntity.StatusEnum.TRIPWASINTERRUPTED
            BaggageTicket.StatusEnum.TRIPWASINTERRUPTEDANDRESUMEDAFTER -> BaggageTicketDomainEntity.StatusEnum.TRIPWASINTERRUPTEDANDRESUMEDAFTER
            BaggageTicket.StatusEnum.NOVALUE -> BaggageTicketDomainEntity.StatusEnum.NOVALUE
            BaggageTicket.StatusEnum.FATALERROR -> BaggageTicketDomainEntity.StatusEnum.FATALERROR
        }
    }

    /**
     * A null baggage gives null. baggageType is mapped without a safe call, so it must be present.
     * luggageType may be absent and then stays null. Description, place quantity, declared value
     * and car number are copied as they are.
     */
    fun mapBaggageFromApi(baggage: Baggage?): BaggageDomainEntity? =
        baggage?.let {
            BaggageDomainEntity(
                it.baggageType.map(),
                it.luggageType?.map(),
                it.description,
                it.placeQuantity,
                it.declaredValue,
                it.carNumber
            )
        }

    /**
     * Each API baggage type maps to the domain constant of the same name. As an exhaustive when
     * with no else branch, it must be extended whenever the API enum grows.
     */
    fun Baggage.BaggageTypeEnum.map(): BaggageDomainEntity.BaggageTypeEnum =
        when (this) {
            Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> BaggageDomainEntity.BaggageTypeEnum.EXTRA_HAND_LUGGAGE
            Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> BaggageDomainEntity.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM
            Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> BaggageDomainEntity.BaggageTypeEnum.PET_TRANSPORTATION
        }

    /**
     * Luggage types follow the same one-to-one rule by name. The nullable case is handled by the
     * caller's safe call, not here.
     */
    fun Baggage.LuggageTypeEnum.map(): BaggageDomainEntity.LuggageTypeEnum =
        when (this) {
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
}
