/*
 * Opens the train route screen carrying a train trip, a wagon and a route, and lets that screen
 * read them back. setNavigationData fills one held data object, and navigate puts that object into
 * the Intent under a private key. getNavigationData reads the object back from the opened
 * activity's own Intent, so that method and navigate must use the same key.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.TrainRouteModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.trainroute.activity.TrainRouteActivity
import java.io.Serializable

class TrainRouteNavigationUnit : NavigationUnit<TrainRouteNavigationUnit.TrainRouteNavData>() {

    override fun navigate(navigation: Navigation) {
        val i = Intent(navigation.activity, TrainRouteActivity::class.java)
        i.putExtra(EXTRA_TRAIN_NAV_DATA, navData)
        navigation.activity.startActivity(i)
    }

    class TrainRouteNavData : Serializable {
        var train: TrainTripModel? = null
        var trainRoute: TrainRouteModel? = null
        var wagon: WagonModel? = null
    }

    private  val navData = TrainRouteNavData()

    /**
     * Each argument may be null and is stored as given. Fields keep these values until the next
     * call, so set all three again before each navigate.
     */
    fun setNavigationData(train: TrainTripModel?, wagon: WagonModel?, trainRoute: TrainRouteModel?) {
        navData.wagon = wagon
        navData.train = train
        navData.trainRoute = trainRoute
    }

    override fun getNavigationData(navigation: Navigation): TrainRouteNavData? {
        // The cast is to a non-null type, so the current activity must have been started with this
        // extra.
        return navigation.activity.intent.getSerializableExtra(EXTRA_TRAIN_NAV_DATA) as TrainRouteNavData
    }

    companion object {

        private const val EXTRA_TRAIN_NAV_DATA = "EXTRA_TRAIN_NAV_DATA"

    }
}
