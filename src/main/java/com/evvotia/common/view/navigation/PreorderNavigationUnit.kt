/*
 * Carries a chosen train and wagon to the preorder screen. setNavigationData fills a held
 * NavigationData, and navigate puts that object into the launch intent under one key. The opened
 * screen calls getNavigationData, which reads it back and replaces the held object. Call
 * setNavigationData before navigate, since navigate sends whatever the holder has at that moment.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.seats.preorder.activity.PreorderActivity
import java.io.Serializable

class PreorderNavigationUnit : NavigationUnit<PreorderNavigationUnit.NavigationData>() {

    class NavigationData : Serializable {
        internal var train: TrainTripModel? = null
        internal var wagon: WagonModel? = null
    }

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, PreorderActivity::class.java)
        intent.putExtra(EXTRA_PREORDER, navigationData)
        navigation.activity.startActivity(intent)
    }

    private var navigationData = NavigationData()

    fun setNavigationData(train: TrainTripModel?, wagon: WagonModel?) {
        navigationData.train = train
        navigationData.wagon = wagon
    }

    override fun getNavigationData(navigation: Navigation): NavigationData {
        // The !! throws if the extra is missing, so this only works inside an activity that
        // navigate started.
        navigationData =
            (navigation.activity.intent.getSerializableExtra(EXTRA_PREORDER) as NavigationData?)!!
        return navigationData
    }

    companion object {

        private const val EXTRA_PREORDER = "EXTRA_PREORDER"
    }
}
