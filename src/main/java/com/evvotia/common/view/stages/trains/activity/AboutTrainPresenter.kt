/*
 * Prepares the about-train view model on first creation: defaults are applied first, then a train
 * model passed through navigation, if present, overwrites them; without navigation data the
 * defaults stay.
 */
package com.evvotia.common.view.stages.trains.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.navigation.AboutTrainNavigationUnit
import com.evvotia.common.view.stages.trains.viewmodel.AboutTrainViewModel

class AboutTrainPresenter : BasePresenter<BaseStateModel, AboutTrainViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()

        viewModel.setDefaults()

        val data =
            navigation?.getData(AboutTrainNavigationUnit())

        if (data != null)
            viewModel.trainModel = data.trainModel
    }
}
