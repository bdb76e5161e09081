package com.evvotia.mticketing.data.services.mappers;

import com.evvotia.mticketing.domain.models.InsuranceProductModel;
import com.evvotia.mticketing.domain.models.InsuranceViewModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;

import java.util.List;

/**
 * класс маппер для модели страхования
 */
public class InsuranceViewModelMapper {

    /**
     * метод предоставляет инициализированную модель для описания страхования
     * @param  insuranceProducts список продуктов страхования для заказа
     * @param  passengers список пассажиров
     * @param  orderPriceWithoutInsuranceD цена без страхования
     * @result InsuranceViewModel модель вью страхования
     */
    public InsuranceViewModel createViewModelFromData(List<InsuranceProductModel> insuranceProducts,
                                                      List<Passenger> passengers,
                                                      Boolean step,
                                                      double orderPriceWithoutInsuranceD) {

        // Both lists must be non-null.
        InsuranceViewModel viewModel = new InsuranceViewModel();

        viewModel.insurancePassengersCount = passengers.size();

        // The total is the sum over products of the single price times the passenger count, with a
        // missing price counting as 0. For example, prices 150 and 200 with 3 passengers give
        // 1050. The single price ends up holding the last product's value.
        for (InsuranceProductModel item : insuranceProducts) {

            double insurancePrice = item.getSinglePrice() == null
                    ? 0.0d : item.getSinglePrice() * passengers.size();

            viewModel.insuranceTotalPrice += insurancePrice;
            viewModel.insuranceSinglePrice = item.getSinglePrice();
        }

        viewModel.orderPriceWithoutInsurance = orderPriceWithoutInsuranceD;
        viewModel.orderPriceWithInsurance = orderPriceWithoutInsuranceD + viewModel.insuranceTotalPrice;

        return viewModel;
    }

}
