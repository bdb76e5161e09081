/*
 * Baggage ticket linking a passenger ticket blank to baggage, amount and fee; every field is
 * nullable.
 */
package com.evvotia.mticketing.entity.baggage

data class BaggageTicketDomainEntity(
    val id: Long?,
    val passengerTicketBlankId: Long?,
    val baggage: BaggageDomainEntity?,
    val amount: Double?,
    val fee: Double?
)
