/*
 * Opens the train review screen with a train trip attached, and lets that screen read the trip
 * back. The caller first stores the trip with setNavigationData, then calls navigate, which puts
 * the held data object into the launch Intent under one key. The opened activity then calls
 * getNavigationData to take the data out of its own Intent.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity
import java.io.Serializable

class TrainReviewNavigationUnit : NavigationUnit<TrainReviewNavigationUnit.TrainReviewNavData>() {

    override fun navigate(navigation: Navigation) {
        val i = Intent(navigation.activity, TrainReviewActivity::class.java)
        i.putExtra(EXTRA_TRAIN_REVIEW_NAV_DATA, navData)
        navigation.activity.startActivity(i)
    }

    class TrainReviewNavData : Serializable {
        var train: TrainTripModel? = null
    }

    private  val navData = TrainReviewNavData()

    fun setNavigationData(train: TrainTripModel?) {
        navData.train = train
    }

    override fun getNavigationData(navigation: Navigation): TrainReviewNavData? {
        // Only works in an activity started by navigate, because the cast to a non-null type needs
        // the extra to be present.
        return navigation.activity.intent.getSerializableExtra(EXTRA_TRAIN_REVIEW_NAV_DATA) as TrainReviewNavData
    }

    companion object {

        private const val EXTRA_TRAIN_REVIEW_NAV_DATA = "EXTRA_TRAIN_REVIEW_NAV_DATA"

    }
}
