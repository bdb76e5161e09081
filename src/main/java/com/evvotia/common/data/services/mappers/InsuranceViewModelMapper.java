/*
 * Adds up insurance costs for all passengers and adds them to an order price, filling one
 * insurance view model.
 */
package com.evvotia.common.data.services.mappers;

import com.evvotia.common.domain.models.InsuranceProductModel;
import com.evvotia.common.domain.models.InsuranceViewModel;
import com.evvotia.common.entity.passenger.domain.Passenger;

import java.util.List;

public class InsuranceViewModelMapper {
    public InsuranceViewModel createViewModelFromData(List<InsuranceProductModel> insuranceProductModels, List<Passenger> passengers, Boolean hasReplacedPassengers, double orderPrice) {

        InsuranceViewModel insureViewModel = new InsuranceViewModel();

        insureViewModel.insurancePassengersCount = passengers.size();

        // Each product adds its single price times the passenger count, and a null price adds 0.
        // For example, prices 100 and 50 with 2 passengers give 300, so an order of 1000 becomes
        // 1300. The single price kept is the last product's.
        for (InsuranceProductModel model : insuranceProductModels) {
            insureViewModel.insuranceTotalPrice += model.getSinglePrice() == null ? 0 : model.getSinglePrice().doubleValue() * passengers.size();
            insureViewModel.insuranceSinglePrice = model.getSinglePrice();
        }

        insureViewModel.orderPriceWithoutInsurance = orderPrice;
        insureViewModel.orderPriceWithInsurance = orderPrice + insureViewModel.insuranceTotalPrice;

        return insureViewModel;
    }
}
