/*
 * Runs once, on first creation, to copy the train, wagon and route passed through navigation into
 * the view model for the fragment to render.
 */
package com.evvotia.common.view.stages.trainroute.fragments

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.view.navigation.TrainRouteNavigationUnit
import com.evvotia.common.view.stages.trainroute.viewmodel.TrainRouteViewModel
import kotlin.Pair

class TrainRouteFragmentPresenter : BasePresenter<TrainRouteFragmentStateModel, TrainRouteViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()

        navigation?.getData(TrainRouteNavigationUnit())?.let {
            // The pair is set before the route, so the route observer can already read the train.
            viewModel.train_wagon_Model = Pair(it.train, it.wagon)
            viewModel.trainRouteModel = it.trainRoute
        }
    }
}
