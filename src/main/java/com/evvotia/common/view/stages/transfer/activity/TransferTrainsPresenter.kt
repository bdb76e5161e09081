/*
 * On first creation, copies the origin, destination, transfer station, date and departure promo
 * ranges from this screen's navigation data into the view model. Nothing is stored when the
 * navigation or its data is null.
 */
package com.evvotia.common.view.stages.transfer.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.view.navigation.TransferTrainsNavigationUnit
import com.evvotia.common.view.stages.transfer.viewmodel.TransferTrainsViewModel

class TransferTrainsPresenter: BasePresenter<TransferTrainsStateModel, TransferTrainsViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()
        navigation?.getData(TransferTrainsNavigationUnit())?.also {
            viewModel.from = it.from
            viewModel.to = it.to
            viewModel.transferStationModel = it.transferStation
            viewModel.date = it.date
            viewModel.departurePromoRanges = it.departureRanges
        }
    }

}
