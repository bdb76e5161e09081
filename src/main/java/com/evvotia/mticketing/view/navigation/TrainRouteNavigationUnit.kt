/*
 * Opens the train route screen with a train, wagon and route, all nullable. setNavigationData
 * stores them in one Serializable holder, navigate puts that holder into the intent, and the
 * opened screen reads it back through getNavigationData.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent

import com.evvotia.mticketing.domain.models.TrainRouteModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.trainroute.activity.TrainRouteActivity

import java.io.Serializable

class TrainRouteNavigationUnit : NavigationUnit<TrainRouteNavigationUnit.TrainRouteNavData>() {
    class TrainRouteNavData : Serializable {
        var train: TrainTripModel? = null
        var trainRoute: TrainRouteModel? = null
        var wagon: WagonModel? = null
    }

    companion object {
        private const val EXTRA_TRAIN_NAV_DATA = "EXTRA_TRAIN_NAV_DATA"
    }

    /**
     * The holder is shared between calls, so set the data before navigate, which sends whatever
     * the holder contains at that moment.
     */
    private val navData = TrainRouteNavData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, TrainRouteActivity::class.java)
        intent.putExtra(EXTRA_TRAIN_NAV_DATA, navData)
        navigation.activity.startActivity(intent)
    }

    /**
     * Replaces all three fields together, so passing null clears a value that was set earlier.
     */
    fun setNavigationData(train: TrainTripModel?, wagon: WagonModel?, trainRoute: TrainRouteModel?) {
        navData.train = train
        navData.wagon = wagon
        navData.trainRoute = trainRoute
    }

    override fun getNavigationData(navigation: Navigation): TrainRouteNavData {
        // The non-null cast throws when the activity was started without this extra.
        return navigation.activity.intent.getSerializableExtra(EXTRA_TRAIN_NAV_DATA) as TrainRouteNavData
    }
}
