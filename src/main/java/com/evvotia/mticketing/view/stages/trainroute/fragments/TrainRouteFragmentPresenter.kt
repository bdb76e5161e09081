/*
 * Copies the train, wagon and route passed through navigation into the shared TrainRouteViewModel,
 * once, on first creation; if no navigation data is present, nothing is set.
 */
package com.evvotia.mticketing.view.stages.trainroute.fragments

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.navigation.TrainRouteNavigationUnit
import com.evvotia.mticketing.view.stages.trainroute.viewmodel.TrainRouteViewModel

class TrainRouteFragmentPresenter  : BasePresenter<TrainRouteFragmentStateModel,TrainRouteViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        val data = navigation?.getData<TrainRouteNavigationUnit.TrainRouteNavData>(TrainRouteNavigationUnit())
        data?.let {
            // Set before the route, so the fragment's route observer already reads the matching
            // train.
            viewModel.train_wagon_Model = Pair(it.train,it.wagon)
            viewModel.trainRouteModel = it.trainRoute
        }
    }
}
