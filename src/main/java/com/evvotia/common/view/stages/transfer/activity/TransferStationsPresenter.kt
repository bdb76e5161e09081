/*
 * On first creation, copies the route, date, return-date flag and departure promo ranges from this
 * screen's navigation data into the view model. If the navigation or its data is null, nothing is
 * stored.
 */
package com.evvotia.common.view.stages.transfer.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.view.navigation.TransferStationsNavigationUnit
import com.evvotia.common.view.stages.transfer.viewmodel.TransferStationsViewModel

class TransferStationsPresenter: BasePresenter<TransferStationsStateModel, TransferStationsViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        navigation?.getData(TransferStationsNavigationUnit())?.also {
            viewModel.transferRouteModel = it.trainRoute
            viewModel.date = it.date
            viewModel.isSecondDateSelected = it.isDateBackSelected
            viewModel.departurePromoRanges = it.departureRanges
        }
    }
}
