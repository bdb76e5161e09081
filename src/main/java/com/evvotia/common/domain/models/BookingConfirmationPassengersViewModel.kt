/*
 * Holds one passenger's data for the booking confirmation step as a plain mutable object, with one
 * meals and one baggage record for the There direction and another for the Back direction. It has
 * no logic of its own, so every field keeps its default until calling code assigns it.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.domain.models.to50.BaggageWagonModel
import com.evvotia.common.entity.meals.MealsMenuDomainEntity
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageHandyView
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageSpecView
import com.evvotia.common.view.stages.bookingconfirmation.view.PetTransportationView
import java.io.Serializable

/**
 * Implements Serializable so the whole object can go through Java serialization, which also needs
 * each non-null field value to be serializable.
 */
class BookingConfirmationPassengersViewModel : Serializable {
    var isTransfer = false
    var fullname: String? = null
    var loyalityCard: LoyalityCard? = null
    var mealsThere: Meals? = null
    var mealsBack: Meals? = null
    var baggageThere: Baggage? = null
    var baggageBack: Baggage? = null
    var calculatedAge = 0
    var ageType: Passenger.AgeType? = null
    var allowBaggage = false
    var documentType: String? = null
    var documentId: String? = null
    var dateOfBirth: String? = null
    var documentTypeEnum: String? = null
    var tariffCategoryTuda: String? = null
    var tariffCategoryObratno: String? = null
    /**
     * Both ids default to 0, which remains the value until code sets the id for that direction.
     */
    var passengerIdThere: Long = 0
    var passengerIdBack: Long = 0

    /**
     * Nothing here ties hasMeals to the nullable meal fields, so hasMeals can be true while
     * mealsPrice is still null.
     */
    data class Meals(
        var hasMeals: Boolean = false,
        var mealsPrice: MealsMenuDomainEntity? = null,
        var mealsPreorderItem: MealsPreorder? = null,
        var mealsTickets: MealsTickets? = null
    ) : Serializable

    /**
     * The boolean flags are stored apart from the preorder and ticket fields, and no code here
     * keeps them consistent.
     */
    data class Baggage(
        var extraHandBaggage: Boolean = false,
        var baggageInRoom: Boolean = false,
        var baggageWagons: List<BaggageWagonModel>? = null,
        var longHandyBaggageAvailable: Boolean = false,
        var petTransportation: Boolean = false,
        var handyBaggagePreorder: BaggageHandyView.HandyBaggagePreorder? = null,
        var specBaggagePreorder: BaggageSpecView.SpecBaggagePreorder? = null,
        var petTransportationPreorder: PetTransportationView.PetTransportationPreorder? = null,
        var handyBaggagePreorderItem: BaggagePreorderItem? = null,
        var specBaggagePreorderItem: BaggagePreorderItem? = null,
        var petTransportationPreorderItem: BaggagePreorderItem? = null,
        var baggageTickets: List<BaggageTicket>? = null
    ) : Serializable
}
