/*
 * Groups the price breakdowns of one order into eight categories, each a ServiceAmountModel that
 * starts out empty rather than null. copy and map pass each category to the matching method on
 * that category's model. They change the existing objects in place and never swap the references,
 * so each field keeps its own instance.
 */
package com.evvotia.common.domain.models.to50

import com.evvotia.common.api18.model.ServicesAmounts
import java.io.Serializable

class ServiceAmountsModel: Serializable {
    var total: ServiceAmountModel = ServiceAmountModel()
    var tickets: ServiceAmountModel = ServiceAmountModel()
    var insurances: ServiceAmountModel = ServiceAmountModel()
    var extraHandLuggage: ServiceAmountModel = ServiceAmountModel()
    var luggageInBaggageRoom: ServiceAmountModel = ServiceAmountModel()
    var petTransportation: ServiceAmountModel = ServiceAmountModel()
    var meals: ServiceAmountModel = ServiceAmountModel()
    var preOrder: ServiceAmountModel = ServiceAmountModel()

    /**
     * Returns this so the call can be chained. A null source still returns this unchanged.
     */
    fun copy(ServiceAmountsModel: ServiceAmountsModel?): ServiceAmountsModel{
        if (ServiceAmountsModel != null){
            // Each category copies its values into the object it already holds. This model never
            // ends up sharing a category instance with the source.
            total.copy(ServiceAmountsModel.total)
            tickets.copy(ServiceAmountsModel.tickets)
            insurances.copy(ServiceAmountsModel.insurances)
            extraHandLuggage.copy(ServiceAmountsModel.extraHandLuggage)
            luggageInBaggageRoom.copy(ServiceAmountsModel.luggageInBaggageRoom)
            petTransportation.copy(ServiceAmountsModel.petTransportation)
            meals.copy(ServiceAmountsModel.meals)
            preOrder.copy(ServiceAmountsModel.preOrder)
        }
        return this
    }

    /**
     * If a category is null in servicesAmounts, ServiceAmountModel.map leaves that category's
     * earlier values in place.
     */
    fun map(servicesAmounts: ServicesAmounts?) {
        if (servicesAmounts != null){
            total.map(servicesAmounts.total)
            tickets.map(servicesAmounts.tickets)
            insurances.map(servicesAmounts.insurances)
            extraHandLuggage.map(servicesAmounts.extraHandLuggage)
            luggageInBaggageRoom.map(servicesAmounts.luggageInBaggageRoom)
            petTransportation.map(servicesAmounts.petTransportation)
            meals.map(servicesAmounts.meals)
            preOrder.map(servicesAmounts.preOrder)
        }
    }
}
