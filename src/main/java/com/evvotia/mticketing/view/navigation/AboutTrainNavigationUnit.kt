/*
 * Passes a train trip to the train-details screen. setData fills the shared holder, navigate puts
 * it into the intent as a Serializable extra, and the opened screen calls getNavigationData on its
 * own intent to read it back.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.trains.activity.AboutTrainActivity
import java.io.Serializable

class AboutTrainNavigationUnit : NavigationUnit<AboutTrainNavigationUnit.AboutTrainNavigationData>() {

    companion object {
        private const val EXTRA_ABOUT_TRAIN_DATA = "EXTRA_ABOUT_TRAIN_DATA"
    }

    val data = AboutTrainNavigationData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, AboutTrainActivity::class.java)
        intent.putExtra(EXTRA_ABOUT_TRAIN_DATA, data)
        navigation.activity!!.startActivity(intent)
    }

    class AboutTrainNavigationData : Serializable {
        var trainModel: TrainTripModel? = null
    }

    fun setData(trainModel: TrainTripModel) {
        data.trainModel = trainModel
    }

    /**
     * Yields null when there is no intent, no extra, or an extra of another type, because the let
     * keeps only an AboutTrainNavigationData.
     */
    override fun getNavigationData(navigation: Navigation): AboutTrainNavigationData? {
        return navigation.activity!!.intent
                ?.getSerializableExtra(EXTRA_ABOUT_TRAIN_DATA)
                .let { if (it is AboutTrainNavigationData) it else null }
    }
}
