/*
 * Holds one passenger of an order as an immutable value, mixing an API gender enum, Room data
 * entities for the identity document and loyalty card, domain baggage tickets and Joda dates.
 */
package com.evvotia.mticketing.entity.order.domain

import com.evvotia.mticketing.api18.model.Passenger
import com.evvotia.mticketing.entity.baggage.BaggageTicketDomainEntity
import com.evvotia.mticketing.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.mticketing.entity.passenger.data.room.LoyaltyCardDataEntity
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Being a data class, equality, hashing and copy() use all thirteen constructor properties; a
 * document is always required, while middleName, gender, dates, loyaltyCard and baggageTickets may
 * be null, and orderId ties the passenger to its order.
 */
data class OrderPassengerDomainEntity(val id: Long,
                                      val lastName: String,
                                      val firstName: String,
                                      val middleName: String?,
                                      val isDeleted: Boolean,
                                      val isDebugOnly: Boolean,
                                      val gender: Passenger.GenderEnum?,
                                      val birthDate: LocalDate?,
                                      val updateDate: DateTime?,
                                      val document: DocumentDataEntity,
                                      val loyaltyCard: LoyaltyCardDataEntity?,
                                      val orderId: Long,
                                      val baggageTickets: List<BaggageTicketDomainEntity>?)
