/*
 * Passes a TrainTripModel to AboutTrainActivity. The sender calls setData and then navigate, which
 * puts the data holder into the intent as a Serializable extra. The opened screen reads it back
 * with getNavigationData from its own intent.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.trains.activity.AboutTrainActivity
import java.io.Serializable

class AboutTrainNavigationUnit : NavigationUnit<AboutTrainNavigationUnit.AboutTrainNavigationData>() {

    val data = AboutTrainNavigationData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, AboutTrainActivity::class.java)
        with(intent) {
            putExtra(EXTRA_ABOUT_TRAIN_DATA, this@AboutTrainNavigationUnit.data)
        }
        // Throws if the navigation has no activity.
        navigation.activity!!.startActivity(intent)
    }

    fun setData(trainModel: TrainTripModel) {
        data.trainModel = trainModel
    }

    override fun getNavigationData(navigation: Navigation): AboutTrainNavigationData? {
        val intent = navigation.activity!!.intent
        // Null when the extra is missing or holds another type.
        return intent?.getSerializableExtra(EXTRA_ABOUT_TRAIN_DATA) as? AboutTrainNavigationData
    }

    companion object {

        private const val EXTRA_ABOUT_TRAIN_DATA = "EXTRA_ABOUT_TRAIN_DATA"
    }

    class AboutTrainNavigationData : Serializable {
        var trainModel: TrainTripModel? = null
    }
}
