/*
 * On first creation, the presenter resets the shared view model to its defaults. If this screen's
 * navigation data is present, it then stores that data's train route as the view model's train
 * pair.
 */
package com.evvotia.common.view.stages.transfer.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.navigation.AboutTransferTrainsNavigationUnit
import com.evvotia.common.view.stages.trains.viewmodel.AboutTrainViewModel

class AboutTransferTrainsPresenter: BasePresenter<BaseStateModel, AboutTrainViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        // Defaults are applied before the navigation data so that they cannot overwrite the route
        // set below.
        viewModel.setDefaults()
        navigation?.getData(AboutTransferTrainsNavigationUnit())?.also {
            viewModel.trainPair = it.trainRoute
        }
    }
}
