/*
 * Groups seven per-category price breakdowns, from the overall total to meals, each a
 * ServiceAmountModel created up front so no category is null. Both copy and map fill these
 * existing objects in place instead of replacing them.
 */
package com.evvotia.mticketing.domain.models.to50

import com.evvotia.mticketing.api18.model.ServicesAmounts
import java.io.Serializable

class ServiceAmountsModel : Serializable {

    var total = ServiceAmountModel()
    var tickets = ServiceAmountModel()
    var insurances = ServiceAmountModel()
    var extraHandLuggage = ServiceAmountModel()
    var luggageInBaggageRoom = ServiceAmountModel()
    var petTransportation = ServiceAmountModel()
    var meals = ServiceAmountModel()

    /**
     * Copies field by field into the current nested objects, so references already held to them
     * see the new values; returns this for chaining even when the argument is null.
     */
    fun copy(serviceAmountsModel: ServiceAmountsModel?): ServiceAmountsModel {
        serviceAmountsModel?.let {
            this.total.copy(serviceAmountsModel.total)
            this.tickets.copy(serviceAmountsModel.tickets)
            this.insurances.copy(serviceAmountsModel.insurances)
            this.extraHandLuggage.copy(serviceAmountsModel.extraHandLuggage)
            this.luggageInBaggageRoom.copy(serviceAmountsModel.luggageInBaggageRoom)
            this.petTransportation.copy(serviceAmountsModel.petTransportation)
            this.meals.copy(serviceAmountsModel.meals)
        }
        return this
    }

    /**
     * Each category hands its matching ServicesAmounts member to a map overload of
     * ServiceAmountModel; a null argument changes nothing.
     */
    fun map(serviceAmounts: ServicesAmounts?) {
        serviceAmounts?.let {
            this.total.map(serviceAmounts.total)
            this.tickets.map(serviceAmounts.tickets)
            this.insurances.map(serviceAmounts.insurances)
            this.extraHandLuggage.map(serviceAmounts.extraHandLuggage)
            this.luggageInBaggageRoom.map(serviceAmounts.luggageInBaggageRoom)
            this.petTransportation.map(serviceAmounts.petTransportation)
            this.meals.map(serviceAmounts.meals)
        }
    }
}
