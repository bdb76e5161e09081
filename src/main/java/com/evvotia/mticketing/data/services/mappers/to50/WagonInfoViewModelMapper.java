/*
 * Builds a WagonInfoViewModel from a WagonModel in one constructor call. The wagon name is
 * formatted with the given resources and the service class text gets its first letter capitalised;
 * the remaining values pass through unchanged in constructor argument order.
 */
package com.evvotia.mticketing.data.services.mappers.to50;

import android.content.res.Resources;

import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

/**
 * Переводит данные о вагоне типа WagonModel в данные для отображения WagonInfoViewModel
 */

public class WagonInfoViewModelMapper {
    public WagonInfoViewModel createWagonInfoViewModel(Resources resources, WagonModel wagon) {
        return new WagonInfoViewModel(MvpStringFormatter.INSTANCE.wagonInfoName(resources, wagon), wagon.getServiceClass(), MvpStringFormatter.INSTANCE.capitalizeFirstLetter(wagon.getServiceClassByUFS()),
                wagon.getServices(), wagon.getDescription(), wagon.isTwoStorey(), wagon.getPriceWithFee(), wagon.getServiceMinPriceInt(), wagon.isHasNonRefundableTariff(), wagon.isPassengerBoardingControl());
    }
}
