/*
 * Builds the view model shown for a wagon. It copies the wagon's service, price, tariff and
 * boarding fields, and formats its name and service class text with the shared string formatter.
 */
package com.evvotia.common.data.services.mappers.to50;

import android.content.res.Resources;

import com.evvotia.common.domain.models.to50.WagonInfoViewModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.mvp.MvpStringFormatter;

public class WagonInfoViewModelMapper {
    public WagonInfoViewModel createWagonInfoViewModel(Resources resources, WagonModel wagonModel) {

        MvpStringFormatter formatter = MvpStringFormatter.INSTANCE;

        // Formatting the name needs Android resources. The class description from
        // getServiceClassByUFS gets only its first letter capitalized.
        return new WagonInfoViewModel(
                formatter.wagonInfoName(resources, wagonModel),
                wagonModel.getServiceClass(),
                formatter.capitalizeFirstLetter(wagonModel.getServiceClassByUFS()),
                wagonModel.getServices(),
                wagonModel.getDescription(),
                wagonModel.isTwoStorey(),
                wagonModel.getPriceWithFee(),
                wagonModel.getServiceMinPriceInt(),
                wagonModel.isHasNonRefundableTariff(),
                wagonModel.isPassengerBoardingControl(),
                wagonModel.getNumber()
        );
    }
}
