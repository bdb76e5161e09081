/*
 * Holds one passenger of an order as an immutable value: name parts, gender, birth and update
 * dates, one required travel document, an optional loyalty card, and optional baggage, meal and
 * insurance lists, linked to its order through orderId.
 */
package com.evvotia.common.entity.order.domain

import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.entity.baggage.BaggageTicketDomainEntity
import com.evvotia.common.entity.insurance.ui.InsurancePolicyItem_NEW
import com.evvotia.common.entity.meals.MealTicketDomainEntity
import com.evvotia.common.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.common.entity.passenger.data.room.LoyaltyCardDataEntity
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * As a data class it gets structural equals, hashCode and copy, so a null list and an empty list
 * make two otherwise equal passengers unequal.
 */
data class OrderPassengerDomainEntity(
    val id: Long,
    val lastName: String,
    val firstName: String,
    val middleName: String?,
    val isDeleted: Boolean,
    val gender: Passenger.GenderEnum?,
    val birthDate: LocalDate?,
    val updateDate: DateTime?,
    val document: DocumentDataEntity,
    val loyaltyCard: LoyaltyCardDataEntity?,
    val orderId: Long,
    val baggageTickets: List<BaggageTicketDomainEntity>?,
    val mealTickets: List<MealTicketDomainEntity>?,
    val insurancePolicies: List<InsurancePolicyItem_NEW>?
)
